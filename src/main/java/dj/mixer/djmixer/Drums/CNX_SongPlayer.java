/*
 * Drives one MediaPlayer from a play button, a pick button and a panel toggle found in a given
 * layout. create builds the player and every listener first, then binds the views, so each
 * listener is set before it is attached. The ready flag gates start: only the prepared listener
 * sets it, and error, completion, stop and reset clear it. A song is loaded through prepareSong,
 * and release frees the player for good.
 */
package dj.mixer.djmixer.Drums;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import dj.mixer.djmixer.R;
import dj.mixer.djmixer.activity.MultiDrums.CNX_SongPickerActivity;

public class CNX_SongPlayer
{
    public Activity activity;
    public View panel;
    public boolean panelVisible;
    public boolean ready;
    private ImageView panelToggleButton;
    public ImageView playButton;
    public MediaPlayer player;
    public MediaPlayer.OnErrorListener errorListener;
    public MediaPlayer.OnCompletionListener completionListener;
    public MediaPlayer.OnPreparedListener preparedListener;

    
    private View.OnClickListener playClickListener;
    private View.OnClickListener pickClickListener;
    private View.OnClickListener toggleClickListener;
    
    /**
     * Construction goes only through create, because the listeners use playButton and panel, which
     * stay null until bindViews runs.
     */
    private CNX_SongPlayer(final Activity activity) {
        errorListener = new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
                CNX_SongPlayer.this.playButton.setImageResource(R.drawable.Q8);
                CNX_SongPlayer.this.ready = false;
                // Returning false makes MediaPlayer also call the completion listener, as the
                // platform defines.
                return false;
            }
        };
        this.player = new MediaPlayer();
        this.ready = false;
        completionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mediaPlayer) {
                CNX_SongPlayer.this.playButton.setImageResource(R.drawable.Q8);
                CNX_SongPlayer.this.ready = false;
            }
        };
        preparedListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mediaPlayer) {
                CNX_SongPlayer.this.ready = true;
            }
        };
        
        playClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The choice rests on the player's own playing state; start then refuses unless a
                // song was prepared.
                if (CNX_SongPlayer.this.player.isPlaying()) {
                    CNX_SongPlayer.this.pause();
                }
                else {
                    CNX_SongPlayer.this.start();
                }
            }
        };
        
        pickClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // While a song plays this button stops it instead of opening the picker; the
                // picker's result comes back to the hosting activity under request code 0.
                if (CNX_SongPlayer.this.player.isPlaying()) {
                    CNX_SongPlayer.this.stop();
                }
                else {
                    CNX_SongPlayer.this.activity.startActivityForResult(new Intent(CNX_SongPlayer.this.activity, CNX_SongPickerActivity.class), 0);
                }
            }
        };
        
        toggleClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (CNX_SongPlayer.this.panelVisible) {
                    // INVISIBLE keeps the panel's layout space, unlike GONE.
                    CNX_SongPlayer.this.panel.setVisibility(View.INVISIBLE);
                    CNX_SongPlayer.this.panelVisible = false;
                }
                else {
                    CNX_SongPlayer.this.panel.setVisibility(View.VISIBLE);
                    CNX_SongPlayer.this.panelVisible = true;
                }
            }
        };
        this.player.setOnPreparedListener(this.preparedListener);
        this.player.setOnErrorListener(this.errorListener);
        this.player.setOnCompletionListener(this.completionListener);
        this.activity = activity;
    }
    
    public static CNX_SongPlayer create(final Activity activity, final View view) {
        final CNX_SongPlayer songPlayer = new CNX_SongPlayer(activity);
        songPlayer.bindViews(view);
        return songPlayer;
    }
    
    private void bindViews(final View view) {
        (playButton = view.findViewById(R.id.Hk)).setOnClickListener(playClickListener);
        (panelToggleButton = view.findViewById(R.id.F2)).setOnClickListener(toggleClickListener);
        view.findViewById(R.id.M1).setOnClickListener(pickClickListener);
        // The flag starts in step with the layout.
        panelVisible = ((panel = view.findViewById(R.id.Jk)).getVisibility() == View.VISIBLE);
    }

    /**
     * After release the MediaPlayer can't be used again, so this must be the last call on the
     * object.
     */
    public void release() {
        if (this.player.isPlaying()) {
            this.player.stop();
        }
        this.player.reset();
        this.player.release();
    }

    public void pause() {
        this.player.pause();
        this.playButton.setImageResource(R.drawable.Q8);
    }
    
    /**
     * reset clears ready first, and only the prepared listener sets it again, so start works only
     * once preparation is reported; any exception is printed and ready stays false.
     */
    public void prepareSong(final String path) {
        this.reset();
        try {
            this.player.setDataSource(path);
            this.player.prepare();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Clearing ready before returning the player to idle keeps start from acting on a player with
     * no source.
     */
    public void reset() {
        this.ready = false;
        if (this.player.isPlaying()) {
            this.player.stop();
        }
        this.player.reset();
    }
    
    public void start() {
        // Without a prepared song only a toast appears, and the button image is unchanged.
        if (this.ready) {
            this.player.start();
            this.playButton.setImageResource(R.drawable.S8);
            return;
        }
        Toast.makeText(this.activity, "Song not ready or selected!", Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Unlike pause, this clears ready, so the song must be prepared again before start succeeds.
     */
    public void stop() {
        this.ready = false;
        this.player.stop();
        this.playButton.setImageResource(R.drawable.Q8);
    }
}
