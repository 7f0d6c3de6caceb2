/*
 * Wraps a ConfigInfo in a BaseModel so that getInfo never returns null.
 */
package unnamed;

public class InfoCarrier extends BaseModel {

    private ConfigInfo info;

    public ConfigInfo getInfo() {
        // When unset, a fresh empty ConfigInfo is returned but not stored, so each call gets a new
        // object.
        return info != null ? info : new ConfigInfo();
    }

}
