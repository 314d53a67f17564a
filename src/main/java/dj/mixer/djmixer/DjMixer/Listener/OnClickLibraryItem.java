package dj.mixer.djmixer.DjMixer.Listener;

/**
 * Callback for a tapped library row; receives only the song's id.
 */
public interface OnClickLibraryItem {
    void onClickSongsItem(long song_id);

}
