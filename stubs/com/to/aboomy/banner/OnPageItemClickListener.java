// Stand-in for the aboomy Banner library (com.to.aboomy:banner, not served): a tap on a page.
package com.to.aboomy.banner;

import android.view.View;

public interface OnPageItemClickListener {
    void onPageItemClick(View view, int position);
}
