/*
 * Binds two hand-built ClassBean rows through the item_class_list layout with DataBindingAdapter
 * and checks the title and count texts, with no backend or login. The first bean has a short class
 * name, a grade and a discipline. The second has a full class name and no discipline. Together
 * they cover both title forms and both count forms.
 */
package com.cyrevel.fxmd.evaluation.databinding;

import static com.cyrevel.fxmd.evaluation.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ClassListBindingTest {
    @Test
    public void rowsShowClassNameAndDisciplineWithCount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClassBean taught = new ClassBean();
        taught.setClassName("1班");
        // Grade 7 with the short name 1班 is expected to give the title 七年级1班.
        taught.setGrade(7);
        taught.setDisciplineName("语文");
        taught.setStudentNum(30);
        ClassBean named = new ClassBean();
        named.setClassName("2班");
        // Once set, the full name is used as the title exactly as given.
        named.setClassAllName("八年级(2)班");
        named.setGrade(8);
        named.setStudentNum(28);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new DataBindingAdapter<>(activity, R.layout.item_class_list, new ArrayList<>(Arrays.asList(taught, named))));
        activity.setContentView(list);
        View first = TestSupport.row(list, 0);
        View second = TestSupport.row(list, 1);
        // The rows are fetched before the looper is idled. Idling runs the queued main-thread
        // work, so the bound texts are in place when they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("七年级1班", text(first, R.id.title));
        assertEquals("语文 | 共30人", text(first, R.id.tv_student_num));
        assertEquals("八年级(2)班", text(second, R.id.title));
        // Without a discipline, the count text has no prefix and no separator.
        assertEquals("共28人", text(second, R.id.tv_student_num));
    }
}
