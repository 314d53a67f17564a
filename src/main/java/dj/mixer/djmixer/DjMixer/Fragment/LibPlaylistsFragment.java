/*
 * Lists the playlists returned by PlaylistLoader vertically and lets the user create, remove or
 * open them. onCreateView only caches the list and empty-state views and wires the create button;
 * the list itself is first filled when onResume calls refreshPlaylists. Each refresh reloads the
 * playlists field and rebuilds the layout manager, adapter and row listener. Successful create and
 * remove dialogs call refreshPlaylists again, so the list updates without waiting for the next
 * resume. Row events carry a position and a message: "more" opens an options menu whose remove
 * entry asks for confirmation, and any other message opens the playlist's details screen for a
 * result.
 */
package dj.mixer.djmixer.DjMixer.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dj.mixer.djmixer.DjMixer.Adapter.LibPlaylistsAdapter;
import dj.mixer.djmixer.DjMixer.Model.Playlist;
import dj.mixer.djmixer.DjMixer.PlaylistDetailsActivity;
import dj.mixer.djmixer.R;

import app.music.library.data.loader.PlaylistLoader;
import app.music.library.data.util.SessionState;
import app.music.library.data.util.PlaylistUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class LibPlaylistsFragment extends Fragment {

    private RecyclerView recyclerView;
    private LibPlaylistsAdapter playlistAdapter;
    /**
     * Position of the last row opened; it indexes into playlists to choose the object sent to the
     * details screen.
     */
    public int selectedPosition;
    private TextView emptyView;
    /**
     * Starts empty and is replaced on every refresh; adapter positions index into whichever list
     * this field holds at click time.
     */
    public ArrayList<Playlist> playlists = new ArrayList<>();

    private void setupAddButton(View view) {
        view.findViewById(R.id.btnCreatePlaylist).setOnClickListener(v -> showCreatePlaylistDialog());
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.rvPlaylists);
        emptyView = view.findViewById(R.id.tvNoData);
    }

    public void showCreatePlaylistDialog() {
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()), R.style.DialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_playlist);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel and outside-touch dismissal both disabled, the dialog closes only through
        // its Create or Cancel buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        final EditText nameInput = dialog.findViewById(R.id.etPlaylistName);
        final TextView btCreate = dialog.findViewById(R.id.tvConfirm);
        final TextView tvTitle = dialog.findViewById(R.id.tvDialogTitle);

        tvTitle.setText("Create New Playlist");
        nameInput.setHint("Playlist Name");
        btCreate.setText("Create");

        btCreate.setOnClickListener(v -> {
            // Trimming first means input of only spaces counts as empty, so it is rejected with a
            // toast and the dialog stays open.
            String playlistName = nameInput.getText().toString().trim();

            if (playlistName.isEmpty()) {
                Toast.makeText(getActivity(), "Enter Your Playlist Name", Toast.LENGTH_SHORT).show();
                return;
            }

            // A playlist is created only when playlistExists returns false; otherwise the dialog
            // stays open and the playlist_exists string is formatted with the typed name.
            if (!PlaylistUtil.playlistExists(Objects.requireNonNull(getActivity()), playlistName)) {
                PlaylistUtil.createPlaylist(getActivity(), playlistName);
                // Reloading before dismissing makes the new playlist appear as soon as the dialog
                // closes.
                refreshPlaylists();
                dialog.dismiss();
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.playlist_exists, playlistName), Toast.LENGTH_SHORT).show();
            }
        });

        TextView btCancel = dialog.findViewById(R.id.tvCancel);
        btCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    public void showRemovePlaylistDialog(Playlist playlist) {
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()), R.style.DialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_remove_playlist);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        // Like the create dialog, this one can only be closed by its Remove or Cancel buttons.
        dialog.setCanceledOnTouchOutside(false);

        final TextView tvTitle = dialog.findViewById(R.id.tvRemoveMessage);
        tvTitle.setText("remove the playlist \"" + playlist.name + "\" ?");

        View btRemove = dialog.findViewById(R.id.tvRemove);
        btRemove.setOnClickListener(v -> {
            // deletePlaylists takes a list, so the single playlist is wrapped in a one-element
            // ArrayList; the refresh and dismiss run after the call returns.
            PlaylistUtil.deletePlaylists(Objects.requireNonNull(getActivity()), new ArrayList<>(Collections.singleton(playlist)));
            refreshPlaylists();
            dialog.dismiss();
        });

        View btCancel = dialog.findViewById(R.id.tvCancel);
        btCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    public void refreshPlaylists() {
        // When the field is null nothing is reloaded or redrawn.
        if (playlists != null) {
            // Callers run on the main thread, where runOnUiThread executes at once, so the size
            // checks below see the freshly loaded list.
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> playlists = PlaylistLoader.getAllPlaylists(Objects.requireNonNull(getContext())));
            // The no-data text and the list are toggled opposite each other: 0 playlists shows the
            // text and hides the list, while 2 hides the text and shows the list.
            emptyView.setVisibility(playlists.size() > 0 ? View.GONE : View.VISIBLE);
            int recyclerVisibility = playlists.size() > 0 ? View.VISIBLE : View.GONE;
            recyclerView.setVisibility(recyclerVisibility);

            if (playlists.size() > 0) {
                // A new layout manager, adapter and listener are built on each refresh rather than
                // updating the old adapter, so the adapter always holds the list just loaded.
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager lLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(lLayout);
                playlistAdapter = new LibPlaylistsAdapter(getActivity(), playlists);
                recyclerView.setAdapter(playlistAdapter);

                playlistAdapter.setListener((pos, view, msg) -> {
                    // Only the exact message "more" opens the options menu; every other message
                    // counts as opening the row.
                    if (msg.equals("more")) {
                        PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(getActivity(), R.style.PopupMenuStyle), view);
                        popupMenu.getMenuInflater().inflate(R.menu.menu_playlist_options, popupMenu.getMenu());
                        popupMenu.show();
                        popupMenu.setOnMenuItemClickListener(item -> {
                            switch (item.getItemId()) {
                                case R.id.action_remove:
                                    // pos is used to look up the playlist when the menu item is
                                    // clicked, so it picks from the playlists field as it stands
                                    // then.
                                    showRemovePlaylistDialog(playlists.get(pos));
                                    break;
                            }

                            // Every menu click reports itself as handled, including ids other than
                            // action_remove, which do nothing.
                            return true;
                        });
                    } else {
                        selectedPosition = pos;
                        Intent intent = new Intent(getActivity(), PlaylistDetailsActivity.class);
                        // Intent has no putExtra taking a plain Object, so Playlist must be
                        // Serializable or Parcelable for this call to compile.
                        intent.putExtra("playList", playlists.get(selectedPosition));
                        // The host activity starts the details screen with request code 1, so its
                        // own onActivityResult receives the result.
                        Objects.requireNonNull(getActivity()).startActivityForResult(intent, 1);
                        SessionState.currentTag = "";
                    }
                });
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library_playlists, container, false);
        initViews(view);
        setupAddButton(view);
        return view;
    }

    // Reloads the playlist list each time this lifecycle callback runs.
    @Override
    public void onResume() {
        super.onResume();
        // This is also the first point at which the list gets filled, since onCreateView loads
        // nothing.
        refreshPlaylists();
    }
}
