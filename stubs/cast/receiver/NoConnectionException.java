package cast.receiver;

/**
 * Stand-in for the exception Google Play services' internal media channel throws when a command
 * cannot reach the receiver (no sender, or the connection to the receiver is down).
 */
public class NoConnectionException extends Exception {
    public NoConnectionException(String message) {
        super(message);
    }
}
