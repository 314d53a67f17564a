/*
 * Drives an eight-pad drum screen. bindViews finds the pads, highlight strips, volume bar and mode
 * button, tags each pad with its idle drawable and sends pad touches to onTouch.
 * initAudioAndControls then wires the mode toggle and the volume bar, builds a SoundPool and loads
 * one asset sound for each pad. onTouch acts only on finger-down events: it resets every pad
 * image, and when playMode is 1 it plays the pad's sound, lights its highlight strip and swaps the
 * pad to a pressed image. The pad tags and playMode carry state between these steps, and onDestroy
 * releases the SoundPool.
 */
package dj.mixer.djmixer.activity;

import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import java.io.IOException;

import dj.mixer.djmixer.R;

/**
 * Acts as the touch listener for all eight pads, so onTouch tells the pads apart by view id rather
 * than by separate listeners.
 */
public class ElectroDrumActivity extends AppCompatActivity implements View.OnTouchListener {

    public ImageView modeButton;
    private ImageView crash1Pad, crash2Pad, floorPad, closeHatPad, openHatPad, ridePad, splashPad, tomPad;
    public SoundPool soundPool;
    public AudioManager audioManager;
    /**
     * Each sound id is what SoundPool.load returned for that pad's asset, or -1 when loadSound
     * could not open the file.
     */
    public int crash1SoundId;
    public int crash2SoundId;
    public int splashSoundId;
    public int rideSoundId;
    public int closeHatSoundId;
    public int openHatSoundId;
    public int floorSoundId;
    public int tom1SoundId;
    public AssetManager assets;
    /**
     * Toggled between 0 and 1 by the mode button; sounds play only at 1, and since it starts at 0
     * the button must be pressed once before any pad makes a sound.
     */
    public int playMode = 0;
    /**
     * Strips behind the pads; onTouch colours the hit pad's strip with V and the other seven with
     * Tb, so at most one shows V after a played hit.
     */
    private View crash1Highlight, crash2Highlight, floorHighlight, closeHatHighlight, openHatHighlight, rideHighlight, splashHighlight, tomHighlight;
    private VerticalSeekBar volumeSeekBar;

    /**
     * Puts every pad back to its idle image and tag, as bindViews left them, so only the pad hit
     * next shows its pressed image.
     */
    private void resetPadState() {
        for (ImageView pad : new ImageView[]{crash1Pad, crash2Pad, floorPad, closeHatPad, openHatPad, ridePad, splashPad, tomPad}) {
            pad.setImageResource(R.drawable.ac);
            pad.setTag(R.drawable.ac);
        }
    }

    /**
     * Must run after setContentView, since every lookup here searches the inflated layout, and
     * before initAudioAndControls, which attaches listeners to modeButton and volumeSeekBar.
     */
    private void bindViews() {
        crash1Pad = findViewById(R.id.td);
        crash2Pad = findViewById(R.id.xd);
        floorPad = findViewById(R.id.yd);
        closeHatPad = findViewById(R.id.zd);
        openHatPad = findViewById(R.id.Ad);
        ridePad = findViewById(R.id.Bd);
        splashPad = findViewById(R.id.Cd);
        tomPad = findViewById(R.id.Dd);
        crash1Highlight = findViewById(R.id.xq);
        crash2Highlight = findViewById(R.id.yq);
        floorHighlight = findViewById(R.id.zq);
        closeHatHighlight = findViewById(R.id.Aq);
        openHatHighlight = findViewById(R.id.Bq);
        rideHighlight = findViewById(R.id.Cq);
        splashHighlight = findViewById(R.id.Dq);
        tomHighlight = findViewById(R.id.Eq);
        volumeSeekBar = findViewById(R.id.gm);
        modeButton = findViewById(R.id.Pq);
        // The tag is what onTouch reads to decide whether a pad is idle; without it onTouch would
        // find a null tag, return false and ignore the touch.
        Integer idleDrawableId = R.drawable.ac;
        crash1Pad.setTag(idleDrawableId);
        crash2Pad.setTag(idleDrawableId);
        floorPad.setTag(idleDrawableId);
        closeHatPad.setTag(idleDrawableId);
        openHatPad.setTag(idleDrawableId);
        ridePad.setTag(idleDrawableId);
        splashPad.setTag(idleDrawableId);
        tomPad.setTag(idleDrawableId);
        // Listeners go on only after the tags are set, so no touch can reach onTouch while a pad
        // still has no tag.
        crash1Pad.setOnTouchListener(this);
        crash2Pad.setOnTouchListener(this);
        floorPad.setOnTouchListener(this);
        closeHatPad.setOnTouchListener(this);
        openHatPad.setOnTouchListener(this);
        ridePad.setOnTouchListener(this);
        splashPad.setOnTouchListener(this);
        tomPad.setOnTouchListener(this);
    }

