/*
 * Supplies MainViewModel_AssistedFactory objects, a new one on each get(). It passes the
 * MainRepository provider through unresolved, so a repository is obtained only when the assisted
 * factory builds a ViewModel. The static create and newInstance build this factory or the assisted
 * factory directly.
 */
package com.calnovio.mainapp.data;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainViewModel_AssistedFactory_Factory implements Provider<MainViewModel_AssistedFactory> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public MainViewModel_AssistedFactory_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MainViewModel_AssistedFactory get() {
    return newInstance(mainRepositoryProvider);
  }

  public static MainViewModel_AssistedFactory_Factory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new MainViewModel_AssistedFactory_Factory(mainRepositoryProvider);
  }

  public static MainViewModel_AssistedFactory newInstance(
      Provider<MainRepository> mainRepositoryProvider) {
    return new MainViewModel_AssistedFactory(mainRepositoryProvider);
  }
}
