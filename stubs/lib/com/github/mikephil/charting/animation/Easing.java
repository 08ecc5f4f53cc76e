/* Stand-in for MPAndroidChart 3.1 (not served here): easing functions for chart animations; only
 * the one the report screen passes. The charts here do not animate, so it is a plain marker. */
package com.github.mikephil.charting.animation;

public class Easing {

    public interface EasingFunction {
    }

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
    };
}
