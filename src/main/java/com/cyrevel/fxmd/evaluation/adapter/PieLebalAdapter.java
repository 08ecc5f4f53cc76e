/*
 * Binds pie chart legend rows for student honours. Each row shows a rank label, a swatch colour
 * picked from the honour code, the honour name, and its share as a percentage rounded to one
 * decimal.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.StudentPieLabelBean;

import java.math.BigDecimal;

public class PieLebalAdapter extends BaseQuickAdapter<StudentPieLabelBean, BaseViewHolder> {

    private Context context;
    private int[] colorList;

    public PieLebalAdapter(Context context) {
        super(R.layout.item_pie_label);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentPieLabelBean item) {

        // Positions are zero-based, so the first row reads "NO.1".
        helper.setText(R.id.item_pos, "NO." + (helper.getLayoutPosition() + 1));
        int parseColor;
        // A switch on a String needs honorCode to be non-null. Any code not listed falls to the
        // default blue.
        switch (item.getHonorCode()){
            case "red":
                parseColor = Color.parseColor("#FF585D");
                break;
            case "orange":
                parseColor = Color.parseColor("#FF9C12");
                break;
            case "yellow":
                parseColor = Color.parseColor("#FDEE16");
                break;
            case "green":
                parseColor = Color.parseColor("#52C651");
                break;
            case "cyan":
                parseColor = Color.parseColor("#4EE5F0");
                break;
            case "blue":
                parseColor = Color.parseColor("#39C3FA");
                break;
            case "purple":
                parseColor = Color.parseColor("#AA54E1");
                break;
            default:
                parseColor = Color.parseColor("#36b3e4");
                break;
        }
        helper.setBackgroundColor(R.id.item_pos, parseColor);
        helper.setText(R.id.item_title, item.getHonorName());
        // Float.compare treats NaN as equal to NaN, so this catches a NaN score. new BigDecimal
        // would throw NumberFormatException on NaN.
        if (Float.compare(item.getScoreValue(),Float.NaN)==0){
            helper.setText(R.id.item_value,"0%");
        }else {
            // A share of 0.12345 becomes 12.345, rounds half-up to one place as 12.3, and shows as
            // "12.3%".
            helper.setText(R.id.item_value, new BigDecimal(item.getScoreValue()*100).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()  + "%");
        }

    }

    public void setColorList(int[] colorList) {
        this.colorList = colorList;
    }


}
