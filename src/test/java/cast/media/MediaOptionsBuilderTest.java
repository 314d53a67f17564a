/*
 * Checks the two option builders: load options default to autoplay, position -1 and rate 1.0, and
 * accept a playback rate only in the closed range 0.5 to 2.0. Seek options default to position 0
 * with the resume state left unchanged, and compare by value.
 */
package cast.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MediaOptionsBuilderTest {
    @Test
    public void loadOptionsDefaultsAndRateBounds() {
        MediaLoadOptions defaults = new MediaLoadOptions.LoadOptionsBuilder().build();
        assertTrue(defaults.isAutoplay());
        assertEquals(-1, defaults.getPlayPosition());
        assertEquals(1.0, defaults.getPlaybackRate(), 0);

        MediaLoadOptions.LoadOptionsBuilder builder = new MediaLoadOptions.LoadOptionsBuilder();
        assertEquals(0.5, builder.setPlaybackRate(0.5).build().getPlaybackRate(), 0);
        assertEquals(2.0, builder.setPlaybackRate(2.0).build().getPlaybackRate(), 0);
        // 0.49 and 2.01 sit just outside the bounds, and NaN fails every comparison, so each of
        // the three must be refused with IllegalArgumentException.
        for (double rate : new double[]{0.49, 2.01, Double.NaN}) {
            assertThrows(IllegalArgumentException.class, () -> builder.setPlaybackRate(rate));
        }
        // A refused set leaves the last accepted rate, 2.0, in the builder, so a failed call
        // changes nothing.
        assertEquals(2.0, builder.build().getPlaybackRate(), 0);
    }

    @Test
    public void seekOptionsDefaultsAndEquality() {
        SeekOptions defaults = new SeekOptions.SeekOptionsBuilder().build();
        assertEquals(0, defaults.getPosition());
        assertEquals(SeekOptions.RESUME_STATE_UNCHANGED, defaults.getResumeState());

        SeekOptions a = new SeekOptions.SeekOptionsBuilder().setPosition(5000)
                .setResumeState(SeekOptions.RESUME_STATE_PAUSE).setResumeRequested(true).build();
        SeekOptions b = new SeekOptions.SeekOptionsBuilder().setPosition(5000)
                .setResumeState(SeekOptions.RESUME_STATE_PAUSE).setResumeRequested(true).build();
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // This third builder differs only in keeping the default resume state, so it must not
        // equal the first two.
        assertNotEquals(a, new SeekOptions.SeekOptionsBuilder().setPosition(5000).setResumeRequested(true).build());
    }
}
