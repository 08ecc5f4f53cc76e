/* Stand-in for the Umeng analytics SDK (not served here): profile sign-in / sign-off only. Nothing
 * is reported anywhere. */
package com.umeng.analytics;

public class MobclickAgent {

    public static void onProfileSignIn(String userName) {
    }

    public static void onProfileSignOff() {
    }
}
