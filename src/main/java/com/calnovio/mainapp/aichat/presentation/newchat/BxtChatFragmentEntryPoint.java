/*
 * Hilt entry point in the fragment component; Hilt_BxtFragment casts its generated component to
 * this type and calls injectBxtFragment on the first attach.
 */
package com.calnovio.mainapp.aichat.presentation.newchat;

import com.calnovio.mainapp.aichat.presentation.bxt.BxtFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BxtFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BxtChatFragmentEntryPoint {
  void injectBxtFragment(BxtFragment bxtFragment);
}
