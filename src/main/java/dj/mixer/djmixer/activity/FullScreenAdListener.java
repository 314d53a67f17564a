package dj.mixer.djmixer.activity;

import b.b.m0;

import c.e.b.b.b.a_2;
import c.e.b.b.b.m;

/**
 * Signs out once the interstitial ad is dismissed or fails to show.
 */
public class FullScreenAdListener extends m {
    private final SignOutClickListener signOutListener;
    
    public FullScreenAdListener(SignOutClickListener listener) {
        super();
        this.signOutListener = listener;
    }
    
    /**
     * Both overrides call the superclass first and then sign out, so either callback ends the
     * session.
     */
    @Override
    public void b() {
        super.b();
        signOutListener.signOut();
    }
    
    @Override
    public void c(@m0 a_2 adError) {
        super.c(adError);
        signOutListener.signOut();
    }
}
