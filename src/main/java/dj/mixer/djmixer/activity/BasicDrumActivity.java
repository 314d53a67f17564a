/*
 * Builds a drum kit you play by touch. onCreate takes the drum views from drum_area and loads one
 * SoundPool sound per drum, using layoutId and kitSounds, which a subclass overrides to change the
 * kit. onTouch turns each new finger into one sound and one image change. A song path picked in
 * the song panel goes to songPlayer through onActivityResult, and onDestroy releases both players.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import dj.mixer.djmixer.Drums.CNX_Drum;
import dj.mixer.djmixer.Drums.CNX_SongPlayer;
import dj.mixer.djmixer.R;

/**
 * One of six basic drum kits, chosen by selectedDrum. A touch is hit-tested against the drums,
 * the drum hit plays its kit's sound, and the song panel plays a picked backing song.
 */
public class BasicDrumActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Set by the kit menu before it starts this screen, 0 to 5.
     */
    public static int selectedDrum = 0;
    /**
     * One row per kit, one sound per drum in the order of the drums in the layout.
     */
    private static final int[][] KIT_SOUNDS = {
            {R.raw.basic_0_1, R.raw.basic_0_2, R.raw.basic_0_3, R.raw.basic_0_4},
            {R.raw.basic_1_1, R.raw.basic_1_2, R.raw.basic_1_3, R.raw.basic_1_4},
            {R.raw.basic_2_1, R.raw.basic_2_2, R.raw.basic_2_3, R.raw.basic_2_4},
            {R.raw.basic_3_1, R.raw.basic_3_2, R.raw.basic_3_3, R.raw.basic_3_4},
            {R.raw.basic_4_1, R.raw.basic_4_2, R.raw.basic_4_3, R.raw.basic_4_4},
            {R.raw.basic_5_1, R.raw.basic_5_2, R.raw.basic_5_3, R.raw.basic_5_4}};

    /**
     * Index i here, in soundIds and in the kit's sound row all refer to the same drum.
     */
    public CNX_Drum[] drums;
    public int[] soundIds;
    public SoundPool soundPool;
    public CNX_SongPlayer songPlayer;

    protected int layoutId() {
        return R.layout.activity_basic_drum;
    }

    protected int[] kitSounds() {
        // selectedDrum must be 0 to 5 or this lookup throws. The row must also have at least as
        // many sounds as drum_area has children, because onCreate reads sounds[i] for each drum.
        return KIT_SOUNDS[selectedDrum];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ViewGroup drumArea = findViewById(R.id.drum_area);
        int[] sounds = kitSounds();
        drums = new CNX_Drum[drumArea.getChildCount()];
        soundIds = new int[drums.length];
        // Limits the pool to as many sounds at once as there are drums.
        soundPool = new SoundPool(drums.length, AudioManager.STREAM_MUSIC, 0);
        for (int i = 0; i < drums.length; i++) {
            // Every child of drum_area must be a CNX_Drum or this cast throws.
            drums[i] = (CNX_Drum) drumArea.getChildAt(i);
            soundIds[i] = soundPool.load(this, sounds[i], 1);
        }
        findViewById(R.id.drum_touch_area).setOnTouchListener(this);
        songPlayer = CNX_SongPlayer.create(this, getWindow().getDecorView());
    }

    /**
     * A finger landing on a drum plays it and shows the image its touch point picks; lifting the
     * last finger puts every drum back to its normal image.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            // getActionIndex picks the finger that just landed, so a second finger is tested at
            // its own point rather than at the first finger's point.
            int x = (int) event.getX(event.getActionIndex());
            int y = (int) event.getY(event.getActionIndex());
            // The last drum in the layout is drawn on top, so it is tested first.
            for (int i = drums.length - 1; i >= 0; i--) {
                drums[i].updateBounds();
                if (drums[i].hitTest(x, y)) {
                    drums[i].setImageResource(drums[i].pickImage(x, y));
                    // Plays at full volume on both channels, with priority 1, no loop and normal
                    // rate.
                    soundPool.play(soundIds[i], 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // ACTION_UP comes only when the last finger lifts. Lifting any other finger
            // (ACTION_POINTER_UP) changes nothing here.
            for (CNX_Drum drum : drums) {
                drum.setImageResource(drum.imageFor(0));
            }
        }
        // Returning true keeps this view receiving the rest of the gesture, which the pointer-down
        // and up branches depend on.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The song panel's picker uses request code 0.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // The picker returns the chosen song's path in the song_uri extra.
            songPlayer.prepareSong(data.getStringExtra("song_uri"));
        }
    }

    @Override
    public void onDestroy() {
        songPlayer.release();
        soundPool.release();
        super.onDestroy();
    }
}
