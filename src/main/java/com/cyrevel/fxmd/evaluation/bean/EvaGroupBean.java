/*
 * Holds two lists of EvaBean. Its getters tag each item with "good" or "bad" through setClassify
 * and replace a null list with an empty one.
 */
package com.cyrevel.fxmd.evaluation.bean;

import java.util.ArrayList;

public class EvaGroupBean {
    private ArrayList<EvaBean> goodList;
    private ArrayList<EvaBean> badList;

    public ArrayList<EvaBean> getGoodList() {
        // Tagging reruns on every call, so items present at call time are classified. The stored
        // list itself is returned, and changes made through it persist.
        if (goodList != null) {
            for (int i = 0; i < goodList.size(); i++) {
                goodList.get(i).setClassify("good");
            }
        } else {
            goodList = new ArrayList<>();
        }

        return goodList;
    }

    public void setGoodList(ArrayList<EvaBean> goodList) {
        this.goodList = goodList;
    }

    public ArrayList<EvaBean> getBadList() {
        if (badList != null) {
            for (int i = 0; i < badList.size(); i++) {
                badList.get(i).setClassify("bad");
            }

        } else {
            badList = new ArrayList<>();
        }
        return badList;
    }

    public void setBadList(ArrayList<EvaBean> badList) {
        this.badList = badList;
    }
}
