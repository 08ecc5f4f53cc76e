/*
 * Shows school classes taken from fragment arguments and opens a student list for the class
 * tapped. newInstance packs a config, a grade list and a flag into a Bundle. onViewCreated reads
 * them back through getExtra and only then calls initView, because initView depends on those
 * fields. A true flag gives a grade-grouped adapter fed the grade list; otherwise a flat class
 * list goes to a data-binding adapter. Both click paths start BehaviorStudentListActivity with the
 * tapped class and the config.
 */
package com.cyrevel.fxmd.evaluation.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import com.cyrevel.fxmd.evaluation.R
import com.cyrevel.fxmd.evaluation.activity.eva.BehaviorStudentListActivity
import com.cyrevel.fxmd.evaluation.adapter.GradeByClassAdapter
import com.cyrevel.fxmd.evaluation.bean.ClassBean
import com.cyrevel.fxmd.evaluation.bean.GradeBean
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean
import kotlinx.android.synthetic.main.layout_recycler.*

class ShowSchoolClassFragment : BaseFragment() {
    // Filled by getExtra from the arguments; this object goes to the next activity under
    // "eva_option_bean".
    private var studyConfigBean: StudyConfigBean? = null
    // Read from "data_list" in the arguments; it may be null, and then both lists stay empty.
    private var gradeBeanList: ArrayList<GradeBean>? = null
    // The initial true is always overwritten by getExtra, which sets null when there are no
    // arguments, so the fragment must be built with a Bundle such as the one newInstance makes.
    private var isManger: Boolean? = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_recycler, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getExtra()
        initView()
    }

    private fun getExtra() {
        // Bundle.getBoolean gives false when the key is absent, so a Bundle without "extra_tag"
        // selects the flat list.
        isManger = arguments?.getBoolean("extra_tag")
        studyConfigBean = arguments?.getParcelable("eva_option_bean")
        // These keys must match the ones newInstance writes.
        gradeBeanList = arguments?.getSerializable("data_list") as ArrayList<GradeBean>?
    }

    // Managers see classes grouped by grade, others a flat class list
    private fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        val classBeanList: ArrayList<ClassBean> = ArrayList()
        // Flattens grades into one class list and skips grades whose classList is null or empty;
        // grades A with two classes and B with none give two items, each tagged with grade A.
        gradeBeanList?.let {
            for (gradeBean in it) {
                if (gradeBean.classList != null && gradeBean.classList.size > 0) {
                    for (classBean in gradeBean.classList) {
                        // Writes the grade onto each class so every flat-list item carries its
                        // grade.
                        classBean.grade = gradeBean.grade
                        classBeanList.add(classBean)
                    }
                }
            }
        }
        // The non-null assertion throws if getExtra found no arguments.
        if (isManger!!) {
            val mAdapter = GradeByClassAdapter(mActivity)
            mAdapter.setNewData(gradeBeanList)
            mAdapter.setOnClassClickListener(object : GradeByClassAdapter.OnClassClickListener {
                override fun classClickItem(classBean: ClassBean) {
                    val intent = Intent(activity, BehaviorStudentListActivity::class.java)
                    intent.putExtra("class_bean", classBean)
                    intent.putExtra("eva_option_bean", studyConfigBean)
                    activity?.startActivity(intent)
                }
            })
            recyclerView?.adapter = mAdapter
        } else {
            // context!! requires the fragment to be attached when the view is built.
            recyclerView?.adapter =
                DataBindingAdapter(
                    context!!, R.layout.item_class_list, classBeanList
                ).apply {
                    // Maps a view id to its click handler, so only taps on the rel_content view of
                    // a row open the student list.
                    partOnClickListeners = (
                        hashMapOf(
                            R.id.rel_content to object :
                                DataBindingAdapter.OnClickListener<ClassBean> {
                                override fun onClick(view: View, position: Int, itemBean: ClassBean) {
                                    val intent = Intent(activity, BehaviorStudentListActivity::class.java)
                                    intent.putExtra("class_bean", itemBean)
                                    intent.putExtra("eva_option_bean", studyConfigBean)
                                    activity?.startActivity(intent)
                                }
                            })
                    )
                }
        }
    }

    companion object {
        fun newInstance(
            studyConfigBean: StudyConfigBean,
            gradeBeanList: ArrayList<GradeBean>,
            isManger: Boolean
        ): Fragment {
            // The fragment reads these arguments in onViewCreated, so they must be set before it
            // is shown.
            val mFragment = ShowSchoolClassFragment()
            val bundle = Bundle()
            bundle.putParcelable("eva_option_bean", studyConfigBean)
            bundle.putSerializable("data_list", gradeBeanList)
            bundle.putBoolean("extra_tag", isManger)
            mFragment.arguments = bundle
            return mFragment
        }
    }
}
