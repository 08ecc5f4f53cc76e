/*
 * Models one exchangeable item with an integer price, stock counters, an online flag, scope and
 * grade or class targeting, and implements DataBindingAdapter.ItemBeanInt. Besides plain
 * accessors, it derives display values from those fields. getNumHtml builds styled HTML for the
 * total, exchanged and remaining counts. getOnLineStatus and getOnLineStatusColor choose text and
 * color from inventory and isOnline, getPriceStr formats the price, and getImgUrl pulls an image
 * URL out of attachUrl's JSON. It is Parcelable, with writeToParcel and the Parcel constructor
 * sharing one field order.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeBean implements Parcelable, DataBindingAdapter.ItemBeanInt {
    /**
     * These are candidate values for scope, and no method in this class compares scope against
     * them.
     */
    public static final String SCOPE_CLASS = "class";
    public static final String SCOPE_SCHOOL = "school";
    public static final String SCOPE_GRADE = "grade";

    private int id;
    private String schoolCode;
    /**
     * classify, classifyName, attachUrl and gradeName start as empty strings only through the
     * no-arg constructor. The Parcel constructor overwrites them with whatever was written,
     * including null.
     */
    private String classify = "";
    private String classifyName = "";
    private String title;
    private String unit;
    //总数
    private int totalNum;
    //剩余数
    private int inventory;
    private int price;
    private String scope;
    private String attachUrl = "";
    private String gradeName = "";
    //0未上架，1上架
    private int isOnline;
    //可兑换年级
    private String gradeList;
    private String classList;

    private String classNames;
    private String creator;
    //兑换总次数
    private int exchangeSum;

    public ExchangeBean() {
    }

    public String getClassNames() {
        return classNames;
    }

    public void setClassNames(String classNames) {
        this.classNames = classNames;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getId() {
        return id;
    }

    public String getClassList() {
        return classList;
    }

    public void setClassList(String classList) {
        this.classList = classList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getTitle() {
        return title;
    }

    public Spanned getNumHtml() {
        // For example, totalNum 10, inventory 3 and unit "pcs" give total 10pcs, exchanged 7pcs
        // and remaining 3pcs, with the 3 wrapped in a 333333 font tag. The unit follows each
        // number with no space.
        StringBuilder builder = new StringBuilder();
        builder.append("总计: ");
        builder.append(totalNum);
        builder.append(unit);

        builder.append(" | 已兑: ");
        // The exchanged count is not stored but derived here as totalNum minus inventory.
        builder.append(totalNum - inventory);
        builder.append(unit);

        builder.append(" | 剩余: ");
        builder.append("<font color='#");
        // The remaining count switches to D81B60 once inventory is zero or below, the same
        // threshold the status methods use for sold out.
        builder.append(inventory <= 0 ? "D81B60" : "333333");
        builder.append("'>");
        builder.append(inventory);
        builder.append("</font>");
        builder.append(unit);

        // Html.fromHtml turns the font tag into a color span, so the result is a styled Spanned
        // rather than plain text.
        return Html.fromHtml(builder.toString());
    }

    //状态，0未上线，1兑换中
    public String getOnLineStatus() {
        // Sold out takes precedence over the online flag, so inventory 0 with isOnline 1 still
        // reports 已兑完. Otherwise isOnline 0 reads 未上线 and any other value reads 兑换中.
        if (inventory <= 0) {
            return "状态: 已兑完";
        } else {
            return "状态: " + (isOnline == 0 ? "未上线" : "兑换中");
        }

    }

    public int getOnLineStatusColor() {
        // Uses the same precedence as getOnLineStatus. When stock remains, only isOnline 1 gives
        // 3cc676, and every other value, 0 included, gives 9410D1.
        if (inventory <= 0) {
            return Color.parseColor("#D81B60");
        } else {
            return Color.parseColor(isOnline == 1 ? "#3cc676" : "#9410D1");
        }
    }

    public String getPriceStr() {
        StringBuilder builder = new StringBuilder();
        // Appends a fixed suffix directly after the integer price, so 50 becomes "50明德币".
        builder.append(price);
        builder.append("明德币");
        return builder.toString();
    }

    public String getImgUrl() {
        String url = "";
        // TextUtils.isEmpty covers both a null and an empty attachUrl, which return "" without any
        // parsing.
        if (!TextUtils.isEmpty(attachUrl)) {
            try {
                JSONObject object = new JSONObject(attachUrl);
                // attachUrl is parsed as a JSON object. Malformed text or a missing "url" key
                // throws JSONException, which is printed and leaves the result as "".
                url = object.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return url;
    }

    public boolean getHasSurplus() {
        // Uses the same inventory > 0 test as the status methods, so zero or negative stock counts
        // as none left.
        return inventory > 0;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getGradeList() {
        return gradeList;
    }

    public void setGradeList(String gradeList) {
        this.gradeList = gradeList;
    }

    public int getExchangeSum() {
        return exchangeSum;
    }

    public void setExchangeSum(int exchangeSum) {
        this.exchangeSum = exchangeSum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints and strings are written, so the parcel contains no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is fixed as id, then strings and ints interleaved exactly as listed. The
        // Parcel constructor must read the same types in the same order, so a field added or moved
        // here must be mirrored there.
        dest.writeInt(this.id);
        dest.writeString(this.schoolCode);
        dest.writeString(this.classify);
        dest.writeString(this.classifyName);
        dest.writeString(this.title);
        dest.writeString(this.unit);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.inventory);
        dest.writeInt(this.price);
        dest.writeString(this.scope);
        dest.writeString(this.attachUrl);
        dest.writeString(this.gradeName);
        dest.writeInt(this.isOnline);
        dest.writeString(this.gradeList);
        dest.writeString(this.classList);
        dest.writeString(this.classNames);
        dest.writeString(this.creator);
        dest.writeInt(this.exchangeSum);
    }

    protected ExchangeBean(Parcel in) {
        // Mirrors writeToParcel one call at a time. Any drift between the two methods assigns the
        // later values to the wrong fields.
        this.id = in.readInt();
        this.schoolCode = in.readString();
        this.classify = in.readString();
        this.classifyName = in.readString();
        this.title = in.readString();
        this.unit = in.readString();
        this.totalNum = in.readInt();
        this.inventory = in.readInt();
        this.price = in.readInt();
        this.scope = in.readString();
        this.attachUrl = in.readString();
        this.gradeName = in.readString();
        this.isOnline = in.readInt();
        this.gradeList = in.readString();
        this.classList = in.readString();
        this.classNames = in.readString();
        this.creator = in.readString();
        this.exchangeSum = in.readInt();
    }

    /**
     * Parcel readers look up this public static final CREATOR by name to rebuild instances through
     * the protected Parcel constructor, and newArray returns a null-filled array of the requested
     * size.
     */
    public static final Creator<ExchangeBean> CREATOR = new Creator<ExchangeBean>() {
        @Override
        public ExchangeBean createFromParcel(Parcel source) {
            return new ExchangeBean(source);
        }

        @Override
        public ExchangeBean[] newArray(int size) {
            return new ExchangeBean[size];
        }
    };

}
