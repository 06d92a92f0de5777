/*
 * Supplies BindPhoneViewModel_AssistedFactory objects, a new one on every get(). It hands over the
 * repository provider itself rather than a resolved repository, so no repository is built until
 * the assisted factory's create runs. The static create and newInstance are shortcuts for building
 * this factory or the assisted factory directly.
 */
package com.calnovio.mainapp.bindPhone.data;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BindPhoneViewModel_AssistedFactory_Factory implements Provider<BindPhoneViewModel_AssistedFactory> {
  private final Provider<BindPhoneRepository> bindPhoneRepositoryProvider;

  public BindPhoneViewModel_AssistedFactory_Factory(
      Provider<BindPhoneRepository> bindPhoneRepositoryProvider) {
    this.bindPhoneRepositoryProvider = bindPhoneRepositoryProvider;
  }

  @Override
  public BindPhoneViewModel_AssistedFactory get() {
    return newInstance(bindPhoneRepositoryProvider);
  }

  public static BindPhoneViewModel_AssistedFactory_Factory create(
      Provider<BindPhoneRepository> bindPhoneRepositoryProvider) {
    return new BindPhoneViewModel_AssistedFactory_Factory(bindPhoneRepositoryProvider);
  }

  public static BindPhoneViewModel_AssistedFactory newInstance(
      Provider<BindPhoneRepository> bindPhoneRepositoryProvider) {
    return new BindPhoneViewModel_AssistedFactory(bindPhoneRepositoryProvider);
  }
}
