/*
 * RecyclerView item click callback passing the adapter, the item object and its position.
 */
package com.cyrevel.fxmd.evaluation.interfance;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {

    void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos);

}
