/*
 * Shows text clipped to a line limit with a toggle that expands or collapses it. setText sets the
 * state to spread and clears flag, and the next onLayout checks the line count once: it hides the
 * toggle when the text fits, otherwise it posts InnerRunnable. The runnable flips between the
 * clipped and full display, so each click, which clears flag and requests layout, toggles the text
 * again.
 */
package com.rennevio.parent.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennevio.parent.R;

/**
 * 收缩TextView
 *
 */
@SuppressLint("DrawAllocation")
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
    // 无需展开、收缩
    private final static int COLLAPSIBLE_STATE_NONE = 0;
    // 收缩
    private final static int COLLAPSIBLE_STATE_PACKUP = 1;
    // 展开
    private final static int COLLAPSIBLE_STATE_SPREAD = 2;
    // 默认最大显示行数
    private final static int DEFAULT_MAX_LINES = 2;
    // 展开、收缩提示文字
    private TextView mIsShow;
    // 状态
    private int mState;
    // 展示正文字体
    private TextView mMsg;
    // 标记
    private ImageView imageViewShow;
    // 控制行数
    private int mMaxLines = DEFAULT_MAX_LINES;// 显示最大行数

    private String packUp = "";
    private String spread = "...";
    private LinearLayout layout;

    private boolean flag;//确定OnLayout方法调用几次

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View mView = inflate(context, R.layout.collapsible_textview, this);
        mMsg = mView.findViewById(R.id.collapsible_msg);
        mIsShow = mView.findViewById(R.id.collapsible_isShow);
        imageViewShow = mView.findViewById(R.id.im_show);
        layout = mView.findViewById(R.id.ll_show);
        mIsShow.setOnClickListener(this);
        imageViewShow.setOnClickListener(this);
        layout.setOnClickListener(this);
    }

    public final void setText(CharSequence text, TextView.BufferType type) {
        mMsg.setText(text, type);
        // Starting in SPREAD means the first run of InnerRunnable clips the text to mMaxLines.
        mState = COLLAPSIBLE_STATE_SPREAD;
        // The next layout checks the new text's line count again.
        flag = false;
        requestLayout();
    }

    public final void setText(CharSequence text) {
        setText(text, TextView.BufferType.NORMAL);
    }

    /**
     * The value is only stored; it takes effect at the next check, which runs after setText or a
     * click.
     */
    public final void setMaxLines(int maxLines) {
        this.mMaxLines = maxLines;
    }

    /**
     * The label, the image and the row all share this handler, so tapping any of them toggles the
     * text.
     */
    public void onClick(View v) {
        flag = false;
        requestLayout();//此时会重新调用OnLayout
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!flag) {//不执行实际上OnLayout也会被调用，所以因设置标记确定确保初始化这些展示代码只实现一遍
            flag = true;
            // getLineCount depends on the text having been laid out, which is why this check sits
            // in onLayout.
            if (mMsg.getLineCount() <= mMaxLines) {
                /**如果此时行数小于目标定义行数，则不显示展开按钮**/
                mState = COLLAPSIBLE_STATE_NONE;
                this.mIsShow.setVisibility(View.GONE);
                mMsg.setMaxLines(mMaxLines + 1);
                imageViewShow.setVisibility(View.GONE);
            } else {
                // Posting applies the maxLines and visibility changes after the current layout
                // pass has finished.
                this.post(new InnerRunnable());//执行Runnable里面实际操作
            }
        }
    }

    // 实际操作，向CollapsibleTextView中加入额外的定制内容
    class InnerRunnable implements Runnable {
        public void run() {
            // Each run flips the state: SPREAD clips the text and moves to PACKUP, PACKUP shows
            // every line and moves back to SPREAD, and NONE does nothing.
            if (mState == COLLAPSIBLE_STATE_SPREAD) {
                mMsg.setMaxLines(mMaxLines);
                mIsShow.setVisibility(View.VISIBLE);
                mIsShow.setText(spread);
                imageViewShow.setImageResource(R.drawable
                        .icon_xialagengduo);
                mState = COLLAPSIBLE_STATE_PACKUP;
            } else if (mState == COLLAPSIBLE_STATE_PACKUP) {
                mMsg.setMaxLines(Integer.MAX_VALUE);
                mIsShow.setVisibility(View.VISIBLE);
                mIsShow.setText(packUp);
                imageViewShow.setImageResource(R.drawable
                        .icon_xialagengduos);
                mState = COLLAPSIBLE_STATE_SPREAD;

            }
        }
    }

}
