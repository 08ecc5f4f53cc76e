/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): the item contract of
 * BaseMultiItemQuickAdapter, whose getItemType() picks the row layout. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
