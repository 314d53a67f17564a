package dj.mixer.djmixer.activity;

import b.b.m0;

import c.e.b.b.b.a_2;
import c.e.b.b.b.m;

/**
 * Opens the beat maker once the interstitial ad is dismissed or fails to show.
 */
public class BeatMakerFullScreenAdListener extends m {
    private final OpenBeatMakerClickListener openBeatMakerListener;
    
    public BeatMakerFullScreenAdListener(OpenBeatMakerClickListener listener) {
        super();
        this.openBeatMakerListener = listener;
    }
    
    /**
     * Both overrides call the superclass first and then open the beat maker, so either callback
     * leads there.
     */
    @Override
    public void b() {
        super.b();
        openBeatMakerListener.openBeatMaker();
    }
    
    @Override
    public void c(@m0 a_2 adError) {
        super.c(adError);
        openBeatMakerListener.openBeatMaker();
    }
}
