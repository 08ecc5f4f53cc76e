/*
 * Turns a local file into a Uri that another app can open. On Android 7.0 (API 24) and later it
 * asks FileProvider for a content Uri under the authority stored by initAuthority and can add a
 * read grant to the intent. Older versions get a plain file Uri. Call initAuthority first, or
 * FileProvider is given a null authority.
 */
package com.lornevik.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class ProviderUtils {
    public static String authority;

    public static void initAuthority(String authority) {
        ProviderUtils.authority = authority;
    }

    /**
     * 7.0安裝apk需要uri授權
     */
    public static Uri getProviderUri(Context context, File targetFiles) {
        return getProviderUri(context, null, targetFiles);
    }

    public static Uri getProviderUri(Context context, Intent deliveryIntent, File targetFiles) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (deliveryIntent != null)
                deliveryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, authority, targetFiles);
        } else
            uri = Uri.fromFile(targetFiles);
        return uri;
    }

    /**
     * Adds the read grant only on versions where content Uris are used, and returns the same
     * intent so calls can be chained.
     */
    public static Intent setUriPermission(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

}
