// Stand-in for the aboomy Banner library (com.to.aboomy:banner, not served): shows which page is current.
package com.to.aboomy.banner;

import android.view.View;

public interface Indicator {
    /** The view the banner adds over its pages. */
    View getView();

    void initIndicatorCount(int pagerCount);

    void onPageSelected(int position);
}
