/*
 * Request body for one page of a shop list: address, type filter, shop name, page number and two
 * coordinate pairs. The two nested types have the same two fields but are separate classes, so the
 * user position cannot be passed where the target point is expected.
 */
package com.calratra.hs.core_modle.send.shop91;

public class SShop91Entity {
    private String address;
    private String type;
    private String shopName;
    private int pageNum;
    private CoordinateBean coordinate;
    private TargetCoordinateBean targetCoordinate;

    /**
     * Both coordinate objects are stored as given with no null check.
     */
    public SShop91Entity(String address, String type, String shopName, int pageNum, CoordinateBean coordinate, TargetCoordinateBean targetCoordinate) {
        this.address = address;
        this.type = type;
        this.shopName = shopName;
        this.pageNum = pageNum;
        this.coordinate = coordinate;
        this.targetCoordinate = targetCoordinate;
    }

    /** Where the user is. */
    public static class CoordinateBean {
        private double latitude;
        private double longitude;

        public CoordinateBean(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** The point the distances are measured from. */
    public static class TargetCoordinateBean {
        private double latitude;
        private double longitude;

        public TargetCoordinateBean(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
