/*
 * Supplies the library tabs to a ViewPager. Positions 0 to 4 map to the playlists, songs, albums,
 * artists and genres fragments, and the page count comes from the constructor.
 */
package dj.mixer.djmixer.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import dj.mixer.djmixer.DjMixer.Fragment.LibAlbumsFragment;
import dj.mixer.djmixer.DjMixer.Fragment.LibArtistsFragment;
import dj.mixer.djmixer.DjMixer.Fragment.LibGenresFragment;
import dj.mixer.djmixer.DjMixer.Fragment.LibPlaylistsFragment;
import dj.mixer.djmixer.DjMixer.Fragment.LibSongsFragment;

public class LibraryPagerAdapter extends FragmentPagerAdapter {

    private int count;

    public LibraryPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count=count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int i) {
        // Each call creates a new fragment, but FragmentPagerAdapter calls getItem only when that
        // page's fragment is not already in the FragmentManager. Positions past 4 return null, so
        // count must stay at 5 or less.
        if(i==0) {
            return new LibPlaylistsFragment();
        } else if(i==1) {
            return new LibSongsFragment();
        } else if(i==2) {
            return new LibAlbumsFragment();
        } else if(i==3) {
            return new LibArtistsFragment();
        } else if(i==4) {
            return new LibGenresFragment();
        } else {
            return null;
        }
    }

}
