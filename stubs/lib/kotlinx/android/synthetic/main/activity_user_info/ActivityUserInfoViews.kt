/* Stand-in for the Kotlin Android Extensions synthetic views of layout activity_user_info (generated
 * by the removed kotlin-android-extensions plugin): the Activity properties UserInfoActivity uses,
 * each found by id in the Activity's content. */
package kotlinx.android.synthetic.main.activity_user_info

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrevel.fxmd.evaluation.R

val Activity.action_bar_title: TextView
    get() = findViewById<TextView>(R.id.action_bar_title)!!

val Activity.tv_menu: TextView
    get() = findViewById<TextView>(R.id.tv_menu)!!

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)!!

val Activity.ivHead: ImageView
    get() = findViewById<ImageView>(R.id.ivHead)!!

val Activity.recyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerView)!!
