/*
 * Runs a sixteen-pad drum screen with a backing-song player beside it. Each pad view sends its
 * click to the activity's onClick, which switches on the view id, drops that pad's current
 * MediaPlayer, and creates a fresh one from a raw resource before starting it. The song side uses
 * a single songPlayer. The load button opens CNX_SongPickerActivity, and onActivityResult passes
 * the returned string to loadSong, which resets the player and prepares it again. The prepared,
 * completion and error listeners and stopPlayback share the isSongReady flag and the play button
 * image, and startPlayback reads that flag to decide whether playback may start.
 */
package dj.mixer.djmixer.activity.MultiDrums;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsManager;
import app.utils.PrefsHelper;
import dj.mixer.djmixer.R;
import dj.mixer.djmixer.admobads.TemplateView;

/**
 * Every pad view and pad player sits in its own field. Adding or removing a pad therefore means
 * editing onCreate, the onClick switch, onBackPressed and onDestroy together.
 */
public class HipHopActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Pad view N is paired with drumSoundN in onClick through its view id. The numbering only
     * matters for that pairing.
     */
    public ImageView drumPad1, drumPad2, drumPad3, drumPad4, drumPad5, drumPad6, drumPad7, drumPad8;
    public ImageView drumPad9, drumPad10, drumPad11, drumPad12, drumPad13, drumPad14, drumPad15, drumPad16;

    public ImageView playButton;
    public LinearLayout loadSongLayout;

    /**
     * There is one player per pad. onClick replaces the player on every tap, so these fields
     * always point at the latest player created for each pad.
     */
    public MediaPlayer drumSound1, drumSound2, drumSound3, drumSound4, drumSound5, drumSound6, drumSound7,
            drumSound8;

    public MediaPlayer drumSound9, drumSound10, drumSound11, drumSound12, drumSound13, drumSound14,
            drumSound15, drumSound16;

    /**
     * These listeners are inner classes, so they read and write this activity's isSongReady and
     * playButton directly.
     */
    public MediaPlayer.OnCompletionListener completionListener = new CompletionListener();
    public MediaPlayer.OnPreparedListener preparedListener = new PreparedListener();

    /**
     * Set true only by PreparedListener. It is cleared by reset, stop, completion and error.
     */
    public boolean isSongReady = false;

    /**
     * This single instance is created with the activity and reused for every loaded song through
     * reset. releasePlayer in onDestroy ends it for good.
     */
    public MediaPlayer songPlayer = new MediaPlayer();
    /**
     * Passed as both the left and right gain to setVolume on each newly created pad player. A
     * value of 1.0f is full scale.
     */
    public float volume = 1.0f;
    public MediaPlayer.OnErrorListener errorListener = new ErrorListener();

    public Context context;
    public AdsManager adManager;
    public TemplateView adTemplateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.N);
        context = this;

        findViewById(R.id.Hg).setSelected(true);


        // The back view goes through onBackPressed, so leaving by this button takes the same path
        // as the system back key and releases the pad players there.
        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });



        // AdsManager receives the remove-ads preference read through PrefsHelper at creation time.
        adManager = new AdsManager(this, new PrefsHelper(this).isRemoveAds());
        adTemplateView = findViewById(R.id.B0);

