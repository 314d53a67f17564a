/*
 * Shows the albums returned by AlbumLoader as a three-column grid and opens an album's details
 * screen when one is tapped. onCreateView inflates the shared library grid layout and, through
 * initViews, fills the albums field. onViewCreated then reads that list to choose between the
 * empty-state text and the grid. The click handler records the chosen id and launches the details
 * activity for a result.
 */
package dj.mixer.djmixer.DjMixer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dj.mixer.djmixer.DjMixer.Adapter.LibAlbumAdapter;
import dj.mixer.djmixer.DjMixer.AlbumDetailsActivity;
import dj.mixer.djmixer.DjMixer.Model.Album;
import dj.mixer.djmixer.R;

import app.music.library.data.loader.AlbumLoader;
import app.music.library.data.util.SessionState;

import java.util.ArrayList;
import java.util.Objects;

public class LibAlbumsFragment extends Fragment {

    private RecyclerView recyclerView;
    private LibAlbumAdapter albumAdapter;
    /**
     * Id of the most recently tapped album; the click listener sets it just before sending it as
     * the "albumId" long extra.
     */
    public long selectedAlbumId;
    private TextView emptyView;
    /**
     * Starts as an empty list and is replaced by the loader result in initViews, which must happen
     * before onViewCreated reads it.
     */
    public ArrayList<Album> albums = new ArrayList<>();

    private void initViews(View view) {

        recyclerView = view.findViewById(R.id.rvLibraryItems);
        emptyView = view.findViewById(R.id.tvNoData);
        // onCreateView runs on the main thread, where runOnUiThread executes the action at once,
        // so albums is assigned before this method returns. getActivity and getContext must be
        // non-null, which holds while the fragment is attached.
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> albums = AlbumLoader.getAllAlbums(Objects.requireNonNull(getContext())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_library_grid, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // A null loader result skips both the empty-state toggle and the grid setup, leaving the
        // layout as inflated.
        if (albums != null) {
            // With zero albums the no-data text is shown and the block below is skipped, so the
            // RecyclerView gets no adapter.
            emptyView.setVisibility(albums.size() > 0 ? View.GONE : View.VISIBLE);
            if (albums.size() > 0) {
                recyclerView.setHasFixedSize(true);
                // Three columns, vertical, not reversed; for example 7 albums fill rows of 3, 3
                // and 1.
                GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(lLayout);
                albumAdapter = new LibAlbumAdapter(getActivity(), albums);
                recyclerView.setAdapter(albumAdapter);

                albumAdapter.setClickListener(albumId -> {
                    selectedAlbumId = albumId;
                    Intent intent = new Intent(getActivity(), AlbumDetailsActivity.class);
                    intent.putExtra("albumId", selectedAlbumId);
                    // Started from the host activity with request code 1, so the result is
                    // delivered to the activity's onActivityResult rather than to this fragment.
                    Objects.requireNonNull(getActivity()).startActivityForResult(intent, 1);
                    SessionState.currentTag = "";
                });
            }
        }
    }
}
