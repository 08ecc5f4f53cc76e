/*
 * Checks the input rules of InputDialog. The positive button refuses empty text and text
 * containing spaces, each with its own toast, and in both cases it neither calls the listener nor
 * closes the dialog. Valid text is passed unchanged to the listener, and then the dialog closes.
 */
package com.cyrevel.fxmd.evaluation.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InputDialogTest {
    @Test
    public void refusesEmptyAndSpacedInputAndHandsOnTheRest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> got = new ArrayList<>();
        InputDialog dialog = new InputDialog(activity, "请输入手机号", (d, content) -> got.add(content));
        dialog.show();
        View ok = dialog.findViewById(R.id.bt_positive);
        ok.performClick();
        assertEquals("请输入内容!", TestSupport.toast());
        // Inner spaces alone are enough to refuse the input.
        dialog.getEditText().setText("138 0013 8000");
        ok.performClick();
        assertEquals("请不要输入空格!", TestSupport.toast());
        assertTrue(got.isEmpty() && dialog.isShowing());
        dialog.getEditText().setText("13800138000");
        ok.performClick();
        // Exactly one call, carrying the text as typed.
        assertEquals(List.of("13800138000"), got);
        assertFalse(dialog.isShowing());
    }
}
