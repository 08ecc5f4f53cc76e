/*
 * Groups a list of HonourDetailBean entries under an int type, a childType string and a title, and
 * can be passed in a Parcel. writeToParcel puts type, childType and title before the list, and the
 * Parcel constructor reads them back in that order.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HonourTypeBean implements Parcelable {
    /**
     * Has no access modifier, so other classes in this package can read and replace it directly,
     * without going through setList.
     */
    ArrayList<HonourDetailBean> list;
    private int type;
    private String childType;
    private String title;

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<HonourDetailBean> getList() {
        return list;
    }

    public void setList(ArrayList<HonourDetailBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.childType);
        dest.writeString(this.title);
        // writeList stores each element together with its class, so every element must be of a
        // kind Parcel can write.
        dest.writeList(this.list);
    }

    public HonourTypeBean() {
    }

    /**
     * Allocates an empty list before reading, so list is never null after unparceling. Elements
     * load with HonourDetailBean's class loader.
     */
    protected HonourTypeBean(Parcel in) {
        this.type = in.readInt();
        this.childType = in.readString();
        this.title = in.readString();
        this.list = new ArrayList<HonourDetailBean>();
        in.readList(this.list, HonourDetailBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<HonourTypeBean> CREATOR = new Parcelable.Creator<HonourTypeBean>() {
        @Override
        public HonourTypeBean createFromParcel(Parcel source) {
            return new HonourTypeBean(source);
        }

        @Override
        public HonourTypeBean[] newArray(int size) {
            return new HonourTypeBean[size];
        }
    };
}
