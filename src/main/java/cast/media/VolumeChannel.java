/*
 * Holds one mutable volume level as a double, with no check on its range.
 */
package cast.media;

/** The channel whose volume level a SetVolumeCall sets on the device. */
public final class VolumeChannel {
    public double volume;
}
