package cast.receiver;

/**
 * Stand-in for the device controller service that Google Play services' internal cast client
 * talks to: the calls a sender makes on the cast device itself rather than on its media.
 */
public interface DeviceController {
    void disconnect();

    void leaveApplication();

    void setVolume(double level);

    void requestStatus();
}
