package dj.mixer.djmixer.DjMixer;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import dj.mixer.djmixer.R;
import dj.mixer.djmixer.DjMixer.Model.Playlist;
import dj.mixer.djmixer.DjMixer.Model.Songs;

import app.music.player.base.loader.PlaylistRepository;
import app.music.player.base.util.PlaylistManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class BaseActivity extends AppCompatActivity {
    public static RotateAnimation rotateAnimation;

    /**
     * Slot 0 of the list is the create entry, so a chosen index maps to playlists.get(which - 1).
     */
    public static void showAddToPlaylistDialog(final Activity activity, final Songs song) {
        List<Playlist> playlists = PlaylistRepository.getPlaylists(activity);
        // First entry opens the "create playlist" dialog, the rest map to existing playlists
        CharSequence[] names = new CharSequence[playlists.size() + 1];
        names[0] = "New Playlist...";
        // Entry i shows playlist i - 1; with three playlists, names holds four entries and
        // names[3] is playlists.get(2).name.
        for (int i = 1; i < names.length; i++) {
            names[i] = playlists.get(i - 1).name;
        }
        new MaterialDialog.Builder(activity).c(activity.getResources().getColor(R.color.dialog_background))
                .f1(activity.getResources().getColor(R.color.dialog_title)).e1("Add to playlist")
                .e0(activity.getResources().getColor(R.color.dialog_items)).items(names)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();
                        if (which == 0) {
                            showCreatePlaylistDialog(activity, song);
                        } else {
                            try {
                                // The dialog is dismissed before this runs, and any failure is
                                // only printed, never rethrown.
                                PlaylistManager.addSongsToPlaylist(activity, new ArrayList<>(Collections.singleton(song)), playlists.get(which - 1).id, true);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).Y0();
    }

    public static void showCreatePlaylistDialog(final Activity activity, final Songs song) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_playlist);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps are ignored, so only Create with a new name or Cancel
        // closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final EditText nameInput = dialog.findViewById(R.id.playlist_name_input);
        final TextView createButton = dialog.findViewById(R.id.create_button);
        TextView titleText = dialog.findViewById(R.id.dialog_title);
        titleText.setText("Create New Playlist");
        nameInput.setHint("Playlist Name");
        createButton.setText("Create");
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a name of only spaces count as empty.
                String input = nameInput.getText().toString().trim();
                if (input.isEmpty()) {
                    Toast.makeText(activity, "Enter Your Playlist Name", Toast.LENGTH_SHORT).show();
                } else {
                    // A name that already exists leaves the dialog open and shows no message.
                    if (!PlaylistManager.playlistExists(activity, input)) {
                        try {
                            // The playlist is created first and its returned id receives the song;
                            // if adding fails, the playlist remains and the dialog still closes.
                            PlaylistManager.addSongsToPlaylist(activity, new ArrayList<>(Collections.singleton(song)), PlaylistManager.createPlaylist(activity, input), true);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                }
            }
        });
        TextView cancelButton = dialog.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void startRotateAnimation(ImageView imageView) {
        // Swings 0 to 10 degrees about a pivot at 55% of the view's width and 20% of its height,
        // over 2000 ms at a constant rate; fill-after holds the 10 degree pose. Each call replaces
        // the shared static field.
        rotateAnimation = new RotateAnimation(0,10, Animation.RELATIVE_TO_SELF,(float)0.55,Animation.RELATIVE_TO_SELF,(float) 0.20);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(2000);
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillAfter(true);
        imageView.startAnimation(rotateAnimation);
    }

    public static void stopRotateAnimation(ImageView imageView) {
        // Only detaches the view's animation; the static rotateAnimation field keeps its last
        // value.
        imageView.setAnimation(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
