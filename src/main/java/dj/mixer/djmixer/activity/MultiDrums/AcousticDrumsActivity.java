/*
 * Runs a sixteen-pad drum board with a single backing-song player beside it. onCreate builds one
 * MediaPlayer per pad from raw resources and wires the pads, the load button and the play/pause
 * button. A song flows from the load button to a picker activity (request code 0), then through
 * onActivityResult to loadSong, which resets and synchronously prepares the shared songPlayer. The
 * songLoaded flag and the play/pause icon are state shared by the listeners: only the prepared
 * listener sets the flag, and error, completion, stop and reset clear it. The back path and
 * onDestroy stop and release the players.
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

public class AcousticDrumsActivity extends AppCompatActivity {
    /**
     * Pad numbers do not match sound numbers: pads 1 to 6 use drumSound1 to drumSound6, pads 7 and
     * 8 use drumSound15 and drumSound16, and pads 9 to 16 use drumSound7 to drumSound14.
     */
    public ImageView drumPad1, drumPad2, drumPad3, drumPad4, drumPad5, drumPad6, drumPad7, drumPad8, drumPad9, drumPad10, drumPad11, drumPad12, drumPad13, drumPad14, drumPad15, drumPad16;
    public LinearLayout loadSoundButton;
    public ImageView playPauseButton;
    public MediaPlayer drumSound1, drumSound3, drumSound4, drumSound5, drumSound6, drumSound7, drumSound8, drumSound9, drumSound10, drumSound11, drumSound12, drumSound13, drumSound14, drumSound15, drumSound16;
    public MediaPlayer drumSound2;
    public MediaPlayer.OnCompletionListener completionListener = new SongCompletionListener();
    public MediaPlayer.OnPreparedListener preparedListener = new SongPreparedListener();
    /**
     * resumePlayback checks this flag, so the song can only start after a successful prepare and
     * before any stop, completion, error or reset.
     */
    public boolean songLoaded = false;
    public Context hostContext;
    /**
     * Created once with the activity and reused for every chosen song through reset; only
     * releasePlayer, called from onDestroy, releases it.
     */
    public MediaPlayer songPlayer = new MediaPlayer();
    /**
     * Each pad applies this to both channels when it creates its player; nothing in this class
     * assigns it after initialization.
     */
    public float playbackVolume = 1.0f;
    public MediaPlayer.OnErrorListener errorListener = new SongErrorListener();
    public AdsManager adLoader;
    public TemplateView adView;
    /**
     * Depends on adLoader and adView already being set, so onCreate calls it only after both are
     * assigned.
     */
    private void loadAd() {
        adLoader.showNativeAd(adView);
    }
    public class SongErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // On a playback error the button goes back to the idle icon and the flag is cleared,
            // so the user must load a song again before resuming.
            playPauseButton.setImageResource(R.drawable.Tb);
            songLoaded = false;
            // Returning false reports the error as unhandled, so MediaPlayer then also invokes the
            // completion listener, which repeats the same icon and flag reset.
            return false;
        }
    }
    public class SongPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // This is the only place songLoaded becomes true.
            songLoaded = true;
        }
    }
    public class SongCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer player) {
            // After the song ends, the flag is cleared even though the player could restart, so
            // the play button shows the toast until a new song is picked.
            playPauseButton.setImageResource(R.drawable.Tb);
            songLoaded = false;
        }
    }
    /**
     * Only code 1 does anything. While a song is playing, the load button acts as stop; otherwise
     * it opens the picker with request code 0, which onActivityResult matches.
     */
    public void handleLoadRequest(int actionCode){
        if(actionCode == 1){
            if(songPlayer.isPlaying())
                stopPlayback();
            else
                startActivityForResult(new Intent(this, CNX_SongPickerActivity.class), 0);
        }
    }
    /**
     * The stop runs only while playing; reset then returns the player to the idle state that
     * setDataSource requires, whether it was prepared, stopped or in error.
     */
    public void resetPlayer(){
        songLoaded = false;
        if(songPlayer.isPlaying())
            songPlayer.stop();
        songPlayer.reset();
    }
    /**
     * songLoaded stays true, so the next resumePlayback continues from the paused position.
     */
    public void pausePlayback(){
        songPlayer.pause();
        playPauseButton.setImageResource(R.drawable.Tb);
    }
    /**
     * With no prepared song, a toast is shown instead of calling start, so start is never called
     * on an unprepared player from here.
     */
    public void resumePlayback(){
        if(songLoaded){
            songPlayer.start();
            playPauseButton.setImageResource(R.drawable.Ub);
        }
        else{
            Toast.makeText(this, "Please Select Spark_Song!!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * A stopped MediaPlayer must be prepared again before it can start, so clearing the flag makes
     * resumePlayback refuse until loadSong prepares a new source.
     */
    public void stopPlayback(){
        songLoaded = false;
        songPlayer.stop();
        playPauseButton.setImageResource(R.drawable.Tb);
    }
    /**
     * After release the player object cannot be used again, which is why only onDestroy calls
     * this.
     */
    public void releasePlayer(){
        if(songPlayer.isPlaying())
            songPlayer.stop();
        songPlayer.reset();
        songPlayer.release();
    }
    /**
     * The path is prepared synchronously on the calling thread. If setDataSource or prepare
     * throws, the trace is printed and songLoaded stays false from resetPlayer, so play shows the
     * toast. Example: picking a second song while the first is paused resets the player, sets the
     * new source, and prepares it.
     */
    public void loadSong(String songPath){
        resetPlayer();
        try{
            songPlayer.setDataSource(songPath);
            songPlayer.prepare();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onActivityResult(int reqCode, int resCode, Intent retIntent){
        super.onActivityResult(reqCode, resCode, retIntent);
        // A cancelled picker, or any other request code, is ignored. On success the returned
        // intent's "song_uri" string is passed on as the data source path.
        if(reqCode==0&&resCode==RESULT_OK){
            String songPath=retIntent.getStringExtra("song_uri");
            loadSong(songPath);
        }
    }
    /**
     * Forwards every tap on the load button as action code 1.
     */
    public class loadSoundListner implements View.OnClickListener{
        @Override
        public void onClick(View view){
            handleLoadRequest(1);
        }
    }
    /**
     * Toggles based on the player's own isPlaying state rather than songLoaded, so a paused song
     * resumes while a stopped one reaches resumePlayback's toast.
     */
    public class recordPlayListner implements View.OnClickListener{
        @Override
        public void onClick(View view){
            if(songPlayer.isPlaying())
                pausePlayback();
            else
                resumePlayback();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity is finished first, and then each pad player is stopped and released. The
        // fields keep their references to the released players, and onDestroy goes over the same
        // fields.
        super.onBackPressed();
        drumSound1.stop();
        drumSound7.stop();
        drumSound8.stop();
        drumSound9.stop();
        drumSound10.stop();
        drumSound11.stop();
        drumSound12.stop();
        drumSound13.stop();
        drumSound14.stop();
        drumSound2.stop();
        drumSound3.stop();
        drumSound4.stop();
        drumSound5.stop();
        drumSound6.stop();
        drumSound15.stop();
        drumSound16.stop();
        // Releases run only after all sixteen stops, in the same order as the players were created
        // in onCreate.
        drumSound1.release();
        drumSound7.release();
        drumSound8.release();
        drumSound9.release();
        drumSound10.release();
        drumSound11.release();
        drumSound12.release();
        drumSound13.release();
        drumSound14.release();
        drumSound2.release();
        drumSound3.release();
        drumSound4.release();
        drumSound5.release();
        drumSound6.release();
        drumSound15.release();
        drumSound16.release();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.C);
        hostContext = AcousticDrumsActivity.this;
        // The remove-ads preference is read once here, when the activity is created, and passed to
        // the ad manager.
        adLoader = new AdsManager(this,new PrefsHelper(this).isRemoveAds());
        adView = findViewById(R.id.B0);
        loadAd();

        findViewById(R.id.Hg).setSelected(true);
        // Every pad player is created up front, so the back path can stop and release all sixteen
        // even if a pad was never tapped. These first instances never have setVolume applied.
        drumSound1 = MediaPlayer.create(this, R.raw.U);
        drumSound7 = MediaPlayer.create(this, R.raw.c0);
        drumSound8 = MediaPlayer.create(this, R.raw.d0);
        drumSound9 = MediaPlayer.create(this, R.raw.e0);
        drumSound10 = MediaPlayer.create(this, R.raw.f0);
        drumSound11 = MediaPlayer.create(this, R.raw.g0);
        drumSound12 = MediaPlayer.create(this, R.raw.h0);
        drumSound13 = MediaPlayer.create(this, R.raw.i0);
        drumSound14 = MediaPlayer.create(this, R.raw.j0);
        drumSound2 = MediaPlayer.create(this, R.raw.V);
        drumSound3 = MediaPlayer.create(this, R.raw.W);
        drumSound4 = MediaPlayer.create(this, R.raw.X);
        drumSound5 = MediaPlayer.create(this, R.raw.Y);
        drumSound6 = MediaPlayer.create(this, R.raw.Z);
        drumSound15 = MediaPlayer.create(this, R.raw.a0);
        drumSound16 = MediaPlayer.create(this, R.raw.b0);
        // The song listeners are attached before any song is loaded, so the first prepare, error
        // or completion already updates songLoaded and the icon.
        songPlayer.setOnPreparedListener(preparedListener);
        songPlayer.setOnErrorListener(errorListener);
        songPlayer.setOnCompletionListener(completionListener);
        // Both control buttons get their listeners here, before any song exists.
        loadSoundButton = findViewById(R.id.Vg);
        loadSoundButton.setOnClickListener(new loadSoundListner());
        playPauseButton = findViewById(R.id.Kk);
        playPauseButton.setOnClickListener(new recordPlayListner());
        // Pads are looked up in a different order from their numbering; the mapping to players is
        // set by the listeners below, not by this order.
        drumPad1 = findViewById(R.id.rg);
        drumPad9 = findViewById(R.id.zg);
        drumPad10 = findViewById(R.id.Ag);
        drumPad11 = findViewById(R.id.Bg);
        drumPad12 = findViewById(R.id.Cg);
        drumPad13 = findViewById(R.id.Dg);
        drumPad14 = findViewById(R.id.Eg);
        drumPad15 = findViewById(R.id.Fg);
        drumPad16 = findViewById(R.id.Gg);
        drumPad2 = findViewById(R.id.sg);
        drumPad3 = findViewById(R.id.tg);
        drumPad4 = findViewById(R.id.ug);
        drumPad5 = findViewById(R.id.vg);
        drumPad6 = findViewById(R.id.wg);
        drumPad7 = findViewById(R.id.xg);
        drumPad8 = findViewById(R.id.yg);
        // Each pad tap discards its previous player and replays the sample from the start
        drumPad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check covers MediaPlayer.create returning null when a resource cannot
                // be opened. A second tap cuts off the sample still playing instead of layering a
                // new one over it.
                if (drumSound1 != null) {
                    drumSound1.stop();
                    drumSound1.release();
                }
                // A fresh player is created on every tap, because a stopped and released player
                // cannot be started again.
                drumSound1 = MediaPlayer.create(AcousticDrumsActivity.this, R.raw.U);
                drumSound1.setVolume(playbackVolume,playbackVolume);
                drumSound1.start();
            }
        });
        // Pad 9 drives drumSound7 with resource c0, following the offset mapping noted on the
        // fields.
        drumPad9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drumSound7 != null) {
                    drumSound7.stop();
                    drumSound7.release();
                }
                drumSound7 = MediaPlayer.create(AcousticDrumsActivity.this, R.raw.c0);
                drumSound7.setVolume(playbackVolume,playbackVolume);
                drumSound7.start();
            }
        });
        drumPad10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drumSound8 != null) {
                    drumSound8.stop();
                    drumSound8.release();
                }
                drumSound8 = MediaPlayer.create(AcousticDrumsActivity.this, R.raw.d0);
                drumSound8.setVolume(playbackVolume,playbackVolume);
                drumSound8.start();
            }
        });
        // The remaining pads repeat the same pattern: release the old player, create a new one
        // from its own resource, and start it.
        drumPad11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drumSound9 != null) {
                    drumSound9.stop();
                    drumSound9.release();
                }
                drumSound9 = MediaPlayer.create(AcousticDrumsActivity.this, R.raw.e0);
                drumSound9.setVolume(playbackVolume,playbackVolume);
                drumSound9.start();
            }
        });
        drumPad12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drumSound10 != null) {
                    drumSound10.stop();
                    drumSound10.release();
                }
                drumSound10 = MediaPlayer.create(AcousticDrumsActivity.this, R.raw.f0);
                drumSound10.setVolume(playbackVolume,playbackVolume);
                drumSound10.start();
            }
        });
        drumPad13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drumSound11 != null) {
                    drumSound11.stop();
                    drumSound11.release();
                }
                drumSound11 = MediaPlayer.create(AcousticDrumsActivity.this, R.raw.g0);
                drumSound11.start();
            }
        });
        drumPad14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drumSound12 != null) {
                    drumSound12.stop();
                    drumSound12.release();
                }
                drumSound12 = MediaPlayer.create(AcousticDrumsActivity.this, R.raw.h0);
                drumSound12.setVolume(playbackVolume,playbackVolume);
                drumSound12.start();
            }
        });
        drumPad15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drumSound13 != null) {
                    drumSound13.stop();
                    drumSound13.release();
                }
                drumSound13 = MediaPlayer.create(AcousticDrumsActivity.this, R.raw.i0);
                drumSound13.setVolume(playbackVolume,playbackVolume);
                drumSound13.start();
            }
        });
        drumPad16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drumSound14 != null) {
                    drumSound14.stop();
                    drumSound14.release();
                }
                drumSound14 = MediaPlayer.create(AcousticDrumsActivity.this, R.raw.j0);
                drumSound14.setVolume(playbackVolume,playbackVolume);
                drumSound14.start();
            }
        });
        // Pad 2 matches its sound number directly, like pads 1 through 6.
        drumPad2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drumSound2 != null) {
                    drumSound2.stop();
                    drumSound2.release();
                }
                drumSound2 = MediaPlayer.create(AcousticDrumsActivity.this, R.raw.V);
                drumSound2.start();
            }
        });
        drumPad3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drumSound3 != null) {
                    drumSound3.stop();
                    drumSound3.release();
                }
                drumSound3 = MediaPlayer.create(AcousticDrumsActivity.this, R.raw.W);
                drumSound3.setVolume(playbackVolume,playbackVolume);
                drumSound3.start();
            }
        });
        drumPad4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drumSound4 != null) {
                    drumSound4.stop();
                    drumSound4.release();
                }
                drumSound4 = MediaPlayer.create(AcousticDrumsActivity.this, R.raw.X);
                drumSound4.setVolume(playbackVolume,playbackVolume);
                drumSound4.start();
            }
        });
        drumPad5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drumSound5 != null) {
                    drumSound5.stop();
                    drumSound5.release();
                }
                drumSound5 = MediaPlayer.create(AcousticDrumsActivity.this, R.raw.Y);
                drumSound5.setVolume(playbackVolume,playbackVolume);
                drumSound5.start();
            }
        });
        drumPad6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drumSound6 != null) {
                    drumSound6.stop();
                    drumSound6.release();
                }
                drumSound6 = MediaPlayer.create(AcousticDrumsActivity.this, R.raw.Z);
                drumSound6.setVolume(playbackVolume,playbackVolume);
                drumSound6.start();
            }
        });
        // Pad 7 drives drumSound15 with resource a0, not drumSound7.
        drumPad7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drumSound15 != null) {
                    drumSound15.stop();
                    drumSound15.release();
                }
                drumSound15 = MediaPlayer.create(AcousticDrumsActivity.this, R.raw.a0);
                drumSound15.setVolume(playbackVolume,playbackVolume);
                drumSound15.start();
            }
        });
        // Pad 8 drives drumSound16 with resource b0.
        drumPad8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drumSound16 != null) {
                    drumSound16.stop();
                    drumSound16.release();
                }
                drumSound16 = MediaPlayer.create(AcousticDrumsActivity.this, R.raw.b0);
                drumSound16.setVolume(playbackVolume,playbackVolume);
                drumSound16.start();
            }
        });
        // The on-screen back control takes the same path as the system back key, including the pad
        // teardown in onBackPressed.
        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    @Override
    public void onDestroy(){
        // Releases the song player before the activity finishes its own teardown, then the pad
        // players, which the back path may have released already.
        releasePlayer();
        // The array is built from the current field values, so players that pad taps replaced are
        // the ones released here, not the ones first created in onCreate.
        for (MediaPlayer drumSound : new MediaPlayer[]{drumSound1, drumSound2, drumSound3, drumSound4, drumSound5, drumSound6, drumSound7, drumSound8,
                drumSound9, drumSound10, drumSound11, drumSound12, drumSound13, drumSound14, drumSound15, drumSound16}) {
            drumSound.release();
        }
        // The superclass teardown runs last, after every player reference in this class has been
        // released.
        super.onDestroy();
    }

}
