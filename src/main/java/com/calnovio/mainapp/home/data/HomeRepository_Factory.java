/*
 * Supplies a new HomeRepository on each get(), resolving the HomeApi from its provider at that
 * call. The static create builds this factory from a provider, and newInstance builds a repository
 * from an api already at hand.
 */
package com.calnovio.mainapp.home.data;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeRepository_Factory implements Provider<HomeRepository> {
  private final Provider<HomeApi> homeApiProvider;

  public HomeRepository_Factory(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(homeApiProvider.get());
  }

  public static HomeRepository_Factory create(Provider<HomeApi> homeApiProvider) {
    return new HomeRepository_Factory(homeApiProvider);
  }

  public static HomeRepository newInstance(HomeApi homeApi) {
    return new HomeRepository(homeApi);
  }
}
