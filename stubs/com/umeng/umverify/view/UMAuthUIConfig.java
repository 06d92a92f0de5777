// Stand-in for the Umeng one-key sign-in SDK (uverify, not served): the look of the auth page.
// Each setter records its value under the setter's name; the values are read back with get().
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class UMAuthUIConfig {
    /**
     * In this stub every builder setter only stores its arguments in this map under the setter's
     * name, and a setter never called gives null from get; the SDK's config instead keeps typed
     * fields with their own getters.
     */
    private final Map<String, Object[]> values;

    private UMAuthUIConfig(Map<String, Object[]> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    /** The arguments last given to the builder's setter of that name, e.g. get("setNavText"). */
    public Object[] get(String setter) {
        return values.get(setter);
    }

    public static class Builder {
        private final Map<String, Object[]> values = new HashMap<>();

        private Builder put(String name, Object... args) {
            values.put(name, args);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) { return put("setAppPrivacyOne", name, url); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("setAppPrivacyTwo", name, url); }
        public Builder setAppPrivacyColor(int base, int color) { return put("setAppPrivacyColor", base, color); }
        public Builder setPrivacyTextSize(int size) { return put("setPrivacyTextSize", size); }
        public Builder setNavHidden(boolean hidden) { return put("setNavHidden", hidden); }
        public Builder setNavText(String text) { return put("setNavText", text); }
        public Builder setNavColor(int color) { return put("setNavColor", color); }
        public Builder setNavReturnHidden(boolean hidden) { return put("setNavReturnHidden", hidden); }
        public Builder setLogoHidden(boolean hidden) { return put("setLogoHidden", hidden); }
        public Builder setLogoHeight(int height) { return put("setLogoHeight", height); }
        public Builder setLogoWidth(int width) { return put("setLogoWidth", width); }
        public Builder setLogoImgPath(String path) { return put("setLogoImgPath", path); }
        public Builder setLogoOffsetY(int offsetY) { return put("setLogoOffsetY", offsetY); }
        public Builder setSloganHidden(boolean hidden) { return put("setSloganHidden", hidden); }
        public Builder setSloganText(String text) { return put("setSloganText", text); }
        public Builder setSloganTextSize(int size) { return put("setSloganTextSize", size); }
        public Builder setSloganOffsetY(int offsetY) { return put("setSloganOffsetY", offsetY); }
        public Builder setSloganTextColor(int color) { return put("setSloganTextColor", color); }
        public Builder setNumberSize(int size) { return put("setNumberSize", size); }
        public Builder setNumberColor(int color) { return put("setNumberColor", color); }
        public Builder setNumFieldOffsetY(int offsetY) { return put("setNumFieldOffsetY", offsetY); }
        public Builder setLogBtnOffsetY(int offsetY) { return put("setLogBtnOffsetY", offsetY); }
        public Builder setLogBtnText(String text) { return put("setLogBtnText", text); }
        public Builder setLogBtnTextColor(int color) { return put("setLogBtnTextColor", color); }
        public Builder setLogBtnTextSize(int size) { return put("setLogBtnTextSize", size); }
        public Builder setLogBtnHeight(int height) { return put("setLogBtnHeight", height); }
        public Builder setLogBtnMarginLeftAndRight(int margin) { return put("setLogBtnMarginLeftAndRight", margin); }
        public Builder setLogBtnBackgroundPath(String path) { return put("setLogBtnBackgroundPath", path); }
        public Builder setSwitchAccHidden(boolean hidden) { return put("setSwitchAccHidden", hidden); }
        public Builder setSwitchAccText(String text) { return put("setSwitchAccText", text); }
        public Builder setSwitchAccTextColor(int color) { return put("setSwitchAccTextColor", color); }
        public Builder setSwitchAccTextSize(int size) { return put("setSwitchAccTextSize", size); }
        public Builder setSwitchOffsetY(int offsetY) { return put("setSwitchOffsetY", offsetY); }
        public Builder setPrivacyState(boolean checked) { return put("setPrivacyState", checked); }
        public Builder setCheckboxHidden(boolean hidden) { return put("setCheckboxHidden", hidden); }
        public Builder setStatusBarColor(int color) { return put("setStatusBarColor", color); }
        public Builder setStatusBarUIFlag(int flag) { return put("setStatusBarUIFlag", flag); }
        public Builder setWebNavColor(int color) { return put("setWebNavColor", color); }
        public Builder setWebNavTextColor(int color) { return put("setWebNavTextColor", color); }
        public Builder setWebNavTextSize(int size) { return put("setWebNavTextSize", size); }
        public Builder setWebNavReturnImgDrawable(Drawable drawable) { return put("setWebNavReturnImgDrawable", drawable); }
        public Builder setLightColor(boolean light) { return put("setLightColor", light); }
        public Builder setCheckedImgDrawable(Drawable drawable) { return put("setCheckedImgDrawable", drawable); }
        public Builder setUncheckedImgDrawable(Drawable drawable) { return put("setUncheckedImgDrawable", drawable); }
        public Builder setAuthPageActIn(String enterAnim, String exitAnim) { return put("setAuthPageActIn", enterAnim, exitAnim); }
        public Builder setAuthPageActOut(String enterAnim, String exitAnim) { return put("setAuthPageActOut", enterAnim, exitAnim); }
        public Builder setScreenOrientation(int orientation) { return put("setScreenOrientation", orientation); }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(values);
        }
    }
}
