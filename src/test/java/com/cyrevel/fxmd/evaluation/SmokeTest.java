package com.cyrevel.fxmd.evaluation;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.fxmd.evaluation.activity.ShowSchoolClassActivity;
import com.cyrevel.fxmd.evaluation.activity.eva.BehaviorStudentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void dailyChain() throws Exception {
        TestSupport.server();
        TestSupport.login("teacher01");
        Fragment eva = TestSupport.homeTab(0);
        RecyclerView options = eva.requireView().findViewById(R.id.rcv_eva_list);
        TestSupport.row(options, 0).performClick();
        ShowSchoolClassActivity picker = TestSupport.next(eva.requireActivity(), ShowSchoolClassActivity.class);
        TestSupport.waitFor(() -> picker.getSupportFragmentManager().getFragments().size() > 0);
        Fragment classes = picker.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = classes.requireView().findViewById(R.id.recyclerView);
        View row = TestSupport.row(list, 0);
        System.out.println("ROW " + row + " " + list.getAdapter().getItemCount());
        RecyclerView inner = row.findViewById(R.id.recycler);
        TestSupport.row(inner, 0).performClick();
        BehaviorStudentListActivity students = TestSupport.next(picker, BehaviorStudentListActivity.class);
        RecyclerView grid = students.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1);
        System.out.println("STUDENTS " + grid.getAdapter().getItemCount());
        assertTrue(grid.getAdapter().getItemCount() > 1);
    }
}
