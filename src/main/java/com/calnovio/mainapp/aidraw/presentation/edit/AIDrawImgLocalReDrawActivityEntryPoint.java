/*
 * Declares the Hilt entry point that the activity component implements, so the redraw activity's
 * base class can cast its component to it and inject.
 */
package com.calnovio.mainapp.aidraw.presentation.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIDrawImgLocalReDrawActivity.class)

@GeneratedEntryPoint

@InstallIn(ActivityComponent.class)

public interface AIDrawImgLocalReDrawActivityEntryPoint {

  void inject(AIDrawImgLocalReDrawActivity activity);

}
