/*
 * A drum pad screen with sixteen image pads and one backing song. Each pad triggers its own
 * MediaPlayer, which plays a raw resource. onCreate finds the views, wires the click listeners,
 * creates one player per pad and attaches prepared, error and completion listeners to songPlayer.
 * A song takes this path: songLoadLayout click, onSongLoadRequested, the picker activity,
 * onActivityResult, then loadSong, whose prepare relies on the prepared listener to set songLoaded
 * before playSong will start it. The play button toggles pause and play, and onBackPressed and
 * onDestroy stop and release the players.
 */
package dj.mixer.djmixer.activity.MultiDrums;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsManager;
import app.utils.PrefsHelper;
import dj.mixer.djmixer.R;
import dj.mixer.djmixer.admobads.TemplateView;

public class PartyDrumsActivity extends AppCompatActivity implements OnClickListener {
            /**
             * One player per pad, first created in onCreate. onClick releases a pad's player and
             * replaces it each time that pad is tapped, so these references change over the
             * activity's life.
             */
            public MediaPlayer drumPlayer1;
            public MediaPlayer drumPlayer10;
            public MediaPlayer drumPlayer11;
            public MediaPlayer drumPlayer12;
            public MediaPlayer drumPlayer13;
            public MediaPlayer drumPlayer14;
            public MediaPlayer drumPlayer15;
            public MediaPlayer drumPlayer16;
            public MediaPlayer drumPlayer2;
            public MediaPlayer drumPlayer3;
            public MediaPlayer drumPlayer4;
            public MediaPlayer drumPlayer5;
            public MediaPlayer drumPlayer6;
            public MediaPlayer drumPlayer7;
            public MediaPlayer drumPlayer8;
            public MediaPlayer drumPlayer9;
            /**
             * Pad views found in onCreate, each with this activity as its click listener. onClick
             * tells pads apart by view id, not by these fields.
             */
            public ImageView drumPad1;
            public ImageView drumPad10;
            public ImageView drumPad11;
            public ImageView drumPad12;
            public ImageView drumPad13;
            public ImageView drumPad14;
            public ImageView drumPad15;
            public ImageView drumPad16;

            public ImageView drumPad2;
            public ImageView drumPad3;
            public ImageView drumPad4;
            public ImageView drumPad5;
            public ImageView drumPad6;

            public ImageView drumPad7;
            public ImageView drumPad8;
            public ImageView drumPad9;

            /**
             * Tapping this layout calls onSongLoadRequested(1). That either stops a playing song
             * or opens the picker.
             */
            public LinearLayout songLoadLayout;
            /**
             * Toggles the song between pause and play. Its image is set to R.drawable.Ub only by
             * playSong, and to R.drawable.Tb by pause, stop, completion and error.
             */
            public ImageView recordPlayButton;
                    /**
                     * The three song listeners are built when the activity object is constructed.
                     * They are attached to songPlayer in onCreate, before any song can be loaded.
                     */
                    public MediaPlayer.OnCompletionListener completionListener = new
                            PartyDrumsActivity.SongCompletionListener();
                    public MediaPlayer.OnPreparedListener preparedListener = new
                            PartyDrumsActivity.SongPreparedListener();
                    /**
                     * Set true only by the prepared listener and cleared on reset, stop, completion
                     * and error. playSong refuses to start while it is false.
                     */
                    public boolean songLoaded = false;
                    /**
                     * Created once with the activity and reused for every song. resetSongPlayer
                     * returns it to idle between songs, and releaseSongPlayer ends it for good.
                     */
                    public MediaPlayer songPlayer = new MediaPlayer();
                    /**
                     * Applied to both the left and right channel of every new pad player. No
                     * method in this class changes it from 1.0F.
                     */
                    public float volume = 1.0F;
                    public MediaPlayer.OnErrorListener errorListener = new
                            PartyDrumsActivity.SongErrorListener();

            /**
             * Set to this in onCreate.
             */
            public Context activityContext;

    /**
     * The ad view and its loader are both assigned in onCreate before loadTemplateAd runs.
     */
    public TemplateView adTemplateView;
    public AdsManager templateAdLoader;

    /**
     * Hands the ad view to the loader. It is called once, from onCreate, after both fields are
     * set; calling it earlier would pass null fields.
     */
    private void loadTemplateAd()
    {
        templateAdLoader.showNativeAd(adTemplateView);
    }

