/*
 * Entry point in Hilt's ActivityComponent used by the login base activity to inject a
 * WechatLoginActivity.
 */
package com.calnovio.mainapp.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = WechatLoginActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface WechatLoginActivityComponent {
    void injectWechatLoginActivity(WechatLoginActivity activity);
}
