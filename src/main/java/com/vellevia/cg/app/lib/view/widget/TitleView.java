/*
 * Builds a title bar from the view_title layout: a centered title text plus left and right
 * containers that hold menu views, either created here or passed in. Menus are built by
 * createDrawableMenu or createTextMenu and padded. They are then handed to addViewToLeftLayout or
 * addViewToRightLayout, which add them at once or after DEFAULT_ANIM_DURATION with a fade-in. Most
 * add methods then give the view an id from the static menuId counter shared by every TitleView.
 * Animated removal fades a container first and removes the captured children after the same delay,
 * and the animated title setter uses the same timing to swap text as the exit animation ends.
 */
package com.vellevia.cg.app.lib.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellevia.cg.app.lib.R;
import com.vellevia.cg.app.lib.util.AnimUtils;
import com.vellevia.cg.app.lib.util.BaseUtils;

public class TitleView extends FrameLayout {

    /**
     * Length in milliseconds of every default animation and of the delays paired with them, so a
     * hide and the add or text swap that follows it line up at 100 ms.
     */
    private static final long DEFAULT_ANIM_DURATION = 100;

    private TextView txTitle;
    private ImageView leable,fabiao;
    private LinearLayout title_view;
    private LinearLayout layLeft;
    private LinearLayout layRight;
    private TextView textRight;
    /**
     * Static, so one counter serves every TitleView in the process; the ids it hands out start at
     * Integer.MAX_VALUE / 2 and rise by one per tagged menu.
     */
    private static int menuId = Integer.MAX_VALUE / 2;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflating with this as the root attaches the layout's views to this FrameLayout, which
        // the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_title, this);
        txTitle = findViewById(R.id.tx_title);
        leable = findViewById(R.id.leabelt);
        fabiao = findViewById(R.id.fabiao);
        title_view = findViewById(R.id.title_view);
        layLeft = findViewById(R.id.layout_left);
        layRight = findViewById(R.id.layout_right);
        textRight = findViewById(R.id.text_right);


