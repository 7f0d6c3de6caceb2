package com.calratra.hs.core_modle;

/** An envelope whose data has no class of its own: a string, a list or a map, as Gson reads it. */
public class SimpleResult extends ResultEntity {
    private Object data;

    /**
     * Null when the response has no data field.
     */
    public Object getData() {
        return data;
    }
}
