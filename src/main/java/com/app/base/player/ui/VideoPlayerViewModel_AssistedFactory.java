/*
 * Creates VideoPlayerViewModel from a provider of AppDataSource for Hilt's ViewModel factory. The
 * SavedStateHandle is ignored, so the view model gets no saved state.
 */
package com.app.base.player.ui;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.app.base.data.app.AppDataSource;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds VideoPlayerViewModel for the Hilt ViewModel factory.
 */
public final class VideoPlayerViewModel_AssistedFactory implements ViewModelAssistedFactory<VideoPlayerViewModel> {
  private final Provider<AppDataSource> appDataSource;

  @Inject
  VideoPlayerViewModel_AssistedFactory(Provider<AppDataSource> appDataSource) {
    this.appDataSource = appDataSource;
  }

  @Override
  @NonNull
  public VideoPlayerViewModel create(@NonNull SavedStateHandle handle) {
    // get() runs at each create, not when the factory is built.
    return new VideoPlayerViewModel(appDataSource.get());
  }

  /**
   * Static creation path for callers outside this package, since the constructor is
   * package-private.
   */
  public static VideoPlayerViewModel_AssistedFactory newInstance(Provider<AppDataSource> appDataSource) {
    return new VideoPlayerViewModel_AssistedFactory(appDataSource);
  }
}