        // The title1 attribute is optional; when it is absent getString returns null and the title
        // shows empty. The TypedArray has to be recycled once read and must not be used
        // afterwards.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        String title = ta.getString(R.styleable.TitleView_title1);
        txTitle.setText(title);
        ta.recycle();
    }

    public LinearLayout getLayRight() {
        return layRight;
    }

    public void setBackGround(int color){
        title_view.setBackgroundColor(color);
        // setBackgroundColor replaces the background with a color drawable, which getBackground
        // then returns; alpha 127 out of 255 makes it about half transparent, while
        // setBackgroundColor2 keeps the color's own alpha.
        title_view.getBackground().setAlpha(127);
    }

    public void setBackgroundColor2(int color){
        title_view.setBackgroundColor(color);
    }

    /**
     * 可操作可点击
     * @param enabled
     */
    public void setIntercept(boolean enabled){
        // Only the direct children of the two containers change state. For a drawable menu the
        // click listener is on that child frame, so disabling the frame stops its clicks.
        int leftChildCount = layLeft.getChildCount();

        for(int i = 0 ; i < leftChildCount ; i++){
            layLeft.getChildAt(i).setEnabled(enabled);
        }

        int rightChildCount = layRight.getChildCount();

        for(int i = 0 ; i < rightChildCount ; i++){
            layRight.getChildAt(i).setEnabled(enabled);
        }

    }
    public void setTitle(int textId) {
        txTitle.setText(textId);
    }

    public void setImage(int id) {
        // The same image resource goes to both leable and fabiao.
        leable.setImageResource(id);
        fabiao.setImageResource(id);
    }

    /**
     * 获取标题
     *
     * @return
     */
    public TextView getTitleView() {
        return txTitle;
    }

    public void setTitle(final int textId, boolean useDefaultAnim) {

        if (useDefaultAnim) {

            long duration = DEFAULT_ANIM_DURATION;

            // Exit and enter animations are built from AnimUtils alpha and translate steps that
            // each last duration, so with 100 ms the overload below swaps the text just as the
            // exit animation ends.
            Animation exitAnim = AnimUtils.init().addAlpha(1, 0.4f, 0, duration, new LinearInterpolator(), 1)
                    .addTranslate(0, 30, 0, 0, 0, duration, new LinearInterpolator()).create();

            Animation enterAnim = AnimUtils.init().addAlpha(0.4f, 1, 0, duration, new LinearInterpolator(), 1)
                    .addTranslate(-30, 0, 0, 0, 0, duration, new LinearInterpolator()).create();

            setTitle(textId, exitAnim, enterAnim, duration);

        } else {

            setTitle(textId);

        }

    }

    public void setTitle(final int textId, final Animation exitAnim, final Animation enterAnim, long delay) {

        // The old text plays exitAnim while the new text waits for delay; clearAnimation before
        // enterAnim stops any exit animation still running so the two never overlap on the view.
        txTitle.startAnimation(exitAnim);

        txTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                txTitle.setText(textId);
                txTitle.clearAnimation();
                txTitle.startAnimation(enterAnim);
            }
        }, delay);

    }

    public void setTitle(String text) {
        txTitle.setText(text);
    }

    /**
     * 设置标题左侧Drawable图标，同时可以设置OnClick事件
     *
     * @param context
     * @param drawableId
     * @param w
     * @param h
     * @param onMenuClickListener
     */
    public View addLeftDrawableMenu(Context context, int drawableId, int w, int h,
                                    OnClickListener onMenuClickListener) {
        return addLeftDrawableMenu(context, drawableId, w, h, onMenuClickListener, false);
    }

    /**
     * 设置标题左侧Drawable图标，同时可以设置OnClick事件
     *
     * @param context
     * @param drawableId
     * @param w
     * @param h
     * @param onMenuClickListener
     */
    public View addLeftDrawableMenu(Context context, int drawableId, int w, int h,
                                    OnClickListener onMenuClickListener, boolean useDefaultAnim) {
        // context must be an Activity, because closeHideSoftInput casts it and would throw
        // ClassCastException otherwise.
        closeHideSoftInput(context);
        View view = createDrawableMenu(context, drawableId, w, h, onMenuClickListener);
        // Wrap width and full container height; the padding from BaseUtils.dip for 10 on each side
        // widens the frame, and so its click area, around the icon.
        LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        int left = (int) BaseUtils.dip(getContext(), 10);
        int right = (int) BaseUtils.dip(getContext(), 10);
        view.setPadding(left, 0, right, 0);
        view.setLayoutParams(LP);
        // With animation the add runs after a delay, so the id set on the next line is already in
        // place by the time the view joins layLeft.
        addViewToLeftLayout(view, useDefaultAnim);
        setIdTagForMenu(view);
        return view;
    }

    public View addLeftDrawableFinish(final Activity context) {
        return addLeftDrawableFinish(context, false);
    }

    /**
     * Back button with a fixed 20 by 20 btn_back icon whose click finishes the given Activity; its
     * right padding uses 20 where the other menus use 10.
     */
    public View addLeftDrawableFinish(final Activity context,  boolean useDefaultAnim) {
        int btn_back = R.drawable.btn_back;
        int w = 20;
        int h = 20;
        View view = createDrawableMenu(context, btn_back, w, h, new OnClickListener() {

            @Override
            public void onClick(View v) {
                context.finish();
            }
        });
        LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        int left = (int) BaseUtils.dip(getContext(), 10);
        int right = (int) BaseUtils.dip(getContext(), 20);
        view.setPadding(left, 0, right, 0);
        view.setLayoutParams(LP);
        addViewToLeftLayout(view, useDefaultAnim);
        setIdTagForMenu(view);
        return view;
    }

    public View addRightDrawableMenu(Context context, int drawableId, int w, int h,
                                     OnClickListener onMenuClickListener) {
        return addRightDrawableMenu(context, drawableId, w, h, onMenuClickListener, false);
    }


    public View addRightDrawableMenu(Context context, int drawableId, int w, int h,
                                     OnClickListener onMenuClickListener, boolean useDefaultAnim) {
        // Same steps as the left drawable menu except that the keyboard is not hidden and the view
        // goes into layRight.
        View view = createDrawableMenu(context, drawableId, w, h, onMenuClickListener);
        LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        int left = (int) BaseUtils.dip(getContext(), 10);
        int right = (int) BaseUtils.dip(getContext(), 10);
        view.setPadding(left, 0, right, 0);
        view.setLayoutParams(LP);
        addViewToRightLayout(view, useDefaultAnim);
        setIdTagForMenu(view);
        return view;
    }

    /**
     * 添加一个自定义的对象
     * @param right
     */

    public void addRightMenu(View right) {
        // Clears layRight first so the given view becomes its only child; no id is assigned here.
        layRight.removeAllViewsInLayout();
        layRight.addView(right);
    }

    /**
     * 创建右侧文字菜单，同时可以设置OnClick事件
     *
     * @param context
     * @param textId
     * @param paddingDp
     * @param onMenuClickListener
     */
    public View addRightTextMenu(Context context, int textId, int paddingDp, OnClickListener onMenuClickListener) {
        return addRightTextMenu(context, textId, paddingDp, onMenuClickListener, false);
    }

    /**
     * 创建右侧文字菜单，同时可以设置OnClick事件
     *
     * @param context
     * @param textId
     * @param paddingDp
     * @param onMenuClickListener
     */
    public View addRightTextMenu(Context context, int textId, int paddingDp, OnClickListener onMenuClickListener,
                                 boolean useDefaultAnim) {

        // The button keeps the WRAP_CONTENT params from createTextMenu and gets no id from
        // setIdTagForMenu.
        Button view = createTextMenu(context, textId, paddingDp, onMenuClickListener);

        addViewToRightLayout(view, useDefaultAnim);

        return view;
    }

    /**
     * 创建Button对象
     * @param context
     * @param textId
     * @param paddingDp
     * @param onMenuClickListener
     * @return
     */
    public Button createTextMenu(Context context, int textId, int paddingDp, OnClickListener onMenuClickListener){
        // Builds a plain Button styled as a title-bar label: white size-16 text on a transparent
        // background, padded on all four sides by paddingDp converted with BaseUtils.dip. The
        // caller decides where to add it.
        Button button = new Button(context);
        button.setText(textId);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams btnLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        int padding = (int) BaseUtils.dip(context, paddingDp);
        button.setPadding(padding, padding, padding, padding);
        button.setLayoutParams(btnLP);
        button.setOnClickListener(onMenuClickListener);
        return button;
    }

    public void addRightText(Activity context, OnClickListener onMenuClickListener, String text) {
        // Reuses the single text_right view from the layout, so repeated calls replace its
        // listener and text rather than adding views; hideRightText and setRightText toggle that
        // same view.
        textRight.setVisibility(View.VISIBLE);
        textRight.setOnClickListener(onMenuClickListener);
        textRight.setText(text);
    }

    public void hideRightText() {
        textRight.setVisibility(View.GONE);
    }

    public void setRightText(String text) {
        textRight.setVisibility(View.VISIBLE);
        textRight.setText(text);
    }

    /**
     * 添加左键菜单
     *
     * @param context
     * @param view
     * @param onMenuClickListener
     */
    public View addLeftMenu(Context context, View view, OnClickListener onMenuClickListener) {
        return addLeftMenu(context, view, onMenuClickListener, false);
    }

    /**
     * 添加左键菜单
     *
     * @param context
     * @param view
     * @param onMenuClickListener
     */
    public View addLeftMenu(Context context, View view, OnClickListener onMenuClickListener,
                            boolean useDefaultAnim) {
        // The caller's view gets no padding and no new layout params here, so it is laid out with
        // whatever params it already has.
        view.setOnClickListener(onMenuClickListener);
        addViewToLeftLayout(view, useDefaultAnim);
        setIdTagForMenu(view);
        return view;
    }

    public FrameLayout createDrawableMenu(Context context, int drawableId, int w, int h,
                                          OnClickListener onMenuClickListener) {
        // Inflating with a null root drops the layout root's own params; every caller sets
        // LinearLayout params before adding the frame.
        FrameLayout layF = (FrameLayout) LayoutInflater.from(getContext()).inflate(
                R.layout.view_title_part_drawable_menu, null);
        ImageView imageView = layF.findViewById(R.id.imageView);
        // The drawable is set as the background, so it is stretched to the w by h size set next,
        // with both dimensions converted by BaseUtils.dip.
        imageView.setBackgroundResource(drawableId);
        android.widget.FrameLayout.LayoutParams btnLP = new android.widget.FrameLayout.LayoutParams(
                (int) BaseUtils.dip(context, w), (int) BaseUtils.dip(context, h));
        imageView.setLayoutParams(btnLP);
        // btnLP is the same object the view now holds, so setting gravity after setLayoutParams
        // still applies at the next layout pass.
        btnLP.gravity = Gravity.CENTER_VERTICAL;
        // The listener sits on the frame, not the image, so the whole padded frame is the touch
        // target.
        layF.setOnClickListener(onMenuClickListener);
        return layF;
    }

    /**
     * 删除所有菜单
     *
     * @param useDefaultAnim
     */
    public void removeAllMenu(boolean useDefaultAnim) {

        // Each side runs its own fade and delayed removal, both lasting DEFAULT_ANIM_DURATION.
        removeAllLeftMenu(useDefaultAnim);
        removeAllRightMenu(useDefaultAnim);

    }

    /**
     * 删除所有左侧菜单
     *
     * @param useDefaultAnim
     */
    public void removeAllLeftMenu(boolean useDefaultAnim) {

        long duration = DEFAULT_ANIM_DURATION;

        if (useDefaultAnim) {
            // The fade targets the layLeft container itself rather than each child, and it lasts
            // as long as the delay before the removal runs.
            Animation hideAnim = AnimUtils.init().addAlpha(1, 0.3f, 0, duration, new LinearInterpolator(), 1).create();
            layLeft.startAnimation(hideAnim);
            // Only the menus there now go: one added before the removal runs stays.
            final View[] menus = new View[layLeft.getChildCount()];
            for (int i = 0; i < menus.length; i++) {
                menus[i] = layLeft.getChildAt(i);
            }
            layRight.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (View menu : menus) {
                        layLeft.removeView(menu);
                    }
                }
            }, duration);
        } else {
            // Without animation the removal is immediate, so a menu added afterwards is never
            // touched.
            layLeft.removeAllViews();
        }

    }

    /**
     * 删除所有右侧菜单
     *
     * @param useDefaultAnim
     */
    public void removeAllRightMenu(boolean useDefaultAnim) {
        long duration = DEFAULT_ANIM_DURATION;
        if (useDefaultAnim) {
            // Same fade and delayed removal as the left side, applied to layRight.
            Animation hideAnim = AnimUtils.init().addAlpha(1, 0.3f, 0, duration, new LinearInterpolator(), 1).create();
            layRight.startAnimation(hideAnim);
            // Only the menus there now go: one added before the removal runs stays.
            final View[] menus = new View[layRight.getChildCount()];
            for (int i = 0; i < menus.length; i++) {
                menus[i] = layRight.getChildAt(i);
            }
            layRight.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (View menu : menus) {
                        layRight.removeView(menu);
                    }
                }
            }, duration);
        } else {
            layRight.removeAllViews();
        }
    }

    private void addViewToLeftLayout(final View view, boolean useDefaultAnim) {
        if (useDefaultAnim) {

            // Waiting DEFAULT_ANIM_DURATION means an animated add made right after an animated
            // removal shows up when the removal's fade ends; the whole container then fades back
            // in.
            long delay = DEFAULT_ANIM_DURATION;

            layLeft.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layLeft.addView(view);
                    layLeft.startAnimation(AnimUtils.init()
                            .addAlpha(0.3f, 1, 0, DEFAULT_ANIM_DURATION, new LinearInterpolator(), 1).create());
                }
            }, delay);

        } else {

            layLeft.addView(view);

        }
    }

    private void addViewToRightLayout(final View view, boolean useDefaultAnim) {

        if (useDefaultAnim) {

            long delay = DEFAULT_ANIM_DURATION;

            layRight.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layRight.addView(view);
                    layRight.startAnimation(AnimUtils.init()
                            .addAlpha(0.3f, 1, 0, DEFAULT_ANIM_DURATION, new LinearInterpolator(), 1).create());
                }
            }, delay);

        } else {
            layRight.addView(view);
        }
    }

    /**
     * Each call uses the current shared counter value and then advances it, so the first tagged
     * menu in the process gets Integer.MAX_VALUE / 2 and the next gets that plus one, whichever
     * TitleView holds them.
     */
    private void setIdTagForMenu(View view) {
        view.setId(menuId);
        menuId++;
    }

    /**
     * 关闭Activity默认弹出的键盘
     *
     * @param context
     */
    public void closeHideSoftInput(Context context) {
        // peekDecorView returns null when the window has no decor view yet; in that case there is
        // no window token, and the keyboard is left as it is.
        View view = ((Activity) context).getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
