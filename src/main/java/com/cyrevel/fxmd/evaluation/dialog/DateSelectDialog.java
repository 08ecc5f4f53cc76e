/*
 * Shows a two-level date picker in a list: the first level offers period kinds (week, month, term,
 * year, and season when requested), and tapping one replaces the rows with concrete periods from
 * DateSelectTool in reversed order. A single adapter field backs the ListView; show() and the back
 * button rebuild it from getDefaultData, while drilling down refills it through setData. Tapping a
 * level-2 row reports the DateBean to OnDateSelectListener and dismisses. Set the listener and
 * setShowOptions before show(), because show() reads showOptions to build the first level.
 */
package com.cyrevel.fxmd.evaluation.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lornevik.tool.DateSelectTool;
import com.cyrevel.fxmd.evaluation.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DateSelectDialog extends BaseDialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    private ListView mLVDate;
    /**
     * Adapter currently bound to mLVDate; show() and the back button replace it, while setData
     * reuses it whenever it already exists.
     */
    private DateSelectAdapter mDateSelectAdapter;
    private static final String TAG = "dateSelectDialog";
    private ImageView mIVBack;
    private OnDateSelectListener onDateSelectListener;
    /**
     * Option types passed to setShowOptions; while null, getDefaultData falls back to
     * getShowOptions.
     */
    private String[] showOptions;

    /**
     * The close button, back button and root view all route to onClick, and row taps go to
     * onItemClick.
     */
    public DateSelectDialog(@NonNull Context context) {
        super(context, R.layout.dialog_select_date_range, R.style.dialogSelf);
        mLVDate = findViewById(R.id.content_list);
        ImageView mIVClose = findViewById(R.id.iv_close);
        mIVBack = findViewById(R.id.iv_back);
        mLVDate.setOnItemClickListener(this);
        mIVClose.setOnClickListener(this);
        mIVBack.setOnClickListener(this);
        findViewById(R.id.root_view).setOnClickListener(this);
    }

    /**
     * The default order is week, month, term, year; TYPE_SEASON appears only when passed to
     * setShowOptions.
     */
    private String[] getShowOptions() {
        return new String[]{DateBean.TYPE_WEEK, DateBean.TYPE_MONTH, DateBean.TYPE_TERM, DateBean.TYPE_YEAR};
    }

    /**
     * Builds the level-1 rows in the order of the options; strings matching no TYPE_ constant are
     * skipped, and duplicates give duplicate rows, so ("week", "week") yields two week rows.
     */
    private List<DateBean> getDefaultData() {
        List<DateBean> dateBeanList = new ArrayList<>();
        String[] showOptions = this.showOptions != null ? this.showOptions : getShowOptions();
        for (String showOption : showOptions) {
            DateBean dateBean = null;
            switch (showOption) {
                case DateBean.TYPE_WEEK:
                    dateBean = new DateBean("选择周", DateBean.TYPE_WEEK, 1);
                    break;
                case DateBean.TYPE_MONTH:
                    dateBean = new DateBean("选择月", DateBean.TYPE_MONTH, 1);
                    break;
                case DateBean.TYPE_SEASON:
                    dateBean = new DateBean("选择季度", DateBean.TYPE_SEASON, 1);
                    break;
                case DateBean.TYPE_YEAR:
                    dateBean = new DateBean("选择年", DateBean.TYPE_YEAR, 1);
                    break;
                case DateBean.TYPE_TERM:
                    dateBean = new DateBean("选择学期", DateBean.TYPE_TERM, 1);
                    break;
            }
            if (dateBean != null) {
                dateBeanList.add(dateBean);
            }
        }
        return dateBeanList;
    }

    /**
     * On first use the adapter wraps the given list directly; later calls clear the adapter's own
     * list, copy the new items into it and refresh the ListView.
     */
    public void setData(List<DateBean> dateBeanList) {
        if (mDateSelectAdapter == null) {
            mDateSelectAdapter = new DateSelectAdapter(getContext(), dateBeanList);
            mLVDate.setAdapter(mDateSelectAdapter);
        } else {
            mDateSelectAdapter.dataList.clear();
            mDateSelectAdapter.dataList.addAll(dateBeanList);
            mDateSelectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void show() {
        // The back button starts hidden because the list opens at the top level, or at a level
        // with nothing above it.
        mIVBack.setVisibility(View.GONE);
        List<DateBean> dateBeanList = getDefaultData();
        // With exactly one option, for example setShowOptions(DateBean.TYPE_MONTH), the category
        // row is skipped and the month periods are listed at once; the back button stays hidden,
        // so the user cannot return to a one-row category list.
        if (dateBeanList != null && dateBeanList.size() == 1) {
            DateBean dateBean = dateBeanList.get(0);
            showData(dateBean);
        } else {
            mDateSelectAdapter = new DateSelectAdapter(getContext(), getDefaultData());
            mLVDate.setAdapter(mDateSelectAdapter);

        }
        super.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's current list, which holds categories or periods
        // depending on the level being shown.
        DateBean dateBean = mDateSelectAdapter.dataList.get(position);
        // Level 2 marks a concrete period, so the choice is reported and the dialog closes; any
        // other level is treated as a category and opens its periods with the back button visible.
        if (dateBean.getLevel() == 2) {//选择具体的时间
            if (onDateSelectListener != null) {
                onDateSelectListener.onDateSelect(dateBean);
            }
            dismiss();
        } else {
            mIVBack.setVisibility(View.VISIBLE);
            showData(dateBean);
        }
    }

    /**
     * An unmatched type leaves dateList as the empty list, so the ListView is cleared.
     */
    private void showData(DateBean dateBean) {
        List<DateBean> dateList = new ArrayList<>();
        switch (dateBean.getType()) {
            case DateBean.TYPE_WEEK:
                dateList = DateSelectTool.getWeek();
                break;
            case DateBean.TYPE_MONTH:
                dateList = DateSelectTool.getMonth();
                break;
            case DateBean.TYPE_SEASON:
                dateList = DateSelectTool.getQuarter();
                break;
            case DateBean.TYPE_YEAR:
                dateList = DateSelectTool.getYear();
                break;
            case DateBean.TYPE_TERM:
                dateList = DateSelectTool.getTerm();
                break;
        }
        // Reverses the list in place, so the rows appear in the opposite order from how
        // DateSelectTool returns them.
        Collections.reverse(dateList);
        setData(dateList);
    }

    @Override
    public void onClick(View v) {
        // Back restores the level-1 rows in a new adapter and hides itself again.
        if (v.getId() == R.id.iv_back) {
            mIVBack.setVisibility(View.GONE);
            mDateSelectAdapter = new DateSelectAdapter(getContext(), getDefaultData());
            mLVDate.setAdapter(mDateSelectAdapter);
        } else {
            // The close button and the root view both reach this branch and dismiss.
            dismiss();
        }
    }

    public interface OnDateSelectListener {
        void onDateSelect(DateBean dateBean);
    }

    /**
     * Returns this so calls can be chained before show().
     */
    public DateSelectDialog setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
        return this;
    }

    /**
     * Takes effect on the next show() or back press, since both rebuild the top level from
     * getDefaultData.
     */
    public void setShowOptions(String... types) {
        this.showOptions = types;
    }

    public class DateSelectAdapter extends BaseAdapter {

        private Context context;
        private List<DateBean> dataList;

        public DateSelectAdapter(Context context, List<DateBean> dateList) {
            this.context = context;
            this.dataList = dateList;
        }

        @Override
        public int getCount() {
            return dataList != null ? dataList.size() : 0;
        }

        @Override
        public DateBean getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; onItemClick relies on the position, not the id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused and only its text is rebound.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_select_date, parent, false);
            }
            TextView textView = convertView.findViewById(R.id.content);
            DateBean dateBean = dataList.get(position);
            textView.setText(dateBean.getContent());
            return convertView;
        }
    }


    /**
     * One row of the picker, either a category (type and level 1) or a concrete period (level 2
     * with year and optional season, month, week or term numbers).
     */
    public static class DateBean implements Serializable {


        /**
         * 1 opens a sub-list in onItemClick and 2 ends the selection.
         */
        private int level;

        private static final long serialVersionUID = 2019092618041212001L;
        private String content;
        private long date;
        private int year;
        private int season;
        private int month;
        private int week;
        private int term;

        private String type;

        public static final String TYPE_WEEK = "week";
        public static final String TYPE_MONTH = "month";
        public static final String TYPE_SEASON = "season";
        public static final String TYPE_YEAR = "year";
        public static final String TYPE_TERM = "term";

        public DateBean(String content, String type, int level) {
            this.content = content;
            this.type = type;
            this.level = level;
        }

        /**
         * Builds a concrete period; type stays null and level is 2, so onItemClick reports it
         * instead of drilling into it.
         */
        public DateBean(String content, int year) {
            this.content = content;
            this.year = year;
            this.level = 2;
        }

        public int getSeason() {
            return season;
        }

        /**
         * The string getters map any value of 0 or below to null, for example season 0 gives null
         * and season 3 gives "3".
         */
        public String getSeasonString() {
            return season <= 0 ? null : season + "";
        }


        public DateBean setSeason(int season) {
            this.season = season;
            return this;
        }

        public int getYear() {
            return year;
        }

        public String getYearString() {
            return year <= 0 ? null : year + "";
        }

        public DateBean setYear(int year) {
            this.year = year;
            return this;
        }

        public int getMonth() {
            return month;
        }

        public String getMonthString() {
            return month <= 0 ? null : month + "";
        }

        public DateBean setMonth(int month) {
            this.month = month;
            return this;
        }

        public int getWeek() {
            return week;
        }

        public String getWeekString() {
            return week <= 0 ? null : week + "";
        }

        public String getTermString() {
            return term <= 0 ? null : term + "";
        }

        public DateBean setWeek(int week) {

            this.week = week;
            return this;
        }

        public long getDate() {
            return date;
        }

        public DateBean setDate(long date) {
            this.date = date;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public DateBean setLevel(int level) {
            this.level = level;
            return this;
        }

        public String getContent() {
            return content;
        }

        public DateBean setContent(String content) {
            this.content = content;
            return this;
        }

        @Override
        public String toString() {
            // Includes content, type, year, season, month and week, but not term, date or level.
            return content + " : " + type + " > " + "year:" + year + " " + "season:" + season + " " + "month:" + month + " " + "week:" + week;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public DateBean setTerm(int term) {
            this.term = term;
            return this;
        }

        public int getTerm() {
            return term;
        }

    }
}
