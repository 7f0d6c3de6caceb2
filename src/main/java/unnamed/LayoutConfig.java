/*
 * Holds shared static layout settings: two float ratios, a padding value and a column count that
 * starts at 3.
 */
package unnamed;

public class LayoutConfig {
  public static float widthRatio;
  public static float heightRatio;
  public static int pad;
  public static int columnCount = 3;
}
