/*
 * Represents one node of the user's menu permission tree, with a code and its child nodes.
 * Parcelling is recursive: writeTypedList writes each child through its own writeToParcel, and the
 * constructor rebuilds the children with createTypedArrayList using this same CREATOR.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 用户菜单权限（树形）
 */
public class UserMenu implements Parcelable {
    private String menuCode;
    private ArrayList<UserMenu> children;

    public String getMenuCode() {
        return menuCode;
    }

    public ArrayList<UserMenu> getChildren() {
        return children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.menuCode);
        // A null children list is written as length -1 and read back as null, so leaf nodes
        // round-trip without a list.
        dest.writeTypedList(this.children);
    }

    protected UserMenu(Parcel in) {
        this.menuCode = in.readString();
        this.children = in.createTypedArrayList(UserMenu.CREATOR);
    }

    public static final Parcelable.Creator<UserMenu> CREATOR = new Parcelable.Creator<UserMenu>() {
        @Override
        public UserMenu createFromParcel(Parcel source) {
            return new UserMenu(source);
        }

        @Override
        public UserMenu[] newArray(int size) {
            return new UserMenu[size];
        }
    };
}
