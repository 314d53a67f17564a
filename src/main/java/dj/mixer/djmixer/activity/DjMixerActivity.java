/*
 * Runs two independent decks, A at index 0 and B at index 1; setupDeck fills every per-deck array
 * at that index. A load click records loadingDeck and opens the library. onActivityResult hands
 * the returned song to loadSong for that deck, and playPause acts only once loaded[deck] is set.
 * Each fader sets its player's volume, and onDestroy releases both players.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import dj.mixer.djmixer.DjMixer.BaseActivity;
import dj.mixer.djmixer.DjMixer.LibraryActivity;
import dj.mixer.djmixer.DjMixer.Model.Songs;
import dj.mixer.djmixer.DjMixer.Tool;
import dj.mixer.djmixer.DjMixer.View.CustomSeekbar;
import dj.mixer.djmixer.DjMixer.View.roundedImageview;
import dj.mixer.djmixer.R;

import java.io.IOException;

/**
 * Two decks: each is loaded with a song chosen in the library (request 1, the "song" extra),
 * played and paused with its disc turning, and has its own volume fader.
 */
public class DjMixerActivity extends BaseActivity {
    /**
     * Per-deck state, each array indexed by deck number 0 or 1.
     */
    private final MediaPlayer[] players = new MediaPlayer[2];
    /**
     * True only after a song for the deck has prepared without error.
     */
    private final boolean[] loaded = new boolean[2];
    private final roundedImageview[] discs = new roundedImageview[2];
    private final TextView[] titles = new TextView[2];
    private final ImageView[] playButtons = new ImageView[2];
    private final CustomSeekbar[] faders = new CustomSeekbar[2];
    /**
     * Both decks open the library with request 1; this is the deck that asked.
     */
    private int loadingDeck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dj_mixer);
        Tool.checkAndRequestPermissions(this);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        setupDeck(0, R.id.deckDiscA, R.id.tvDeckTitleA, R.id.btnLoadA, R.id.btnPlayA, R.id.volumeA);
        setupDeck(1, R.id.deckDiscB, R.id.tvDeckTitleB, R.id.btnLoadB, R.id.btnPlayB, R.id.volumeB);
    }

    private void setupDeck(final int deck, int discId, int titleId, int loadId, int playId, int faderId) {
        players[deck] = new MediaPlayer();
        discs[deck] = findViewById(discId);
        titles[deck] = findViewById(titleId);
        playButtons[deck] = findViewById(playId);
        faders[deck] = findViewById(faderId);
        findViewById(loadId).setOnClickListener(v -> {
            loadingDeck = deck;
            startActivityForResult(new Intent(this, LibraryActivity.class), 1);
        });
        playButtons[deck].setOnClickListener(v -> playPause(deck));
        // A song played to its end leaves the deck as a pause does.
        players[deck].setOnCompletionListener(player -> showPaused(deck));
        // Faders start at their maximum, so a newly loaded deck plays at full volume.
        faders[deck].setProgressAndThumb(faders[deck].getMax());
        faders[deck].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress divided by max gives 0.0 to 1.0: with max 100, progress 40 sets volume
                // 0.4 on both channels.
                float volume = (float) progress / seekBar.getMax();
                players[deck].setVolume(volume, volume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void showPaused(int deck) {
        stopRotateAnimation(discs[deck]);
        playButtons[deck].setImageResource(R.drawable.deck_play);
    }

    private void loadSong(int deck, Songs song) {
        // The deck is shown paused and marked unloaded first, so a failed load leaves it
        // unplayable rather than half set up. reset below also stops any song that is playing.
        showPaused(deck);
        loaded[deck] = false;
        try {
            players[deck].reset();
            players[deck].setDataSource(song.data);
            // prepare is synchronous, so the song is ready when it returns and the fader's current
            // volume can be applied at once.
            players[deck].prepare();
            float volume = (float) faders[deck].getProgress() / faders[deck].getMax();
            players[deck].setVolume(volume, volume);
            loaded[deck] = true;
            titles[deck].setText(song.name);
        } catch (IOException e) {
            e.printStackTrace();
            titles[deck].setText(R.string.deck_empty);
        }
    }

    private void playPause(int deck) {
        // A deck with no song loaded ignores the play button.
        if (!loaded[deck]) {
            return;
        }
        if (players[deck].isPlaying()) {
            players[deck].pause();
            showPaused(deck);
        } else {
            players[deck].start();
            startRotateAnimation(discs[deck]);
            playButtons[deck].setImageResource(R.drawable.deck_pause);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // loadingDeck still holds the deck whose load button opened the library.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Songs song = data.getParcelableExtra("song");
            if (song != null) {
                loadSong(loadingDeck, song);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (MediaPlayer player : players) {
            player.release();
        }
    }
}
