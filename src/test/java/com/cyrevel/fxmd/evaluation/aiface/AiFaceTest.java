/*
 * Drives the AI face screen under Robolectric. Each test logs in as teacher01, opens the screen
 * from home tab 2, turns a picture from the stub store into a camera preview frame and taps the
 * shutter. takePhoto reads the screen's private cameraHelper field, so it can only run on a screen
 * that faceScreen has already opened. Results are checked through the student dialog, new entries
 * in the store's evals list, toasts, and whether the camera shadow reports previewing or released.
 */
package com.cyrevel.fxmd.evaluation.aiface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.activity.aiface.AiFaceActivity;
import com.cyrevel.fxmd.evaluation.dialog.ShowStudentDialog;
import com.cyrevel.fxmd.evaluation.utils.CameraHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AiFaceTest {
    /** The AI face screen, opened from the home tab of teacher01. */
    private static AiFaceActivity faceScreen() throws Exception {
        TestSupport.login("teacher01");
        Fragment tab = TestSupport.homeTab(2);
        return TestSupport.next(tab.requireActivity(), AiFaceActivity.class);
    }

    /** A 1280x960 NV21 preview frame showing the given picture, stretched. */
    private static byte[] frame(byte[] picture) throws Exception {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(picture));
        // The frame size comes from CameraHelper's constants whatever the picture's size, so the
        // picture is scaled by sampling below.
        int w = CameraHelper.WIDTH, h = CameraHelper.HEIGHT;
        // NV21 needs a full-resolution Y plane of w*h bytes followed by one interleaved V/U pair
        // per 2x2 block, which adds w*h/2 bytes, giving w*h*3/2.
        byte[] nv21 = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Nearest-neighbour mapping with truncating integer division: if the picture is
                // half as wide as the frame, frame column 1279 reads picture column 639.
                int rgb = img.getRGB(x * img.getWidth() / w, y * img.getHeight() / h);
                int r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, b = rgb & 0xff;
                // BT.601 integer luma. The shift binds looser than the additions, so the weighted
                // sum plus 128 is shifted right by 8 and then offset by 16; white (255,255,255)
                // gives 219 + 16 = 235.
                nv21[y * w + x] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                // Chroma is written once per 2x2 block, taken from the block's top-left pixel.
                if (y % 2 == 0 && x % 2 == 0) {
                    // Each chroma row serves two frame rows and holds w bytes (w/2 V/U pairs), so
                    // pixel (2,2) writes at w*h + w + 2.
                    int uv = w * h + y / 2 * w + x;
                    // NV21 puts V (Cr) before U (Cb). For any grey pixel with r = g = b, both
                    // values come out at 128.
                    nv21[uv] = (byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                    nv21[uv + 1] = (byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                }
            }
        }
        return nv21;
    }

    /** Gives the camera a preview frame of the picture and taps take_photo. */
    private static void takePhoto(AiFaceActivity screen, byte[] picture) throws Exception {
        // The shadow of the helper's camera lets the test push a frame into the preview callback
        // as if the hardware had produced it.
        CameraHelper camera = ReflectionHelpers.getField(screen, "cameraHelper");
        shadowOf(camera.getmCamera()).invokePreviewCallback(frame(picture));
        screen.findViewById(R.id.take_photo).performClick();
    }

    @Test
    public void photoOfARegisteredFaceOpensThatStudentAndSavesAnEvaluation() throws Exception {
        Store store = TestSupport.server().store();
        AiFaceActivity screen = faceScreen();
        // The picture comes from the stub store's file map, and the assertions below expect it to
        // resolve to student 1001 of class C0101.
        takePhoto(screen, store.files.get("face_1001.png"));
        // Recognition answers asynchronously, so the test polls until the newest dialog is the
        // student dialog instead of reading it at once.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowStudentDialog);
        ShowStudentDialog found = (ShowStudentDialog) ShadowDialog.getLatestDialog();
        String info = TestSupport.text(found.findViewById(R.id.user_info));
        assertTrue(info, info.contains("张小明") && info.contains("一年级(1)班"));

        // The count is taken before saving so that exactly one new record can be asserted, and
        // that record is read from the end of the list.
        int saved = store.evals.size();
        TestSupport.evaluate(store, screen, found.findViewById(R.id.text_remark), true);
        Store.Eval eval = store.evals.get(store.evals.size() - 1);
        assertEquals(saved + 1, store.evals.size());
        assertEquals("1001", eval.studentId);
        assertEquals("C0101", eval.classCode);
        assertEquals("red_d01", eval.evalCode);
    }

    @Test
    public void unknownFaceAsksForAnotherPhoto() throws Exception {
        Store store = TestSupport.server().store();
        AiFaceActivity screen = faceScreen();
        // The assertions treat this stored picture as one that matches no registered student.
        takePhoto(screen, store.files.get("class.png"));
        TestSupport.waitFor(() -> "未发现有匹配学生，请重新拍摄".equals(TestSupport.toast()));
        // No dialog of any kind may appear, and the camera must be previewing again so a new photo
        // can be taken.
        assertNull(ShadowDialog.getLatestDialog());
        CameraHelper camera = ReflectionHelpers.getField(screen, "cameraHelper");
        assertTrue(shadowOf(camera.getmCamera()).isPreviewing());
    }

    @Test
    public void cameraRunsAgainAfterAScanThatLeadsNowhereAndWhenTheScreenComesBack() throws Exception {
        Store store = TestSupport.server().store();
        // The face-scan path is put into emptyAnswers before the screen opens, so the first scan
        // in this test gets that treatment.
        store.emptyAnswers.add("core/student/faceScan");
        AiFaceActivity screen = faceScreen();
        CameraHelper camera = ReflectionHelpers.getField(screen, "cameraHelper");
        takePhoto(screen, store.files.get("face_1001.png"));
        // Waits for a non-null camera before asking its shadow whether it is previewing again.
        TestSupport.waitFor(() -> camera.getmCamera() != null);
        assertTrue(shadowOf(camera.getmCamera()).isPreviewing());
        // A scan that leads nowhere must leave the show_face image view without a picture.
        assertNull(((ImageView) screen.findViewById(R.id.show_face)).getDrawable());

        // Second round: the scan path answers normally again, but with the honors list emptied the
        // screen is expected to show the indicator-data error toast and keep previewing.
        store.emptyAnswers.clear();
        store.honors.clear();
        takePhoto(screen, store.files.get("face_1001.png"));
        TestSupport.waitFor(() -> "指标数据获取错误".equals(TestSupport.toast()));
        assertTrue(shadowOf(camera.getmCamera()).isPreviewing());

        // Keeps the camera object from before the pause, because the helper may hold a different
        // camera after resume; the release is checked on this one.
        Camera held = camera.getmCamera();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        assertTrue(shadowOf(held).isReleased());
        // After resume the check goes through the helper's current camera, not the one held from
        // before the pause.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        assertTrue(shadowOf(camera.getmCamera()).isPreviewing());
    }
}
