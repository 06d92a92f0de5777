/*
 * Declares the Hilt entry point, installed in the fragment component, used to inject the
 * dependencies of an ArticleResultFragment when it first attaches.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ArticleResultFragment.class)
@GeneratedEntryPoint
public interface ArticleResultFragmentEntryPoint {
  void inject(ArticleResultFragment articleResultFragment);
}
