package unnamed;

/**
 * Hears the outcome of a RequestSender's request.
 */
public interface ResponseListener {
}
