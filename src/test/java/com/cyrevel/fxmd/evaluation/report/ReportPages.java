package com.cyrevel.fxmd.evaluation.report;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The report tab once HomeActivity has cached the class list, its pages, and what its views show. */
final class ReportPages {
    private ReportPages() {
    }

    static Fragment open() {
        Fragment first = TestSupport.homeTab(0);
        TestSupport.waitFor(() -> !ShareUtils.getUserBean().getGradeBeanList().isEmpty());
        return TestSupport.homeTab(first.requireActivity(), 1);
    }

    static <T extends Fragment> T page(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Taps a tab of the report tab's own tab strip and returns the page shown. */
    static Fragment reportTab(Fragment reports, int position) {
        ((ViewGroup) reports.requireView().findViewById(R.id.tab_List)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = reports.requireView().findViewById(R.id.report_viewpager);
        return TestSupport.page(pager, pager.getCurrentItem());
    }

    /** Selects a tab of an activity's tab_List and returns the page shown. */
    static Fragment tab(Activity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tab_List)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.study_viewpager);
        return TestSupport.page(pager, pager.getCurrentItem());
    }

    /** Taps a date field and confirms the given day in its dialog. */
    static void pickDate(View field, LocalDate day) {
        field.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.findViewById(R.id.tv_date_ensure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a view draws on a 600 px square canvas. */
    static List<String> drawnText(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 600);
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) texts.add(shadow.getDrawnTextEvent(i).text);
        return texts;
    }
}
