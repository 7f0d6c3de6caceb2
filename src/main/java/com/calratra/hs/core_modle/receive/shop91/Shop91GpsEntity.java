/*
 * Parcelable location record that pairs a Baidu map PoiInfo and a district with start and end
 * longitude and latitude. It can be built empty, from a place and district alone, or with all six
 * values; any coordinates not given stay 0.0. writeToParcel and the Parcel constructor move the
 * six fields in the same order, with the PoiInfo nested as its own Parcelable.
 */
package com.calratra.hs.core_modle.receive.shop91;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.core.PoiInfo;

public class Shop91GpsEntity implements Parcelable {
    private PoiInfo poiInfo;
    private String district;
    private double start_longitude;//开始经纬度
    private double start_latitude;//开始经纬度
    private double end_longitude;//结束经纬度
    private double end_latitude;//结束经纬度

    public Shop91GpsEntity(PoiInfo poiInfo, String district, double start_longitude, double start_latitude, double end_longitude, double end_latitude) {
        this.poiInfo = poiInfo;
        this.district = district;
        this.start_longitude = start_longitude;
        this.start_latitude = start_latitude;
        this.end_longitude = end_longitude;
        this.end_latitude = end_latitude;
    }

    /**
     * Leaves every field unset, with poiInfo and district null and all four coordinates 0.0, so
     * the setters must fill them in afterwards.
     */
    public Shop91GpsEntity() {
    }

    /**
     * Sets only the place and district. The four coordinates remain 0.0, which reads the same as a
     * real zero coordinate.
     */
    public Shop91GpsEntity(PoiInfo poiInfo, String district) {
        this.poiInfo = poiInfo;
        this.district = district;
    }

    /**
     * Reads in the same order writeToParcel writes: PoiInfo, district, start longitude, start
     * latitude, end longitude, end latitude. Any change must be made on both sides.
     */
    protected Shop91GpsEntity(Parcel in) {
        // PoiInfo's own class loader is passed so its CREATOR can be found when the object is
        // rebuilt. A null poiInfo written by writeParcelable comes back as null.
        poiInfo = in.readParcelable(PoiInfo.class.getClassLoader());
        district = in.readString();
        start_longitude = in.readDouble();
        start_latitude = in.readDouble();
        end_longitude = in.readDouble();
        end_latitude = in.readDouble();
    }

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getStart_longitude() {
        return start_longitude;
    }

    public void setStart_longitude(double start_longitude) {
        this.start_longitude = start_longitude;
    }

    public double getStart_latitude() {
        return start_latitude;
    }

    public void setStart_latitude(double start_latitude) {
        this.start_latitude = start_latitude;
    }

    public double getEnd_longitude() {
        return end_longitude;
    }

    public void setEnd_longitude(double end_longitude) {
        this.end_longitude = end_longitude;
    }

    public double getEnd_latitude() {
        return end_latitude;
    }

    public void setEnd_latitude(double end_latitude) {
        this.end_latitude = end_latitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed on so the nested PoiInfo is written with the same context as this
        // object.
        dest.writeParcelable(poiInfo, flags);
        dest.writeString(district);
        dest.writeDouble(start_longitude);
        dest.writeDouble(start_latitude);
        dest.writeDouble(end_longitude);
        dest.writeDouble(end_latitude);
    }

    /**
     * Android looks up this field by name when unparcelling, so its name and modifiers must stay
     * as they are.
     */
    public static final Creator<Shop91GpsEntity> CREATOR = new Creator<Shop91GpsEntity>() {
        @Override
        public Shop91GpsEntity createFromParcel(Parcel in) {
            return new Shop91GpsEntity(in);
        }

        @Override
        public Shop91GpsEntity[] newArray(int size) {
            return new Shop91GpsEntity[size];
        }
    };
}
