/*
 * Static helpers shared by the library screens: a song row's "more" popup leads to the
 * add-to-playlist list, which can open the create-playlist dialog or return the song to the screen
 * that opened this one, while "play_pause" goes to LibraryActivity's preview player. Existing
 * playlists are read through PlaylistLoader and written through PlaylistUtil, and failures while
 * adding a song are caught and shown in a toast. showSongs is the one instance method and builds
 * the details layout around a LibSongsAdapter. The rotation helpers keep the last animation they
 * start in a static field.
 */
package dj.mixer.djmixer.DjMixer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import dj.mixer.djmixer.R;
import dj.mixer.djmixer.DjMixer.Adapter.LibSongsAdapter;
import dj.mixer.djmixer.DjMixer.Model.Playlist;
import dj.mixer.djmixer.DjMixer.Model.Songs;

import app.music.library.data.loader.PlaylistLoader;
import app.music.library.data.util.PlaylistUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class BaseActivity extends AppCompatActivity {
    /**
     * Shared by every caller: each startRotateAnimation call replaces it, and stopRotateAnimation
     * does not read or clear it.
     */
    public static RotateAnimation rotateAnimation;

    public static void showAddToPlaylistDialog(final Activity activity, final Songs song) {
        // The callback below keeps this list, so a list position maps to the same playlist the
        // dialog showed even if playlists change while it is open.
        List<Playlist> playlists = PlaylistLoader.getAllPlaylists(activity);
        // First entry opens the "create playlist" dialog, the rest map to existing playlists
        CharSequence[] names = new CharSequence[playlists.size() + 1];
        // Example: with playlists A and B, names is ["New Playlist...", A, B]; choosing position 2
        // selects playlists.get(1), which is B.
        names[0] = "New Playlist...";
        for (int i = 1; i < names.length; i++) {
            names[i] = playlists.get(i - 1).name;
        }
        new MaterialDialog.Builder(activity).backgroundColor(activity.getResources().getColor(R.color.dialog_background))
                .titleColor(activity.getResources().getColor(R.color.dialog_title)).title("Add to playlist")
                .itemsColor(activity.getResources().getColor(R.color.dialog_items)).items(names)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();
                        if (which == 0) {
                            showCreatePlaylistDialog(activity, song);
                        } else {
                            try {
                                // The dialog is dismissed before this runs, and any failure is
                                // printed and shown in a toast, never rethrown.
                                PlaylistUtil.addSongsToPlaylist(activity, new ArrayList<>(Collections.singleton(song)), playlists.get(which - 1).id, true);
                            } catch (Throwable e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Could not add the song to the playlist", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }).show();
    }

    public static void showCreatePlaylistDialog(final Activity activity, final Songs song) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_playlist);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither the back key nor a touch outside closes it, so only Cancel or a successful
        // create dismisses the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final EditText nameInput = dialog.findViewById(R.id.etPlaylistName);
        final TextView createButton = dialog.findViewById(R.id.tvConfirm);
        TextView titleText = dialog.findViewById(R.id.tvDialogTitle);
        titleText.setText("Create New Playlist");
        nameInput.setHint("Playlist Name");
        createButton.setText("Create");
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a name of only spaces count as empty, and the saved name carries
                // no outer whitespace.
                String input = nameInput.getText().toString().trim();
                if (input.isEmpty()) {
                    Toast.makeText(activity, "Enter Your Playlist Name", Toast.LENGTH_SHORT).show();
                } else {
                    // If a playlist with this name already exists, nothing happens: there is no
                    // toast and the dialog stays open.
                    if (!PlaylistUtil.playlistExists(activity, input)) {
                        try {
                            // The playlist is created first and its returned id receives the song;
                            // if adding fails, the playlist remains, a toast says so and the dialog
                            // still closes.
                            PlaylistUtil.addSongsToPlaylist(activity, new ArrayList<>(Collections.singleton(song)), PlaylistUtil.createPlaylist(activity, input), true);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Could not add the song to the playlist", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                }
            }
        });
        TextView cancelButton = dialog.findViewById(R.id.tvCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A song row's action: "play_pause" previews the song in the library's player; "more" offers
     * adding it to a playlist or choosing it, which returns it as the "song" extra (RESULT_OK) to
     * the screen that opened this one.
     */
    public static void onSongAction(final Activity activity, View view, String action, final Songs song) {
        // Any other action string does nothing, and a null action throws here.
        if (action.equals("play_pause")) {
            LibraryActivity.playPause(song);
        } else if (action.equals("more")) {
            // The theme wrapper styles only this popup, not the activity.
            PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(activity, R.style.PopupMenuStyle), view);
            popupMenu.getMenuInflater().inflate(R.menu.menu_song_options, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.action_add_to_playlist) {
                    showAddToPlaylistDialog(activity, song);
                } else if (item.getItemId() == R.id.action_choose) {
                    activity.setResult(RESULT_OK, new Intent().putExtra("song", song));
                    activity.finish();
                }
                // Returning true for every item marks the click as handled, even for items neither
                // branch matches.
                return true;
            });
            popupMenu.show();
        }
    }

    /**
     * The details screens' one layout: their title over their songs; the back button closes it.
     */
    public void showSongs(String title, ArrayList<Songs> songs, String type) {
        // Each call replaces the whole content view, so earlier views and listeners from this
        // layout are dropped.
        setContentView(R.layout.activity_library_details);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        // The "no data" text shows only for an empty list; a null list throws here.
        findViewById(R.id.tvNoData).setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = findViewById(R.id.rvSongs);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new LibSongsAdapter(this, songs, type));
    }

    public static void startRotateAnimation(ImageView imageView) {
        // Rotates from 0 to 10 degrees around a point at 55% of the view's width and 20% of its
        // height, linearly over 2000 ms; fill-after leaves the view at 10 degrees when it ends.
        rotateAnimation = new RotateAnimation(0,10, Animation.RELATIVE_TO_SELF,(float)0.55,Animation.RELATIVE_TO_SELF,(float) 0.20);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(2000);
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillAfter(true);
        imageView.startAnimation(rotateAnimation);
    }

    public static void stopRotateAnimation(ImageView imageView) {
        // Clearing the view's animation ends the rotation, but the static rotateAnimation still
        // refers to the last animation.
        imageView.setAnimation(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
