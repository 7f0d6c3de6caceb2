package unnamed;

/**
 * An ad request that a RequestSender sends.
 */
public class AdRequest {
}
