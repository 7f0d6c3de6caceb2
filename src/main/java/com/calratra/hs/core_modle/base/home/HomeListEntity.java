package com.calratra.hs.core_modle.base.home;

/**
 * One row of a mixed list: the type string picks the row's view, data is what the row shows.
 */
public class HomeListEntity<T> {
    private String type;
    private T data;

    /**
     * Both fields are set only here; there are no setters.
     */
    public HomeListEntity(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
