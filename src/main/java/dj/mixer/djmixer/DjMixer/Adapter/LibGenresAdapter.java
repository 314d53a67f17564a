/*
 * Binds a list of Genres objects to text-only RecyclerView rows holding the genre name and an info
 * line from MusicUtil. A row tap hands the whole Genres object, not an id, to the
 * OnGenresClickListener given to setClickListener, which must be set before a row is tapped.
 */
package dj.mixer.djmixer.DjMixer.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.library.helper.util.MusicUtil;

import dj.mixer.djmixer.DjMixer.Model.Genres;
import dj.mixer.djmixer.R;

import java.util.ArrayList;

public class LibGenresAdapter extends RecyclerView.Adapter<LibGenresAdapter.GenresViewHolder> {
    public OnGenresClickListener clickListener;
    private Activity context;
    public ArrayList<Genres> genres;

    /**
     * Callers get the full Genres object, so they need not look it up again by id as the album and
     * artist lists require.
     */
    public interface OnGenresClickListener {
        void onClick(Genres genres);
    }

    public LibGenresAdapter(Activity context2, ArrayList<Genres> genres2) {
        this.context = context2;
        this.genres = genres2;
    }

    /**
     * Both texts and the listener are reset on every bind, since holders are reused for other
     * genres.
     */
    @Override
    public void onBindViewHolder(GenresViewHolder holder, int position) {
        holder.title.setText(this.genres.get(position).genreName);
        holder.subtitle.setText(MusicUtil.getGenreInfoString(this.genres.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the list at the position captured at bind time, so the list must not
                // change without the adapter being told.
                LibGenresAdapter.this.clickListener.onClick(LibGenresAdapter.this.genres.get(position));
            }
        });
    }

    @Override
    public GenresViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GenresViewHolder(LayoutInflater.from(this.context).inflate(R.layout.U0, parent, false));
    }

    public void setClickListener(OnGenresClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.genres.size();
    }

    public class GenresViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView subtitle;

        /**
         * No image view is looked up, so this row shows text only.
         */
        public GenresViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.dq);
            this.subtitle = itemView.findViewById(R.id.Cp);
        }
    }
}
