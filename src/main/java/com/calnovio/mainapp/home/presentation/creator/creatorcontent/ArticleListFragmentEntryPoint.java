/*
 * Declares the fragment-component entry point that lets the Hilt base class inject an
 * ArticleListFragment the first time it attaches.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ArticleListFragment.class)
@GeneratedEntryPoint
public interface ArticleListFragmentEntryPoint {
  void inject(ArticleListFragment articleListFragment);
}
