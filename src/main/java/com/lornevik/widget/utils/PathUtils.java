/*
 * Builds Path outlines for a RectF with rounded corners. The first getCorner rounds all four
 * corners with circular arcs. The varargs overloads round only the listed corners (0 top-left, 1
 * top-right, 2 bottom-right, 3 bottom-left), using quadratic curves by default or arcs.
 * getCornerOut builds, for each listed corner, only the sliver between the sharp corner point and
 * its rounding arc.
 */
package com.lornevik.widget.utils;

import android.graphics.Path;
import android.graphics.RectF;

public class PathUtils {
    //画圆角
    public static Path getCorner(RectF rectF, int corner) {
        // corner is the radius, and each arc's box is a square of side 2 * corner inside its
        // corner. For a rect from 0 to 100 with corner 10, the top-right box is (80, 0, 100, 20),
        // swept from -90 to 0. A corner of 0 or less gives a plain rectangle.
        Path path = new Path();
        if (corner <= 0) {
            path.addRect(rectF, Path.Direction.CW);
        } else {
            float cornerD = 2 * corner;
            path.moveTo(rectF.left + corner, rectF.top);
            path.lineTo(rectF.right - corner, rectF.top);
            path.arcTo(new RectF(rectF.right - cornerD, rectF.top, rectF.right, rectF.top + cornerD), -90, 90);
            path.lineTo(rectF.right, rectF.bottom - corner);
            path.arcTo(new RectF(rectF.right - cornerD, rectF.bottom - cornerD, rectF.right, rectF.bottom), 0, 90);
            path.lineTo(rectF.left + corner, rectF.bottom);
            path.arcTo(new RectF(rectF.left, rectF.bottom - cornerD, rectF.left + cornerD, rectF.bottom), 90, 90);
            path.lineTo(rectF.left, rectF.top + corner);
            path.arcTo(new RectF(rectF.left, rectF.top, rectF.left + cornerD, rectF.top + 2 * corner), 180, 90);
        }
        return path;
    }

    /**
     * 圆角使用二阶贝塞尔曲线
     */
    public static Path getCorner(RectF rectF, int corner, int... corners) {
        // Same as the next overload with useQuadCurve true. With no corners listed, the result is
        // a square-cornered outline.
        return getCorner(rectF, corner, true, corners);
    }


    /**
     * @param useQuadCurve 圆角是否使用二阶贝塞尔曲线
     * @param corners      0左上角 1右上角 2右下角 3左下角
     */
    public static Path getCorner(RectF rectF, int corner, boolean useQuadCurve, int... corners) {
        // The path is built clockwise. A flagged corner gets a straight run that stops corner
        // short of it, then a curve to a point corner past it. Unflagged corners are reached by a
        // line to the exact corner point. Indices other than 0 to 3 are ignored.
        Path path = new Path();
        boolean // 0左上角 1右上角 2右下角 3左下角
                left_top = false,
                right_top = false,
                right_bottom = false,
                left_bottom = false;
        for (int i : corners) {
            switch (i) {
                case 0:
                    left_top = true;
                    break;
                case 1:
                    right_top = true;
                    break;
                case 2:
                    right_bottom = true;
                    break;
                case 3:
                    left_bottom = true;
                    break;
            }
        }
        //起点
        if (!left_top) {
            path.moveTo(rectF.left, rectF.top);
        } else {
            path.moveTo(rectF.left + corner, rectF.top);
        }
        //右上角
        if (right_top) {
            path.lineTo(rectF.right - corner, rectF.top);
            // The quadratic control point is the sharp corner itself, used instead of a quarter
            // circle.
            if (useQuadCurve) {
                path.quadTo(rectF.right, rectF.top, rectF.right, rectF.top + corner);
            } else {
                path.arcTo(new RectF(rectF.right - corner * 2, rectF.top, rectF.right, rectF.top + corner * 2), 270, 90);
            }
        } else {
            path.lineTo(rectF.right, rectF.top);
        }
        //右下角
        if (right_bottom) {
            path.lineTo(rectF.right, rectF.bottom - corner);
            if (useQuadCurve) {
                path.quadTo(rectF.right, rectF.bottom, rectF.right - corner, rectF.bottom);
            } else {
                path.arcTo(new RectF(rectF.right - corner * 2, rectF.bottom - corner * 2, rectF.right, rectF.bottom), 0, 90);
            }


        } else {
            path.lineTo(rectF.right, rectF.bottom);
        }
        //左下角
        if (left_bottom) {
            path.lineTo(rectF.left + corner, rectF.bottom);
            if (useQuadCurve) {
                path.quadTo(rectF.left, rectF.bottom, rectF.left, rectF.bottom - corner);
            } else {
                path.arcTo(new RectF(rectF.left, rectF.bottom - corner * 2, rectF.left + corner * 2, rectF.bottom), 90, 90);
            }
        } else {
            path.lineTo(rectF.left, rectF.bottom);
        }
        //左上角
        if (left_top) {
            path.lineTo(rectF.left, rectF.top + corner);
            if (useQuadCurve) {
                path.quadTo(rectF.left, rectF.top, rectF.left + corner, rectF.top);
            } else {
                path.arcTo(new RectF(rectF.left, rectF.top, rectF.left + corner * 2, rectF.top + corner * 2), 180, 90);
            }
        } else {
            path.lineTo(rectF.left, rectF.top);
        }
        return path;
    }

