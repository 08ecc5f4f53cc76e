/*
 * RecyclerView long-click callback passing the adapter, the item object and its position, and
 * returning a boolean.
 */
package com.cyrevel.fxmd.evaluation.interfance;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    boolean onRecyclerItemLongClick(RecyclerView.Adapter adapter, Object object, int pos);
}
