/*
 * Runs a sixteen-pad drum screen alongside a single backing-song player. onCreate shows the ad
 * view, gives each pad its own MediaPlayer through initSounds, and attaches the song player's
 * prepared, error and completion callbacks before any song can be loaded. Each pad tap discards
 * that pad's previous player and plays a fresh one from its raw resource at the shared volume. A
 * song travels from the load button to a picker activity, back through onActivityResult into
 * loadSong; one button then toggles play and pause, gated by the prepared flag that the callbacks
 * and stop methods keep in line with the player's state.
 */
package dj.mixer.djmixer.activity.MultiDrums;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsManager;
import app.utils.PrefsHelper;
import dj.mixer.djmixer.CNX_Help;
import dj.mixer.djmixer.R;
import dj.mixer.djmixer.admobads.TemplateView;

public class ElectricDrumsActivity extends AppCompatActivity {

    /**
     * Pads and players pair by number: padN's view plays padNSound. initSounds fills these fields,
     * and every tap on the matching pad replaces its player, so each field holds the latest
     * instance, and onBackPressed and onDestroy act on whichever instance is current.
     */
    public MediaPlayer pad1Sound,pad2Sound,pad3Sound,pad4Sound,pad5Sound,pad6Sound,pad7Sound,pad8Sound;
    public ImageView pad1,pad2,pad3,pad4,pad5,pad6,pad7,pad8;
    public ImageView pad9,pad10,pad11,pad12,pad13,pad14,pad15,pad16;
    public MediaPlayer pad9Sound,pad10Sound,pad11Sound,pad12Sound,pad13Sound,pad14Sound,pad15Sound,pad16Sound;

    /**
     * After a song ends, the icon goes back to the play image and the flag is cleared, so pressing
     * play shows the toast instead of replaying until a song is loaded again.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            ElectricDrumsActivity.this.playButton.setImageResource(R.drawable.Tb);
            ElectricDrumsActivity.this.prepared = false;
        }
    };
    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer player) {
            // This is the only place that sets the flag to true. Completion, error, stopPlayback
            // and stopSong clear it, and playSong refuses to start while it is false.
            ElectricDrumsActivity.this.prepared = true;
        }
    };
    public Context context;
    public LinearLayout loadSongButton;

    public ImageView backButton;
    /**
     * Starts false, so play is refused until a song has been loaded and reported prepared.
     */
    public boolean prepared = false;

    public ImageView playButton;
    /**
     * One song player lasts for the whole screen: it is reset between songs rather than replaced,
     * and only releasePlayer frees it, after which it must not be used.
     */
    public MediaPlayer player = new MediaPlayer();

