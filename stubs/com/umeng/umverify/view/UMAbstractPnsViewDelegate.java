// Stand-in for the Umeng one-key sign-in SDK (uverify, not served): told when the custom xml
// layout of the auth page has been inflated.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
