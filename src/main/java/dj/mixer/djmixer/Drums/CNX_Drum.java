/*
 * Custom image view for a drum pad that holds a normal and a pressed drawable id read from XML
 * attributes and maps a touch point to one of them. updateBounds caches the view's rectangle,
 * shifted by a dimension resource, along with its top and height. It must run after layout and
 * before hitTest or the position check in pickImage, since those read the cached values. pickImage
 * records the image it chose in lastState, 0 for normal and 1 for pressed.
 */
package dj.mixer.djmixer.Drums;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import dj.mixer.djmixer.R;

public class CNX_Drum extends AppCompatImageView
{
    private RectF bounds;
    private int height;
    private int left;
    public int lastState = 0;
    public int normalResId;
    public int pressedResId;
    private int top;
    private int width;
    public int thirdState;
    public static final int[] ATTRIBUTES;
    
    static {
        ATTRIBUTES = new int[] { R.attr.Ze, R.attr.wh, R.attr.xh };
    }
    
    public CNX_Drum(final Context context) {
        super(context);
    }
    
    public CNX_Drum(final Context context, final AttributeSet set) {
        super(context, set);
        this.readAttributes(set);
    }
    
    private void readAttributes(final AttributeSet set) {
        final TypedArray attributes = this.getContext().obtainStyledAttributes(set, CNX_Drum.ATTRIBUTES);
        // Indexes 1 and 2 point at the second and third entries of ATTRIBUTES, and -1 marks an
        // unset image, which pickImage checks for.
        this.normalResId = attributes.getResourceId(1, -1);
        this.pressedResId = attributes.getResourceId(2, -1);
        attributes.recycle();
    }
    
    public void updateBounds() {
        // The offset moves only the origin; width and height stay the view's own.
        final int offset = (int)this.getResources().getDimension(R.dimen.ki);
        this.left = this.getLeft() + offset;
        this.top = this.getTop() + offset;
        this.width = this.getWidth();
        this.height = this.getHeight();
        this.bounds = new RectF(this.left, this.top, this.left + this.width, this.top + this.height);
    }

    public int imageFor(final int state) {
        if (state == 0) {
            return this.normalResId;
        }
        return this.pressedResId;
    }
    
    // A touch in the lower 40% of the pad selects the pressed image, if one is set.
    public int pickImage(final int x, final int y) {
        if (this.pressedResId == -1) {
            this.lastState = 0;
            return this.normalResId;
        }
        // With top 100 and height 200, y 221 gives 121 > 120 and the pressed image, while y 220
        // stays normal.
        if (y - this.top > this.height * 0.6) {
            this.lastState = 1;
            return this.pressedResId;
        }
        this.lastState = 0;
        return this.normalResId;
    }
    
    public boolean hitTest(final int x, final int y) {
        return this.bounds.contains(x, y);
    }
}
