/*
 * Converts between angles and points around a center. calcWithRadius gives the point at an angle
 * and radius, and getAngle gives a point's angle in degrees, measured from the positive x axis
 * toward positive y.
 */
package com.lornevik.widget.utils;

import com.lornevik.widget.baseview.Coordinate;

/**
 * 描述：计算坐标
 */
public class CoordinateUtils {
    //计算圆周上坐标
    public static Coordinate calcWithRadius(float angle, float radius, float startX, float startY) {
        // Coordinates are truncated to int, so angle 45 with radius 10 at the origin gives (7, 7).
        double y = Math.sin(Math.toRadians(angle)) * radius;
        double x = Math.cos(Math.toRadians(angle)) * radius;
        y += startY;
        x += startX;
        return new Coordinate((int) x, (int) y);
    }

    public static double getAngle(float x, float y, float centerX, float centerY) {
        return getAngle(x, y, centerX, centerY, 0);
    }

    public static double getAngle(float x, float y, float centerX, float centerY, double offsetAngle) {
        float offsetY = y - centerY;
        float offsetX = x - centerX;
        // atan alone spans only -90 to 90, so the quadrant branches map it into 0 to 360. For
        // example, offset (-1, 1) gives atan -45, which becomes 135.
        double angle = Math.toDegrees(Math.atan(offsetY / offsetX));
        if (offsetX >= 0 && offsetY >= 0) {
            //第一象限，角度不变
        } else if (offsetX < 0 && offsetY >= 0) {
            angle = 180 - Math.abs(angle);
        } else if (offsetX < 0 && offsetY < 0) {
            angle += 180;
        } else {
            angle = 360 - Math.abs(angle);
        }
        //偏移
        if (offsetAngle != 0) {
            angle += (-offsetAngle);
            if (angle > 360) {
                angle -= 360;
            } else if (angle < 0) {
                angle += 360;
            }
        }
        return angle;
    }
}
