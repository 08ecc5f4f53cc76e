/*
 * Holds a student's evaluation report as nested lists: each honor entry holds disciplines and each
 * discipline holds dimension entries. Every level is a plain getter over a field that stays null
 * when the data leaves it out.
 */
package com.cyrevel.fxmd.evaluation.bean;

import java.util.List;

/**
 * 学生评价报告：荣誉 → 学科 → 维度
 */
public class StudentRemarkDetailBean {

    private List<HonorInfoVoListBean> honorInfoVoList;

    public List<HonorInfoVoListBean> getHonorInfoVoList() {
        return honorInfoVoList;
    }

    public static class HonorInfoVoListBean {

        private List<DisciplineListBean> disciplineList;

        public List<DisciplineListBean> getDisciplineList() {
            return disciplineList;
        }

        public static class DisciplineListBean {

            private List<DimensionInfoVoListBean> dimensionInfoVoList;

            public List<DimensionInfoVoListBean> getDimensionInfoVoList() {
                return dimensionInfoVoList;
            }
        }
    }
}
