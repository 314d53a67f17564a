/*
 * Binds a list of Artist objects to RecyclerView rows, showing artwork, the artist name and an
 * info line built by MusicUtil from the whole Artist. A row tap sends the artist's id to the
 * OnClickLibraryItem set through setClickListener, which must be set before rows can be tapped.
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
import dj.mixer.djmixer.DjMixer.Model.Artist;
import dj.mixer.djmixer.R;

import java.util.ArrayList;

public class LibArtistAdapter extends RecyclerView.Adapter<LibArtistAdapter.ArtistViewHolder> {
    /**
     * Kept by reference, so changes made by the caller show up only after the adapter is notified.
     */
    public ArrayList<Artist> artists;
    public OnClickLibraryItem clickListener;
    private Activity context;

    public LibArtistAdapter(Activity context2, ArrayList<Artist> artists2) {
        this.context = context2;
        this.artists = artists2;
    }

    /**
     * The artwork is taken from the first song of the artist's first album, so the artist needs at
     * least one album with a song for the row to bind; each bind also replaces the click listener
     * left by a recycled row.
     */
    @Override
    public void onBindViewHolder(ArtistViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ((RequestBuilder) Glide.with(this.context).load(MusicUtil.getArtworkUri(this.artists.get(position).getFirstAlbum().getFirstSong().albumId)).placeholder(R.drawable.Gc)).into(holder.artwork);
        holder.name.setText(this.artists.get(position).getName());
        holder.subtitle.setText(MusicUtil.getArtistInfoString(this.artists.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click passes the artist's id, looked up by the position captured at bind
                // time.
                LibArtistAdapter.this.clickListener.onItemClick(LibArtistAdapter.this.artists.get(position).getId());
            }
        });
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView adds the row to the parent itself.
        return new ArtistViewHolder(LayoutInflater.from(this.context).inflate(R.layout.U0, parent, false));
    }

    public void setClickListener(OnClickLibraryItem listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.artists.size();
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder {
        public ImageView artwork;
        public TextView name;
        public TextView subtitle;

        /**
         * Caches the row's views once per holder; the name sits where the album adapter puts its
         * title.
         */
        public ArtistViewHolder(View itemView) {
            super(itemView);
            this.artwork = itemView.findViewById(R.id.Xf);
            this.name = itemView.findViewById(R.id.dq);
            this.subtitle = itemView.findViewById(R.id.Cp);
        }
    }
}