    /**
     * Each flagged corner adds a separate closed sliver: the quarter arc, then lines to the sharp
     * corner point and back to the arc's start. For a rect from 0 to 100 with corner 10, top-left
     * uses arc box (0, 0, 20, 20) and lines to (0, 0) and (0, 10). With no corners listed, the
     * result is an empty path.
     */
    public static Path getCornerOut(RectF rectF, int corner, int... corners) {
        Path path = new Path();
        boolean // 0左上角 1右上角 2右下角 3左下角
                left_top = false,
                right_top = false,
                right_bottom = false,
                left_bottom = false;
        for (int i : corners) {
            switch (i) {
                case 0:
                    left_top = true;
                    break;
                case 1:
                    right_top = true;
                    break;
                case 2:
                    right_bottom = true;
                    break;
                case 3:
                    left_bottom = true;
                    break;
            }
        }


        //左上角
        if (left_top) {
            // addArc begins a new contour at (left, top + corner), so the following lines continue
            // from the arc's end at (left + corner, top).
            path.moveTo(rectF.left, rectF.top + corner);
            path.addArc(new RectF(rectF.left, rectF.top, rectF.left + corner * 2, rectF.top + corner * 2), 180, 90);
            path.lineTo(rectF.left, rectF.top);
            path.lineTo(rectF.left, rectF.top + corner);

        }

        //右上角
        if (right_top) {
            path.moveTo(rectF.right - corner, rectF.top);
            path.addArc(new RectF(rectF.right - corner * 2, rectF.top, rectF.right, rectF.top + corner * 2), 270, 90);
            path.lineTo(rectF.right, rectF.top);
            path.lineTo(rectF.right - corner, rectF.top);


        }

        //右下角
        if (right_bottom) {
            path.moveTo(rectF.right, rectF.bottom - corner);
            path.addArc(new RectF(rectF.right - corner * 2, rectF.bottom - corner * 2, rectF.right, rectF.bottom), 0, 90);
            path.lineTo(rectF.right, rectF.bottom);
            path.lineTo(rectF.right, rectF.bottom - corner);

        }

        //左下角
        if (left_bottom) {
            path.moveTo(rectF.left + corner, rectF.bottom);
            path.addArc(new RectF(rectF.left, rectF.bottom - corner * 2, rectF.left + corner * 2, rectF.bottom), 90, 90);
            path.lineTo(rectF.left, rectF.bottom);
            path.lineTo(rectF.left + corner, rectF.bottom);

        }


        return path;
    }


}
