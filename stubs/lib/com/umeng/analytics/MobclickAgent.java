/* Stand-in for the Umeng analytics SDK (not served here): profile sign-in / sign-off only. Nothing
 * is reported anywhere; the signed-in account name is remembered (null when signed off). */
package com.umeng.analytics;

public class MobclickAgent {
    private static String sProfileName;

    public static void onProfileSignIn(String userName) {
        sProfileName = userName;
    }

    public static void onProfileSignOff() {
        sProfileName = null;
    }

    public static String getProfileName() {
        return sProfileName;
    }
}
