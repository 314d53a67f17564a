/*
 * Lists every song on the device in a vertical list. onCreateView inflates the layout, loads all
 * songs, shows the empty-state text only when there are none, and binds a LibSongsAdapter of type
 * "songs". A row click goes through the adapter's listener to BaseActivity.onSongAction with the
 * song at that position in this fragment's list.
 */
package dj.mixer.djmixer.DjMixer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dj.mixer.djmixer.DjMixer.Adapter.LibSongsAdapter;
import dj.mixer.djmixer.DjMixer.BaseActivity;
import dj.mixer.djmixer.DjMixer.Model.Songs;
import dj.mixer.djmixer.R;

import app.music.library.data.loader.SongLoader;

import java.util.ArrayList;

/**
 * Every song on the device; a row previews its song or offers it, through the adapter's listener.
 */
public class LibSongsFragment extends Fragment {

    /**
     * Replaced by the loaded list on each onCreateView; the click lambda reads this field, so
     * positions index whichever list is current.
     */
    public ArrayList<Songs> songs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library_grid, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rvLibraryItems);
        songs = SongLoader.getAllSongs(requireContext());
        // An empty list shows tvNoData over an empty list; one song or more hides it.
        view.findViewById(R.id.tvNoData).setVisibility(songs.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        LibSongsAdapter songsAdapter = new LibSongsAdapter(getActivity(), songs, "songs");
        // requireActivity throws if the fragment is detached when a click arrives.
        songsAdapter.setItemClickListener((pos, itemView, action, checked) -> BaseActivity.onSongAction(requireActivity(), itemView, action, songs.get(pos)));
        recyclerView.setAdapter(songsAdapter);
        return view;
    }
}
