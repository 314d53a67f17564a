package dj.mixer.djmixer.activity;

import b.b.m0;

import c.e.b.b.b.a_2;
import c.e.b.b.b.m;

/**
 * Both overrides run the super method first, then open the drum screen for this button.
 */
public class AllMultiDrumActivity$3$ContentCallback extends m {
    public final AllMultiDrumActivity$3 parent;
    public AllMultiDrumActivity$3$ContentCallback(AllMultiDrumActivity$3 p0) {
        parent = p0;
    }
    @Override
    public void b() {
        super.b();
        AllMultiDrumActivity$3.launch(parent);
    }
    @Override
    public void c(@m0 a_2 error) {
        super.c(error);
        AllMultiDrumActivity$3.launch(parent);
    }
}
