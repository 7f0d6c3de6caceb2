/*
 * Position and address are copied from a JSON object rather than measured as in the Baidu SDK, and
 * only the coordinates and six address texts exist or cross a parcel.
 */
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

/** Stand-in for the Baidu location SDK's fix (native SDK, not served): a position and its address. */
public class BDLocation implements Parcelable {
    private final double latitude;
    private final double longitude;
    private final String[] address = new String[6];

    BDLocation(JsonObject device) {
        latitude = device.get("latitude").getAsDouble();
        longitude = device.get("longitude").getAsDouble();
        String[] names = {"addrStr", "country", "province", "city", "district", "street"};
        for (int i = 0; i < names.length; i++) {
            address[i] = device.get(names[i]).getAsString();
        }
    }

    private BDLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        in.readStringArray(address);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return address[0];
    }

    public String getCountry() {
        return address[1];
    }

    public String getProvince() {
        return address[2];
    }

    public String getCity() {
        return address[3];
    }

    public String getDistrict() {
        return address[4];
    }

    public String getStreet() {
        return address[5];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeStringArray(address);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in);
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
