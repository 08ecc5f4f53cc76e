/*
 * Holds a mutable integer x and y pair in public fields.
 */
package com.lornevik.widget.baseview;

/**
 * 描述：坐标点
 */
public class Coordinate {
    public int x;
    public int y;

    public Coordinate(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
