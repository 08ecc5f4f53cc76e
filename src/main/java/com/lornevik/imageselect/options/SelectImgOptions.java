/*
 * Album selection settings with chained setters; the grid count starts at 4 and the selection
 * limit at -1, which means no limit.
 */
package com.lornevik.imageselect.options;

/**
 * 描述：相册选图
 */
public class SelectImgOptions extends BaseOptions<SelectImgOptions> {
    private int gridNum = 4;
    //最多选择张数，-1 不限
    private int maxNum = -1;
    private int modelType;

    public SelectImgOptions setGridNum(int gridNum) {
        this.gridNum = gridNum;
        return this;
    }

    public SelectImgOptions setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public SelectImgOptions setModelType(int modelType) {
        this.modelType = modelType;
        return this;
    }
}
