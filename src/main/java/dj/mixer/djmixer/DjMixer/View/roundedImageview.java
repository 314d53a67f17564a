/*
 * Image view that clips its drawing to a rounded rectangle covering the whole view before the
 * image is drawn.
 */
package dj.mixer.djmixer.DjMixer.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class roundedImageview extends AppCompatImageView {
    public RectF bounds;
    private Path path;
    /**
     * Corner radius in pixels for both axes; a new value takes effect on the next draw.
     */
    public float cornerRadius = 10f;

    public roundedImageview(Context context) {
        super(context);
        initPath();
    }

    public roundedImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public roundedImageview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPath();
    }

    private void initPath() {
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Bounds are rebuilt on each draw so the clip follows the view's current size.
        bounds = new RectF(0, 0, getWidth(), getHeight());
        path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
