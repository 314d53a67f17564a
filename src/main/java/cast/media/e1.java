package cast.media;

/** The device volume level a SetVolumeCall sets (o); n is read by the device calls and unused. */
public final class e1 {
    public static int n;
    public double o;
}
