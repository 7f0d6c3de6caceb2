package unnamed;

/**
 * The base of the deep-link service's response models (InfoCarrier).
 */
public class BaseModel {
}