// Load the ad.
        loadAd();

        // Each id looked up here must match one case in onClick. A pad whose id has no case there
        // stays silent.
        drumPad1 = (ImageView) findViewById(R.id.rg);
        drumPad9 = (ImageView) findViewById(R.id.zg);

        drumPad10 = (ImageView) findViewById(R.id.Ag);
        drumPad11 = (ImageView) findViewById(R.id.Bg);
        drumPad12 = (ImageView) findViewById(R.id.Cg);
        drumPad13 = (ImageView) findViewById(R.id.Dg);
        drumPad14 = (ImageView) findViewById(R.id.Eg);
        drumPad15 = (ImageView) findViewById(R.id.Fg);
        drumPad16 = (ImageView) findViewById(R.id.Gg);

        drumPad2 = (ImageView) findViewById(R.id.sg);
        drumPad3 = (ImageView) findViewById(R.id.tg);
        drumPad4 = (ImageView) findViewById(R.id.ug);
        drumPad5 = (ImageView) findViewById(R.id.vg);
        drumPad6 = (ImageView) findViewById(R.id.wg);
        drumPad7 = (ImageView) findViewById(R.id.xg);
        drumPad8 = (ImageView) findViewById(R.id.yg);

        // All sixteen pads share the activity as their listener, and onClick tells them apart by
        // view id.
        drumPad1.setOnClickListener(this);
        drumPad9.setOnClickListener(this);

        drumPad10.setOnClickListener(this);
        drumPad11.setOnClickListener(this);
        drumPad12.setOnClickListener(this);
        drumPad13.setOnClickListener(this);
        drumPad14.setOnClickListener(this);
        drumPad15.setOnClickListener(this);
        drumPad16.setOnClickListener(this);

        drumPad2.setOnClickListener(this);
        drumPad3.setOnClickListener(this);
        drumPad4.setOnClickListener(this);
        drumPad5.setOnClickListener(this);
        drumPad6.setOnClickListener(this);
        drumPad7.setOnClickListener(this);
        drumPad8.setOnClickListener(this);

        // initialize MediaPlayer

        drumSound1 = MediaPlayer.create(this, R.raw.m0);

        // These starting players give each pad something to release in onClick, onBackPressed and
        // onDestroy, even if the pad is never tapped. The first tap on a pad replaces its player.
        drumSound9 = MediaPlayer.create(this, R.raw.u0);
        drumSound10 = MediaPlayer.create(this, R.raw.v0);
        drumSound11 = MediaPlayer.create(this, R.raw.w0);
        drumSound12 = MediaPlayer.create(this, R.raw.x0);
        drumSound13 = MediaPlayer.create(this, R.raw.y0);
        drumSound14 = MediaPlayer.create(this, R.raw.z0);
        drumSound15 = MediaPlayer.create(this, R.raw.A0);
        drumSound16 = MediaPlayer.create(this, R.raw.B0);

        drumSound2 = MediaPlayer.create(this, R.raw.n0);
        drumSound3 = MediaPlayer.create(this, R.raw.o0);
        drumSound4 = MediaPlayer.create(this, R.raw.p0);
        drumSound5 = MediaPlayer.create(this, R.raw.q0);
        drumSound6 = MediaPlayer.create(this, R.raw.r0);
        drumSound7 = MediaPlayer.create(this, R.raw.s0);
        drumSound8 = MediaPlayer.create(this, R.raw.t0);

        // The listeners are attached before any data source is set, so the first prepared, error
        // or completion event already updates isSongReady.
        songPlayer.setOnPreparedListener(preparedListener);
        songPlayer.setOnErrorListener(errorListener);
        songPlayer.setOnCompletionListener(completionListener);

        loadSongLayout = findViewById(R.id.Vg);
        loadSongLayout.setOnClickListener(new loadSongListner());
        playButton = findViewById(R.id.Kk);
        playButton.setOnClickListener(new ImgRecordPlayListner());

        // Calling setOnClickListener again on the same view replaces the listener set earlier in
        // onCreate. The behaviour stays the same: it calls onBackPressed.
        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    private void loadAd()
    {
        adManager.showNativeAd(adTemplateView);
    }



    /**
     * Only the value 1 is handled, and any other value does nothing. While a song plays, the
     * button stops it; otherwise it opens the picker with request code 0, which onActivityResult
     * checks.
     */
    public void handleSongButton(int songButton) {
        switch (songButton) {
            case 1:
                if (songPlayer.isPlaying())
                    stopPlayback();
                else {
                    Intent songPickerIntent = new Intent(HipHopActivity.this, CNX_SongPickerActivity.class);
                    startActivityForResult(songPickerIntent, 0);
                }
                break;

        }
    }

    /**
     * After reset the player is back in its idle state, and loadSong needs that state before it
     * can call setDataSource again. The stop call is only made while playing.
     */
    public void resetPlayer() {
        isSongReady = false;
        if (songPlayer.isPlaying())
            songPlayer.stop();
        songPlayer.reset();
    }

    /**
     * Used from onDestroy. After release, songPlayer cannot be used again, so no other method here
     * may run on it afterwards.
     */
    public void releasePlayer() {
        if (songPlayer.isPlaying())
            songPlayer.stop();

        songPlayer.reset();
        songPlayer.release();
    }

    /**
     * isSongReady stays true while paused, so startPlayback can resume from the same position.
     */
    public void pausePlayback() {
        songPlayer.pause();
        playButton.setImageResource(R.drawable.Tb);
    }

    /**
     * After a completion, an error or stopPlayback, the flag is false. Tapping play then only
     * shows the toast until a new song has been prepared.
     */
    public void startPlayback() {
        if (isSongReady) {
            songPlayer.start();
            playButton.setImageResource(R.drawable.Ub);
        } else
            Toast.makeText(this, "Please Select Spark_Song!!", Toast.LENGTH_SHORT).show();
    }

    /**
     * This leaves the player in the stopped state, which cannot start again until a song is
     * prepared, so isSongReady is cleared as well.
     */
    public void stopPlayback() {
        isSongReady = false;
        songPlayer.stop();
        playButton.setImageResource(R.drawable.Tb);
    }

    /**
     * Routes the load button through handleSongButton(1), which either stops the song or opens the
     * picker.
     */
    public class loadSongListner implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            handleSongButton(1);
        }
    }

    /**
     * resetPlayer clears isSongReady first, and only PreparedListener sets it again. If
     * setDataSource or prepare throws, the exception is printed and the flag stays false, so play
     * shows the toast instead of starting.
     */
    public void loadSong(String songName) {
        resetPlayer();

        try {
            songPlayer.setDataSource(songName);
            songPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 0 matches the picker launch in handleSongButton. The "song_uri" extra is
        // passed unchanged to setDataSource as a path string.
        if (requestCode == 0 && resultCode == RESULT_OK)
            loadSong(intent.getStringExtra("song_uri"));

    }

    /**
     * Toggles playback based on the player's live state rather than on isSongReady. A paused song
     * therefore counts as not playing and is resumed through startPlayback.
     */
    public class ImgRecordPlayListner implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (songPlayer.isPlaying())
                pausePlayback();
            else
                startPlayback();
        }
    }

    /**
     * Returning false tells MediaPlayer the error was not handled. MediaPlayer then also calls the
     * OnCompletionListener, which repeats the same image and flag reset.
     */
    public class ErrorListener implements MediaPlayer.OnErrorListener {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            playButton.setImageResource(R.drawable.Tb);
            isSongReady = false;
            return false;
        }

    }

    /**
     * This is the only place that sets isSongReady to true, after a successful prepare in
     * loadSong.
     */
    public class PreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            isSongReady = true;
        }
    }

    /**
     * A finished song leaves the player in its completed state, and the flag is cleared so play
     * asks for a new song.
     */
    public class CompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            playButton.setImageResource(R.drawable.Tb);
            isSongReady = false;
        }
    }

    /**
     * The sixteen pad players are stopped and released here, after the back navigation has been
     * handed to the framework. onDestroy releases them again, for the ways out without back.
     */
    @Override
    public void onBackPressed() {
        // The framework handles the navigation first, and the pad players are stopped afterwards.
        super.onBackPressed();

        drumSound1.stop();
        drumSound9.stop();
        drumSound10.stop();
        drumSound11.stop();
        drumSound12.stop();
        drumSound13.stop();
        drumSound14.stop();
        drumSound15.stop();
        drumSound16.stop();
        drumSound2.stop();
        drumSound3.stop();
        drumSound4.stop();
        drumSound5.stop();
        drumSound6.stop();
        drumSound7.stop();
        drumSound8.stop();
        // Each player is stopped before it is released, so no sound keeps playing while its
        // resources are freed.
        drumSound1.release();
        drumSound9.release();
        drumSound10.release();
        drumSound11.release();
        drumSound12.release();
        drumSound13.release();
        drumSound14.release();
        drumSound15.release();
        drumSound16.release();
        drumSound2.release();
        drumSound3.release();
        drumSound4.release();
        drumSound5.release();
        drumSound6.release();
        drumSound7.release();
        drumSound8.release();

    }

    @Override
    public void onDestroy()
    {
        // songPlayer and the pad players are released before the activity is torn down.
        releasePlayer();
        // The array is built from the current field values, so it covers the players onClick
        // created most recently, not the ones made in onCreate.
        for (MediaPlayer drumSound : new MediaPlayer[]{drumSound1, drumSound2, drumSound3, drumSound4, drumSound5, drumSound6, drumSound7, drumSound8,
                drumSound9, drumSound10, drumSound11, drumSound12, drumSound13, drumSound14, drumSound15, drumSound16}) {
            drumSound.release();
        }
        // The framework teardown runs last, after every player release above.
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Every case follows the same pattern. For example, tapping the view rg twice quickly
        // stops and releases the first drumSound1 and starts a new one from m0, so the second hit
        // cuts the first off instead of overlapping it.
        switch (v.getId()) {
            case R.id.rg:
                // The null check guards only the release. The new player below is created whether
                // or not an old one existed.
                if (drumSound1 != null) {
                    drumSound1.stop();
                    drumSound1.release();
                }
                drumSound1 = MediaPlayer.create(HipHopActivity.this, R.raw.m0);
                // The current volume is applied to each new player, so a change to the volume
                // field takes effect from the next tap.
                drumSound1.setVolume(volume, volume);
                drumSound1.start();
                break;
            case R.id.zg:
                if (drumSound9 != null) {
                    drumSound9.stop();
                    drumSound9.release();
                }
                drumSound9 = MediaPlayer.create(HipHopActivity.this, R.raw.u0);
                drumSound9.setVolume(volume, volume);
                drumSound9.start();
                break;
            case R.id.Ag:
                if (drumSound10 != null) {
                    drumSound10.stop();
                    drumSound10.release();
                }

                drumSound10 = MediaPlayer.create(HipHopActivity.this, R.raw.v0);
                drumSound10.setVolume(volume, volume);
                drumSound10.start();
                break;
            case R.id.Bg:
                if (drumSound11 != null) {
                    drumSound11.stop();
                    drumSound11.release();
                }

                drumSound11 = MediaPlayer.create(HipHopActivity.this, R.raw.w0);
                drumSound11.setVolume(volume, volume);
                drumSound11.start();
                break;
            case R.id.Cg:
                if (drumSound12 != null) {
                    drumSound12.stop();
                    drumSound12.release();
                }

                drumSound12 = MediaPlayer.create(HipHopActivity.this, R.raw.x0);
                drumSound12.setVolume(volume, volume);
                drumSound12.start();
                break;
            case R.id.Dg:
                if (drumSound13 != null) {
                    drumSound13.stop();
                    drumSound13.release();
                }

                drumSound13 = MediaPlayer.create(HipHopActivity.this, R.raw.y0);
                drumSound13.setVolume(volume, volume);
                drumSound13.start();
                break;
            case R.id.Eg:
                if (drumSound14 != null) {
                    drumSound14.stop();
                    drumSound14.release();
                }

                drumSound14 = MediaPlayer.create(HipHopActivity.this, R.raw.z0);
                drumSound14.setVolume(volume, volume);
                drumSound14.start();
                break;
            case R.id.Fg:
                if (drumSound15 != null) {
                    drumSound15.stop();
                    drumSound15.release();
                }

                drumSound15 = MediaPlayer.create(HipHopActivity.this, R.raw.A0);
                drumSound15.setVolume(volume, volume);
                drumSound15.start();
                break;
            case R.id.Gg:
                if (drumSound16 != null) {
                    drumSound16.stop();
                    drumSound16.release();
                }

                drumSound16 = MediaPlayer.create(HipHopActivity.this, R.raw.B0);
                drumSound16.setVolume(volume, volume);
                drumSound16.start();
                break;
            // Pads 2 to 8 follow, in the same stop, release, create and start order as the cases
            // above.
            case R.id.sg:
                if (drumSound2 != null) {
                    drumSound2.stop();
                    drumSound2.release();
                }

                drumSound2 = MediaPlayer.create(HipHopActivity.this, R.raw.n0);
                drumSound2.setVolume(volume, volume);
                drumSound2.start();

                break;
            case R.id.tg:
                if (drumSound3 != null) {
                    drumSound3.stop();
                    drumSound3.release();
                }

                drumSound3 = MediaPlayer.create(HipHopActivity.this, R.raw.o0);
                drumSound3.setVolume(volume, volume);
                drumSound3.start();
                break;
            case R.id.ug:
                if (drumSound4 != null) {
                    drumSound4.stop();
                    drumSound4.release();
                }

                drumSound4 = MediaPlayer.create(HipHopActivity.this, R.raw.p0);
                drumSound4.setVolume(volume, volume);
                drumSound4.start();
                break;
            case R.id.vg:
                if (drumSound5 != null) {
                    drumSound5.stop();
                    drumSound5.release();
                }

                drumSound5 = MediaPlayer.create(HipHopActivity.this, R.raw.q0);
                drumSound5.setVolume(volume, volume);
                drumSound5.start();
                break;
            case R.id.wg:
                if (drumSound6 != null) {
                    drumSound6.stop();
                    drumSound6.release();
                }

                drumSound6 = MediaPlayer.create(HipHopActivity.this, R.raw.r0);
                drumSound6.setVolume(volume, volume);
                drumSound6.start();
                break;
            case R.id.xg:
                if (drumSound7 != null) {
                    drumSound7.stop();
                    drumSound7.release();
                }

                drumSound7 = MediaPlayer.create(HipHopActivity.this, R.raw.s0);
                drumSound7.setVolume(volume, volume);
                drumSound7.start();
                break;
            // The last case pairs the yg view with drumSound8 and resource t0. Any other id falls
            // through the switch and does nothing.
            case R.id.yg:
                if (drumSound8 != null) {
                    drumSound8.stop();
                    drumSound8.release();
                }

                drumSound8 = MediaPlayer.create(HipHopActivity.this, R.raw.t0);
                drumSound8.setVolume(volume, volume);
                drumSound8.start();
                break;
        }


    }
}
