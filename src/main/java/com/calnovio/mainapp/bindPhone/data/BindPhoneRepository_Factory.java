/*
 * Supplies a fresh BindPhoneRepository on each get(), pulling the BindPhoneApi from the injected
 * provider at that moment rather than at construction. The static create wraps a provider into
 * this factory, while newInstance builds a repository straight from an api already in hand.
 */
package com.calnovio.mainapp.bindPhone.data;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BindPhoneRepository_Factory implements Provider<BindPhoneRepository> {
  private final Provider<BindPhoneApi> bindPhoneApiProvider;

  public BindPhoneRepository_Factory(Provider<BindPhoneApi> bindPhoneApiProvider) {
    this.bindPhoneApiProvider = bindPhoneApiProvider;
  }

  @Override
  public BindPhoneRepository get() {
    return newInstance(bindPhoneApiProvider.get());
  }

  public static BindPhoneRepository_Factory create(Provider<BindPhoneApi> bindPhoneApiProvider) {
    return new BindPhoneRepository_Factory(bindPhoneApiProvider);
  }

  public static BindPhoneRepository newInstance(BindPhoneApi bindPhoneApi) {
    return new BindPhoneRepository(bindPhoneApi);
  }
}
