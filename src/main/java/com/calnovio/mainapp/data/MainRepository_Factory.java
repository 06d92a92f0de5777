/*
 * Supplies a new MainRepository on each get(), resolving the MainApi from its provider at that
 * call. The static create builds this factory from a provider, and newInstance builds a repository
 * from an api already at hand.
 */
package com.calnovio.mainapp.data;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainRepository_Factory implements Provider<MainRepository> {
  private final Provider<MainApi> mainApiProvider;

  public MainRepository_Factory(Provider<MainApi> mainApiProvider) {
    this.mainApiProvider = mainApiProvider;
  }

  @Override
  public MainRepository get() {
    return newInstance(mainApiProvider.get());
  }

  public static MainRepository_Factory create(Provider<MainApi> mainApiProvider) {
    return new MainRepository_Factory(mainApiProvider);
  }

  public static MainRepository newInstance(MainApi mainApi) {
    return new MainRepository(mainApi);
  }
}
