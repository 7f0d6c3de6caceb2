/*
 * Three-valued flag whose toString gives its numeric code, for example YES prints "1".
 */
package unnamed;

/**
 * TriState:有三种状态
 */
public enum TriState {
    NO(0), YES(1), INVALID(2);
    private int code;
    
    TriState(int code) {
        this.code = code;
    }
    
    @Override
    public String toString() {
        return code + "";
    }
}
