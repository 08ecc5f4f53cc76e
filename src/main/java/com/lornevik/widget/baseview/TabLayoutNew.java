/*
 * A LinearLayout that builds a row of tabs from the item_tab_weidgt layout, each with a title and
 * an optional new-message marker. Clicking a tab styles it as selected, restyles the other tabs as
 * unselected and reports the tapped child's index to onSelectListener. selectItem applies the same
 * styling by index without notifying the listener. Selection shows only through text size and
 * colour, and selecting a tab hides its marker for good, since unselecting never shows it again.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrevel.fxmd.evaluation.R;

import java.util.LinkedList;

public class TabLayoutNew extends LinearLayout {
    public OnSelectListener onSelectListener;//事件监听
    /**
     * Kept for inflating tab items in addView.
     */
    private Context context;

    public TabLayoutNew(Context context) {
        super(context);
        this.context = context;
    }

    public TabLayoutNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TabLayoutNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 添加条目
     *
     * @param title          标题
     * @param isShowNewMsg   是否显示new message
     */
    public void addView(String title, boolean isShowNewMsg) {
        // Inflated with attachToRoot false so the item gets this layout's LayoutParams, then
        // attached once through addView(View).
        View relativeLayout = LayoutInflater.from(context).inflate(R.layout.item_tab_weidgt, this, false);
        TextView textView = relativeLayout.findViewById(R.id.text_title);
        View view = relativeLayout.findViewById(R.id.new_message);
        if (isShowNewMsg) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        textView.setText(title);
        addView(relativeLayout);
        //设置点击事件
        relativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //循环判断是否符合条件
                LinkedList<ViewGroup> linkedList = new LinkedList<>();
                // Only this layout is queued and nothing else is added, so the walk covers its
                // direct children only.
                linkedList.add(TabLayoutNew.this);
                while (!linkedList.isEmpty()) {
                    ViewGroup viewGroup = linkedList.removeFirst();
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        // Only RelativeLayout children count as tabs, so an item whose root is not
                        // one is never styled or reported. The reported position is the child
                        // index, which also counts any other children.
                        if (viewGroup.getChildAt(i) instanceof RelativeLayout) {
                            if (v == viewGroup.getChildAt(i)) {
                                selectView(v);
                                //设置position
                                if (onSelectListener != null) {
                                   onSelectListener.onSelected(i);
                                }
                            } else {
                                unSelectView(viewGroup.getChildAt(i));
                            }
                        }
                    }
                }
            }
        });
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelected(int position);
    }

    /**
     * 选中
     */
    public void selectView(View v) {
        TextView textView = v.findViewById(R.id.text_title);
        View newMessage = v.findViewById(R.id.new_message);
        newMessage.setVisibility(View.GONE);
        // Selected titles use the textSizeActionBarTitle dimension in pixels and the theme colour;
        // unSelectView uses textSizeBigger and textColorMain.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSizeActionBarTitle));
        textView.setTextColor(getResources().getColor(R.color.themeColor));
    }

    /**
     * 取消选中
     */
    public void unSelectView(View v) {
        TextView textView = v.findViewById(R.id.text_title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSizeBigger));
        textView.setTextColor(getResources().getColor(R.color.textColorMain));
    }

    /**
     * 选中
     *
     * @param index
     */
    public void selectItem(int index) {
        //循环判断是否符合条件
        LinkedList<ViewGroup> linkedList = new LinkedList<>();
        linkedList.add(this);
        while (!linkedList.isEmpty()) {
            ViewGroup viewGroup = linkedList.removeFirst();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof RelativeLayout) {
                    // An index past the last child, or a negative one, leaves every tab
                    // unselected; the listener is not called.
                    if (i == index) {
                        selectView(viewGroup.getChildAt(i));
                    } else {
                        unSelectView(viewGroup.getChildAt(i));
                    }
                }
            }
        }
    }


}
