/*
 * Follows one image pick through MediaManger from request to path. The manager starts
 * ImageSelectActivity for a result, which in turn starts the system picker; the test answers the
 * picker with a content URI backed by an in-memory 40x30 PNG. The helper's result is then handed
 * to MediaManger.onActivityResult by hand, and the listener must receive exactly one file path
 * that decodes to an image of the same size.
 */
package com.cyrevel.fxmd.evaluation.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lornevik.imageselect.ImageSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaMangerTest {
    @Test
    public void pickedImageReachesTheCallerAsAPath() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> paths = new ArrayList<>();
        MediaManger media = MediaManger.newInstance();
        media.setOnGetMediaResListener((type, list) -> paths.addAll(list));
        // Asks for a single image.
        media.getMediaRes(caller, MediaManger.MEDIA_TYPE_IMAGE, 1);

        ShadowActivity.IntentForResult toHelper = shadowOf(caller).getNextStartedActivityForResult();
        ImageSelectActivity helper = Robolectric.buildActivity(ImageSelectActivity.class, toHelper.intent).setup().get();
        ShadowActivity.IntentForResult toPicker = shadowOf(helper).getNextStartedActivityForResult();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 bitmap is encoded as PNG so the size can be checked after the round trip.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // The content resolver serves the PNG bytes for the picked URI, so the helper can copy the
        // image from it.
        shadowOf(helper.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(helper).receiveResult(toPicker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The helper finishes as soon as the picker's answer is handled.
        assertTrue(helper.isFinishing());

        media.onActivityResult(caller, toHelper.requestCode, shadowOf(helper).getResultCode(), shadowOf(helper).getResultIntent());
        assertEquals(1, paths.size());
        Bitmap image = BitmapFactory.decodeFile(paths.get(0));
        // Width and height are compared as one string so a failure shows both.
        assertEquals(40 + "x" + 30, image.getWidth() + "x" + image.getHeight());
    }
}
