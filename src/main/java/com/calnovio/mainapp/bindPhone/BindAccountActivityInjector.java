/*
 * Hilt entry point on ActivityComponent. Hilt_BindAccountActivity casts its component to this type
 * and calls inject in onCreate.
 */
package com.calnovio.mainapp.bindPhone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BindAccountActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BindAccountActivityInjector {
  void inject(BindAccountActivity activity);
}
