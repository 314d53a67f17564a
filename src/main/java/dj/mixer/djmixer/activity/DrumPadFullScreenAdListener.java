package dj.mixer.djmixer.activity;

import b.b.m0;

import c.e.b.b.b.a_2;
import c.e.b.b.b.m;

/**
 * Opens the drum pad once the interstitial ad is dismissed or fails to show.
 */
public class DrumPadFullScreenAdListener extends m {
    private final OpenDrumPadClickListener openDrumPadListener;
    
    public DrumPadFullScreenAdListener(OpenDrumPadClickListener listener) {
        super();
        this.openDrumPadListener = listener;
    }
    
    /**
     * Both overrides call the superclass first and then open the drum pad, so either callback
     * leads there.
     */
    @Override
    public void b() {
        super.b();
        openDrumPadListener.openDrumPad();
    }
    
    @Override
    public void c(@m0 a_2 adError) {
        super.c(adError);
        openDrumPadListener.openDrumPad();
    }
}
