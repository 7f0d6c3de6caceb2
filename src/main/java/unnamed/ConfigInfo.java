/*
 * Plain holder for one configuration string, returned by InfoCarrier.getInfo when present.
 */
package unnamed;

public class ConfigInfo {

    public String value;

}
