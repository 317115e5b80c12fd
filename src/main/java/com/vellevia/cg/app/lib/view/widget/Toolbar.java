/*
 * Extends the support Toolbar with a TextView centered in the bar, configured from the
 * CustomToolbar attributes and the toolbar's titleTextAppearance. The two attribute constructors
 * run init, which reads those attributes and blanks the built-in title and subtitle unless
 * showTitle or showSubTitle is set. init then adds the centered view, and setCenterTitleText
 * changes its text afterwards.
 */
package com.vellevia.cg.app.lib.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellevia.cg.app.lib.R;

public class Toolbar extends android.support.v7.widget.Toolbar {
    protected TextView mTvCenterTitle;
    protected String mCenterTitle;
    protected int mCenterTitleColor;
    protected float mCenterTitleSize;
    protected boolean mShowTitle;
    protected boolean mShowSubTitle;
    /**
     * This constructor skips init, so mTvCenterTitle stays null and both setCenterTitleText
     * overloads do nothing.
     */
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    protected void init(Context context, @Nullable AttributeSet attrs) {
        mTvCenterTitle = new TextView(context);
        mTvCenterTitle.setSingleLine();
        mTvCenterTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvCenterTitle.setGravity(Gravity.CENTER);
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.CustomToolbar);
        try {
            mCenterTitle = attributes.getString(R.styleable.CustomToolbar_centerTitle);
            // When an attribute is absent the defaults are white text, 16sp converted to pixels
            // with the current display metrics, and false for both show flags.
            mCenterTitleColor = attributes.getColor(R.styleable.CustomToolbar_centerTitleColor, Color.WHITE);
            mCenterTitleSize = attributes.getDimension(R.styleable.CustomToolbar_centerTitleSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.getResources().getDisplayMetrics()));
            mShowTitle = attributes.getBoolean(R.styleable.CustomToolbar_showTitle, false);
            mShowSubTitle = attributes.getBoolean(R.styleable.CustomToolbar_showSubTitle, false);
        } finally {
            attributes.recycle();
        }
        TypedArray toolbarAttributes = context.obtainStyledAttributes(attrs,
                android.support.v7.appcompat.R.styleable.Toolbar);
        try {
            // The appearance is applied before addCenterTitleView sets color and size, so
            // centerTitleColor and centerTitleSize override the appearance's values.
            mTvCenterTitle.setTextAppearance(context, toolbarAttributes.getResourceId(
                    android.support.v7.appcompat.R.styleable.Toolbar_titleTextAppearance, 0));
        } finally {
            toolbarAttributes.recycle();
        }
        // With the flags false the built-in title and subtitle are blanked, leaving only the
        // centered view to show text.
        if (!mShowTitle) {
            setTitle("");
        }
        if (!mShowSubTitle) {
            setSubtitle("");
        }
        addCenterTitleView();

    }

    private void addCenterTitleView() {
        LayoutParams params = generateDefaultLayoutParams();
        // Gravity.CENTER centers the view within the bar, and with MATCH_PARENT height the
        // TextView's own center gravity puts the text in the vertical middle.
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setCenterTitleText(mCenterTitle);
        mTvCenterTitle.setTextColor(mCenterTitleColor);
        // The size is already in pixels from getDimension or applyDimension, so the PX unit keeps
        // it from being scaled a second time.
        mTvCenterTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCenterTitleSize);
        addView(mTvCenterTitle,params);
    }

    /**
     * 动态设置centerTitle
     *
     * @param titleText
     */
    public void setCenterTitleText(String titleText) {
        if(mTvCenterTitle != null){
            mTvCenterTitle.setText(titleText);
        }
    }

    public void setCenterTitleText(int resId) {
        if (mTvCenterTitle != null) {
            String titleText = getResources().getString(resId);
            mTvCenterTitle.setText(titleText);
        }
    }


}
