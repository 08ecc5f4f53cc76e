/*
 * Bottom tab bar built from a menu resource. setMenu makes one equal-width tab per item, and a tab
 * click calls setSelected. A selected item with a Fragment bound through addFragment gets its tab
 * highlighted and its Fragment shown in the container, while other added Fragments are hidden; the
 * listener hears every selection. Call setFragmentManager before addFragment so Fragments restored
 * after recreation are reused, and setMenu before setSelected.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyrevel.fxmd.evaluation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：底部导航栏，由 menu 生成条目(图标+标题)，选中时在容器中切换对应的 Fragment。
 * 没有绑定 Fragment 的条目只回调选中事件，不切换页面。
 */
public class BottomNavigationBar extends LinearLayout {
    /**
     * Same order as the child tabs, so a position indexes both.
     */
    private final List<Item> items = new ArrayList<>();
    /**
     * Keyed by menu item id, so bindings survive a later setMenu call.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private FragmentManager fragmentManager;
    private ViewGroup container;
    private OnItemSelectedListener onItemSelectedListener;
    private final ColorStateList textColor;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The empty state set matches everything, so it must come last: selected tabs show the
        // theme color, others gray.
        textColor = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{context.getResources().getColor(R.color.themeColor),
                        context.getResources().getColor(R.color.widget_text_gray)});
    }

    public void setMenu(@MenuRes int menuRes) {
        removeAllViews();
        items.clear();
        // PopupMenu only supplies an empty Menu to inflate into.
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            Item item = new Item(menuItem.getItemId(), menuItem.getTitle(), menuItem.getIcon());
            items.add(item);
            // Width 0 with weight 1 splits the bar evenly among the tabs.
            addView(createTab(item, i), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private View createTab(Item item, final int position) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageDrawable(item.icon);
        // 24 dp in pixels, for example 72 at density 3.
        int iconSize = (int) (24 * density);
        tab.addView(icon, new LayoutParams(iconSize, iconSize));
        TextView title = new TextView(getContext());
        title.setText(item.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setTextColor(textColor);
        title.setGravity(Gravity.CENTER);
        tab.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(position);
            }
        });
        return tab;
    }

    /**
     * @param container 放 Fragment 的容器(需有 id)
     */
    public void setFragmentManager(FragmentManager fragmentManager, ViewGroup container) {
        this.fragmentManager = fragmentManager;
        this.container = container;
    }

    //绑定 menu 条目与 Fragment(界面重建时沿用 FragmentManager 里已有的)
    public void addFragment(@IdRes int menuItemId, Fragment fragment) {
        // Reuses a Fragment the manager already holds under this item's tag, so recreation does
        // not add a second copy; without a manager the given Fragment is used.
        Fragment added = fragmentManager != null ? fragmentManager.findFragmentByTag(getFragmentTag(menuItemId)) : null;
        fragments.put(menuItemId, added != null ? added : fragment);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setSelected(int position) {
        // Out-of-range positions are ignored without calling the listener.
        if (position < 0 || position >= items.size()) return;
        Item item = items.get(position);
        Fragment fragment = fragments.get(item.id);
        // An item with no Fragment leaves the highlight and visible page as they are and only
        // reaches the listener.
        if (fragment != null) {
            for (int i = 0; i < getChildCount(); i++) {
                // setSelected on a tab passes down to its icon and title, which switches the title
                // color.
                getChildAt(i).setSelected(i == position);
            }
            showFragment(item.id, fragment);
        }
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(item, position);
        }
    }

    private void showFragment(int menuItemId, Fragment fragment) {
        // Without a manager and container nothing is shown, though the tab highlight has already
        // changed.
        if (fragmentManager == null || container == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment other = fragments.valueAt(i);
            // Fragments never added are skipped; hiding keeps added Fragments and their state
            // instead of removing them.
            if (other != fragment && other.isAdded()) transaction.hide(other);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // Added with the tag that addFragment looks up.
            transaction.add(container.getId(), fragment, getFragmentTag(menuItemId));
        }
        // Runs at once, so isAdded is already true on the next selection; state loss is allowed so
        // it works after the state is saved, though this change may then not be restored.
        transaction.commitNowAllowingStateLoss();
    }

    private String getFragmentTag(int menuItemId) {
        // For menu item id 5 the tag is BottomNavigationBar:5.
        return "BottomNavigationBar:" + menuItemId;
    }

    //menu 条目
    public static class Item {
        private final int id;
        private final CharSequence title;
        private final Drawable icon;

        Item(int id, CharSequence title, Drawable icon) {
            this.id = id;
            this.title = title;
            this.icon = icon;
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(Item item, int position);
    }
}
