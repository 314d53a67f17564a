/*
 * Drives LibraryActivity under Robolectric over the store that MediaStoreProvider installs before
 * each test. The tests cover the tab lists, opening detail screens, restoring the last tab,
 * creating, filling and removing playlists, and returning a chosen song as the activity's result.
 * Static helpers find a fragment's list and settle the main looper so rows are bound; they work
 * popup menus and dialogs through Robolectric shadows. page, row and more are public static, so
 * other tests can use them too.
 */
package dj.mixer.djmixer.DjMixer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import app.music.library.data.loader.PlaylistLoader;
import dj.mixer.djmixer.DjMixer.Fragment.LibAlbumsFragment;
import dj.mixer.djmixer.DjMixer.Fragment.LibArtistsFragment;
import dj.mixer.djmixer.DjMixer.Fragment.LibGenresFragment;
import dj.mixer.djmixer.DjMixer.Fragment.LibPlaylistsFragment;
import dj.mixer.djmixer.DjMixer.Fragment.LibSongsFragment;
import dj.mixer.djmixer.DjMixer.Model.Playlist;
import dj.mixer.djmixer.DjMixer.Model.Songs;
import dj.mixer.djmixer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Before
    public void setUp() {
        // Each test starts from a newly filled store with no playlists.
        MediaStoreProvider.install();
    }

    public static <T extends Fragment> RecyclerView page(Activity a, Class<T> type, int listId) {
        // Only fragments that have a view count, since the pager can hold fragments whose views
        // are not created; if none matches, this throws AssertionError.
        for (Fragment f : ((LibraryActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(listId);
        }
        throw new AssertionError(type + " not shown");
    }

    public static View row(RecyclerView list, int position) {
        // Idling lets the list lay out first; without it the view holder lookup can give null and
        // reading itemView throws.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row's "more" button and the given item of the menu it opens. */
    public static void more(RecyclerView list, int position, int itemId) {
        row(list, position).findViewById(R.id.vf).performClick();
        // The latest popup menu is the one this click opened; its listener is called directly with
        // the wanted item.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void libraryListsTheMediaStoreOpensDetailsAndRestoresItsTab() {
        LibraryActivity a = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        // the ringtone is no song
        RecyclerView songs = page(a, LibSongsFragment.class, R.id.rvLibraryItems);
        // Row 2 holds the title the store seeded first; the provider ignores sortOrder, so this
        // order comes from the app side.
        assertEquals(3, songs.getAdapter().getItemCount());
        assertEquals("Charlie", text(row(songs, 2), R.id.bq));
        RecyclerView albums = page(a, LibAlbumsFragment.class, R.id.rvLibraryItems);
        // Album 100 holds two songs and album 200 one, so two rows show, and clicking row 1 sends
        // albumId 200.
        assertEquals(2, albums.getAdapter().getItemCount());
        View second = row(albums, 1);
        assertEquals("Second", text(second, R.id.dq));
        second.performClick();
        Intent album = shadowOf(a).getNextStartedActivity();
        assertEquals(AlbumDetailsActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(200L, album.getLongExtra("albumId", -1));

        // Selecting tab 4 is what the fresh activity below must restore as pager item 4.
        tabs.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        row(page(a, LibArtistsFragment.class, R.id.rvLibraryItems), 1).performClick();
        // Row 1 of the artists list carries artistId 20.
        assertEquals(20L, shadowOf(a).getNextStartedActivity().getLongExtra("artistId", -1));
        RecyclerView genres = page(a, LibGenresFragment.class, R.id.rvLibraryItems);
        assertEquals(1, genres.getAdapter().getItemCount());
        // Only genre 5, with its two members, is listed; genre 6 has no member rows and does not
        // appear.
        assertEquals("2 Songs", text(row(genres, 0), R.id.Cp));

        LibraryActivity again = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        assertEquals(4, ((ViewPager) again.findViewById(R.id.view_pager)).getCurrentItem());
        again.findViewById(R.id.back_button).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void playlistsRefuseEmptyAndExistingNamesHoldSongsAndAreRemoved() {
        ActivityController<LibraryActivity> controller = Robolectric.buildActivity(LibraryActivity.class).setup();
        LibraryActivity a = controller.get();
        RecyclerView playlists = page(a, LibPlaylistsFragment.class, R.id.rvPlaylists);
        // The create button sits two parents above the playlist list.
        View create = ((View) playlists.getParent().getParent()).findViewById(R.id.btnCreatePlaylist);
        create.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPlaylistName)).setText("   ");
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals("Enter Your Playlist Name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etPlaylistName)).setText("Party");
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, playlists.getAdapter().getItemCount());

        create.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPlaylistName)).setText("Party");
        dialog.findViewById(R.id.tvConfirm).performClick();
        // A duplicate name keeps the dialog open and adds no playlist, as the loader count of 1
        // shows.
        assertTrue(dialog.isShowing());
        assertEquals("Playlist \"Party\" already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(1, PlaylistLoader.getAllPlaylists(a).size());
        dialog.findViewById(R.id.tvCancel).performClick();

        // from the songs tab: Alpha into a new playlist "Road", Bravo into the existing "Party"
        RecyclerView songs = page(a, LibSongsFragment.class, R.id.rvLibraryItems);
        more(songs, 0, R.id.action_add_to_playlist);
        // Entry 0 opens the name dialog for a new playlist; entry 1 below is the first existing
        // playlist.
        pick(0);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPlaylistName)).setText("Road");
        dialog.findViewById(R.id.tvConfirm).performClick();
        more(songs, 1, R.id.action_add_to_playlist);
        pick(1);
        List<Playlist> lists = PlaylistLoader.getAllPlaylists(a);
        // Party holds the second song and Road holds the first.
        assertEquals("Party", lists.get(0).name);
        assertEquals("Bravo", PlaylistLoader.getPlaylistSongs(a, lists.get(0).id).get(0).name);
        assertEquals("Alpha", PlaylistLoader.getPlaylistSongs(a, lists.get(1).id).get(0).name);

        // After the pause and resume, the list is looked up again before Road's row is used.
        controller.pause().resume();
        playlists = page(a, LibPlaylistsFragment.class, R.id.rvPlaylists);
        row(playlists, 1).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        // The intent from the row click starts PlaylistDetailsActivity, which must show Road with
        // its one song.
        PlaylistDetailsActivity details = Robolectric.buildActivity(PlaylistDetailsActivity.class, open).setup().get();
        assertEquals("Road", text(details.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rvSongs)).getAdapter().getItemCount());

        more(playlists, 1, R.id.action_remove);
        // Confirming the removal dialog deletes Road, leaving Party alone.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRemove).performClick();
        playlists = page(a, LibPlaylistsFragment.class, R.id.rvPlaylists);
        assertEquals(1, playlists.getAdapter().getItemCount());
        assertEquals("Party", PlaylistLoader.getAllPlaylists(a).get(0).name);

        // the songs tab previews a song and returns the chosen one
        row(songs, 2).performClick();
        // The song row plays a preview through the static media player; ShadowMediaPlayer knows
        // the file because the store registered it.
        assertTrue(LibraryActivity.mediaPlayer.isPlaying());
        more(songs, 2, R.id.action_choose);
        // Choosing finishes the activity with RESULT_OK and the song as a parcel whose data is row
        // 2's file path.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Songs chosen = shadowOf(a).getResultIntent().getParcelableExtra("song");
        assertEquals("/music/Charlie.mp3", chosen.data);
    }

    /** Picks an entry of the "add to playlist" list: 0 is a new playlist, then the playlists by name. */
    private static void pick(int position) {
        // The latest dialog must be the MaterialDialog list; idling binds its rows before the
        // lookup.
        MaterialDialog list = (MaterialDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        list.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
