/* Stand-in for the Kotlin Android Extensions synthetic views of layout layout_recycler (generated
 * by the removed kotlin-android-extensions plugin): the Fragment property ShowSchoolClassFragment
 * uses, found by id in the Fragment's view. */
package kotlinx.android.synthetic.main.layout_recycler

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrevel.fxmd.evaluation.R

val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
