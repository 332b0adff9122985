package android.bignerdranch.tanmoapi;

/**
 * The part every response body shares: Http reads status and message to decide between onSuccess
 * and onServerError.
 */
public class BaseRes {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