    /**
     * When the song ends, restores the idle image and clears songLoaded. Playing again then shows
     * the toast until a song is loaded anew.
     */
    public class SongCompletionListener implements OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            recordPlayButton.setImageResource(R.drawable.Tb);
            songLoaded = false;
        }
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so the completion listener is
     * also invoked. Both listeners reset the same state.
     */
    public class SongErrorListener implements OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            recordPlayButton.setImageResource(R.drawable.Tb);
            songLoaded = false;
            return false;
        }
    }

    /**
     * The only place songLoaded becomes true.
     */
    public class SongPreparedListener implements OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            songLoaded = true;
        }
    }

    /**
     * A playing song is paused. Otherwise playSong decides between starting and showing the toast.
     */
    public class recordPlayListner implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (songPlayer.isPlaying())
                pauseSong();
            else
                playSong();
        }
    }

    /**
     * Passes 1, the only value onSongLoadRequested acts on.
     */
    public class songLoadClickListner implements OnClickListener {
        @Override
        public void onClick(View v) {
            PartyDrumsActivity.this.onSongLoadRequested(1);
        }
    }

    //Set up functions
    public void onSongLoadRequested(int i) {
        if (i == 1) {
            if (this.songPlayer.isPlaying()) {
                stopSong();
            } else {
                startActivityForResult(new Intent(this, CNX_SongPickerActivity.class), 0);
            }
        }
    }

    /**
     * After release the player cannot be set up again, so this is only for teardown; onDestroy
     * calls it. stop is skipped when nothing is playing, and reset runs before release.
     */
    public void releaseSongPlayer() {
        if (this.songPlayer.isPlaying()) {
            this.songPlayer.stop();
        }
        this.songPlayer.reset();
        this.songPlayer.release();
    }

    /**
     * Leaves songLoaded true, so the next playSong resumes from the paused position.
     */
    public void pauseSong() {
        this.songPlayer.pause();
        this.recordPlayButton.setImageResource(R.drawable.Tb);
    }

    /**
     * Clears songLoaded because a stopped MediaPlayer must be prepared again before start.
     * playSong therefore refuses until a new song is loaded.
     */
    public void stopSong() {
        this.songLoaded = false;
        this.songPlayer.stop();
        this.recordPlayButton.setImageResource(R.drawable.Tb);
    }

    /**
     * start runs only after a successful prepare. Example: load a song, pause, then tap play;
     * songLoaded is still true, so playback resumes.
     */
    public void playSong() {
        if (this.songLoaded) {
            this.songPlayer.start();
            this.recordPlayButton.setImageResource(R.drawable.Ub);
        } else {
            Toast.makeText(this, "Please Select Spark_Song!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * reset puts the player back in the idle state, where setDataSource is allowed again. Clearing
     * songLoaded first means a load that fails later leaves playSong refusing.
     */
    public void resetSongPlayer() {
        this.songLoaded = false;
        if (this.songPlayer.isPlaying()) {
            this.songPlayer.stop();
        }
        this.songPlayer.reset();
    }

    /**
     * Prepares synchronously on the calling thread. Any exception from setDataSource or prepare is
     * printed and swallowed, leaving songLoaded false. For example, a path that cannot be opened
     * makes setDataSource throw, and the next play tap shows the toast.
     */
    public void loadSong(String songPath) {
        resetSongPlayer();
        try {
            this.songPlayer.setDataSource(songPath);
            this.songPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Called when song picked
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick leaves the current song untouched. The "song_uri"
        // extra is passed as is to setDataSource(String).
        if (requestCode == 0 && resultCode == RESULT_OK) {
            loadSong(intent.getStringExtra("song_uri"));
        }
    }

    //Make sure sample are release when back is pressed
    @Override
    public void onBackPressed() {
        // super runs first. Then all sixteen pad players are stopped, and after that all are
        // released.
        super.onBackPressed();
        this.drumPlayer1.stop();
        this.drumPlayer9.stop();
        this.drumPlayer10.stop();
        this.drumPlayer11.stop();
        this.drumPlayer12.stop();
        this.drumPlayer13.stop();
        this.drumPlayer14.stop();
        this.drumPlayer15.stop();
        this.drumPlayer16.stop();
        this.drumPlayer2.stop();
        this.drumPlayer3.stop();
        this.drumPlayer4.stop();
        this.drumPlayer5.stop();
        this.drumPlayer6.stop();
        this.drumPlayer7.stop();
        this.drumPlayer8.stop();
        this.drumPlayer1.release();
        this.drumPlayer9.release();
        this.drumPlayer10.release();
        this.drumPlayer11.release();
        this.drumPlayer12.release();
        this.drumPlayer13.release();
        this.drumPlayer14.release();
        this.drumPlayer15.release();
        this.drumPlayer16.release();
        this.drumPlayer2.release();
        this.drumPlayer3.release();
        this.drumPlayer4.release();
        this.drumPlayer5.release();
        this.drumPlayer6.release();
        this.drumPlayer7.release();
        this.drumPlayer8.release();
    }

    //Called when any Pad is clicked
    @Override
    public void onClick(View v) {
        // Every pad case does the same four steps for its own player: stop and release the old
        // one, create a new one from the same raw resource, apply volume, and start. A fresh
        // player per tap restarts that pad's sample from the beginning and cuts off its previous
        // hit, while other pads keep playing. Ids that match no pad fall to default and do
        // nothing.
        switch (v.getId()) {
            //Play Sample
            case R.id.rg:
                // The null check covers a player that was never created, since MediaPlayer.create
                // returns null when it fails.
                if (this.drumPlayer1 != null) {
                    this.drumPlayer1.stop();
                    this.drumPlayer1.release();
                }
                this.drumPlayer1 = MediaPlayer.create(this, R.raw.I0);
                this.drumPlayer1.setVolume(this.volume, this.volume);
                this.drumPlayer1.start();
                break;
            case R.id.zg:
                if (this.drumPlayer9 != null) {
                    this.drumPlayer9.stop();
                    this.drumPlayer9.release();
                }
                this.drumPlayer9 = MediaPlayer.create(this, R.raw.Q0);
                this.drumPlayer9.setVolume(this.volume, this.volume);
                this.drumPlayer9.start();
                break;
            case R.id.Ag:
                if (this.drumPlayer10 != null) {
                    this.drumPlayer10.stop();
                    this.drumPlayer10.release();
                }
                this.drumPlayer10 = MediaPlayer.create(this, R.raw.R0);
                this.drumPlayer10.setVolume(this.volume, this.volume);
                this.drumPlayer10.start();
                break;
            case R.id.Bg:
                if (this.drumPlayer11 != null) {
                    this.drumPlayer11.stop();
                    this.drumPlayer11.release();
                }
                this.drumPlayer11 = MediaPlayer.create(this, R.raw.S0);
                this.drumPlayer11.setVolume(this.volume, this.volume);
                this.drumPlayer11.start();
                break;
            case R.id.Cg:
                if (this.drumPlayer12 != null) {
                    this.drumPlayer12.stop();
                    this.drumPlayer12.release();
                }
                this.drumPlayer12 = MediaPlayer.create(this, R.raw.T0);
                this.drumPlayer12.setVolume(this.volume, this.volume);
                this.drumPlayer12.start();
                break;
            case R.id.Dg:
                if (this.drumPlayer13 != null) {
                    this.drumPlayer13.stop();
                    this.drumPlayer13.release();
                }
                this.drumPlayer13 = MediaPlayer.create(this, R.raw.U0);
                this.drumPlayer13.setVolume(this.volume, this.volume);
                this.drumPlayer13.start();
                break;
            case R.id.Eg:
                if (this.drumPlayer14 != null) {
                    this.drumPlayer14.stop();
                    this.drumPlayer14.release();
                }
                this.drumPlayer14 = MediaPlayer.create(this, R.raw.V0);
                this.drumPlayer14.setVolume(this.volume, this.volume);
                this.drumPlayer14.start();
                break;
            case R.id.Fg:
                if (this.drumPlayer15 != null) {
                    this.drumPlayer15.stop();
                    this.drumPlayer15.release();
                }
                this.drumPlayer15 = MediaPlayer.create(this, R.raw.W0);
                this.drumPlayer15.setVolume(this.volume, this.volume);
                this.drumPlayer15.start();
                break;
            case R.id.Gg:
                if (this.drumPlayer16 != null) {
                    this.drumPlayer16.stop();
                    this.drumPlayer16.release();
                }
                this.drumPlayer16 = MediaPlayer.create(this, R.raw.X0);
                this.drumPlayer16.setVolume(this.volume, this.volume);
                this.drumPlayer16.start();
                break;
            case R.id.sg:
                if (this.drumPlayer2 != null) {
                    this.drumPlayer2.stop();
                    this.drumPlayer2.release();
                }
                this.drumPlayer2 = MediaPlayer.create(this, R.raw.J0);
                this.drumPlayer2.setVolume(this.volume, this.volume);
                this.drumPlayer2.start();
                break;
            case R.id.tg:
                if (this.drumPlayer3 != null) {
                    this.drumPlayer3.stop();
                    this.drumPlayer3.release();
                }
                this.drumPlayer3 = MediaPlayer.create(this, R.raw.K0);
                this.drumPlayer3.setVolume(this.volume, this.volume);
                this.drumPlayer3.start();
                break;
            case R.id.ug:
                if (this.drumPlayer4 != null) {
                    this.drumPlayer4.stop();
                    this.drumPlayer4.release();
                }
                this.drumPlayer4 = MediaPlayer.create(this, R.raw.L0);
                this.drumPlayer4.setVolume(this.volume, this.volume);
                this.drumPlayer4.start();
                break;
            case R.id.vg:
                if (this.drumPlayer5 != null) {
                    this.drumPlayer5.stop();
                    this.drumPlayer5.release();
                }
                this.drumPlayer5 = MediaPlayer.create(this, R.raw.M0);
                this.drumPlayer5.setVolume(this.volume, this.volume);
                this.drumPlayer5.start();
                break;
            case R.id.wg:
                if (this.drumPlayer6 != null) {
                    this.drumPlayer6.stop();
                    this.drumPlayer6.release();
                }
                this.drumPlayer6 = MediaPlayer.create(this, R.raw.N0);
                this.drumPlayer6.setVolume(this.volume, this.volume);
                this.drumPlayer6.start();
                break;
            case R.id.xg:
                if (this.drumPlayer7 != null) {
                    this.drumPlayer7.stop();
                    this.drumPlayer7.release();
                }
                this.drumPlayer7 = MediaPlayer.create(this, R.raw.O0);
                this.drumPlayer7.setVolume(this.volume, this.volume);
                this.drumPlayer7.start();
                break;
            case R.id.yg:
                if (this.drumPlayer8 != null) {
                    this.drumPlayer8.stop();
                    this.drumPlayer8.release();
                }
                this.drumPlayer8 = MediaPlayer.create(this, R.raw.P0);
                this.drumPlayer8.setVolume(this.volume, this.volume);
                this.drumPlayer8.start();
                break;
            default:
                break;
        }
    }

    //Called when activity is started
    @Override
    public void onCreate(Bundle bundle) {
        // The layout must be set before any findViewById call below.
        super.onCreate(bundle);
        setContentView(R.layout.T);
        this.activityContext = this;
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.e1);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.Nj);
        findViewById(R.id.Hg).setSelected(true);
        View button = findViewById(R.id.b1);
        // Wires b1 to the same path as the system back button, so leaving also stops and releases
        // the pad players.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PartyDrumsActivity.this.onBackPressed();

            }
        });
        // Built with the remove-ads preference and assigned before loadTemplateAd uses it.
        templateAdLoader = new AdsManager(PartyDrumsActivity.this, new PrefsHelper(PartyDrumsActivity.this).isRemoveAds());
        adTemplateView = (TemplateView) findViewById(R.id.B0);
        loadTemplateAd();
        // Pads are looked up by the same ids the onClick switch tests, so an id changed here must
        // also change there.
        this.drumPad1 = (ImageView) findViewById(R.id.rg);
        this.drumPad9 = (ImageView) findViewById(R.id.zg);
        this.drumPad10 = (ImageView) findViewById(R.id.Ag);
        this.drumPad11 = (ImageView) findViewById(R.id.Bg);
        this.drumPad12 = (ImageView) findViewById(R.id.Cg);
        this.drumPad13 = (ImageView) findViewById(R.id.Dg);
        this.drumPad14 = (ImageView) findViewById(R.id.Eg);
        this.drumPad15 = (ImageView) findViewById(R.id.Fg);
        this.drumPad16 = (ImageView) findViewById(R.id.Gg);
        this.drumPad2 = (ImageView) findViewById(R.id.sg);
        this.drumPad3 = (ImageView) findViewById(R.id.tg);
        this.drumPad4 = (ImageView) findViewById(R.id.ug);
        this.drumPad5 = (ImageView) findViewById(R.id.vg);
        this.drumPad6 = (ImageView) findViewById(R.id.wg);
        this.drumPad7 = (ImageView) findViewById(R.id.xg);
        this.drumPad8 = (ImageView) findViewById(R.id.yg);
        // The activity itself is the listener, which routes every pad tap to onClick.
        this.drumPad1.setOnClickListener(this);
        this.drumPad9.setOnClickListener(this);
        this.drumPad10.setOnClickListener(this);
        this.drumPad11.setOnClickListener(this);
        this.drumPad12.setOnClickListener(this);
        this.drumPad13.setOnClickListener(this);
        this.drumPad14.setOnClickListener(this);
        this.drumPad15.setOnClickListener(this);
        this.drumPad16.setOnClickListener(this);
        this.drumPad2.setOnClickListener(this);
        this.drumPad3.setOnClickListener(this);
        this.drumPad4.setOnClickListener(this);
        this.drumPad5.setOnClickListener(this);
        this.drumPad6.setOnClickListener(this);
        this.drumPad7.setOnClickListener(this);
        this.drumPad8.setOnClickListener(this);
        // Creates the initial players so onBackPressed and onDestroy have a player for each pad
        // even if no pad was ever tapped. Each uses the same raw resource as that pad's onClick
        // case.
        this.drumPlayer1 = MediaPlayer.create(this, R.raw.I0);
        this.drumPlayer9 = MediaPlayer.create(this, R.raw.Q0);
        this.drumPlayer10 = MediaPlayer.create(this, R.raw.R0);
        this.drumPlayer11 = MediaPlayer.create(this, R.raw.S0);
        this.drumPlayer12 = MediaPlayer.create(this, R.raw.T0);
        this.drumPlayer13 = MediaPlayer.create(this, R.raw.U0);
        this.drumPlayer14 = MediaPlayer.create(this, R.raw.V0);
        this.drumPlayer15 = MediaPlayer.create(this, R.raw.W0);
        this.drumPlayer16 = MediaPlayer.create(this, R.raw.X0);
        this.drumPlayer2 = MediaPlayer.create(this, R.raw.J0);
        this.drumPlayer3 = MediaPlayer.create(this, R.raw.K0);
        this.drumPlayer4 = MediaPlayer.create(this, R.raw.L0);
        this.drumPlayer5 = MediaPlayer.create(this, R.raw.M0);
        this.drumPlayer6 = MediaPlayer.create(this, R.raw.N0);
        this.drumPlayer7 = MediaPlayer.create(this, R.raw.O0);
        this.drumPlayer8 = MediaPlayer.create(this, R.raw.P0);
        // Attached before any pick is possible, so the first loadSong already reaches the prepared
        // listener and sets songLoaded.
        this.songPlayer.setOnPreparedListener(this.preparedListener);
        this.songPlayer.setOnErrorListener(this.errorListener);
        this.songPlayer.setOnCompletionListener(this.completionListener);
        // The load control and the play button get their listeners after the players exist, so no
        // tap can reach a player before it is set up.
        this.songLoadLayout = (LinearLayout) findViewById(R.id.Vg);
        this.songLoadLayout.setOnClickListener(new songLoadClickListner());
        this.recordPlayButton = (ImageView) findViewById(R.id.Kk);
        this.recordPlayButton.setOnClickListener(new recordPlayListner());
        // A View keeps one click listener, so this replaces the listener set on b1 earlier with
        // one that does the same.
        findViewById(R.id.b1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PartyDrumsActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the song player before super.onDestroy, then the pad players, which
        // onBackPressed may have released already.
        releaseSongPlayer();
        // Covers all sixteen pad players in numeric order, whichever pad they were last recreated
        // by.
        for (MediaPlayer drumPlayer : new MediaPlayer[]{this.drumPlayer1, this.drumPlayer2, this.drumPlayer3, this.drumPlayer4,
                this.drumPlayer5, this.drumPlayer6, this.drumPlayer7, this.drumPlayer8, this.drumPlayer9, this.drumPlayer10,
                this.drumPlayer11, this.drumPlayer12, this.drumPlayer13, this.drumPlayer14, this.drumPlayer15, this.drumPlayer16}) {
            drumPlayer.release();
        }
        // Runs after all players are released.
        super.onDestroy();
    }
}
