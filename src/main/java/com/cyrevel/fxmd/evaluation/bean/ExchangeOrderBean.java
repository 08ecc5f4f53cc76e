/*
 * Holds one exchange order as plain fields and derives display values from them: a one-line buyer
 * summary, a time text whose second line depends on the check status, an image URL parsed from the
 * JSON in attachUrl, and a flag saying whether the signed-in user may act on the order.
 * getShowHandle reads the current user from MyApp on every call, so its answer follows whoever is
 * logged in at that moment. writeToParcel and the Parcel constructor move all sixteen fields in
 * one shared order, which must stay identical in both.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;
import com.cyrevel.fxmd.evaluation.application.MyApp;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeOrderBean implements DataBindingAdapter.ItemBeanInt, Parcelable {

    /**
     * Values that checkStatus is compared against: getOrderTime tests for waiting and
     * getShowHandle tests for pass. The comparisons are exact and case-sensitive.
     */
    public static final String STATUS_WAITING = "waiting";
    public static final String STATUS_PASS = "pass";
    public static final String STATUS_FAIL = "fail";

    private int id;
    private String userId;
    private String userName;
    private String createTime;
    private String checkTime;
    private String checkStatus;
    // JSON object of the attachment; its "url" is read by getImgUrl()
    private String attachUrl;
    private int commodityId;
    private String commodityTitle;
    private int score;
    private String userSex;
    private String gradeName;
    private String className;
    private String classCode;
    private String commodityCreator;
    private String commodityScope;

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getCommodityCreator() {
        return commodityCreator;
    }

    public void setCommodityCreator(String commodityCreator) {
        this.commodityCreator = commodityCreator;
    }

    public String getCommodityScope() {
        return commodityScope;
    }

    public void setCommodityScope(String commodityScope) {
        this.commodityScope = commodityScope;
    }

    /**
     * Joins name, sex and grade with " | ", then appends className with no separator. Java string
     * concatenation turns a null field into the text null, so a missing sex gives, for example, "A
     * | null | G3C2" for gradeName G3 and className C2.
     */
    public String getOrderInfo() {
        return userName + " | " + userSex + " | " + gradeName + className;
    }

    /**
     * The exchange time line is always shown. The check time line is added for every status except
     * waiting, including a null checkStatus, because TextUtils.equals(null, "waiting") is false.
     */
    public String getOrderTime() {
        return "兑换时间: " + createTime +
                (TextUtils.equals(checkStatus, STATUS_WAITING) ? "" : "\n使用时间: " + checkTime)
                ;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * True only when the order is not yet passed and the current user may handle it. The user may
     * handle it if they created the commodity, or if they are head master of this order's
     * classCode and the commodity scope is grade or school. Example: a head master of the class
     * who is not the creator gets false for scope "class". The same user gets true for scope
     * "school" while the status is waiting or fail.
     */
    public boolean getShowHandle() {
        boolean passed = STATUS_PASS.equals(checkStatus);
        UserBean userBean = MyApp.Companion.getInstance().getUserBean();
        boolean admin = TextUtils.equals(userBean.getUserId(), commodityCreator)
                ||
                (userBean.isHeadMaster(classCode)
                        &&
                        (TextUtils.equals(commodityScope, "grade") || TextUtils.equals(commodityScope, "school")));
        return !passed && admin;
    }

    /**
     * Parses attachUrl as a JSON object and returns its url entry. It returns an empty string when
     * attachUrl is null or empty. It also returns one when the text is not valid JSON or has no
     * url key, because getString throws JSONException in both cases and the exception is only
     * printed.
     */
    public String getImgUrl() {
        if (!TextUtils.isEmpty(attachUrl)) {
            try {
                JSONObject object = new JSONObject(attachUrl);
                String url = object.getString("url");
                return url;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityTitle() {
        return commodityTitle;
    }

    public void setCommodityTitle(String commodityTitle) {
        this.commodityTitle = commodityTitle;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * Fields start as 0 and null until the setters fill them.
     */
    public ExchangeOrderBean() {
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // classCode is written fourth, out of declaration order, and the Parcel constructor reads
        // it in the same slot. Any new field must be added at the same position in both methods,
        // or every later value shifts.
        dest.writeInt(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.classCode);
        dest.writeString(this.createTime);
        dest.writeString(this.checkTime);
        dest.writeString(this.attachUrl);
        dest.writeInt(this.commodityId);
        dest.writeString(this.commodityTitle);
        dest.writeInt(this.score);
        dest.writeString(this.userSex);
        dest.writeString(this.gradeName);
        dest.writeString(this.className);
        dest.writeString(this.checkStatus);
        dest.writeString(this.commodityCreator);
        dest.writeString(this.commodityScope);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected ExchangeOrderBean(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readString();
        this.userName = in.readString();
        this.classCode = in.readString();
        this.createTime = in.readString();
        this.checkTime = in.readString();
        this.attachUrl = in.readString();
        this.commodityId = in.readInt();
        this.commodityTitle = in.readString();
        this.score = in.readInt();
        this.userSex = in.readString();
        this.gradeName = in.readString();
        this.className = in.readString();
        this.checkStatus = in.readString();
        this.commodityCreator = in.readString();
        this.commodityScope = in.readString();
    }

    /**
     * Rebuilds orders, and typed arrays of them, from a parcel, as Parcelable requires.
     */
    public static final Parcelable.Creator<ExchangeOrderBean> CREATOR = new Parcelable.Creator<ExchangeOrderBean>() {
        @Override
        public ExchangeOrderBean createFromParcel(Parcel source) {
            return new ExchangeOrderBean(source);
        }

        @Override
        public ExchangeOrderBean[] newArray(int size) {
            return new ExchangeOrderBean[size];
        }
    };
}
