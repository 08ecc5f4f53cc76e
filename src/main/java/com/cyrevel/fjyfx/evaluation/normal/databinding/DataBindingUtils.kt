/*
 * Supplies data binding adapters for layout XML. Several of them share app:imageUrl, and data
 * binding picks the one whose attribute set and value types match what the layout declares. Each
 * of those loads the image through Glide, with optional error and placeholder drawables and a
 * circle transformation. The last two set a view's top margin and render HTML text.
 */
package com.cyrevel.fjyfx.evaluation.normal.databinding

import android.graphics.drawable.Drawable
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.lornevik.glide.transformation.BitmapCircleTransformation

object DataBindingUtils {

    @BindingAdapter(value = ["app:imageUrl", "app:errRes", "app:placeHolderRes", "app:circleRadius"])
    @JvmStatic
    fun loadUrl(imageView: ImageView, imageUrl: String?, errRes: Drawable?, placeHolderRes: Drawable?, circleRadius: Int?) {
        Log.i("loadImage_1", imageUrl + "")
        Glide.with(imageView.context).load(imageUrl).error(errRes).placeholder(placeHolderRes).let {
            // Only a radius of exactly 0 skips the circle transformation. A null radius still
            // applies it with 0, and 8 applies it with 8.
            if (circleRadius == null || circleRadius != 0) {
                it.transform(BitmapCircleTransformation(circleRadius ?: 0))
            } else {
                it
            }
        }.into(imageView)
    }

    @BindingAdapter(value = ["app:imageUrl", "app:errRes", "app:placeHolderRes", "app:circleTrans"])
    @JvmStatic
    fun loadUrl(imageView: ImageView, imageUrl: String?, errRes: Drawable, placeHolderRes: Drawable, circleTrans: Boolean) {
        Log.i("loadImage_1", imageUrl + "")
        Glide.with(imageView.context).load(imageUrl).error(errRes).placeholder(placeHolderRes).let {
            if (circleTrans) {
                // Unlike the radius variant, the drawables here are non-null and the
                // transformation takes no radius argument.
                it.transform(BitmapCircleTransformation())
            } else {
                it
            }
        }.into(imageView)


    }

    @BindingAdapter("app:imageUrl", "app:errRes", "app:placeHolderRes")
    @JvmStatic
    fun loadUrl(imageView: ImageView, imageUrl: String?, errRes: Drawable, placeHolderRes: Drawable) {
        Log.i("loadImage_1", imageUrl + "")

        Glide.with(imageView.context).load(imageUrl).error(errRes).placeholder(placeHolderRes).into(imageView)

    }


    @BindingAdapter("app:imageUrl")
    @JvmStatic
    fun loadUrlFromRes(imageView: ImageView, @DrawableRes imageUrl: Int) {
        Log.i("loadImage_2", imageUrl.toString() + "")

        Glide.with(imageView.context).load(imageUrl).into(imageView)
    }


    @BindingAdapter("app:imageUrl")
    @JvmStatic
    fun loadUrlFromRes(imageView: ImageView, imageUrl: String) {
        Log.i("loadImage_3", imageUrl + "")

        Glide.with(imageView.context).load(imageUrl).into(imageView)
    }


    @BindingAdapter("app:marginTop")
    @JvmStatic
    fun loadUrlFromRes(view: View, marginTop: Int) {
        val layoutParams = view.layoutParams
        // Only params that carry margins are changed. Otherwise, including when the view has no
        // params yet, the value is ignored.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = marginTop
        }
    }

    @BindingAdapter("app:fromHtml")
    @JvmStatic
    fun loadUrlFromRes(textView: TextView, htmlText: String) {
        // Tags in htmlText are rendered as styled text instead of being shown literally.
        textView.text = Html.fromHtml(htmlText)
    }


}
