/*
 * Shows the artists returned by ArtistLoader as a three-column grid and opens the artist details
 * screen on a tap. onCreateView inflates the shared library grid layout and initViews loads the
 * list into the artists field. onViewCreated then uses that list to decide between the no-data
 * text and a populated grid. The tap handler stores the artist id, passes it to the details
 * activity and resets SessionState.currentTag.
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

import dj.mixer.djmixer.DjMixer.Adapter.LibArtistAdapter;
import dj.mixer.djmixer.DjMixer.ArtistDetailsActivity;
import dj.mixer.djmixer.DjMixer.Model.Artist;
import dj.mixer.djmixer.R;

import app.music.library.data.loader.ArtistLoader;
import app.music.library.data.util.SessionState;

import java.util.ArrayList;
import java.util.Objects;

public class LibArtistsFragment extends Fragment {

    private RecyclerView recyclerView;
    private LibArtistAdapter artistAdapter;
    /**
     * Holds the id from the last tap; it is written before the intent is built and sent as the
     * "artistId" long extra.
     */
    public long selectedArtistId;
    private TextView emptyView;
    /**
     * Begins empty and is overwritten by the loader result; onViewCreated depends on that load
     * having finished first.
     */
    public ArrayList<Artist> artists = new ArrayList<>();

    private void initViews(View view) {

        recyclerView = view.findViewById(R.id.rvLibraryItems);
        emptyView = view.findViewById(R.id.tvNoData);

        // Because this is reached from onCreateView on the main thread, runOnUiThread runs the
        // lambda immediately, so the list is in place before onViewCreated checks it. Both
        // getActivity and getContext are required non-null, as they are while attached.
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> artists = ArtistLoader.getAllArtists(Objects.requireNonNull(getContext())));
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
        // If the loader gave back null, neither the empty-state view nor the grid is touched.
        if (artists != null) {
            emptyView.setVisibility(artists.size() > 0 ? View.GONE : View.VISIBLE);
            // Only a non-empty list gets a layout manager and adapter; with zero artists the grid
            // stays without an adapter and the no-data text shows.
            if (artists.size() > 0) {
                recyclerView.setHasFixedSize(true);
                // Three vertical columns; 10 artists produce rows of 3, 3, 3 and 1.
                GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(lLayout);
                artistAdapter = new LibArtistAdapter(getActivity(), artists);
                recyclerView.setAdapter(artistAdapter);
                artistAdapter.setClickListener(artistId -> {
                    selectedArtistId = artistId;
                    Intent intent = new Intent(getActivity(), ArtistDetailsActivity.class);
                    intent.putExtra("artistId", selectedArtistId);
                    // The host activity starts the details screen with request code 1, so its own
                    // onActivityResult receives the result, not this fragment.
                    Objects.requireNonNull(getActivity()).startActivityForResult(intent, 1);
                    SessionState.currentTag = "";
                });
            }
        }
    }
}
