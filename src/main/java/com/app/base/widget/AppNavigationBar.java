/*
 * Builds a top navigation bar inside a ConstraintLayout. The constructor reads the styled
 * attributes once, inflates a fixed layout into this view, and sets visibilities, colours and
 * icons from those values. Clicks on the child views go to static dispatch methods. These read the
 * listener fields at click time, so listeners set later through the setters still take effect. A
 * double click on the title scrolls a target RecyclerView to the top and expands an AppBarLayout
 * found above the bar. The title container's side margins are recomputed through
 * updateTitleMargins whenever a side control's visibility changes.
 */
package com.app.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.belnoro.android.SdkVersionUtils;
import com.android.base.utils.android.ScreenAdapter;
import com.android.base.utils.android.StatusBarUtils;
import com.app.base.R;
import com.app.base.utils.JavaDoubleClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import logging.core.Logger;

import me.bribevan.widget.common.XngTextView;

public class AppNavigationBar extends ConstraintLayout {

    /**
     * Default for both style attributes; any nonzero value selects the close icon or the dark
     * variant.
     */
    public final static int NONE = 0;

    /**
     * NONE gives a back arrow on the left button, and any other value gives a close icon.
     */
    private int leftStyle = NONE;
    /**
     * NONE gives a white background with black icons. 1 gives a black background and any other
     * nonzero value a transparent one, both with white icons.
     */
    private int style = NONE;

    private boolean leftVisible = true;
    private boolean rightVisible = true;
    private boolean titleVisible = true;
    private boolean helpVisible = false;

    private boolean allTextVisible = false;
    private boolean allButtonsVisible = false;
    private boolean rightTextViewVisible = false;

    private boolean titleBold = false;
    /**
     * Set only inside the leftVisible branch, so it stays false when the left button is hidden;
     * read and cleared by restoreBackIcon.
     */
    private boolean darkStyle;

    private String titleText = "";
    private String rightText = "";
    /**
     * 0 means unset: the constructor skips a 0 value, so the colour attribute cannot apply a fully
     * transparent black.
     */
    private int rightTextColor = 0;

    private ImageView leftButton;
    private ImageView rightButton;
    private TextView titleView;
    private View titleContainer;
    private TextView helpView;
    private XngTextView rightTextView;
    private TextView leftTextView;

    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;
    private View.OnClickListener rightTextClickListener;

    /**
     * Resource id of the view to scroll on a title double click; 0 turns that behaviour off.
     */
    private int rightTargetId = 0;
    private View rootView;

    private ConstraintLayout newTitleLayout;
    private TextView centerTitleView;
    private ImageView arrowView;
    private TextView newTitleView;
    private TextView subTitleView;

