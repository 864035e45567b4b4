/*
 * Dagger Factory for ProductsRepository: holds one RetailApi provider and, on each get(), resolves
 * it and builds a new repository through newInstance.
 */
package com.cylano.official.data.repository;

import com.cylano.official.api.arsenal.RetailApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsRepository_Factory implements Factory<ProductsRepository> {
  private final Provider<RetailApi> retailApiProvider;

  public ProductsRepository_Factory(Provider<RetailApi> retailApiProvider) {
    this.retailApiProvider = retailApiProvider;
  }

  @Override
  public ProductsRepository get() {
    return newInstance(retailApiProvider.get());
  }

  public static ProductsRepository_Factory create(Provider<RetailApi> retailApiProvider) {
    return new ProductsRepository_Factory(retailApiProvider);
  }

  /**
   * Static path for callers that already hold a RetailApi and need no provider.
   */
  public static ProductsRepository newInstance(RetailApi retailApi) {
    return new ProductsRepository(retailApi);
  }
}
