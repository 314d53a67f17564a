/*
 * Public fields only; status and message sit beside the session code in data.
 */
package app.model;

/**
 * Answer of session/setSession: data is the session code, sent back as the access key.
 */
public class SessionResponse {
    public String status;
    public String message;
    public String data;
}
