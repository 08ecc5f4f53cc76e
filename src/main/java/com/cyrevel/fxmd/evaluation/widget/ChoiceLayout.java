/*
 * Builds a settings-style row from XML attributes: a title, then either a read-only text or an
 * editable field, and an optional trailing image. Construction inflates the row layout, finds its
 * four child views, then applies the attributes. Afterwards, setValue writes into both the text
 * and the field, and getValue reads the field.
 */
package com.cyrevel.fxmd.evaluation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrevel.fxmd.evaluation.R;

public class ChoiceLayout extends RelativeLayout {
    private TextView mText;
    private EditText mEdit;
    private TextView hintTv;
    private ImageView mImg;
    /**
     * This constructor neither inflates the layout nor reads attributes; only the two constructors
     * below call init.
     */
    public ChoiceLayout(Context context) {
        super(context);
    }

    public ChoiceLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChoiceLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Views must be looked up before attributes are applied, because initAttrs writes straight
     * into those child views.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        initView(context);
        initAttrs(context, attrs);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_go_right, this, true);
        mText = findViewById(R.id.text_what_choice);
        hintTv = findViewById(R.id.text_hint);
        mEdit = findViewById(R.id.et_addhandle_lsh);
        mImg = findViewById(R.id.iv1);
    }

    public void setTitle(String title) {
        mText.setText(title);
    }

    /**
     * The value goes into both views, so it shows whichever one is visible, and the text turns
     * from hint styling to dark text.
     */
    public void setValue(String value) {
        hintTv.setText(value);
        mEdit.setText(value);
        hintTv.setTextColor(Color.parseColor("#333333"));
    }

    public String getTitle() {
        return mText.getText().toString();
    }

    /**
     * Reads the edit field even when it is hidden in read-only mode; setValue keeps it in step
     * with the displayed text.
     */
    public String getValue() {
        return mEdit.getText().toString();
    }

    public void setImgVisibility(int visibility) {
        mImg.setVisibility(visibility);
        // The row becomes non-clickable whatever visibility is passed, including VISIBLE.
        setClickable(false);
    }

    public void setEditEnable(boolean enabled) {
        if (mEdit != null) {
            mEdit.setEnabled(enabled);
        }
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChoiceLayout);
        String title = typedArray.getString(R.styleable.ChoiceLayout_cl_title);
        String value = typedArray.getString(R.styleable.ChoiceLayout_cl_value);
        // Defaults when an attribute is absent: image shown, not editable, no length limit (-1)
        // and single line.
        boolean isImgVisibility = typedArray.getBoolean(R.styleable.ChoiceLayout_cl_imgVisible, true);
        boolean isEditable = typedArray.getBoolean(R.styleable.ChoiceLayout_cl_isEditable, false);
        int maxLength = typedArray.getInt(R.styleable.ChoiceLayout_cl_maxLength, -1);
        String hint = typedArray.getString(R.styleable.ChoiceLayout_cl_hint);
        boolean isSingleLine = typedArray.getBoolean(R.styleable.ChoiceLayout_cl_isSingleLine, true);
        if (!TextUtils.isEmpty(hint)) {
            mEdit.setHint(hint);
            hintTv.setText(hint);
            // An empty attribute would fail the isEmpty check above, so the literal "NoText" is
            // used to clear both the hint and the text.
            if (TextUtils.equals(hint, "NoText")) {
                mEdit.setHint("");
                hintTv.setText("");
            }
        }
        mText.setText(title);
        if (!TextUtils.isEmpty(value)) {
            mEdit.setText(value);
            // Puts the cursor after the preset text, e.g. at index 3 for "abc".
            mEdit.setSelection(value.length());
        }
        if (isImgVisibility) {
            mImg.setVisibility(VISIBLE);
        } else {
            mImg.setVisibility(GONE);
        }
        // Only one of the two value views is shown: the edit field when editable, otherwise the
        // read-only text.
        if (isEditable) {
            hintTv.setVisibility(GONE);
            mEdit.setVisibility(VISIBLE);
        } else {
            mEdit.setVisibility(GONE);
            hintTv.setVisibility(VISIBLE);
        }
        // -1 means no limit; e.g. cl_maxLength="10" caps input at 10 characters. setFilters
        // replaces any filters already on the field.
        if (maxLength != -1) {
            mEdit.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength)
            });
        }
        mEdit.setSingleLine(isSingleLine);
    }
}
