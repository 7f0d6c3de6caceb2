package unnamed;

/**
 * Small number helpers.
 */
public class MathUtils {

    /**
     * Greatest common divisor (Euclid), e.g. gcd(800, 600) = 200.
     */
    public static int gcd(int a, int b) {
        // gcd(x, 0) returns x. A negative input can give a negative result, e.g. gcd(4, -6) = -2.
        return b == 0 ? a : gcd(b, a % b);
    }
}
