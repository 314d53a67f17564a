package dj.mixer.djmixer.activity;

import b.b.m0;

import c.e.b.b.b.a_2;
import c.e.b.b.b.m;

/**
 * Opens the DJ mixer once the interstitial ad is dismissed or fails to show.
 */
public class DjMixerFullScreenAdListener extends m {
    private final OpenDjMixerClickListener openDjMixerListener;
    
    public DjMixerFullScreenAdListener(OpenDjMixerClickListener listener) {
        super();
        this.openDjMixerListener = listener;
    }
    
    /**
     * Both overrides call the superclass first and then open the mixer, so either callback leads
     * there.
     */
    @Override
    public void b() {
        super.b();
        openDjMixerListener.openDjMixer();
    }
    
    @Override
    public void c(@m0 a_2 adError) {
        super.c(adError);
        openDjMixerListener.openDjMixer();
    }
}
