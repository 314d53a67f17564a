/*
 * Turns a horizontal seek bar into a vertical one: measuring and size changes swap width and
 * height, drawing rotates the canvas a quarter turn, and touch handling maps the finger's vertical
 * position to progress, top being the maximum and bottom zero. The change listener is kept in its
 * own field instead of the base class, and touch events call it directly.
 */
package dj.mixer.djmixer.DjMixer.View;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class CustomSeekbar extends AppCompatSeekBar {

    private SeekBar.OnSeekBarChangeListener trackingListener;

    public CustomSeekbar(Context context) {
        super(context);
    }

    public CustomSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas c) {
        // Rotating by -90 degrees and then shifting by -height puts the bar's start at the bottom
        // edge of the view.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public synchronized void onMeasure(int width, int height) {
        // Measures with the specs swapped, then swaps the measured result back so the parent sees
        // a tall view.
        super.onMeasure(height, width);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    public synchronized void setProgressAndThumb(int progress) {
        setProgress(getMax() - (getMax() - progress));
        // Re-running onSizeChanged with the current size lets the base class place the thumb for
        // the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }


    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.trackingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.trackingListener.onStartTrackingTouch(this);
                break;
            case MotionEvent.ACTION_MOVE:
                super.onTouchEvent(event);
                // Inverts Y: with max 100 and height 200, a touch at y 50 gives 100 - 25 = 75; the
                // next lines clamp touches outside the view to 0..max.
                int i = getMax() - (int) (getMax() * event.getY() / getHeight());
                if (i < 0) i = 0;
                if (i > getMax()) i = getMax();
                setProgress(i);
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                this.trackingListener.onProgressChanged(this, i, true);
                break;
            case MotionEvent.ACTION_UP:
                this.trackingListener.onStopTrackingTouch(this);
                setPressed(false);
                setSelected(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(event);
                setPressed(false);
                setSelected(false);
                return true;
            default:
                return true;
        }
        setPressed(true);
        setSelected(true);
        return true;
    }

}
