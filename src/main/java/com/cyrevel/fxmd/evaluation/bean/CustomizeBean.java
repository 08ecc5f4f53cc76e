/*
 * Holds one reward record for a counting period and passes it between components as a Parcelable.
 * The record carries its type, reward code and name, status, times, linked evaluation ids and the
 * year, month and week numbers. getTitle derives a display heading from countType and the period
 * numbers; every other method is a plain getter or setter.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CustomizeBean implements Parcelable {

    private int id;
    private String forwardType;
    private String countType;   //month 月评、week 周评
    private String rewardCode;
    private String rewardName;
    private String status;
    private String createTime;
    private String evalIds;
    private String updateTime;
    private int countYear;
    private int countMonth;
    private int countWeek;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getForwardType() {
        return forwardType;
    }

    public void setForwardType(String forwardType) {
        this.forwardType = forwardType;
    }

    public String getCountType() {
        return countType;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    /**
     * Only "month" and "week" produce a heading; any other countType, including null, gives an
     * empty string. For month, countYear 5, countMonth 3 and reward name R give "5年3月R".
     */
    public String getTitle() {

        if (TextUtils.equals(countType, "month")) {
            return countYear + "年" + countMonth + "月" + rewardName;
        } else if (TextUtils.equals(countType, "week")) {
            // countWeek is treated as a number whose first four digits are dropped: 123412 with
            // countYear 5 gives "5年12周" plus the reward name. Exactly four digits leave an empty
            // week part. A positive countWeek with fewer than four digits makes substring throw
            // StringIndexOutOfBoundsException.
            if (countWeek > 0 && countYear > 0) {
                return countYear + "年" + ("" + countWeek).substring(4, ("" + countWeek).length()) + "周" + rewardName;
            }
            // When either number is zero or negative, only the reward name is shown; the
            // empty-string prefix turns a null name into the text "null".
            return "" + rewardName;
        }
        return "";
    }

    public String getRewardCode() {
        return rewardCode;
    }

    public void setRewardCode(String rewardCode) {
        this.rewardCode = rewardCode;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEvalIds() {
        return evalIds;
    }

    public void setEvalIds(String evalIds) {
        this.evalIds = evalIds;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getCountYear() {
        return countYear;
    }

    public void setCountYear(int countYear) {
        this.countYear = countYear;
    }

    public int getCountMonth() {
        return countMonth;
    }

    public void setCountMonth(int countMonth) {
        this.countMonth = countMonth;
    }

    public int getCountWeek() {
        return countWeek;
    }

    public void setCountWeek(int countWeek) {
        this.countWeek = countWeek;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three period numbers last; the Parcel constructor must read fields in this same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.forwardType);
        dest.writeString(this.countType);
        dest.writeString(this.rewardCode);
        dest.writeString(this.rewardName);
        dest.writeString(this.status);
        dest.writeString(this.createTime);
        dest.writeString(this.evalIds);
        dest.writeString(this.updateTime);
        dest.writeInt(this.countYear);
        dest.writeInt(this.countMonth);
        dest.writeInt(this.countWeek);
    }

    public CustomizeBean() {
    }

    /**
     * Follows writeToParcel's order field by field; any change to one method must be made in the
     * other too.
     */
    protected CustomizeBean(Parcel in) {
        this.id = in.readInt();
        this.forwardType = in.readString();
        this.countType = in.readString();
        this.rewardCode = in.readString();
        this.rewardName = in.readString();
        this.status = in.readString();
        this.createTime = in.readString();
        this.evalIds = in.readString();
        this.updateTime = in.readString();
        this.countYear = in.readInt();
        this.countMonth = in.readInt();
        this.countWeek = in.readInt();
    }

    /**
     * Rebuilds instances through the protected constructor when Android unparcels them.
     */
    public static final Parcelable.Creator<CustomizeBean> CREATOR = new Parcelable.Creator<CustomizeBean>() {
        @Override
        public CustomizeBean createFromParcel(Parcel source) {
            return new CustomizeBean(source);
        }

        @Override
        public CustomizeBean[] newArray(int size) {
            return new CustomizeBean[size];
        }
    };
}
