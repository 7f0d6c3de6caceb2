/*
 * Holds a title, an int resource id and five boolean display flags. getInstance lazily creates one
 * shared instance using double-checked locking. The constructor is also public, so separately
 * built instances can exist alongside the shared one. Setters change an instance in place, so
 * changes made through the shared instance are seen by every caller of getInstance.
 */
package com.calratra.hs.core_modle.send.shop91;

public class Shop91FgScreenItemEntity {

    private boolean isAll; //是否显示全部
    private boolean isDiscount; //是否显示优惠券
    private boolean isSale; // 是否显示本周出售
    private boolean isDistance; //是否显示距离
    private boolean isRecommend; //是否显示推荐
    private String current_all_title;
    private int resource_ids;

    /**
     * volatile ensures that a thread which sees a non-null singleton also sees its fully
     * initialized fields. The unsynchronized first check depends on this.
     */
    private static volatile Shop91FgScreenItemEntity singleton;

    // Arguments only take effect on the first call; later calls return the existing instance.
    public static Shop91FgScreenItemEntity getInstance(String title ,int resource_id,
                                                       boolean isAll, boolean isDiscount,
                                                       boolean isSale,boolean isDistance,
                                                       boolean isRecommend) {
        // The outer check skips locking once the instance exists.
        if (singleton == null) {
            synchronized (Shop91FgScreenItemEntity.class) {
                // Rechecked under the lock so that two threads that both passed the first check
                // create only one instance.
                if (singleton == null) {
                    singleton = new Shop91FgScreenItemEntity(title,resource_id,isAll,isDiscount,
                            isSale,isDistance,isRecommend);
                }
            }
        }
        return singleton;
    }
    /**
     * Public, so callers can build their own instances, which getInstance never returns.
     */
    public Shop91FgScreenItemEntity(String title ,int resource_id, boolean isAll, boolean isDiscount,
                                    boolean isSale,boolean isDistance,boolean isRecommend ){
        this.current_all_title = title;
        this.resource_ids = resource_id;
        this.isAll = isAll;
        this.isDiscount = isDiscount;
        this.isSale = isSale;
        this.isDistance = isDistance;
        this.isRecommend = isRecommend;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public void setDiscount(boolean discount) {
        isDiscount = discount;
    }

    public boolean isSale() {
        return isSale;
    }

    public void setSale(boolean sale) {
        isSale = sale;
    }

    public boolean isDistance() {
        return isDistance;
    }

    public void setDistance(boolean distance) {
        isDistance = distance;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public String getCurrent_all_title() {
        return current_all_title;
    }

    public void setCurrent_all_title(String current_all_title) {
        this.current_all_title = current_all_title;
    }

    public int getResource_ids() {
        return resource_ids;
    }

    public void setResource_ids(int resource_ids) {
        this.resource_ids = resource_ids;
    }
}
