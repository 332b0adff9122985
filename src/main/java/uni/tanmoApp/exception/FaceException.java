package uni.tanmoApp.exception;

/**
 * Error of the face/identity check requests; the message starts with the service's error code.
 */
public class FaceException extends Exception {

    public FaceException(int errorCode, String message) {
        super(errorCode + ": " + message);
    }

    public FaceException(int errorCode, String message, Throwable cause) {
        super(errorCode + ": " + message, cause);
    }
}
