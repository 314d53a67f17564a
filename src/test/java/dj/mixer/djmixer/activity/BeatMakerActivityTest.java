/*
 * Checks two screens. BeatMakerActivity's L2 tile shows a dialog while an interstitial loads and
 * opens LoopPadActivity only after the no-fill answer arrives on the main looper. On
 * LoopPadActivity, a pad click creates a looping MediaPlayer and a second click ends it. A create
 * listener collects every player built, so the test can inspect the one the click made.
 */
package dj.mixer.djmixer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import dj.mixer.djmixer.R;

@RunWith(RobolectricTestRunner.class)
public class BeatMakerActivityTest {
  @Test public void opensLoopPadAfterNoFillInterstitial() {
    BeatMakerActivity a = Robolectric.buildActivity(BeatMakerActivity.class).setup().get();
    a.findViewById(R.id.L2).performClick();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // Nothing starts while the dialog shows; the next screen waits for the ad answer.
    assertNull(shadowOf(a).getNextStartedActivity());

    ShadowLooper.idleMainLooper(); // the stand-in's no-fill answer
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(LoopPadActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test public void padLoopStartsAndStops() {
    // the host's media part: every loop sound is a 250 ms clip
    ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(250, 0));
    List<MediaPlayer> made = new ArrayList<>();
    // The listener sees each MediaPlayer as it is constructed, so made shows how many players the
    // click created.
    ShadowMediaPlayer.setCreateListener((p, s) -> made.add(p));
    LoopPadActivity a = Robolectric.buildActivity(LoopPadActivity.class).setup().get();
    // The pads live on the pager's first page, so loop_pad_2 is found inside that child.
    View pad = a.pager.getChildAt(0).findViewById(R.id.loop_pad_2);

    pad.performClick();
    assertEquals(1, made.size());
    MediaPlayer loop = made.get(0);
    assertTrue(loop.isPlaying());
    assertTrue(loop.isLooping());
    assertTrue(pad.isSelected());

    pad.performClick();
    // END means the player was released, not merely stopped, so the second click frees it and
    // clears the pad's selection.
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(loop).getState());
    assertFalse(pad.isSelected());
  }
}
