package com.calnovio.mainapp.home.presentation.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

// The @InstallIn annotation defines which components the component interface should end up in
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SearchFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchFragmentComponent {
    /**
     * Entry point the fragment component exposes so that injectFragment can fill SearchFragment's
     * fields.
     */
    void injectSearchFragment(SearchFragment fragment);
}
