// Stand-in for the aboomy Banner library (com.to.aboomy:banner, not served): a looping ViewPager of
// pages made by a HolderCreator, turning by itself every autoTurningTime ms while shown and not
// touched, with an optional indicator and page click listener.
package com.to.aboomy.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class Banner extends RelativeLayout {
    private static final int LOOP_FACTOR = 1000;

    private final ViewPager pager;
    private final List<Object> items = new ArrayList<>();
    private HolderCreator holderCreator;
    private Indicator indicator;
    private OnPageItemClickListener clickListener;
    private boolean autoPlay = true;
    private long autoTurningTime = 3000;
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (turning && items.size() > 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                postDelayed(this, autoTurningTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null && !items.isEmpty()) {
                    indicator.onPageSelected(position % items.size());
                }
            }
        });
    }

    public Banner setHolderCreator(HolderCreator creator) {
        this.holderCreator = creator;
        return this;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            stopTurning();
        }
        return this;
    }

    public Banner setAutoTurningTime(long millis) {
        this.autoTurningTime = millis;
        return this;
    }

    public Banner setIndicator(Indicator indicator) {
        if (this.indicator != null) {
            removeView(this.indicator.getView());
        }
        this.indicator = indicator;
        if (indicator != null) {
            View view = indicator.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
        return this;
    }

    public Banner setOnPageClickListener(OnPageItemClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /** Shows these items (none for null), starting at the first, and starts turning if auto play is on. */
    public void setPages(List<?> pages) {
        stopTurning();
        items.clear();
        if (pages != null) {
            items.addAll(pages);
        }
        pager.setAdapter(new LoopAdapter());
        if (items.size() > 1) {
            int middle = items.size() * (LOOP_FACTOR / 2);
            pager.setCurrentItem(middle, false);
        }
        if (indicator != null) {
            indicator.initIndicatorCount(items.size());
        }
        startTurning();
    }

    public void startTurning() {
        stopTurning();
        if (autoPlay && items.size() > 1 && isAttachedToWindow()) {
            turning = true;
            postDelayed(turnTask, autoTurningTime);
        }
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            startTurning();
        } else {
            stopTurning();
        }
    }

    private final class LoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size() > 1 ? items.size() * LOOP_FACTOR : items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int index = position % items.size();
            View view = holderCreator.createView(container.getContext(), index, items.get(index));
            view.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onPageItemClick(v, index);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
