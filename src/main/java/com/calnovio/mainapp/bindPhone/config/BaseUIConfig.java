/*
 * Base for auth page UI configurations backed by a UMVerifyHelper: it keeps the activity, its
 * application context and the shared helper, and init picks the concrete config for a UI type.
 * release undoes what subclasses register on the helper by clearing both listeners and removing
 * the view and XML configs.
 */
package com.calnovio.mainapp.bindPhone.config;

import android.app.Activity;
import android.content.Context;

import com.umeng.umverify.UMVerifyHelper;

/**
 * 基础授权页面UI配置
 */
public abstract class BaseUIConfig implements AuthPageConfig {
    public static final String CODE_70000 = "700000";
    public static final String CODE_70001 = "700001";
    public static final String CODE_70002 = "700002";
    public static final String CODE_70003 = "700003";
    public static final String CODE_70004 = "700004";

    public Activity mActivity;
    public Context mContext;
    public UMVerifyHelper mAuthHelper;

    public BaseUIConfig(Activity activity, UMVerifyHelper authHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        this.mAuthHelper = authHelper;
    }

    /**
     * Only CUSTOM_XML is handled; every other UI_TYPE returns null, so callers must check the
     * result.
     */
    public static AuthPageConfig init(Constant.UI_TYPE type, Activity activity, UMVerifyHelper authHelper) {
        switch (type) {
            case CUSTOM_XML:
                return new CustomXmlConfig(activity, authHelper);
        }
        return null;
    }

    @Override
    public void onResume() {}

    @Override
    public void release() {
        mAuthHelper.setAuthListener(null);
        mAuthHelper.setUIClickListener(null);
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removeAuthRegisterXmlConfig();
    }

}
