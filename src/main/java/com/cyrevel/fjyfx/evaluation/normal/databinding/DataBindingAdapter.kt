/*
 * Drives a RecyclerView from a list of item beans whose layouts use data binding. Each row's
 * layout comes either from the fixed layRes or from the bean itself. The bean is pushed into the
 * row's binding, and the optional click, long-click, per-view click and checked-change listeners
 * are wired on every bind. RecyclerView calls getItemViewType before onCreateViewHolder, so that
 * call can switch the adapter over to bean-supplied layout ids, which onCreateViewHolder then
 * inflates directly. Changes to dataList or to the listener fields reach a row only when it is
 * bound again.
 */
package com.cyrevel.fjyfx.evaluation.normal.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.cyrevel.fxmd.evaluation.BR

open class DataBindingAdapter<T : DataBindingAdapter.ItemBeanInt>(
    val context: Context,
    val layRes: Int?,
    var dataList: ArrayList<T>?
) : RecyclerView.Adapter<DataBindingAdapter.ViewHolder>() {

    //首层点击
    var onItemClickListener: OnItemClickListener<T>? = null
    /**
     * Its boolean result is returned from the view's long-click handler, so returning true
     * consumes the long press.
     */
    var onItemLongClickListener: OnItemLongClickListener<T>? = null
    //局部点击
    var partOnClickListeners: HashMap<Int, OnClickListener<T>>? = null
    /**
     * Every id here must name a CompoundButton or no view at all, because the view found is cast
     * to CompoundButton.
     */
    var partOnCheckedChangeListeners: HashMap<Int, OnCheckedChangeListener<T>>? = null

    /**
     * Set by getItemViewType once any ItemLayResBeanInt is seen and never cleared. From then on,
     * view types are inflated as layout ids.
     */
    private var useItemLayRes = false

    constructor(context: Context, @LayoutRes layRes: Int) : this(context, layRes, null)

    constructor(context: Context) : this(context, null, null)

    override fun onCreateViewHolder(viewGroup: ViewGroup, itemType: Int): DataBindingAdapter.ViewHolder {
        // A non-null layRes wins over everything, so all rows share one layout whatever their view
        // type.
        if (layRes != null) {
            val view = LayoutInflater.from(context).inflate(layRes, viewGroup, false)
            return ViewHolder(view)
        } else {
            // itemType is either a layout id returned by the bean, or a type that is mapped
            // through getLayRes.
            val view =
                LayoutInflater.from(context).inflate(if (!useItemLayRes) getLayRes(itemType) else itemType, viewGroup, false)
            return ViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val itemBean = dataList?.get(position)
        // An ItemTypeBeanInt returns its own type, and an ItemLayResBeanInt returns a layout id as
        // the type. Any other bean, or a null list, falls back to the default type 0.
        when (itemBean) {
            is ItemTypeBeanInt -> return itemBean.getItemType()
            is ItemLayResBeanInt -> {
                useItemLayRes = true
                return itemBean.getItemLayRes()
            }
        }
        return super.getItemViewType(position)
    }


    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        // the item layouts take the item bean as their itemBean variable
        viewHolder.dataBinding?.setVariable(BR.itemBean, dataList?.get(viewHolder.adapterPosition))
        // The bean is read once here and captured by every listener below. The position given to
        // the listeners is read from adapterPosition at click time, so it follows moves made after
        // this bind.
        val itemBeanInt = dataList!![viewHolder.adapterPosition]

        onItemClickListener?.let { listener ->
            viewHolder.itemView.setOnClickListener { v ->
                listener.onItemClick(
                    v,
                    viewHolder.adapterPosition,
                    itemBeanInt
                )
            }
        }

        onItemLongClickListener?.let { listener ->
            viewHolder.itemView.setOnLongClickListener { v ->
                listener.onItemLongClick(
                    v,
                    viewHolder.adapterPosition,
                    itemBeanInt
                )
            }
        }

        partOnCheckedChangeListeners?.let {
            for ((viewId, onCheckedChangeListener) in it) {
                val checkBox: CompoundButton? =
                    viewHolder.itemView.findViewById<View>(viewId) as CompoundButton?
                if (checkBox != null) {
                    checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                        onCheckedChangeListener.onCheckedChanged(
                            buttonView!!,
                            isChecked,
                            viewHolder.adapterPosition,
                            itemBeanInt
                        )
                    }
                }
            }
        }

        partOnClickListeners?.let {
            for ((viewId, onPartClickListener) in it) {
                val view = viewHolder.itemView.findViewById<View>(viewId)
                if (view != null) {
                    view.setOnClickListener {
                        onPartClickListener.onClick(
                            it!!,
                            viewHolder.adapterPosition,
                            itemBeanInt
                        )
                    }
                }
            }
        }
    }


    override fun getItemCount(): Int {
        // A null list counts as empty, so no row is ever bound while dataList is null.
        return if (dataList == null) 0 else dataList!!.size
    }

    /**
     * Takes the class name from the part of toString before the first '@', loads that class and
     * calls its public getId, then parses the result as a Long. For example, "com.x.Bean@1a2b"
     * whose getId returns 42 gives 42L. A missing '@', class or method, a null id, or a
     * non-numeric id falls through to the default id.
     */
    override fun getItemId(position: Int): Long {
        try {
            val itemBean = dataList?.get(position)
            val t = itemBean?.toString()
            if (t != null && t.contains("@")) {
                val className = t.substring(0, t.indexOf("@"))
                val aClass = Class.forName(className)
                val getId = aClass.getMethod("getId")
                getId.isAccessible = true
                val invoke = getId.invoke(itemBean)
                val id = invoke?.toString()?.toLong()
                if (id != null) {
                    return id
                }
            }
        } catch (e: Exception) {

        }
        return super.getItemId(position)
    }

    protected fun getLayRes(itemType: Int): Int {
        return 0
    }

    /**
     * The binding is made once per holder when its view is inflated, so a bind only has to reset
     * its variable. A null binding skips that step.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var dataBinding: ViewDataBinding? = DataBindingUtil.bind(view)
    }


    interface ItemBeanInt

    interface ItemTypeBeanInt : ItemBeanInt {
        fun getItemType(): Int
    }


    interface ItemLayResBeanInt : ItemBeanInt {
        fun getItemLayRes(): Int
    }

    interface OnItemClickListener<K> {
        fun onItemClick(itemView: View, position: Int, itemBean: K)
    }


    interface OnItemLongClickListener<K> {
        fun onItemLongClick(itemView: View?, position: Int, itemBean: K): Boolean
    }

    interface OnClickListener<K> {
        fun onClick(view: View, position: Int, itemBean: K)
    }

    interface OnCheckedChangeListener<K> {
        fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean, position: Int, itemBean: K)
    }

}
