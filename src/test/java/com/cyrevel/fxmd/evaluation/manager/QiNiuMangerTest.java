package com.cyrevel.fxmd.evaluation.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.http.RetrofitConfig;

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
    /** Keeps the first progress and the download URL (or the error) it is told. */
    private static class Listener implements QiNiuManger.UploadListener {
        Double percent;
        String url;

        @Override
        public void onUploadStart(String position) {
        }

        @Override
        public void onUploading(double percent) {
            if (this.percent == null) this.percent = percent;
        }

        @Override
        public void onUploadSuccess(String position, String qiniuKey, String downUrl) {
            url = downUrl;
        }

        @Override
        public void onUploadError(String position, String error) {
            url = "error: " + error;
        }
    }

    private static final byte[] BYTES = new byte[5000];

    /** A file of the given name in the cache folder, logged in as teacher01. */
    private static File file(String name) throws Exception {
        TestSupport.server();
        TestSupport.login("teacher01");
        new Random(7).nextBytes(BYTES);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), BYTES);
        return file;
    }

    /** Uploads the file and checks that the returned URL has the given name pattern and serves the file. */
    private static void assertServed(File file, String name) throws Exception {
        Listener listener = new Listener();
        QiNiuManger.getInstance().uploadFile(file.getPath(), listener);
        TestSupport.waitFor(() -> listener.url != null);
        assertTrue(listener.url, listener.url.matches(RetrofitConfig.BaseUrl + "qiniu/file/" + name));
        try (InputStream in = new URL(listener.url).openStream()) {
            assertArrayEquals(BYTES, in.readAllBytes());
        }
    }

    @Test
    public void uploadedFileIsServedAtTheReturnedUrl() throws Exception {
        assertServed(file("class_icon.JPG"), "90001_\\w{8}_\\d+\\.jpg");
    }

    @Test
    public void fileWithoutSuffixIsServedAtTheReturnedUrl() throws Exception {
        assertServed(file("class_icon"), "90001_\\w{8}_\\d+\\.");
    }

    @Test
    public void askingAgainDuringAnUploadReportsItsProgressSoFar() throws Exception {
        File file = file("photo.png");
        Listener again = new Listener();
        QiNiuManger.getInstance().uploadFile(file.getPath(), new Listener() {
            @Override
            public void onUploading(double percent) {
                if (again.percent == null) QiNiuManger.getInstance().uploadFile(file.getPath(), again);
            }
        });
        TestSupport.waitFor(() -> again.url != null);
        assertTrue(again.url, again.url.startsWith("http") && again.percent > 0);
    }

    @Test
    public void missingFileWithoutAListenerIsLeftQuietly() throws Exception {
        TestSupport.server();
        QiNiuManger.getInstance().uploadFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png").getPath(), null);
    }
}
