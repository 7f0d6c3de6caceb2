/*
 * Parcelable value holding a title, a description, a hasGreen flag and two ints, start and end.
 * writeToParcel and the Parcel constructor must keep the same field order (title, desc, hasGreen,
 * start, end), because parcels are read back by position. CREATOR is how Android rebuilds
 * instances from a parcel.
 */
package com.calratra.hs.core_modle.base.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * tab page
 */

public class IconBean implements Parcelable {

    public IconBean(String title, String desc, boolean hasGreen) {
        this.title = title;
        this.desc = desc;
        this.hasGreen = hasGreen;
    }

    public IconBean(String title, String desc, boolean hasGreen, int start, int end) {
        this.title = title;
        this.desc = desc;
        this.hasGreen = hasGreen;
        this.start = start;
        this.end = end;
    }

    /**
     * Leaves hasGreen false and start and end at 0.
     */
    public IconBean(String title, String desc) {
        this(title, desc, false);
    }

    public IconBean() {
    }


    protected IconBean(Parcel in) {
        title = in.readString();
        desc = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        hasGreen = in.readByte() != 0;
        start = in.readInt();
        end = in.readInt();
    }

    public static final Creator<IconBean> CREATOR = new Creator<IconBean>() {
        @Override
        public IconBean createFromParcel(Parcel in) {
            return new IconBean(in);
        }

        @Override
        public IconBean[] newArray(int size) {
            // Returns an array of nulls of the given size, for Parcelable array support.
            return new IconBean[size];
        }
    };

    private String title;

    private String desc;

    private boolean hasGreen;

    private int start;

    private int end;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isHasGreen() {
        return hasGreen;
    }

    public void setHasGreen(boolean hasGreen) {
        this.hasGreen = hasGreen;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeByte((byte) (hasGreen ? 1 : 0));
        dest.writeInt(start);
        dest.writeInt(end);
    }
}
