/*
 * Supplies LearningRepository instances for Dagger. get pulls a LearningApi from the held provider
 * and passes it to newInstance, so each call builds a new repository. create and newInstance are
 * static shortcuts for making the factory and for direct construction.
 */
package com.calnovio.mainapp.home.presentation.learning.data;

import javax.inject.Provider;

public final class LearningRepository_Factory implements Provider {
    private final Provider<LearningApi> inspirationApiProvider;

    public LearningRepository_Factory(Provider<LearningApi> inspirationApiProvider2) {
        this.inspirationApiProvider = inspirationApiProvider2;
    }

    @Override
    public LearningRepository get() {
        return newInstance(this.inspirationApiProvider.get());
    }

    public static LearningRepository_Factory create(Provider<LearningApi> inspirationApiProvider2) {
        return new LearningRepository_Factory(inspirationApiProvider2);
    }

    public static LearningRepository newInstance(LearningApi inspirationApi) {
        return new LearningRepository(inspirationApi);
    }
}
