package dj.mixer.djmixer.DjMixer.Listener;

/**
 * Callback for a tapped library row; receives only the album's or artist's id.
 */
public interface OnClickLibraryItem {
    void onItemClick(long id);

}
