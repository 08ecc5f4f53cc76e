/*
 * Describes one evaluation option: its type, honor code, display name, image resource id, menu
 * code and scope, all set in the constructor and changeable through setters. The public String
 * constants hold candidate values for the type, honor code and scope fields. toString joins type,
 * honor code and scope into a single string.
 */
package com.cyrevel.fxmd.evaluation.bean;

import java.io.Serializable;

public class EvaOptionBean implements Serializable {

    public final static String TYPE_STANDARD = "standard";
    public final static String TYPE_CUSTOMIZE = "customize";
    public final static String HONOR_CODE_MM = "MM";
    public final static String HONOR_CODE_QQ = "QQ";
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible edits
     * to the class. Changing it makes Java serialization reject older streams.
     */
    private static final long serialVersionUID = 2019080917401212000L;

    public final static String SCOPE_CLASS = "class";
    public final static String SCOPE_USER = "user";


    private String evalType;
    private String honorCode;
    private String name;
    private int imgRes;
    private String menuCode;
    private String scope;

    @Override
    public String toString() {
        // Fields are concatenated without separators, so evalType "standard", honorCode "MM" and
        // scope "class" give "standardMMclass". A null field appears as the text "null".
        return evalType + honorCode + scope;
    }

    /**
     * No argument is checked, and imgRes is stored exactly as given.
     */
    public EvaOptionBean(String evalType, String honorCode, String name, int imgRes, String menuCode, String scope) {
        this.evalType = evalType;
        this.honorCode = honorCode;
        this.name = name;
        this.imgRes = imgRes;
        this.menuCode = menuCode;
        this.scope = scope;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getEvalType() {
        return evalType;
    }

    public void setEvalType(String evalType) {
        this.evalType = evalType;
    }

    public String getHonorCode() {
        return honorCode;
    }

    public void setHonorCode(String honorCode) {
        this.honorCode = honorCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}