    /**
     * Applied to both channels of every pad player on each tap; 1.0f is full scale.
     */
    public float volume = 1.0f;
    /**
     * Shares the completion listener's cleanup. Returning false tells the framework the error was
     * not handled, so it also calls the completion listener.
     */
    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError( MediaPlayer player, int what, int extra) {
            ElectricDrumsActivity.this.playButton.setImageResource(R.drawable.Tb);
            ElectricDrumsActivity.this.prepared = false;
            return false;
        }
    };

    public AdsManager adLoader;
    public TemplateView adView;

    /**
     * Creates all sixteen pad players up front so the back and destroy paths have players to stop
     * and release even for pads never tapped. It then looks up each pad view and attaches its tap
     * listener.
     */
    private void initSounds() {
        findViewById(R.id.Hg).setSelected(true);
        pad1Sound = MediaPlayer.create(this, R.raw.a);
        pad2Sound = MediaPlayer.create(this, R.raw.b);
        pad3Sound = MediaPlayer.create(this, R.raw.m);
        pad4Sound = MediaPlayer.create(this, R.raw.n);
        pad5Sound = MediaPlayer.create(this, R.raw.G);
        pad6Sound = MediaPlayer.create(this, R.raw.H);
        pad7Sound = MediaPlayer.create(this, R.raw.I);
        pad8Sound = MediaPlayer.create(this, R.raw.h);

        pad9Sound = MediaPlayer.create(this, R.raw.l);
        pad10Sound = MediaPlayer.create(this, R.raw.k);
        pad11Sound = MediaPlayer.create(this, R.raw.g);
        pad12Sound = MediaPlayer.create(this, R.raw.f);
        pad13Sound = MediaPlayer.create(this, R.raw.i);
        pad14Sound = MediaPlayer.create(this, R.raw.j);
        pad15Sound = MediaPlayer.create(this, R.raw.o);
        pad16Sound = MediaPlayer.create(this, R.raw.p);

        pad1 = (ImageView) findViewById(R.id.rg);
        pad2 = (ImageView) findViewById(R.id.zg);
        pad3 = (ImageView) findViewById(R.id.Ag);
        pad4 = (ImageView) findViewById(R.id.Bg);
        pad5 = (ImageView) findViewById(R.id.Cg);
        pad6 = (ImageView) findViewById(R.id.Dg);
        pad7 = (ImageView) findViewById(R.id.Eg);
        pad8 = (ImageView) findViewById(R.id.Fg);

        pad9 = (ImageView) findViewById(R.id.Gg);
        pad10 = (ImageView) findViewById(R.id.sg);
        pad11 = (ImageView) findViewById(R.id.tg);
        pad12 = (ImageView) findViewById(R.id.ug);
        pad13 = (ImageView) findViewById(R.id.vg);
        pad14 = (ImageView) findViewById(R.id.wg);
        pad15 = (ImageView) findViewById(R.id.xg);
        pad16 = (ImageView) findViewById(R.id.yg);


        // Pads 1 to 6 use the named listener classes below; pads 7 to 16 inline the same stop,
        // release, recreate and start steps, with only the field and raw resource changing.
        pad1.setOnClickListener(new lb1Listner());
        pad2.setOnClickListener(new lbl2Listner());
        pad3.setOnClickListener(new lbl3Listner());
        pad4.setOnClickListener(new lbl4Listner());
        pad5.setOnClickListener(new lbl5Listner());
        pad6.setOnClickListener(new lbl6Listner());
        pad7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ElectricDrumsActivity.this.pad7Sound != null) {
                    ElectricDrumsActivity.this.pad7Sound.stop();
                    ElectricDrumsActivity.this.pad7Sound.release();
                }
                // A new player is created on each tap rather than rewinding the old one, so
                // tapping again cuts off the sound still playing and restarts it from the
                // beginning.
                ElectricDrumsActivity.this.pad7Sound = MediaPlayer.create(
                        ElectricDrumsActivity.this, R.raw.I);
                ElectricDrumsActivity.this.pad7Sound.setVolume(volume,volume);
                pad7Sound.start();
            }
        });
        pad8.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (ElectricDrumsActivity.this.pad8Sound != null) {
                    ElectricDrumsActivity.this.pad8Sound.stop();
                    ElectricDrumsActivity.this.pad8Sound.release();
                }
                ElectricDrumsActivity.this.pad8Sound = MediaPlayer.create(
                        ElectricDrumsActivity.this, R.raw.h);
                ElectricDrumsActivity.this.pad8Sound.setVolume(volume,volume);
                pad8Sound.start();
            }
        });
        pad9.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (ElectricDrumsActivity.this.pad9Sound != null) {
                    ElectricDrumsActivity.this.pad9Sound.stop();
                    ElectricDrumsActivity.this.pad9Sound.release();
                }
                ElectricDrumsActivity.this.pad9Sound = MediaPlayer.create(
                        ElectricDrumsActivity.this, R.raw.l);
                ElectricDrumsActivity.this.pad9Sound.setVolume(volume,volume);
                pad9Sound.start();
            }
        });
        pad10.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (pad10Sound != null) {
                    pad10Sound.stop();
                    pad10Sound.release();
                }
                pad10Sound = MediaPlayer.create(ElectricDrumsActivity.this,
                        R.raw.k);
                pad10Sound.setVolume(volume,volume);
                pad10Sound.start();
            }
        });
        pad11.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (pad11Sound != null) {
                    pad11Sound.stop();
                    pad11Sound.release();
                }
                pad11Sound = MediaPlayer.create(ElectricDrumsActivity.this,
                        R.raw.g);
                pad11Sound.setVolume(volume,volume);
                pad11Sound.start();
            }
        });
        pad12.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (pad12Sound != null) {
                    pad12Sound.stop();
                    pad12Sound.release();
                }
                pad12Sound = MediaPlayer.create(ElectricDrumsActivity.this,
                        R.raw.f);
                pad12Sound.setVolume(volume,volume);
                pad12Sound.start();
            }
        });
        pad13.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (pad13Sound != null) {
                    pad13Sound.stop();
                    pad13Sound.release();
                }
                pad13Sound = MediaPlayer.create(ElectricDrumsActivity.this,
                        R.raw.i);
                pad13Sound.setVolume(volume,volume);
                pad13Sound.start();
            }
        });
        pad14.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (pad14Sound != null) {
                    pad14Sound.stop();
                    pad14Sound.release();
                }
                pad14Sound = MediaPlayer.create(ElectricDrumsActivity.this,
                        R.raw.j);
                pad14Sound.setVolume(volume,volume);
                pad14Sound.start();
            }
        });
        pad15.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (pad15Sound != null) {
                    pad15Sound.stop();
                    pad15Sound.release();
                }
                pad15Sound = MediaPlayer.create(ElectricDrumsActivity.this,
                        R.raw.o);
                pad15Sound.setVolume(volume,volume);
                pad15Sound.start();
            }
        });
        pad16.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (pad16Sound != null) {
                    pad16Sound.stop();
                    pad16Sound.release();
                }
                pad16Sound = MediaPlayer.create(ElectricDrumsActivity.this,
                        R.raw.p);
                pad16Sound.setVolume(volume,volume);
                pad16Sound.start();
            }
        });
    }

    /**
     * adView must already be assigned, since it is the view handed to the ad manager.
     */
    private void loadAds() {

        adLoader.showNativeAd(adView);
    }

    /**
     * Only action 1 does anything. While a song is playing the load button acts as stop; otherwise
     * it opens the picker with request code 0, which onActivityResult matches.
     */
    public void onSongAction(int i) {
        if (i == 1) {
            if (this.player.isPlaying()) {
                stopSong();
            } else {
                startActivityForResult(new Intent(this, CNX_SongPickerActivity.class), 0);
            }
        }
    }
    /**
     * Returns the player to its idle state whatever state it was in, so a new data source can be
     * set. stop is only called while playing, and reset follows either way.
     */
    public void stopPlayback(){
        this.prepared = false;
        if (this.player.isPlaying()) {
            this.player.stop();
        }
        this.player.reset();
    }
