/*
 * Hosts the library's five tabs in a ViewPager and owns the static MediaPlayer that
 * BaseActivity.onSongAction uses for song previews. onCreate sets instance and a fresh player
 * before any preview can run. bindViews must run before setupTabs, because setupTabs uses the tab
 * layout and pager it finds. The selected tab is saved through TabPreferences and restored on the
 * next start. A successful result for request 1 is passed on to this activity's caller, and the
 * activity then closes.
 */
package dj.mixer.djmixer.DjMixer;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dj.mixer.djmixer.R;
import dj.mixer.djmixer.DjMixer.Model.Songs;

import dj.mixer.djmixer.tabs.LibraryPagerAdapter;
import app.music.player.base.util.TabPreferences;

import java.io.IOException;

public class LibraryActivity
  extends BaseActivity
  implements TabLayout.OnTabSelectedListener,View.OnClickListener
{
  public static Activity activity;
  public static LibraryActivity instance;
  /**
   * Replaced in each onCreate and released in onDestroy only by the current instance.
   */
  public static MediaPlayer mediaPlayer;
  /**
   * The data path of the song loaded in the player, or null when none is loaded or the last load
   * failed.
   */
  private static String previewPath;
  
  public LibraryPagerAdapter pagerAdapter;
  private TabLayout tabLayout;
  public ImageView backButton;
  public ImageView secondImageView;
  private ViewPager viewPager;

  private void setupTabs() {
    this.tabLayout.addTab(this.tabLayout.newTab().setText("Playlists"));
    this.tabLayout.addTab(this.tabLayout.newTab().setText("Songs"));
    this.tabLayout.addTab(this.tabLayout.newTab().setText("Albums"));
    this.tabLayout.addTab(this.tabLayout.newTab().setText("Artists"));
    this.tabLayout.addTab(this.tabLayout.newTab().setText("Genres"));
    // Five tabs were added, so the adapter is given a count of 5.
    this.pagerAdapter = new LibraryPagerAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount());
    this.viewPager.setAdapter(this.pagerAdapter);
    // Keeps two pages on each side of the current one alive.
    this.viewPager.setOffscreenPageLimit(2);
    this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
    // The tab is restored before this activity is registered as the tab listener, so restoring it
    // does not save it again.
    if(TabPreferences.from(this).hasSavedTab()){
      this.viewPager.setCurrentItem(TabPreferences.from(this).getSavedTab());
      this.tabLayout.selectTab(this.tabLayout.getTabAt(this.viewPager.getCurrentItem()));
    }
    this.tabLayout.addOnTabSelectedListener(this);
  }

  private void bindViews() {
    this.backButton = (ImageView) findViewById(R.id.back_button);
    this.backButton.setOnClickListener(this);
    this.secondImageView = (ImageView) findViewById(R.id.secondary_image);
    this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);
    this.viewPager = (ViewPager) findViewById(R.id.view_pager);
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    this.viewPager.setCurrentItem(tab.getPosition());
    TabPreferences.from(this).saveTab(tab.getPosition());
  }

  public Bundle buildAdExtras() {
    Bundle bundle = new Bundle();
    bundle.putString("npa", "1");
    return bundle;
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A successful result for request 1 is passed on unchanged to this
    // activity's caller.
    if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
      setResult(RESULT_OK, data);
      finish();
    }
  }

  /**
   * Previews a song: a new song starts from its beginning, the song in the player pauses or
   * resumes.
   */
  public static void playPause(Songs song) {
    try {
      // When previewPath is null, this is false, so the song is loaded fresh.
      if (song.data.equals(previewPath)) {
        if (mediaPlayer.isPlaying()) {
          mediaPlayer.pause();
        } else {
          mediaPlayer.start();
        }
      } else {
        // Cleared before loading, so if setDataSource or prepare throws, the next call for the
        // same song loads it again instead of toggling a player that is not prepared.
        previewPath = null;
        mediaPlayer.reset();
        mediaPlayer.setDataSource(song.data);
        mediaPlayer.prepare();
        mediaPlayer.start();
        previewPath = song.data;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The preview ends with the library.
    if (instance == this) {
      mediaPlayer.release();
    }
  }

  public void onClick(View v) {
    if (v.getId() == R.id.back_button) {
      onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_library);
    instance = this;
    mediaPlayer = new MediaPlayer();
    previewPath = null;
    bindViews();
    setupTabs();
  }
}
