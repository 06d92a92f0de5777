/*
 * Declares the activity-component entry point that Hilt_CreateArticleActivity calls to inject a
 * CreateArticleActivity before its base onCreate runs.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CreateArticleActivity.class)
@GeneratedEntryPoint
public interface CreateArticleActivityEntryPoint {
  void inject(CreateArticleActivity createArticleActivity);
}
