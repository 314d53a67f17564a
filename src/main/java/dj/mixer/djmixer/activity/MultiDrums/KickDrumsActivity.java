/*
 * Runs a sixteen-pad kick drum screen with a backing song that the user picks and plays under the
 * pads. Each pad ImageView is paired with its own MediaPlayer, and each player is built from a raw
 * sample; a tap releases the pad's old player and starts a fresh one. A separate songPlayer is
 * loaded from a URI returned by CNX_SongPickerActivity, and three inner listeners keep the
 * songPrepared flag and the play button image in step with its state. onCreate must run first to
 * wire the views, players and listeners, and onBackPressed and onDestroy release the players on
 * the way out.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsManager;
import app.utils.PrefsHelper;
import dj.mixer.djmixer.R;
import dj.mixer.djmixer.admobads.TemplateView;

/**
 * Serves as the click listener for all sixteen pads itself, so onClick tells pads apart only by
 * view id.
 */
public class KickDrumsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Pad views, numbered by the players they trigger; padView1 to padView16 are bound in onCreate
     * to ids rg through Gg in order.
     */
    public ImageView padView1;
    public ImageView padView10;
    public ImageView padView11;
    public ImageView padView12;
    public ImageView padView13;
    public ImageView padView14;
    public ImageView padView15;
    public ImageView padView16;
    public ImageView padView2;
    public ImageView padView3;
    public ImageView padView4;
    public ImageView padView5;
    public ImageView padView6;
    public ImageView padView7;
    public ImageView padView8;
    public ImageView padView9;

    /**
     * Pad players, one per pad view; each is replaced on every tap of its pad, so these fields
     * always hold the most recent instance, which onBackPressed and onDestroy must release.
     */
    public MediaPlayer padPlayer1;
    public MediaPlayer padPlayer10;
    public MediaPlayer padPlayer11;
    public MediaPlayer padPlayer12;
    public MediaPlayer padPlayer13;
    public MediaPlayer padPlayer14;
    public MediaPlayer padPlayer15;
    public MediaPlayer padPlayer16;
    public MediaPlayer padPlayer2;
    public MediaPlayer padPlayer3;
    public MediaPlayer padPlayer4;
    public MediaPlayer padPlayer5;
    public MediaPlayer padPlayer6;
    public MediaPlayer padPlayer7;
    public MediaPlayer padPlayer8;
    public MediaPlayer padPlayer9;

    public ImageView backButton;
    /**
     * Shows the song's play state: onError, onCompletion, pauseSong and stopSong set it to
     * R.drawable.Tb, and a successful playSong sets it to R.drawable.Ub.
     */
    public ImageView recordPlayButton;

    public LinearLayout loadSongLayout;

    public TemplateView adTemplateView;
    public AdsManager nativeAdLoader;

    public Context activityContext;

    /**
     * These three listener instances are attached to songPlayer in onCreate, before any song can
     * be loaded, so no prepare, error or completion event is missed.
     */
    public OnCompletionListener completionListener = new SongCompletionListener();
    public OnPreparedListener preparedListener = new SongPreparedListener();
    /**
     * This is true only between a successful prepare and the next reset, stop, error or completion.
     */
    public boolean songPrepared = false;
    /**
     * Created with the activity and reused for every song through reset, so it is released only
     * once, in releaseSongPlayer.
     */
    public MediaPlayer songPlayer = new MediaPlayer();
    /**
     * Shared level for every pad; onClick applies it to both channels, and at 1.0f each sample
     * plays at full level.
     */
    public float volume = 1.0f;
    public OnErrorListener errorListener = new SongErrorListener();

    /**
     * Hands the template view to AdsManager, which was built in onCreate with the remove-ads
     * preference; it must run after both fields are set.
     */
    private void loadNativeAd() {
        nativeAdLoader.showNativeAd(adTemplateView);
    }

    // Action 1: stop the playing song, otherwise open the song picker.
    public void handleSongAction(int i) {

        if (i == 1) {
            if (songPlayer.isPlaying()) {
                // Returning here keeps the picker from opening while the user stops playback, so
                // stopping and choosing take two separate taps.
                stopSong();
                return;

            }
            // Request code 0 must match the check in onActivityResult, or the chosen song is never
            // loaded.
            startActivityForResult(new Intent(this, CNX_SongPickerActivity.class), 0);
        }
    }

    /**
     * Loads a song synchronously: resetSong returns the player to its idle state, which
     * setDataSource needs, and then prepare blocks until the song is ready or fails.
     */
    public void loadSong(String songUri) {
        resetSong();
        try {
            songPlayer.setDataSource(songUri);
            songPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts playback only once SongPreparedListener has set songPrepared; after a pause the flag
     * is still true, so start resumes from the paused position.
     */
    public void playSong() {
        if (this.songPrepared) {
            this.songPlayer.start();
            this.recordPlayButton.setImageResource(R.drawable.Ub);
            return;
        }
        Toast.makeText(this, "Please Select Spark_Song!!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the flag before touching the player, so a play tap during the reload is refused
     * rather than calling start on an unprepared player.
     */
    public void resetSong() {
        this.songPrepared = false;
        if (this.songPlayer.isPlaying()) {
            this.songPlayer.stop();
        }
        this.songPlayer.reset();
    }

    /**
     * Clears the flag so the next play tap asks for a song again; returning false lets MediaPlayer
     * go on to call the completion listener as well.
     */
    public class SongErrorListener implements OnErrorListener {
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            KickDrumsActivity.this.recordPlayButton.setImageResource(R.drawable.Tb);
            KickDrumsActivity.this.songPrepared = false;
            return false;
        }
    }

    /**
     * The only place songPrepared becomes true, so playSong depends on this callback having run
     * for the current data source.
     */
    public class SongPreparedListener implements OnPreparedListener {
        public void onPrepared(MediaPlayer mediaPlayer) {
            KickDrumsActivity.this.songPrepared = true;
        }
    }

    /**
     * After the song ends the flag is cleared, so a play tap shows the toast until a song is
     * loaded again through the picker.
     */
    public class SongCompletionListener implements OnCompletionListener {
        public void onCompletion(MediaPlayer mediaPlayer) {
            KickDrumsActivity.this.recordPlayButton.setImageResource(R.drawable.Tb);
            KickDrumsActivity.this.songPrepared = false;
        }
    }

    /**
     * Leaves songPrepared set, unlike stopSong, because a paused player can be started again
     * without a new prepare.
     */
    public void pauseSong() {
        this.songPlayer.pause();
        this.recordPlayButton.setImageResource(R.drawable.Tb);
    }

    /**
     * A stopped MediaPlayer needs prepare before start, so the flag is cleared here to make
     * playSong refuse until a song is loaded anew.
     */
    public void stopSong() {
        this.songPrepared = false;
        this.songPlayer.stop();
        this.recordPlayButton.setImageResource(R.drawable.Tb);
    }

    /**
     * After release the songPlayer can no longer be used, so this belongs only in onDestroy, after
     * which the activity does not touch it.
     */
    public void releaseSongPlayer() {
        if (this.songPlayer.isPlaying()) {
            this.songPlayer.stop();
        }
        this.songPlayer.reset();
        this.songPlayer.release();
    }

    /**
     * Loads the song only for request code 0 with RESULT_OK; a cancelled picker leaves the current
     * song and its state unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The "song_uri" extra key has to match the key the picker uses.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            loadSong(intent.getStringExtra("song_uri"));
        }
    }

    /**
     * The back button also routes here, so both ways of leaving release the pad players. onDestroy
     * releases them again, for the ways out without back.
     */
    public void onBackPressed() {
        super.onBackPressed();
        this.padPlayer1.stop();
        this.padPlayer9.stop();
        this.padPlayer10.stop();
        this.padPlayer11.stop();
        this.padPlayer12.stop();
        this.padPlayer13.stop();
        this.padPlayer14.stop();
        this.padPlayer15.stop();
        this.padPlayer16.stop();
        this.padPlayer2.stop();
        this.padPlayer3.stop();
        this.padPlayer4.stop();
        this.padPlayer5.stop();
        this.padPlayer6.stop();
        this.padPlayer7.stop();
        this.padPlayer8.stop();
        this.padPlayer1.release();
        this.padPlayer9.release();
        this.padPlayer10.release();
        this.padPlayer11.release();
        this.padPlayer12.release();
        this.padPlayer13.release();
        this.padPlayer14.release();
        this.padPlayer15.release();
        this.padPlayer16.release();
        this.padPlayer2.release();
        this.padPlayer3.release();
        this.padPlayer4.release();
        this.padPlayer5.release();
        this.padPlayer6.release();
        this.padPlayer7.release();
        this.padPlayer8.release();
    }

    // Each pad recreates its player so the sample restarts from the beginning.
    public void onClick(View view) {
        int id = view.getId();
        MediaPlayer mediaPlayer;
        switch (id) {
            case R.id.rg:
                // The null check protects the first tap should the field not yet hold a player;
                // after onCreate it holds the one created there.
                if (this.padPlayer1 != null) {
                    this.padPlayer1.stop();
                    this.padPlayer1.release();
                }
                // Each case must use the same raw resource that onCreate gave that pad, so a
                // recreated player plays the same sample as the first one.
                this.padPlayer1 = MediaPlayer.create(this, R.raw.q);
                mediaPlayer = this.padPlayer1;
                float f = this.volume;
                mediaPlayer.setVolume(f, f);
                this.padPlayer1.start();
                return;
            case R.id.sg:
                if (this.padPlayer2 != null) {
                    this.padPlayer2.stop();
                    this.padPlayer2.release();
                }
                this.padPlayer2 = MediaPlayer.create(this, R.raw.r);
                mediaPlayer = this.padPlayer2;
                float f2 = this.volume;
                mediaPlayer.setVolume(f2, f2);
                this.padPlayer2.start();
                return;
            case R.id.tg:
                if (this.padPlayer3 != null) {
                    this.padPlayer3.stop();
                    this.padPlayer3.release();
                }
                this.padPlayer3 = MediaPlayer.create(this, R.raw.s);
                mediaPlayer = this.padPlayer3;
                float f3 = this.volume;
                mediaPlayer.setVolume(f3, f3);
                this.padPlayer3.start();
                return;
            case R.id.ug:
                if (this.padPlayer4 != null) {
                    this.padPlayer4.stop();
                    this.padPlayer4.release();
                }
                this.padPlayer4 = MediaPlayer.create(this, R.raw.t);
                mediaPlayer = this.padPlayer4;
                float f4 = this.volume;
                mediaPlayer.setVolume(f4, f4);
                this.padPlayer4.start();
                return;
            case R.id.vg:
                if (this.padPlayer5 != null) {
                    this.padPlayer5.stop();
                    this.padPlayer5.release();
                }
                this.padPlayer5 = MediaPlayer.create(this, R.raw.u);
                mediaPlayer = this.padPlayer5;
                float f5 = this.volume;
                mediaPlayer.setVolume(f5, f5);
                this.padPlayer5.start();
                return;
            case R.id.wg:
                if (this.padPlayer6 != null) {
                    this.padPlayer6.stop();
                    this.padPlayer6.release();
                }
                this.padPlayer6 = MediaPlayer.create(this, R.raw.v);
                mediaPlayer = this.padPlayer6;
                float f6 = this.volume;
                mediaPlayer.setVolume(f6, f6);
                this.padPlayer6.start();
                return;
            case R.id.xg:
                if (this.padPlayer7 != null) {
                    this.padPlayer7.stop();
                    this.padPlayer7.release();
                }
                this.padPlayer7 = MediaPlayer.create(this, R.raw.w);
                mediaPlayer = this.padPlayer7;
                float f7 = this.volume;
                mediaPlayer.setVolume(f7, f7);
                this.padPlayer7.start();
                return;
            case R.id.yg:
                if (this.padPlayer8 != null) {
                    this.padPlayer8.stop();
                    this.padPlayer8.release();
                }
                this.padPlayer8 = MediaPlayer.create(this, R.raw.x);
                mediaPlayer = this.padPlayer8;
                float f8 = this.volume;
                mediaPlayer.setVolume(f8, f8);
                this.padPlayer8.start();
                return;
            case R.id.zg:
                if (this.padPlayer9 != null) {
                    this.padPlayer9.stop();
                    this.padPlayer9.release();
                }
                this.padPlayer9 = MediaPlayer.create(this, R.raw.y);
                mediaPlayer = this.padPlayer9;
                float f9 = this.volume;
                mediaPlayer.setVolume(f9, f9);
                this.padPlayer9.start();
                return;
            case R.id.Ag:
                if (this.padPlayer10 != null) {
                    this.padPlayer10.stop();
                    this.padPlayer10.release();
                }
                this.padPlayer10 = MediaPlayer.create(this, R.raw.z);
                mediaPlayer = this.padPlayer10;
                float f10 = this.volume;
                mediaPlayer.setVolume(f10, f10);
                this.padPlayer10.start();
                return;
            case R.id.Bg:
                if (this.padPlayer11 != null) {
                    this.padPlayer11.stop();
                    this.padPlayer11.release();
                }
                this.padPlayer11 = MediaPlayer.create(this, R.raw.A);
                mediaPlayer = this.padPlayer11;
                float f11 = this.volume;
                mediaPlayer.setVolume(f11, f11);
                this.padPlayer11.start();
                return;
            case R.id.Cg:
                if (this.padPlayer12 != null) {
                    this.padPlayer12.stop();
                    this.padPlayer12.release();
                }
                this.padPlayer12 = MediaPlayer.create(this, R.raw.B);
                mediaPlayer = this.padPlayer12;
                float f12 = this.volume;
                mediaPlayer.setVolume(f12, f12);
                this.padPlayer12.start();
                return;
            case R.id.Dg:
                if (this.padPlayer13 != null) {
                    this.padPlayer13.stop();
                    this.padPlayer13.release();
                }
                this.padPlayer13 = MediaPlayer.create(this, R.raw.C);
                mediaPlayer = this.padPlayer13;
                float f13 = this.volume;
                mediaPlayer.setVolume(f13, f13);
                this.padPlayer13.start();
                return;
            case R.id.Eg:
                if (this.padPlayer14 != null) {
                    this.padPlayer14.stop();
                    this.padPlayer14.release();
                }
                this.padPlayer14 = MediaPlayer.create(this, R.raw.D);
                mediaPlayer = this.padPlayer14;
                float f14 = this.volume;
                mediaPlayer.setVolume(f14, f14);
                this.padPlayer14.start();
                return;
            case R.id.Fg:
                if (this.padPlayer15 != null) {
                    this.padPlayer15.stop();
                    this.padPlayer15.release();
                }
                this.padPlayer15 = MediaPlayer.create(this, R.raw.E);
                mediaPlayer = this.padPlayer15;
                float f15 = this.volume;
                mediaPlayer.setVolume(f15, f15);
                this.padPlayer15.start();
                return;
            case R.id.Gg:
                if (this.padPlayer16 != null) {
                    this.padPlayer16.stop();
                    this.padPlayer16.release();
                }
                this.padPlayer16 = MediaPlayer.create(this, R.raw.F);
                mediaPlayer = this.padPlayer16;
                float f16 = this.volume;
                mediaPlayer.setVolume(f16, f16);
                this.padPlayer16.start();
                return;
            default:
        }
    }

    /**
     * Wires the whole screen in a fixed order: layout, ad, back button, pads, pad players, song
     * listeners, and finally the load and play controls, which are the only paths that reach the
     * songPlayer.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.O);
        this.activityContext = this;
        // Marks view Hg as selected once, at start-up; nothing else in this class reads or changes
        // that state.
        findViewById(R.id.Hg).setSelected(true);

        // The remove-ads preference is read once here, so a change to it applies only the next
        // time this activity is created.
        nativeAdLoader = new AdsManager(this, new PrefsHelper(this).isRemoveAds());
        this.adTemplateView = (TemplateView) findViewById(R.id.B0);
        loadNativeAd();

        this.backButton = (ImageView) findViewById(R.id.b1);
        // The on-screen back arrow calls onBackPressed directly, so it shares that method's stop
        // and release of the pad players.
        this.backButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                KickDrumsActivity.this.onBackPressed();
            }
        });
        this.padView1 = (ImageView) findViewById(R.id.rg);
        this.padView9 = (ImageView) findViewById(R.id.zg);
        this.padView10 = (ImageView) findViewById(R.id.Ag);
        this.padView11 = (ImageView) findViewById(R.id.Bg);
        this.padView12 = (ImageView) findViewById(R.id.Cg);
        this.padView13 = (ImageView) findViewById(R.id.Dg);
        this.padView14 = (ImageView) findViewById(R.id.Eg);
        this.padView15 = (ImageView) findViewById(R.id.Fg);
        this.padView16 = (ImageView) findViewById(R.id.Gg);
        this.padView2 = (ImageView) findViewById(R.id.sg);
        this.padView3 = (ImageView) findViewById(R.id.tg);
        this.padView4 = (ImageView) findViewById(R.id.ug);
        this.padView5 = (ImageView) findViewById(R.id.vg);
        this.padView6 = (ImageView) findViewById(R.id.wg);
        this.padView7 = (ImageView) findViewById(R.id.xg);
        this.padView8 = (ImageView) findViewById(R.id.yg);
        // All sixteen pads share this activity as their listener, which switches on the clicked
        // view's id in onClick.
        this.padView1.setOnClickListener(this);
        this.padView9.setOnClickListener(this);
        this.padView10.setOnClickListener(this);
        this.padView11.setOnClickListener(this);
        this.padView12.setOnClickListener(this);
        this.padView13.setOnClickListener(this);
        this.padView14.setOnClickListener(this);
        this.padView15.setOnClickListener(this);
        this.padView16.setOnClickListener(this);
        this.padView2.setOnClickListener(this);
        this.padView3.setOnClickListener(this);
        this.padView4.setOnClickListener(this);
        this.padView5.setOnClickListener(this);
        this.padView6.setOnClickListener(this);
        this.padView7.setOnClickListener(this);
        this.padView8.setOnClickListener(this);
        // Preloads every pad's sample so the fields are set before the first tap; onClick then
        // replaces a pad's player on each tap.
        this.padPlayer1 = MediaPlayer.create(this, R.raw.q);
        this.padPlayer9 = MediaPlayer.create(this, R.raw.y);
        this.padPlayer10 = MediaPlayer.create(this, R.raw.z);
        this.padPlayer11 = MediaPlayer.create(this, R.raw.A);
        this.padPlayer12 = MediaPlayer.create(this, R.raw.B);
        this.padPlayer13 = MediaPlayer.create(this, R.raw.C);
        this.padPlayer14 = MediaPlayer.create(this, R.raw.D);
        this.padPlayer15 = MediaPlayer.create(this, R.raw.E);
        this.padPlayer16 = MediaPlayer.create(this, R.raw.F);
        this.padPlayer2 = MediaPlayer.create(this, R.raw.r);
        this.padPlayer3 = MediaPlayer.create(this, R.raw.s);
        this.padPlayer4 = MediaPlayer.create(this, R.raw.t);
        this.padPlayer5 = MediaPlayer.create(this, R.raw.u);
        this.padPlayer6 = MediaPlayer.create(this, R.raw.v);
        this.padPlayer7 = MediaPlayer.create(this, R.raw.w);
        this.padPlayer8 = MediaPlayer.create(this, R.raw.x);
        // Listeners go on before loadSongLayout becomes clickable, so the first song picked
        // already reports prepared, error and completion.
        this.songPlayer.setOnPreparedListener(this.preparedListener);
        this.songPlayer.setOnErrorListener(this.errorListener);
        this.songPlayer.setOnCompletionListener(this.completionListener);
        this.loadSongLayout = (LinearLayout) findViewById(R.id.Vg);
        this.loadSongLayout.setOnClickListener(new loadSongListner());
        this.recordPlayButton = findViewById(R.id.Kk);
        this.recordPlayButton.setOnClickListener(new recordPlayListner());
    }

    /**
     * Always passes 1, the only action handleSongAction acts on.
     */
    public class loadSongListner implements OnClickListener {
        public void onClick(View view) {
            KickDrumsActivity.this.handleSongAction(1);
        }
    }

    /**
     * Toggles the song: pause while it plays, otherwise try to start it, which may show the toast
     * if no song is prepared.
     */
    public class recordPlayListner implements OnClickListener {
        public void onClick(View view) {
            if (KickDrumsActivity.this.songPlayer.isPlaying()) {
                KickDrumsActivity.this.pauseSong();
            } else {
                KickDrumsActivity.this.playSong();
            }
        }
    }

    /**
     * Releases the song player first, then every pad player through an array built from the
     * current fields, and calls super.onDestroy last.
     */
    public void onDestroy() {
        releaseSongPlayer();
        for (MediaPlayer padPlayer : new MediaPlayer[]{this.padPlayer1, this.padPlayer2, this.padPlayer3, this.padPlayer4,
                this.padPlayer5, this.padPlayer6, this.padPlayer7, this.padPlayer8, this.padPlayer9, this.padPlayer10,
                this.padPlayer11, this.padPlayer12, this.padPlayer13, this.padPlayer14, this.padPlayer15, this.padPlayer16}) {
            padPlayer.release();
        }
        super.onDestroy();
    }
}