    public AppNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        //read attrs
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppNativeBarStyle);

        // Each default passed here matches the matching field initialiser, so a missing attribute
        // leaves the bar in its default state.
        leftStyle = typedArray.getInt(R.styleable.AppNativeBarStyle_app_base_nav_left_style, NONE);
        style = typedArray.getInt(R.styleable.AppNativeBarStyle_app_base_nav_style, NONE);

        leftVisible = typedArray.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_left_visibility, true);
        rightVisible = typedArray.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_right_visibility, true);
        rightTextViewVisible = typedArray.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_right_tv_visibility, false);
        titleVisible = typedArray.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_title_visibility, true);
        helpVisible = typedArray.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_help_visibility, false);

        allTextVisible = typedArray.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_all_text_visibility, false);
        allButtonsVisible = typedArray.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_all_btn_visibility, false);

        // getString returns null for a missing attribute and replaces the "" default; the later
        // TextUtils.isEmpty checks accept null.
        titleText = typedArray.getString(R.styleable.AppNativeBarStyle_app_base_nav_title_text);
        titleBold = typedArray.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_title_text_bold, false);

        rightText = typedArray.getString(R.styleable.AppNativeBarStyle_app_base_nav_right_text);
        rightTextColor = typedArray.getColor(R.styleable.AppNativeBarStyle_app_base_nav_right_text_color, 0);

        //用于处理双击
        rightTargetId = typedArray.getResourceId(R.styleable.AppNativeBarStyle_app_base_nav_rv_target_id, 0);

        //是否需要适配状态栏高度
        boolean adjustForStatus = typedArray.getBoolean(R.styleable.AppNativeBarStyle_app_base_nav_adjust_for_status, false);
        // Status bar padding is added on API 19 and above. It is added to the existing top
        // padding: for example, 8 px of padding plus a 72 px status bar gives 80 px.
        if (SdkVersionUtils.isAtLeast(19)) {
            if (adjustForStatus) {
                setPadding(
                        getPaddingLeft(),
                        getPaddingTop() + (StatusBarUtils.NavigationBarUtils.getStatusBarHeight(getContext())),
                        getPaddingRight(),
                        getPaddingBottom()
                );
            } else {
                setPadding(
                        getPaddingLeft(),
                        getPaddingTop(),
                        getPaddingRight(),
                        getPaddingBottom()
                );
            }
        }

        //回收
        typedArray.recycle();

        //inflater
        ViewGroup.inflate(context, R.layout.app_base_navigation_bar_layout, this);

        //find view
        rootView = findViewById(R.id.nav_bar_root);
        // These lookups must follow the inflate call; before it the child views do not exist and
        // every field would be null.
        leftButton = findViewById(R.id.nav_bar_left_btn);
        rightButton = findViewById(R.id.nav_bar_right_btn);
        titleView = findViewById(R.id.nav_bar_title_tv);
        titleContainer = findViewById(R.id.container_nav_bar_title_tv);
        helpView = findViewById(R.id.nav_bar_right_help_tv);
        rightTextView = findViewById(R.id.nav_bar_right_tv);
        leftTextView = findViewById(R.id.nav_bar_left_tv);

        //top bar
        CircleImageView topBarIconView = findViewById(R.id.nav_bar_img);
        newTitleLayout = findViewById(R.id.clNewTitle);
        centerTitleView = findViewById(R.id.tvCenterTitle);
        arrowView = findViewById(R.id.ivArrow);
        newTitleView = findViewById(R.id.tvNewTitle);
        subTitleView = findViewById(R.id.tvSubTitle);

        //adjust size for large scale screen
        if (ScreenAdapter.isLargeScale()) {
            // The cast requires rootView to sit directly in a ConstraintLayout. On large-scale
            // screens the bar becomes 60dp high and the left button grows to 55x55dp.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rootView.getLayoutParams();
            layoutParams.height = ConvertUtils.dp2px(60);

            ViewGroup.LayoutParams leftButtonLP = leftButton.getLayoutParams();
            leftButtonLP.height = ConvertUtils.dp2px(55);
            leftButtonLP.width = ConvertUtils.dp2px(55);
            leftButton.setLayoutParams(leftButtonLP);
        }

        //style
        if (leftVisible) {

            leftButton.setVisibility(View.VISIBLE);

            // leftStyle picks back or close, and style picks black or white icons, giving four
            // icon combinations.
            if (leftStyle == NONE) {

                if (style == NONE) {
                    darkStyle = false;
                    rootView.setBackgroundColor(Color.WHITE);
                    leftButton.setImageResource(R.drawable.app_base_icon_back_black);
                } else {
                    darkStyle = true;
                    // For example, style 2 gives a transparent background with the white icon and
                    // darkStyle true.
                    rootView.setBackgroundColor(style == 1 ? Color.BLACK : Color.TRANSPARENT);
                    leftButton.setImageResource(R.drawable.app_base_icon_back_white);
                }

            } else {

                if (style == NONE) {
                    darkStyle = false;
                    rootView.setBackgroundColor(Color.WHITE);
                    leftButton.setImageResource(R.drawable.app_base_icon_close_black);
                } else {
                    darkStyle = true;
                    rootView.setBackgroundColor(style == 1 ? Color.BLACK : Color.TRANSPARENT);
                    leftButton.setImageResource(R.drawable.app_base_icon_close_white);
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the button's space. In this branch the background
            // is not set, so the layout's own background stays.
            leftButton.setVisibility(View.INVISIBLE);
        }

        if (titleVisible) {

            titleView.setVisibility(View.VISIBLE);

            // Title colour follows style only; the help branch below can change it again.
            if (style == NONE) {
                titleView.setTextColor(getResources().getColor(R.color.nav_title_black_color));
            } else {
                titleView.setTextColor(getResources().getColor(R.color.nav_title_white_color));
            }
        } else {
            titleView.setVisibility(View.INVISIBLE);
        }

        if (rightVisible) {
            helpView.setVisibility(View.GONE);
            rightTextView.setVisibility(View.VISIBLE);
        } else {
            rightTextView.setVisibility(View.INVISIBLE);
        }

        // Style-based colours for the right text; a nonzero rightTextColor attribute replaces this
        // colour at the end of the constructor.
        if (style == NONE) {
            rightTextView.setBackgroundResource(R.drawable.app_base_bg_btn);
            rightTextView.setTextColor(ColorUtils.getColor(R.color.font_f0));
        } else {
            rightTextView.setBackgroundResource(R.drawable.app_base_bg_btn_dark);
            rightTextView.setTextColor(Color.WHITE);
        }

        // Showing help hides the right text view, so help and right text share the same slot.
        if (helpVisible) {

            helpView.setVisibility(View.VISIBLE);
            rightTextView.setVisibility(View.GONE);

            if (style == NONE) {

                Drawable drawable = getResources().getDrawable(R.drawable.icon_help_white);
                // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set
                // first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                helpView.setCompoundDrawables(drawable, null, null, null);
                helpView.setTextColor(getResources().getColor(R.color.white));

            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.help_icon);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                helpView.setCompoundDrawables(drawable, null, null, null);
                titleView.setTextColor(getResources().getColor(R.color.nav_title_grey_color));
            }

        } else {
            helpView.setVisibility(View.GONE);
        }
        // The right_tv_visibility attribute decides this view's state here. Only the all-text and
        // all-buttons overrides that follow can change it again.
        rightTextView.setVisibility(rightTextViewVisible ? View.VISIBLE : View.GONE);

        // Swaps the icon buttons for text views on both sides.
        if (allTextVisible) {
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
            leftTextView.setVisibility(View.VISIBLE);
            rightTextView.setVisibility(View.VISIBLE);
            if (style == 1) {
                leftTextView.setTextColor(getResources().getColor(R.color.black));
            } else {
                leftTextView.setTextColor(getResources().getColor(R.color.white));
            }
        }
        // Margins depend on the current visibilities, so they are recomputed after each override
        // block.
        updateTitleMargins();

        // Applied after the all-text block, so if both flags are true the buttons win: text views
        // GONE, close icon on the left and ok icon on the right.
        if (allButtonsVisible) {
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
            leftTextView.setVisibility(View.GONE);
            rightTextView.setVisibility(View.GONE);
            // 0 is the same value as NONE.
            if (style == 0) {
                leftButton.setImageResource(R.drawable.app_base_icon_close_black);
                rightButton.setImageResource(R.drawable.app_base_icon_ok_black);
            } else {
                leftButton.setImageResource(R.drawable.app_base_icon_close_white);
                rightButton.setImageResource(R.drawable.app_base_icon_ok_white);
            }
        }
        // With only icon buttons visible, neither margin case in updateTitleMargins matches. The
        // margins then keep the value from the previous call.
        updateTitleMargins();

        //click listener
        titleContainer.setOnClickListener(v -> dispatchTitleClick(AppNavigationBar.this, v));
        // The left text view and the help view use listener objects that hold this bar instead of
        // the dispatch methods.
        leftTextView.setOnClickListener(new LeftTextClickListener(this));
        // Lambdas call the static dispatchers, which read the listener fields when clicked, so
        // setters called after construction still work.
        leftButton.setOnClickListener(v -> dispatchLeftClick(AppNavigationBar.this, v));
        helpView.setOnClickListener(new HelpClickListener(this));
        rightTextView.setOnClickListener(v -> dispatchRightTextClick(AppNavigationBar.this, v));
        rightButton.setOnClickListener(v -> dispatchRightClick(AppNavigationBar.this, v));

        //set text
        if (!TextUtils.isEmpty(titleText)) {
            // Fake bold is applied only when a title attribute was given; setTitle does not touch
            // it.
            titleView.setText(titleText);
            if (titleView.getPaint() != null) {
                titleView.getPaint().setFakeBoldText(titleBold);
            }
        }

        if (!TextUtils.isEmpty(rightText)) {
            // Runs only for a non-null, non-empty attribute value.
            rightTextView.updateText(rightText);
        }

        if (rightTextColor != 0) {
            // Overrides the style-based colour chosen earlier.
            rightTextView.setTextColor(rightTextColor);
        }

    }

    /**
     * Acts only when JavaDoubleClickUtils.isDoubleClickCheck() returns true and a target id was
     * configured.
     */
    public static void dispatchTitleClick(AppNavigationBar bar, View view) {
        if (JavaDoubleClickUtils.isDoubleClickCheck()) {

            if (bar.rightTargetId > 0) {

                // The search scope is the ViewGroup two levels above rootView. The target list and
                // an AppBarLayout with id appBarLayout must both lie within that subtree to be
                // found.
                if (bar.rootView.getParent().getParent() instanceof ViewGroup) {

                    ViewGroup targetRoot = (ViewGroup) bar.rootView.getParent().getParent();
                    View rvList = targetRoot.findViewById(bar.rightTargetId);
                    AppBarLayout appBarLayout = targetRoot.findViewById(R.id.appBarLayout);

                    // Only a RecyclerView target with a layout manager is scrolled;
                    // scrollToPosition(0) jumps without animation.
                    if (rvList instanceof RecyclerView) {
                        RecyclerView.LayoutManager layoutManager = ((RecyclerView) rvList).getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.scrollToPosition(0);
                        }
                    }
                    // The runnable is posted on the AppBarLayout itself, so it runs on that view's
                    // UI thread after the scroll request.
                    if (appBarLayout != null) {
                        //稍等一段时间执行效果
                        appBarLayout.postDelayed(new ExpandAppBarRunnable(appBarLayout), 100);
                    }
                    // Logs whether each lookup succeeded, which helps when the ids do not match.
                    Logger.log(">>>>双击标题栏:rvList= " + (rvList == null ? "NULL" : "NOT NULL") + ",appBarLayout= " + (appBarLayout == null ? "NULL" : "NOT NULL"));
                }

            }
        }
    }

    /**
     * With no listener set, a click on the left button is ignored.
     */
    public static void dispatchLeftClick(AppNavigationBar bar, View view) {
        if (bar.leftClickListener != null) {
            bar.leftClickListener.onClick(view);
        }
    }

    public static void dispatchRightClick(AppNavigationBar bar, View view) {
        if (bar.rightClickListener != null) {
            bar.rightClickListener.onClick(view);
        }
    }

    public static void dispatchRightTextClick(AppNavigationBar bar, View view) {
        if (bar.rightTextClickListener != null) {
            bar.rightTextClickListener.onClick(view);
        }
    }

    /**
     * Switches to the black back arrow whatever leftStyle was, and clears darkStyle so later calls
     * do nothing. The background and title colour are left unchanged.
     */
    public void restoreBackIcon() {
        if (darkStyle) {
            darkStyle = false;
            leftButton.setImageResource(R.drawable.app_base_icon_back_black);
        }
    }

    /**
     * Uses GONE, unlike the constructor's INVISIBLE. This frees the space, and the title margins
     * are recomputed.
     */
    public void setLeftVisible(boolean leftVisible) {
        if (leftButton != null) {
            //left button visibility
            leftButton.setVisibility(leftVisible ? View.VISIBLE : View.GONE);
            updateTitleMargins();
        }
    }

    public void setRightText(String right) {
        if (rightTextView != null) {
            rightTextView.updateText(right);
        }
    }

    public void setRightIcon(@DrawableRes int iconRes) {
        if (rightButton != null) {
            rightButton.setImageResource(iconRes);
        }
    }

    public void setLeftIcon(@DrawableRes int iconRes) {
        if (leftButton != null) {
            leftButton.setImageResource(iconRes);
        }
    }

    /**
     * Takes a colour resource id, not a colour int.
     */
    public void setTitleColor(@ColorRes int redId) {
        if (titleView != null) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), redId));
        }
    }

    public void setRightVisible(boolean rightVisible) {
        if (rightButton != null) {
            rightButton.setVisibility(rightVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubTitle(String title) {
        subTitleView.setText(title);
    }

    /**
     * Read at click time through dispatchLeftClick; passing null disables the left click.
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setRightClickListener(View.OnClickListener listener) {
        this.rightClickListener = listener;
    }

    /**
     * Takes a colour resource id and returns this for chaining.
     */
    public AppNavigationBar setRightTextColor(@ColorRes int colorRes) {
        rightTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /**
     * Recomputes margins, because the right text view decides the wide 90dp case.
     */
    public void setRightTextVisible(boolean rightTextVisible) {
        if (rightTextView != null) {
            rightTextView.setVisibility(rightTextVisible ? View.VISIBLE : View.GONE);
            updateTitleMargins();
        }
    }

    /**
     * Mutates the title container's layout params in place, based on the current visibility of the
     * side controls.
     */
    private void updateTitleMargins() {
        ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) titleContainer.getLayoutParams();
        // 所有按钮关闭的情况下，标题居中
        if (leftButton.getVisibility() == View.GONE
                && leftTextView.getVisibility() == View.GONE
                && rightButton.getVisibility() == View.GONE
                && helpView.getVisibility() == View.GONE
                && rightTextView.getVisibility() == View.GONE) {
            clp.leftMargin = ConvertUtils.dp2px(16);
            clp.rightMargin = ConvertUtils.dp2px(16);
        }
        // This case and the one above cannot both hold, since that one needs these three views
        // GONE. Any one of them VISIBLE gives 90dp on both sides, so the title stays centred
        // between equal gaps.
        if (leftTextView.getVisibility() == View.VISIBLE
                || helpView.getVisibility() == View.VISIBLE
                || rightTextView.getVisibility() == View.VISIBLE) {
            clp.leftMargin = ConvertUtils.dp2px(90);
            clp.rightMargin = ConvertUtils.dp2px(90);
        }
    }

    /**
     * Replaces the listener used by dispatchRightTextClick; returns this for chaining.
     */
    public AppNavigationBar setRightTextClickListener(View.OnClickListener rightTextClickListener) {
        this.rightTextClickListener = rightTextClickListener;
        return this;
    }

    public void setBarBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
        // Only a transparent colour hides bottom_line; setting another colour later does not show
        // it again.
        if (color == Color.TRANSPARENT) {
            findViewById(R.id.bottom_line).setVisibility(GONE);
        }
    }

    /**
     * Clears the style-based button background on the right text view.
     */
    public void resetRightTextBackground() {
        rightTextView.setBackgroundResource(R.color.transparent);
    }

    public void setTitleGravity(int gravity) {
        titleView.setGravity(gravity);
    }

    /**
     * Reveals the alternate title layout, which the constructor never shows.
     */
    public void setNewTitle(String title) {
        newTitleLayout.setVisibility(VISIBLE);
        newTitleView.setText(title);
    }

    public void setNewTitleClickListener(View.OnClickListener listener) {
        if (newTitleLayout != null) {
            newTitleLayout.setOnClickListener(listener);
        }
    }

    public void setArrowVisible(boolean isShow) {
        arrowView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setCenterTitle(String title) {
        centerTitleView.setVisibility(VISIBLE);
        centerTitleView.setText(title);
    }

    /**
     * Makes the right text visible and replaces its listener, but does not recompute the title
     * margins.
     */
    public void setRightTextAndListener(String text, View.OnClickListener listener) {
        rightTextView.setVisibility(VISIBLE);
        if (rightTextView != null) {
            rightTextView.updateText(text);
        }
        this.rightTextClickListener = listener;
    }

}
