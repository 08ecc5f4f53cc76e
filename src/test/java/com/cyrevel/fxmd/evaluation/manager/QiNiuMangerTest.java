/*
 * Uploads a file through QiNiuManger to the stub server and checks the returned download URL. The
 * listener stores either the URL or an error text, so the wait ends on success or failure alike,
 * and the assertion message then shows which. The URL must follow the key pattern and serve back
 * the same bytes that were written.
 */
package com.cyrevel.fxmd.evaluation.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.cyrevel.fxmd.evaluation.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class QiNiuMangerTest {
    @Test
    public void uploadedFileIsServedAtTheReturnedUrl() throws Exception {
        String base = TestSupport.server().baseUrl();
        // Logging in supplies the user id that starts the upload key.
        TestSupport.login("teacher01");
        byte[] bytes = new byte[5000];
        // A fixed seed gives the same 5000 bytes on every run.
        new Random(7).nextBytes(bytes);
        // The upper-case extension is used, while the URL pattern below expects ".jpg" in lower
        // case.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "class_icon.JPG");
        Files.write(file.toPath(), bytes);
        String[] url = new String[1];
        QiNiuManger.getInstance().uploadFile(file.getPath(), new QiNiuManger.UploadListener() {
            @Override
            public void onUploadStart(String position) {
            }

            @Override
            public void onUploading(double percent) {
            }

            @Override
            public void onUploadSuccess(String position, String qiniuKey, String downUrl) {
                url[0] = downUrl;
            }

            @Override
            public void onUploadError(String position, String error) {
                url[0] = "error: " + error;
            }
        });
        TestSupport.waitFor(() -> url[0] != null);
        // The key is the user id, eight word characters and a number, joined by underscores.
        assertTrue(url[0], url[0].matches(base + "qiniu/file/90001_\\w{8}_\\d+\\.jpg"));
        // The file is downloaded from the returned URL and compared byte for byte.
        try (InputStream in = new URL(url[0]).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
