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

import dj.mixer.djmixer.tabs.LibraryPagerAdapter;
import app.music.player.base.util.TabPreferences;

/**
 * Hosts five library tabs over a ViewPager; their order fixes the page indexes that TabPreferences
 * saves and restores.
 */
public class LibraryActivity
  extends BaseActivity
  implements TabLayout.f_2,View.OnClickListener
{
  public static Activity activity;
  public static LibraryActivity instance;
  public static MediaPlayer mediaPlayer;
  
  public LibraryPagerAdapter pagerAdapter;
  private TabLayout tabLayout;
  public ImageView backButton;
  public ImageView secondImageView;
  private ViewPager viewPager;

  private void setupTabs() {
    this.tabLayout.e(this.tabLayout.E().D("Playlists"));
    this.tabLayout.e(this.tabLayout.E().D("Songs"));
    this.tabLayout.e(this.tabLayout.E().D("Albums"));
    this.tabLayout.e(this.tabLayout.E().D("Artists"));
    this.tabLayout.e(this.tabLayout.E().D("Genres"));
    // Built after the tabs are added because the page count comes from getTabCount, which is 5
    // here.
    this.pagerAdapter = new LibraryPagerAdapter(k0(), this.tabLayout.getTabCount());
    this.viewPager.setAdapter(this.pagerAdapter);
    // Keeps up to two pages on each side of the current one alive.
    this.viewPager.setOffscreenPageLimit(2);
    this.viewPager.c(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
    if(TabPreferences.from(this).hasSavedTab()){
      this.viewPager.setCurrentItem(TabPreferences.from(this).getSavedTab());
      this.tabLayout.N(this.tabLayout.z(this.viewPager.getCurrentItem()));
    }
    this.tabLayout.d(this);
  }

  private void bindViews() {
    this.backButton = (ImageView) findViewById(R.id.back_button);
    this.secondImageView = (ImageView) findViewById(R.id.secondary_image);
    this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);
    this.viewPager = (ViewPager) findViewById(R.id.view_pager);
  }

  @Override
  public void H(TabLayout.Tab tab) {
    // The index saved here is the one restored at startup.
    this.viewPager.setCurrentItem(tab.k());
    TabPreferences.from(this).saveTab(tab.k());
  }

  public Bundle buildAdExtras() {
    Bundle bundle = new Bundle();
    bundle.putString("npa", "1");
    return bundle;
  }

  @Override
  public void T(TabLayout.Tab tab) {
  }

  @Override
  public void s(TabLayout.Tab tab) {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK; a successful result for request 1 is passed on unchanged to this
    // activity's caller.
    if (resultCode == -1 && requestCode == 1 && data != null) {
      setResult(-1, data);
      finish();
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
    // Every creation replaces the shared static instance and MediaPlayer.
    instance = this;
    mediaPlayer = new MediaPlayer();
    // Views must be bound before setupTabs, which uses tabLayout and viewPager.
    bindViews();
    setupTabs();
  }
}
