/*
 * Shows the genres returned by GenreLoader in a three-column grid and opens the genre details
 * screen on a tap. onCreateView inflates the shared library grid layout and initViews loads the
 * list into the genres field. onViewCreated reads that list to show either the no-data text or the
 * grid. Unlike the id-based library screens, the tap handler hands the whole Genres object to the
 * details activity.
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

import dj.mixer.djmixer.DjMixer.Adapter.LibGenresAdapter;
import dj.mixer.djmixer.DjMixer.GenresDetailsActivity;
import dj.mixer.djmixer.DjMixer.Model.Genres;
import dj.mixer.djmixer.R;

import app.music.library.data.loader.GenreLoader;
import app.music.library.data.util.SessionState;

import java.util.ArrayList;
import java.util.Objects;

public class LibGenresFragment extends Fragment {

    private RecyclerView recyclerView;
    private LibGenresAdapter genresAdapter;
    /**
     * The genre last tapped; stored by the click listener and sent whole as the "genres" extra.
     */
    public Genres selectedGenre;
    private TextView emptyView;
    /**
     * Empty until initViews replaces it with the loader result; onViewCreated reads whichever list
     * is assigned at that point.
     */
    public ArrayList<Genres> genres = new ArrayList<>();

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.rvLibraryItems);
        emptyView = view.findViewById(R.id.tvNoData);
        // Called from onCreateView on the main thread, so runOnUiThread executes the load
        // immediately and genres is set before onViewCreated runs. Requires an attached fragment
        // so getActivity and getContext are non-null.
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> genres = GenreLoader.getAllGenres(Objects.requireNonNull(getContext())));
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

        // A null list from the loader skips all view setup below.
        if (genres != null) {
            emptyView.setVisibility(genres.size() > 0 ? View.GONE : View.VISIBLE);
            // Zero genres shows the no-data text and leaves the RecyclerView without a layout
            // manager or adapter.
            if (genres.size() > 0) {
                recyclerView.setHasFixedSize(true);
                // Three vertical columns, not reversed; 5 genres fill one row of 3 and one of 2.
                GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(lLayout);
                genresAdapter = new LibGenresAdapter(getActivity(), genres);
                recyclerView.setAdapter(genresAdapter);
                genresAdapter.setClickListener(genresItem -> {
                    selectedGenre = genresItem;
                    Intent intent = new Intent(getActivity(), GenresDetailsActivity.class);
                    // Intent has no putExtra taking a plain Object, so Genres must be Serializable
                    // or Parcelable for this call to compile.
                    intent.putExtra("genres", selectedGenre);
                    // Uses the host activity with request code 1, so the result reaches the
                    // activity's onActivityResult.
                    Objects.requireNonNull(getActivity()).startActivityForResult(intent, 1);
                    SessionState.currentTag = "";
                });
            }
        }
    }
}
