/*
 * Plays up to eight looping clips at once, four pads per page. The adapter builds each page's pads
 * and maps each pad to a loop index, and togglePad creates or releases the player for that index.
 * The players array is the only record of which loops are running, so a rebuilt page reads it to
 * show selection. AudioWaveformView.drawEnabled stays true while any loop plays and is cleared in
 * onDestroy.
 */
package dj.mixer.djmixer.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import dj.mixer.djmixer.R;
import dj.mixer.djmixer.loop.MyCustom.AudioWaveformView;
import dj.mixer.djmixer.loop.MyCustom.CustomViewPager;

/**
 * Loop pads on two pages of a CustomViewPager; a tapped pad starts its loop, a second tap stops it.
 */
public class LoopPadActivity extends AppCompatActivity {
    private static final int[] LOOPS = {R.raw.loop_1, R.raw.loop_2, R.raw.loop_3, R.raw.loop_4,
            R.raw.loop_5, R.raw.loop_6, R.raw.loop_7, R.raw.loop_8};
    private static final int[] PADS = {R.id.loop_pad_1, R.id.loop_pad_2, R.id.loop_pad_3, R.id.loop_pad_4};
    /**
     * A null slot means the loop is off; a non-null slot holds a playing, looping player.
     */
    private final MediaPlayer[] players = new MediaPlayer[LOOPS.length];
    public CustomViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loop_pad);
        pager = findViewById(R.id.loop_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // LOOPS.length should stay a multiple of PADS.length because integer division
                // drops any remainder: 8 / 4 gives 2 pages.
                return LOOPS.length / PADS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = getLayoutInflater().inflate(R.layout.loop_pad_page, container, false);
                for (int i = 0; i < PADS.length; i++) {
                    // Page 1, pad 2 gives index 1 * 4 + 2 = 6, the seventh loop.
                    final int index = position * PADS.length + i;
                    View pad = page.findViewById(PADS[i]);
                    // Selection is restored from players because the pager may destroy and rebuild
                    // a page while its loops keep playing.
                    pad.setSelected(players[index] != null);
                    pad.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            togglePad(view, index);
                        }
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Paging by swipe is off in CustomViewPager; this button turns the page.
        findViewById(R.id.loop_page).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Wraps from the last page to the first: with two pages, (1 + 1) % 2 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount());
            }
        });
    }

    private void togglePad(View pad, int index) {
        if (players[index] == null) {
            MediaPlayer player = MediaPlayer.create(this, LOOPS[index]);
            player.setLooping(true);
            player.start();
            players[index] = player;
        } else {
            players[index].stop();
            players[index].release();
            players[index] = null;
        }
        pad.setSelected(players[index] != null);
        // Checked over all slots, so the waveform stops drawing only after the last loop is turned
        // off.
        AudioWaveformView.drawEnabled = isPlaying();
    }

    private boolean isPlaying() {
        for (MediaPlayer player : players) {
            if (player != null) return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        for (int i = 0; i < players.length; i++) {
            if (players[i] != null) {
                players[i].release();
                players[i] = null;
            }
        }
        AudioWaveformView.drawEnabled = false;
        super.onDestroy();
    }
}
