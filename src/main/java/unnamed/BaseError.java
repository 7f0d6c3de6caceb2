package unnamed;

/**
 * An error with its message and, where there is one, the error it comes from.
 */
public class BaseError extends Exception {

    public BaseError(Throwable cause, String message) {
        super(message, cause);
    }
}
