package dj.mixer.djmixer.activity;

import b.b.m0;

import c.e.b.b.b.a_2;
import c.e.b.b.b.m;

/**
 * Both overrides run the super method first, then open the drum screen for this button.
 */
public class AllMultiDrumActivity$6$ContentCallback extends m {
    public final AllMultiDrumActivity$6 parent;
    public AllMultiDrumActivity$6$ContentCallback(AllMultiDrumActivity$6 p0) {
        parent = p0;
    }
    @Override
    public void b() {
        super.b();
        AllMultiDrumActivity$6.launch(parent);
    }
    @Override
    public void c(@m0 a_2 error) {
        super.c(error);
        AllMultiDrumActivity$6.launch(parent);
    }
}
