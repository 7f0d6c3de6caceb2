/*
 * Error holding only a message, passing null as BaseError's first argument.
 */
package unnamed;

public class MessageException extends BaseError {

    public MessageException(String msg) {
        super(null, msg);
    }
}
