package dj.mixer.djmixer.activity;

import b.b.m0;

/**
 * Both overrides open the loop pad after running the superclass handler.
 */
public class InterstitialAdCallback extends c.e.b.b.b.m  {

    private final LoopPadClickListener loopPadListener;

    public InterstitialAdCallback(LoopPadClickListener loopPadClickListener) {
        this.loopPadListener = loopPadClickListener;
    }

    @Override
    public void b() {
        super.b();
        loopPadListener.proceedToLoopPad(loopPadListener);
    }

    @Override
    public void c(@m0 c.e.b.b.b.a_2 loadAdError) {
        super.c(loadAdError);
        loopPadListener.proceedToLoopPad(loopPadListener);
    }
}