    /**
     * Opens the named file from the app's assets and queues it into soundPool at priority 1,
     * returning the sound id SoundPool gives back.
     */
    private int loadSound(String assetName) {
        try {
            // Needs both soundPool and assets already assigned, which is why initAudioAndControls
            // sets them before its first call here.
            return soundPool.load(assets.openFd(assetName), 1);
        } catch (IOException e) {
            // A missing or unreadable asset does not stop the screen: the error is printed, shown
            // briefly in a toast and logged under the FAILED tag.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Load failed " + assetName, Toast.LENGTH_SHORT).show();
            Log.d("FAILED", "Load failed " + assetName);
        }
        // Reached only after an IOException, so callers see -1 as the id for a sound that failed
        // to load.
        return -1;
    }

    /**
     * Sets up the mode toggle, the volume bar, the sound pool with its eight samples and the mode
     * button size, relying on the views bindViews found.
     */
    private void initAudioAndControls() {
        // Each click flips playMode and shows Ib for mode 0 or Jb for mode 1, so the button image
        // always matches the current mode.
        modeButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                if (playMode == 1) {
                    playMode = 0;
                    modeButton.setImageResource(R.drawable.Ib);
                } else {
                    playMode = 1;
                    modeButton.setImageResource(R.drawable.Jb);
                }
            }
        });
        // Fetched before the seek bar listener can fire, because onProgressChanged reads and sets
        // volume through this field.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        volumeSeekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            // Worked example: with a stream maximum of 15 and a bar maximum of 100, progress 50
            // gives 50 * 15 / 100 = 7 after integer division, so the volume steps down rather than
            // rounding.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is scaled from the bar's range to the music stream's, so a full bar
                // sets the stream's maximum. Flags 0 means no system volume panel is shown.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / seekBar.getMax(), 0);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Allows up to 6 sounds to play at once on the music stream, the same stream the volume
        // bar controls, so the bar changes how loud the pads are.
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        // Assigned before the loadSound calls below, which open each file through this field.
        assets = getAssets();
        crash1SoundId = loadSound("crash1.ogg");
        crash2SoundId = loadSound("crash2.ogg");
        splashSoundId = loadSound("splash.ogg");
        rideSoundId = loadSound("ride.ogg");
        closeHatSoundId = loadSound("closehh.ogg");
        openHatSoundId = loadSound("openhh.ogg");
        floorSoundId = loadSound("floor.ogg");
        tom1SoundId = loadSound("tom1.ogg");
        // Scales the button from a 1920 by 1080 reference size: on a 1280 by 720 screen the width
        // is 1280 * 188 / 1920 = 125 and the height is 720 * 250 / 1080 = 166 pixels after integer
        // division.
        LinearLayout.LayoutParams modeButtonParams = new LinearLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels * 188 / 1920,
                getResources().getDisplayMetrics().heightPixels * 250 / 1080);
        modeButton.setLayoutParams(modeButtonParams);
    }

    /**
     * Runs the setup in a fixed order: layout first, then view binding, then audio and controls,
     * each step depending on the one before.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.M);
        bindViews();
        initAudioAndControls();
    }

    /**
     * Reads the pad's tag before doing anything else, so the pressed or idle state it sees is the
     * one from before this touch resets the pads.
     */
    public boolean onTouch(View v, MotionEvent event) {
        Object tagObj = v.getTag();
        // Returning false leaves the event unconsumed; views without a tag are not treated as
        // pads.
        if (tagObj == null) {
            return false;
        }
        // The tag holds the pad's current drawable; idle pads switch to their pressed image.
        int drawableId = (Integer) tagObj;
        // Masking drops the pointer index bits, so a second finger's POINTER_DOWN is matched just
        // like a first finger's DOWN.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        // Move, up and cancel events are consumed without any effect, so a pad reacts once for
        // each finger that lands on it and not again when it lifts.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_POINTER_DOWN) {
            return true;
        }
        switch (v.getId()) {
            case R.id.td:
                // The reset runs in both modes, so in mode 0 a tap clears any pressed image but
                // plays nothing and leaves the highlight strips as they were.
                resetPadState();
                if (playMode != 1) {
                    return true;
                }
                // Full volume on both channels, priority 1, no loop and normal playback rate; the
                // same settings are used by every pad below.
                soundPool.play(crash1SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                // Lights this pad's strip with V and sets the other seven to Tb, so the last
                // played pad is the only one marked.
                crash1Highlight.setBackgroundColor(getResources().getColor(R.color.V));
                crash2Highlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                floorHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                closeHatHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                openHatHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                rideHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                splashHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                tomHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                // Only the idle drawables Zb and ac are matched; drawableId was read before
                // resetPadState put every pad back to idle, so a hit on the pad already pressed
                // leaves it idle and a hit on any other pad presses that one.
                switch (drawableId) {
                    case R.drawable.Zb:
                    case R.drawable.ac:
                        crash1Pad.setImageResource(R.drawable.f4);
                        crash1Pad.setTag(R.drawable.f4);
                        break;
                    default:
                        break;
                }
                return true;
            // Same steps as the first pad, with crash2's sound, strip and the g4 pressed image.
            case R.id.xd:
                resetPadState();
                if (playMode != 1) {
                    return true;
                }
                soundPool.play(crash2SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                crash1Highlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                crash2Highlight.setBackgroundColor(getResources().getColor(R.color.V));
                floorHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                closeHatHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                openHatHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                rideHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                splashHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                tomHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                switch (drawableId) {
                    case R.drawable.Zb:
                    case R.drawable.ac:
                        crash2Pad.setImageResource(R.drawable.g4);
                        crash2Pad.setTag(R.drawable.g4);
                        break;
                    default:
                        break;
                }
                return true;
            // Same steps, with the floor sound and strip and the h4 pressed image, which the ride
            // pad shares.
            case R.id.yd:
                resetPadState();
                if (playMode != 1) {
                    return true;
                }
                soundPool.play(floorSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                crash1Highlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                crash2Highlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                floorHighlight.setBackgroundColor(getResources().getColor(R.color.V));
                closeHatHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                openHatHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                rideHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                splashHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                tomHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                switch (drawableId) {
                    case R.drawable.Zb:
                    case R.drawable.ac:
                        floorPad.setImageResource(R.drawable.h4);
                        floorPad.setTag(R.drawable.h4);
                        break;
                    default:
                        break;
                }
                return true;
            // Same steps, with the closed hat sound and strip and the i4 pressed image, which the
            // open hat pad shares.
            case R.id.zd:
                resetPadState();
                if (playMode != 1) {
                    return true;
                }
                soundPool.play(closeHatSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                crash1Highlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                crash2Highlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                floorHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                closeHatHighlight.setBackgroundColor(getResources().getColor(R.color.V));
                openHatHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                rideHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                splashHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                tomHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                switch (drawableId) {
                    case R.drawable.Zb:
                    case R.drawable.ac:
                        closeHatPad.setImageResource(R.drawable.i4);
                        closeHatPad.setTag(R.drawable.i4);
                        break;
                    default:
                        break;
                }
                return true;
            // Same steps, with the open hat sound and strip; the pressed image is i4, as for the
            // closed hat.
            case R.id.Ad:
                resetPadState();
                if (playMode != 1) {
                    return true;
                }
                soundPool.play(openHatSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                crash1Highlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                crash2Highlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                floorHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                closeHatHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                openHatHighlight.setBackgroundColor(getResources().getColor(R.color.V));
                rideHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                splashHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                tomHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                switch (drawableId) {
                    case R.drawable.Zb:
                    case R.drawable.ac:
                        openHatPad.setImageResource(R.drawable.i4);
                        openHatPad.setTag(R.drawable.i4);
                        break;
                    default:
                        break;
                }
                return true;
            // Same steps, with the ride sound and strip; the pressed image is h4, as for the floor
            // pad.
            case R.id.Bd:
                resetPadState();
                if (playMode != 1) {
                    return true;
                }
                soundPool.play(rideSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                crash1Highlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                crash2Highlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                floorHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                closeHatHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                openHatHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                rideHighlight.setBackgroundColor(getResources().getColor(R.color.V));
                splashHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                tomHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                switch (drawableId) {
                    case R.drawable.Zb:
                    case R.drawable.ac:
                        ridePad.setImageResource(R.drawable.h4);
                        ridePad.setTag(R.drawable.h4);
                        break;
                    default:
                        break;
                }
                return true;
            // Same steps, with the splash sound and strip; the pressed image is g4, as for the
            // second crash pad.
            case R.id.Cd:
                resetPadState();
                if (playMode != 1) {
                    return true;
                }
                soundPool.play(splashSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                crash1Highlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                crash2Highlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                floorHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                closeHatHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                openHatHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                rideHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                splashHighlight.setBackgroundColor(getResources().getColor(R.color.V));
                tomHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                switch (drawableId) {
                    case R.drawable.Zb:
                    case R.drawable.ac:
                        splashPad.setImageResource(R.drawable.g4);
                        splashPad.setTag(R.drawable.g4);
                        break;
                    default:
                        break;
                }
                return true;
            // Same steps, with the tom sound and strip; the pressed image is f4, as for the first
            // crash pad.
            case R.id.Dd:
                resetPadState();
                if (playMode != 1) {
                    return true;
                }
                soundPool.play(tom1SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                crash1Highlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                crash2Highlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                floorHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                closeHatHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                openHatHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                rideHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                splashHighlight.setBackgroundColor(getResources().getColor(R.color.Tb));
                tomHighlight.setBackgroundColor(getResources().getColor(R.color.V));
                switch (drawableId) {
                    case R.drawable.Zb:
                    case R.drawable.ac:
                        tomPad.setImageResource(R.drawable.f4);
                        tomPad.setTag(R.drawable.f4);
                        break;
                    default:
                        break;
                }
                return true;
            // A tagged view that is not one of the eight pads still consumes the event but changes
            // nothing.
            default:
                return true;
        }
    }

    /**
     * Frees the pool and its loaded samples before the activity goes away; soundPool must already
     * exist, which it does once onCreate has completed.
     */
    public void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }
}
