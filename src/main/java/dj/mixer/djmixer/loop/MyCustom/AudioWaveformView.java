/*
 * A SurfaceView subclass that sets up a stroke paint for drawing. Every constructor chains to the
 * three-argument one, so each inflation path gets the paint coloured from R.color.H and
 * anti-aliased.
 */
package dj.mixer.djmixer.loop.MyCustom;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceView;

import dj.mixer.djmixer.R;

public class AudioWaveformView extends SurfaceView {
    private final Paint paint = new Paint();
    public  static  boolean drawEnabled;
    public AudioWaveformView(Context context) {
        this(context, null);
    }

    public AudioWaveformView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AudioWaveformView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.H));
        // Width 0 makes Android draw a one-pixel hairline whatever the canvas scale.
        paint.setStrokeWidth(0);
        paint.setAntiAlias(true);
    }
}
