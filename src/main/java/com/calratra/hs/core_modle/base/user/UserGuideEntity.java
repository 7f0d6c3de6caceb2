/*
 * Parcelable record of a guide entry: a title, detail text and an image URL. writeToParcel writes
 * the three strings in the same order the Parcel constructor reads them, and CREATOR rebuilds
 * instances from a parcel.
 */
package com.calratra.hs.core_modle.base.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的页面导游指导
 */

public class UserGuideEntity implements Parcelable {

    private String title;

    private String guideDetail;

    private String imgUrl;


    public UserGuideEntity(String title, String guideDetail, String imgUrl) {
        this.title = title;
        this.guideDetail = guideDetail;
        this.imgUrl = imgUrl;
    }

    /**
     * Leaves every field null until a setter runs.
     */
    public UserGuideEntity() {
    }

    /**
     * Reads must match the write order in writeToParcel (title, guideDetail, imgUrl); reordering
     * either side mixes up the fields.
     */
    protected UserGuideEntity(Parcel in) {
        title = in.readString();
        guideDetail = in.readString();
        imgUrl = in.readString();
    }

    public static final Creator<UserGuideEntity> CREATOR = new Creator<UserGuideEntity>() {
        @Override
        public UserGuideEntity createFromParcel(Parcel in) {
            return new UserGuideEntity(in);
        }

        @Override
        public UserGuideEntity[] newArray(int size) {
            return new UserGuideEntity[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getGuideDetail() {
        return guideDetail;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGuideDetail(String guideDetail) {
        this.guideDetail = guideDetail;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(guideDetail);
        dest.writeString(imgUrl);
    }
}