// Stop Song
    public void stopSong() {
        // After stop the player would need preparing again before start, so the flag is cleared
        // and play stays refused until the next loadSong.
        this.prepared = false;
        this.player.stop();
        this.playButton.setImageResource(R.drawable.Tb);
    }
// Release Resources
    public void releasePlayer() {
        // Stops, resets and frees the song player for good; onDestroy calls it first, and the
        // player field cannot be used afterwards.
        if (this.player.isPlaying()) {
            this.player.stop();
        }
        this.player.reset();
        this.player.release();
    }
// Load Song
    public void loadSong(String songPath) {
        // The reset in stopPlayback is required first, because setDataSource is only allowed on an
        // idle player; it also clears the flag so the old song cannot be played while the new one
        // loads.
        stopPlayback();
        try {
            this.player.setDataSource(songPath);
            // Blocking prepare; loadSong never sets the flag itself, so play becomes possible only
            // once the prepared listener has set it.
            this.player.prepare();
        } catch (Exception e) {
            // A bad path or failed prepare is only printed; the flag stays false, so the next
            // press of play shows the toast.
            e.printStackTrace();
        }
    }
// Play Song
    public void playSong() {
        // Starts a fresh prepared song or resumes a paused one, since pause leaves the flag set;
        // without a prepared song it only shows a short toast.
        if (this.prepared) {
            this.player.start();
            this.playButton.setImageResource(R.drawable.Ub);
            return;
        }
        Toast.makeText(this, "Please Select Spark_Song!!", Toast.LENGTH_SHORT).show();
    }
