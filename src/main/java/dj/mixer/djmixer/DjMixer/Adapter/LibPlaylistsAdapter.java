/*
 * Binds a list of Playlist objects to RecyclerView rows showing each playlist's name and a more
 * button. Both the row and the button report taps through one OnPlaylistClickListener, passing the
 * adapter position, the tapped view and an action string, so the listener must index into the same
 * list that was given to the constructor.
 */
package dj.mixer.djmixer.DjMixer.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dj.mixer.djmixer.DjMixer.Model.Playlist;
import dj.mixer.djmixer.R;

import java.util.ArrayList;

public class LibPlaylistsAdapter extends RecyclerView.Adapter<LibPlaylistsAdapter.PlaylistViewHolder> {
    public OnPlaylistClickListener listener;
    private Activity context;
    /**
     * Private with no getter, so the caller keeps its own reference to the list it passed in order
     * to resolve positions.
     */
    private ArrayList<Playlist> playlists;

    /**
     * action is "next" for a tap on the row and "more" for a tap on the more button.
     */
    public interface OnPlaylistClickListener {
        void onItemAction(int position, View view, String action);
    }

    public LibPlaylistsAdapter(Activity context, ArrayList<Playlist> playlists) {
        this.context = context;
        this.playlists = playlists;
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.title.setText(this.playlists.get(position).name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibPlaylistsAdapter.this.listener.onItemAction(position, view, "next");
            }
        });
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view passed is the more button itself, so the listener can anchor a menu to
                // it.
                LibPlaylistsAdapter.this.listener.onItemAction(position, view, "more");
            }
        });
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaylistViewHolder(LayoutInflater.from(this.context).inflate(R.layout.W2, parent, false));
    }

    public void setListener(OnPlaylistClickListener listener2) {
        this.listener = listener2;
    }

    @Override
    public int getItemCount() {
        return this.playlists.size();
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public ImageView moreButton;
        public TextView title;

        /**
         * Title and more button are looked up once per inflated row.
         */
        public PlaylistViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.Np);
            this.moreButton = itemView.findViewById(R.id.vf);
        }
    }
}
