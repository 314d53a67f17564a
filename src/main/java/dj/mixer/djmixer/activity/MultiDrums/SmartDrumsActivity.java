/*
 * Pads and the backing song use separate players. playPad makes a fresh MediaPlayer on every tap,
 * while one long-lived player handles the song. A picked path comes through onActivityResult into
 * loadSong, which resets and prepares the player. The player's listeners then keep prepared and
 * the play icon in step, and playSong starts nothing until prepared is true.
 */
package dj.mixer.djmixer.activity.MultiDrums;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsManager;
import app.utils.PrefsHelper;
import dj.mixer.djmixer.R;
import dj.mixer.djmixer.admobads.TemplateView;

/**
 * Drum-pad screen with sixteen pads, each playing its own sample on its own MediaPlayer, plus one
 * player for a backing song the user picks.
 */
public class SmartDrumsActivity extends AppCompatActivity {

    private static final int[] PAD_IDS = {R.id.rg, R.id.sg, R.id.tg, R.id.ug, R.id.vg, R.id.wg, R.id.xg, R.id.yg,
            R.id.zg, R.id.Ag, R.id.Bg, R.id.Cg, R.id.Dg, R.id.Eg, R.id.Fg, R.id.Gg};
    private static final int[] PAD_SOUNDS = {R.raw.smart_1, R.raw.smart_2, R.raw.smart_3, R.raw.smart_4,
            R.raw.smart_5, R.raw.smart_6, R.raw.smart_7, R.raw.smart_8, R.raw.smart_9, R.raw.smart_10,
            R.raw.smart_11, R.raw.smart_12, R.raw.smart_13, R.raw.smart_14, R.raw.smart_15, R.raw.smart_16};

    /**
     * One slot per pad, matched by index to PAD_IDS and PAD_SOUNDS; a slot stays null until its
     * pad is first tapped.
     */
    public MediaPlayer[] padSounds = new MediaPlayer[PAD_IDS.length];
    public MediaPlayer player = new MediaPlayer();
    /**
     * Only the prepared listener sets this. It is cleared on load, stop, completion and error.
     */
    public boolean prepared = false;
    public ImageView playButton;
    public AdsManager adLoader;
    public TemplateView adView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_smart_drums);
        findViewById(R.id.Hg).setSelected(true);

        // Passes the isRemoveAds value from PrefsHelper to AdsManager.
        adLoader = new AdsManager(this, new PrefsHelper(this).isRemoveAds());
        adView = findViewById(R.id.B0);
        adLoader.showNativeAd(adView);

        findViewById(R.id.b1).setOnClickListener(v -> onBackPressed());
        for (int i = 0; i < PAD_IDS.length; i++) {
            final int pad = i;
            // Each lambda captures its own copy of pad, so pad i plays sample i.
            findViewById(PAD_IDS[i]).setOnClickListener(v -> playPad(pad));
        }

        // The play icon and the prepared flag follow the song player's state.
        player.setOnPreparedListener(mp -> prepared = true);
        player.setOnCompletionListener(mp -> {
            playButton.setImageResource(R.drawable.Tb);
            prepared = false;
        });
        player.setOnErrorListener((mp, what, extra) -> {
            playButton.setImageResource(R.drawable.Tb);
            prepared = false;
            // Returning false makes MediaPlayer call the completion listener as well, and that
            // listener sets the same state.
            return false;
        });
        // While a song plays the load button stops it; otherwise it opens the song picker.
        findViewById(R.id.Vg).setOnClickListener(v -> {
            if (player.isPlaying()) {
                stopSong();
            } else {
                startActivityForResult(new Intent(this, CNX_SongPickerActivity.class), 0);
            }
        });
        // The completion and error listeners above read playButton only when they fire, which
        // comes after this assignment.
        playButton = findViewById(R.id.Kk);
        playButton.setOnClickListener(v -> {
            if (player.isPlaying()) {
                pauseSong();
            } else {
                playSong();
            }
        });
    }

    /**
     * A retap stops and frees the pad's previous player and plays the sample again from the top.
     */
    public void playPad(int pad) {
        if (padSounds[pad] != null) {
            padSounds[pad].stop();
            padSounds[pad].release();
        }
        // MediaPlayer.create returns a player that is already prepared, so start can follow
        // directly.
        padSounds[pad] = MediaPlayer.create(this, PAD_SOUNDS[pad]);
        padSounds[pad].start();
    }

    public void loadSong(String path) {
        // Cleared first, so playSong keeps refusing to start if this load fails.
        prepared = false;
        if (player.isPlaying()) {
            player.stop();
        }
        // reset returns the player to idle, which setDataSource needs even after a stop.
        player.reset();
        try {
            player.setDataSource(path);
            // If this throws, prepared stays false, since only the prepared listener sets it.
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playSong() {
        if (prepared) {
            player.start();
            playButton.setImageResource(R.drawable.Ub);
            return;
        }
        // Without a prepared song, a toast appears instead and nothing starts.
        Toast.makeText(this, "Please Select Spark_Song!!", Toast.LENGTH_SHORT).show();
    }

    public void pauseSong() {
        player.pause();
        playButton.setImageResource(R.drawable.Tb);
    }

    public void stopSong() {
        // A stopped player must be prepared again before it can start, so the flag is cleared and
        // a new song has to be picked.
        prepared = false;
        player.stop();
        playButton.setImageResource(R.drawable.Tb);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the song picker opened from the load button.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            loadSong(data.getStringExtra("song_uri"));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        for (MediaPlayer padSound : padSounds) {
            if (padSound != null) {
                padSound.stop();
                padSound.release();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The song player is stopped, reset and released. Pad players are only released here.
        if (player.isPlaying()) {
            player.stop();
        }
        player.reset();
        player.release();
        for (MediaPlayer padSound : padSounds) {
            if (padSound != null) {
                padSound.release();
            }
        }
        super.onDestroy();
    }
}