// Pause Song
    public void pauseSong() {
        // The flag is left true, so the next press of play resumes from the paused position.
        this.player.pause();
        this.playButton.setImageResource(R.drawable.Tb);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Song picker returned RESULT_OK
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // The picker's "song_uri" extra goes straight to setDataSource as a path string.
            loadSong(intent.getStringExtra("song_uri"));
        }
    }

    /**
     * Load-button handler; it passes action 1 to onSongAction.
     */
    public class llLoadSongListner implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ElectricDrumsActivity.this.onSongAction(1);
        }
    }

    /**
     * One button toggles on the player's own isPlaying state, not the prepared flag: pause while
     * playing, otherwise try to play.
     */
    public class playOrNotListner implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (ElectricDrumsActivity.this.player.isPlaying()) {
                ElectricDrumsActivity.this.pauseSong();
            } else {
                ElectricDrumsActivity.this.playSong();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Every pad is stopped before any is released, and the superclass has already run, so the
        // screen is finishing while the pad players are torn down.
        pad1Sound.stop();
        pad2Sound.stop();
        pad3Sound.stop();
        pad4Sound.stop();
        pad5Sound.stop();
        pad6Sound.stop();
        pad7Sound.stop();
        pad8Sound.stop();

        pad9Sound.stop();
        pad10Sound.stop();
        pad11Sound.stop();
        pad12Sound.stop();
        pad13Sound.stop();
        pad14Sound.stop();
        pad15Sound.stop();
        pad16Sound.stop();

        pad1Sound.release();
        pad2Sound.release();
        pad3Sound.release();
        pad4Sound.release();
        pad5Sound.release();
        pad6Sound.release();
        pad7Sound.release();
        pad8Sound.release();

        pad9Sound.release();
        pad10Sound.release();
        pad11Sound.release();
        pad12Sound.release();
        pad13Sound.release();
        pad14Sound.release();
        pad15Sound.release();
        pad16Sound.release();
    }

    /**
     * Pad 1's handler. The null check covers a pad whose player was never created, because
     * MediaPlayer.create returns null when it fails.
     */
    public class lb1Listner implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (ElectricDrumsActivity.this.pad1Sound != null) {
                ElectricDrumsActivity.this.pad1Sound.stop();
                ElectricDrumsActivity.this.pad1Sound.release();
            }
            ElectricDrumsActivity.this.pad1Sound = MediaPlayer.create(
                    ElectricDrumsActivity.this, R.raw.a);
            ElectricDrumsActivity.this.pad1Sound.setVolume(volume,volume);
            pad1Sound.start();
        }
    }

    public class lbl2Listner implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (ElectricDrumsActivity.this.pad2Sound != null) {
                ElectricDrumsActivity.this.pad2Sound.stop();
                ElectricDrumsActivity.this.pad2Sound.release();
            }
            ElectricDrumsActivity.this.pad2Sound = MediaPlayer.create(
                    ElectricDrumsActivity.this, R.raw.b);
            ElectricDrumsActivity.this.pad2Sound.setVolume(volume,volume);
            pad2Sound.start();
        }
    }

    public class lbl3Listner implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (ElectricDrumsActivity.this.pad3Sound != null) {
                ElectricDrumsActivity.this.pad3Sound.stop();
                ElectricDrumsActivity.this.pad3Sound.release();
            }
            ElectricDrumsActivity.this.pad3Sound = MediaPlayer.create(
                    ElectricDrumsActivity.this, R.raw.m);
            ElectricDrumsActivity.this.pad3Sound.setVolume(volume,volume);
            pad3Sound.start();
        }
    }

    public class lbl4Listner implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (ElectricDrumsActivity.this.pad4Sound != null) {
                ElectricDrumsActivity.this.pad4Sound.stop();
                ElectricDrumsActivity.this.pad4Sound.release();
            }
            ElectricDrumsActivity.this.pad4Sound = MediaPlayer.create(
                    ElectricDrumsActivity.this, R.raw.n);
            ElectricDrumsActivity.this.pad4Sound.setVolume(volume,volume);
            pad4Sound.start();
        }
    }

    public class lbl5Listner implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (ElectricDrumsActivity.this.pad5Sound != null) {
                ElectricDrumsActivity.this.pad5Sound.stop();
                ElectricDrumsActivity.this.pad5Sound.release();
            }
            ElectricDrumsActivity.this.pad5Sound = MediaPlayer.create(
                    ElectricDrumsActivity.this, R.raw.G);
            ElectricDrumsActivity.this.pad5Sound.setVolume(volume,volume);
            pad5Sound.start();
        }
    }

    public class lbl6Listner implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (ElectricDrumsActivity.this.pad6Sound != null) {
                ElectricDrumsActivity.this.pad6Sound.stop();
                ElectricDrumsActivity.this.pad6Sound.release();
            }
            ElectricDrumsActivity.this.pad6Sound = MediaPlayer.create(
                    ElectricDrumsActivity.this, R.raw.H);
            ElectricDrumsActivity.this.pad6Sound.setVolume(volume,volume);
            pad6Sound.start();
        }
    }



    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call below, including those inside
        // initSounds.
        setContentView(R.layout.L);
        this.context = this;
        // Screen size in pixels is stored in static fields on CNX_Help, where other code can read
        // it.
        CNX_Help.screenWidth = getResources().getDisplayMetrics().widthPixels;
        CNX_Help.screenHeight = getResources().getDisplayMetrics().heightPixels;
        LinearLayout main_background=(LinearLayout)findViewById(R.id.e1);
        RelativeLayout bottom_bar =(RelativeLayout)findViewById(R.id.Nj);


        // The remove-ads flag read from PrefsHelper is passed to the ad manager when it is built.
        adLoader = new AdsManager(ElectricDrumsActivity.this, new PrefsHelper(ElectricDrumsActivity.this).isRemoveAds());
        adView = (TemplateView) findViewById(R.id.B0);
        loadAds();


        this.backButton=(ImageView) findViewById(R.id.b1);
        this.backButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The on-screen back button goes through onBackPressed, so it runs the
                        // same pad cleanup as the system back key.
                        onBackPressed();
                    }
                }
        );
        // Pad views and players are set up before the song controls below are wired.
        initSounds();

        // The callbacks are attached before the load button gets its listener, so every song
        // loaded later reports prepared, error and completion to this screen.
        this.player.setOnPreparedListener(this.preparedListener);
        this.player.setOnErrorListener(this.errorListener);
        this.player.setOnCompletionListener(this.completionListener);
        this.loadSongButton = (LinearLayout) findViewById(R.id.Vg);
        this.loadSongButton.setOnClickListener(new llLoadSongListner());
        // The completion and error callbacks use this field, but they only fire after a song has
        // loaded, which needs the listeners attached after this assignment.
        this.playButton = (ImageView) findViewById(R.id.Kk);
        this.playButton.setOnClickListener(new playOrNotListner());
    }
    @Override
    public void onDestroy() {
        // The song player is freed before the superclass teardown, then the pad players, which
        // the back path may have released already.
        releasePlayer();
        // Each of the sixteen current pad players is released in turn, including those replaced by
        // taps since setup.
        for (MediaPlayer padSound : new MediaPlayer[]{pad1Sound, pad2Sound, pad3Sound, pad4Sound, pad5Sound, pad6Sound, pad7Sound, pad8Sound,
                pad9Sound, pad10Sound, pad11Sound, pad12Sound, pad13Sound, pad14Sound, pad15Sound, pad16Sound}) {
            padSound.release();
        }
        // The superclass teardown runs last, once every player owned here has been freed.
        super.onDestroy();
    }


}
