/*
 * Binds a list of Album objects to RecyclerView rows, one row per album, showing artwork loaded by
 * Glide from the first song's album id, the album name and a song-count line. RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it, and a row tap sends the
 * album's id to the listener given to setClickListener, so that listener has to be set before any
 * row is tapped.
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

import app.media.library.helper.util.MusicUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import dj.mixer.djmixer.DjMixer.Listener.OnClickLibraryItem;
import dj.mixer.djmixer.DjMixer.Model.Album;
import dj.mixer.djmixer.DjMixer.Model.Songs;
import dj.mixer.djmixer.R;

import java.util.ArrayList;

public class LibAlbumAdapter extends RecyclerView.Adapter<LibAlbumAdapter.AlbumViewHolder> {
    /**
     * Held by reference from the constructor, not copied, and getItemCount reads its size on each
     * call, so a caller that edits this list must notify the adapter.
     */
    public ArrayList<Album> albums;
    public OnClickLibraryItem clickListener;
    private Activity context;

    public LibAlbumAdapter(Activity context, ArrayList<Album> albums2) {
        this.context = context;
        this.albums = albums2;
    }

    /**
     * Gives an empty string when the album has no song list, which still clears the subtitle of a
     * recycled row; otherwise it runs the count text MusicUtil builds from songs.size() through
     * MusicUtil.concat with an empty first part.
     */
    private String formatSongCount(Album alb) {
        ArrayList<Songs> songs = alb.songs;
        if (songs != null) {
            return MusicUtil.concat("", MusicUtil.getSongCountString(songs.size()));
        }
        return "";
    }

    /**
     * Every view and the click listener are set on each bind, because a recycled holder still
     * carries the previous album's artwork, text and listener; the placeholder drawable shows
     * until Glide finishes loading.
     */
    @Override
    public void onBindViewHolder(AlbumViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ((RequestBuilder) Glide.with(this.context).load(MusicUtil.getArtworkUri(this.albums.get(position).getFirstSong().albumId)).placeholder(R.drawable.Gc)).into(holder.artwork);
        holder.title.setText(this.albums.get(position).getName());
        holder.subtitle.setText(formatSongCount(this.albums.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the row was bound. If the list changes
                // without a rebind, the click reads the wrong album. The click passes the album id.
                LibAlbumAdapter.this.clickListener.onItemClick(LibAlbumAdapter.this.albums.get(position).getId());
            }
        });
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, but the parent is
        // still passed so the row's layout params are resolved against it.
        return new AlbumViewHolder(LayoutInflater.from(this.context).inflate(R.layout.U0, parent, false));
    }

    public void setClickListener(OnClickLibraryItem listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView artwork;
        public TextView title;
        public TextView subtitle;

        /**
         * Views are looked up once per inflated row, so binding does no lookups.
         */
        public AlbumViewHolder(View itemView) {
            super(itemView);
            this.artwork = itemView.findViewById(R.id.Xf);
            this.title = itemView.findViewById(R.id.dq);
            this.subtitle = itemView.findViewById(R.id.Cp);
        }
    }
}
