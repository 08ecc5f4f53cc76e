/*
 * A bottom menu that lists ItemBeanInt titles in a vertical list. Tapping a row reports that item
 * to OnItemClickListener and then dismisses the dialog. The title bar and the cancel card start
 * hidden; setTitle and setCancelButtonShow reveal them after construction. Taps on dialog_content
 * or tv_dialog_cancel dismiss without calling the listener.
 */
package com.cyrevel.fxmd.evaluation.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.ItemBeanInt;

import java.util.List;

public class BottomSelectDialog extends BaseDialog {
    private RecyclerView recyclerView;
    private CardView cardViewCancel;
    private View viewTitle;
    private TextView title;

    /**
     * A non-static inner adapter that binds only each item's title into its row.
     */
    public class BottomSelectAdapter extends BaseQuickAdapter<ItemBeanInt, BaseViewHolder> {
        public BottomSelectAdapter() {
            super(R.layout.item_bottom_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemBeanInt item) {
            helper.setText(R.id.select_name, item.getItemTitle());
        }
    }


    private BottomSelectAdapter bottomSelectAdapter;


    public BottomSelectDialog(@NonNull Context context, List<ItemBeanInt> menuList, final OnItemClickListener itemOnClick) {
        super(context, R.layout.dialog_bottom_select, R.style.dialogSelf);
        Window window = getWindow();
        window.setWindowAnimations(R.style.mystyle);//dialog退出动画
        bottomSelectAdapter = new BottomSelectAdapter();
        recyclerView = findViewById(R.id.rcv_bottom_select);
        cardViewCancel = findViewById(R.id.card_dialog);
        viewTitle = findViewById(R.id.rel_title);
        // Hidden until setTitle is called, so a menu without a title takes no space for it.
        viewTitle.setVisibility(View.GONE);
        title = findViewById(R.id.tv_dialog_title);
        // Hidden by default; setCancelButtonShow(true) shows it.
        cardViewCancel.setVisibility(View.GONE);
        findViewById(R.id.dialog_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(bottomSelectAdapter);
        bottomSelectAdapter.setNewData(menuList);
        bottomSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ItemBeanInt item = (ItemBeanInt) adapter.getItem(position);
                // The listener runs before dismiss. itemOnClick is used without a null check, so a
                // null listener fails on the first row tap.
                itemOnClick.onBottomMenuItemClick(item);
                dismiss();
            }
        });
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A String argument selects this overload, which shows the layout's own title bar and text
     * instead of the window title.
     */
    public void setTitle(String s) {
        viewTitle.setVisibility(View.VISIBLE);
        title.setText(s);
    }

    public void setCancelButtonShow(boolean show) {
        cardViewCancel.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    public interface OnItemClickListener {
        void onBottomMenuItemClick(@NonNull ItemBeanInt itemBeanInt);
    }
}
