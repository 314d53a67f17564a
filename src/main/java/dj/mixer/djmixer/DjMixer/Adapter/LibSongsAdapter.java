/*
 * Binds a list of Songs to RecyclerView rows with cover art, title, a subtitle, the duration and a
 * more button, for whichever screen created it. The type string given to the constructor decides
 * two things: which text fills the subtitle, and where taps on a row or its more button are sent.
 * For "artist", "genres", "album" and "playlist", the hosting Activity is cast to the matching
 * details screen and its onSongItemClick is called. For "songs", the OnItemClickListener set
 * through setItemClickListener is called instead.
 */
package dj.mixer.djmixer.DjMixer.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.library.helper.util.MusicUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import dj.mixer.djmixer.DjMixer.AlbumDetailsActivity;
import dj.mixer.djmixer.DjMixer.ArtistDetailsActivity;
import dj.mixer.djmixer.DjMixer.GenresDetailsActivity;
import dj.mixer.djmixer.DjMixer.Model.Songs;
import dj.mixer.djmixer.DjMixer.PlaylistDetailsActivity;
import dj.mixer.djmixer.R;

import java.util.ArrayList;

public class LibSongsAdapter extends RecyclerView.Adapter<LibSongsAdapter.SongViewHolder> {
    public Activity context;
    public OnItemClickListener itemClickListener;
    private ArrayList<Songs> songs;
    /**
     * Must be non-null and should be one of "artist", "genres", "album", "songs" or "playlist";
     * for any other value the subtitle shows the artist name and taps do nothing.
     */
    public String type;

    /**
     * action is "more" for the more button and "play_pause" for the row; checked is always false
     * in this adapter.
     */
    public interface OnItemClickListener {
        void onClick(int position, View view, String action, boolean checked);
    }

    /**
     * The context must be the details Activity that matches type2, because the click handlers cast
     * it to that class.
     */
    public LibSongsAdapter(Activity context2, ArrayList<Songs> songs2, String type2) {
        this.context = context2;
        this.songs = songs2;
        this.type = type2;
    }

    /**
     * The cover is loaded by album id with a placeholder, and every view and listener is reset
     * here so a recycled row shows nothing left over from a different song.
     */
    @Override
    public void onBindViewHolder(SongViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ((RequestBuilder) Glide.with(this.context).load(MusicUtil.getArtworkUri(this.songs.get(position).albumId)).placeholder(R.drawable.Gc)).into(holder.cover);
        holder.title.setText(this.songs.get(position).name);
        TextView textView = holder.subtitle;
        String str = "artist";
        // Songs on an artist's screen already share that artist, so the subtitle shows the album
        // name; for example, type "album" or "songs" shows artistName instead.
        if (this.type.equals(str)) {
            textView.setText(this.songs.get(position).albumName);
        } else {
            textView.setText(this.songs.get(position).artistName);
        }
        // MusicUtil turns the song's duration value into display text.
        holder.duration.setText(MusicUtil.getReadableDuration(this.songs.get(position).duration));
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String listType = LibSongsAdapter.this.type;
                // 65535 lies outside 0 to 4, so an unknown type falls through every branch below
                // and the tap is ignored.
                int c = 65535;
                // The screen that owns this list decides how the action is handled
                switch (listType.hashCode()) {
                    // Each case matches the hashCode of a type string, and the equals check inside
                    // guards against a different string that has the same hash.
                    case -1409097913:
                        if (listType.equals("artist")) {
                            c = 0;
                        }
                        break;
                    case -1249499312:
                        if (listType.equals("genres")) {
                            c = 1;
                        }
                        break;
                    case 92896879:
                        if (listType.equals("album")) {
                            c = 2;
                        }
                        break;
                    case 109620734:
                        if (listType.equals("songs")) {
                            c = 3;
                        }
                        break;
                    case 1879474642:
                        if (listType.equals("playlist")) {
                            c = 4;
                        }
                        break;
                    default:
                        break;
                }
                // For example, type "album" sets c to 2, so the tap goes to the
                // AlbumDetailsActivity hosting this list.
                if (c == 0) {
                    ((ArtistDetailsActivity) LibSongsAdapter.this.context).onSongItemClick(position, view, "more", false);
                } else if (c == 1) {
                    ((GenresDetailsActivity) LibSongsAdapter.this.context).onSongItemClick(position, view, "more", false);
                } else if (c == 2) {
                    ((AlbumDetailsActivity) LibSongsAdapter.this.context).onSongItemClick(position, view, "more", false);
                } else if (c == 3) {
                    // Only the "songs" type uses the listener field, so setItemClickListener must
                    // be called before a tap in that mode.
                    LibSongsAdapter.this.itemClickListener.onClick(position, view, "more", false);
                } else if (c == 4) {
                    ((PlaylistDetailsActivity) LibSongsAdapter.this.context).onSongItemClick(position, view, "more", false);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String listType = LibSongsAdapter.this.type;
                // This is the same type lookup as the more button, but it sends "play_pause"
                // instead.
                int c = 65535;
                switch (listType.hashCode()) {
                    case -1409097913:
                        if (listType.equals("artist")) {
                            c = 0;
                        }
                        break;
                    case -1249499312:
                        if (listType.equals("genres")) {
                            c = 1;
                        }
                        break;
                    case 92896879:
                        if (listType.equals("album")) {
                            c = 2;
                        }
                        break;
                    case 109620734:
                        if (listType.equals("songs")) {
                            c = 3;
                        }
                        break;
                    case 1879474642:
                        if (listType.equals("playlist")) {
                            c = 4;
                        }
                        break;
                    default:
                        break;
                }
                if (c == 0) {
                    ((ArtistDetailsActivity) LibSongsAdapter.this.context).onSongItemClick(position, view, "play_pause", false);
                } else if (c == 1) {
                    ((GenresDetailsActivity) LibSongsAdapter.this.context).onSongItemClick(position, view, "play_pause", false);
                } else if (c == 2) {
                    ((AlbumDetailsActivity) LibSongsAdapter.this.context).onSongItemClick(position, view, "play_pause", false);
                } else if (c == 3) {
                    LibSongsAdapter.this.itemClickListener.onClick(position, view, "play_pause", false);
                } else if (c == 4) {
                    ((PlaylistDetailsActivity) LibSongsAdapter.this.context).onSongItemClick(position, view, "play_pause", false);
                }
                // Runs after whichever handler was called, rebinding every row so each one gets
                // fresh views and listeners holding current positions.
                LibSongsAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This layout differs from the album, artist and genre rows, and it is inflated with
        // attachToRoot false so RecyclerView can attach it.
        return new SongViewHolder(LayoutInflater.from(this.context).inflate(R.layout.V0, parent, false));
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {
        public ImageView actionIcon;
        public ImageView cover;
        public TextView duration;
        public LinearLayout itemContainer;
        public ImageView moreButton;
        public TextView subtitle;
        public TextView title;

        /**
         * All seven views are looked up once, but binding uses only cover, title, subtitle,
         * duration and moreButton.
         */
        public SongViewHolder(View itemView) {
            super(itemView);
            this.cover = itemView.findViewById(R.id.Xf);
            this.title = itemView.findViewById(R.id.bq);
            this.subtitle = itemView.findViewById(R.id.wo);
            this.itemContainer = itemView.findViewById(R.id.gh);
            this.actionIcon = itemView.findViewById(R.id.Cf);
            this.duration = itemView.findViewById(R.id.yp);
            this.moreButton = itemView.findViewById(R.id.vf);
        }
    }
}
