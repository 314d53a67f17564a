/*
 * Overrides only the layout and the sound row; BasicDrumActivity does everything else, pairing the
 * drums in drum_area with SOUNDS by index.
 */
package dj.mixer.djmixer.activity;

import dj.mixer.djmixer.R;

/**
 * The Ludwig drum kit: the basic kit screen with its own drums and sounds.
 */
public class LudwigDrumActivity extends BasicDrumActivity {

    private static final int[] SOUNDS = {R.raw.ludwig_kick, R.raw.ludwig_snare, R.raw.ludwig_hihat,
            R.raw.ludwig_tom, R.raw.ludwig_floor, R.raw.ludwig_crash};

    @Override
    protected int layoutId() {
        return R.layout.activity_ludwig_drum;
    }

    @Override
    protected int[] kitSounds() {
        return SOUNDS;
    }
}
