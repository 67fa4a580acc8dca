/*
 * Works as a dependency definition: each call to invoke looks up a Retrofit instance in the given
 * scope, using a qualifier built from RetrofitInstanceOf.ApiV2, and returns a Retrofit-generated
 * API implementation.
 */
package com.misano.library.datasource.learning

import aws.sdk.kotlin.services.s3.serde.S_2
import com.misano.library.datasource.learning.api.ContentRecommendationApi
import com.misano.library.datasource.learning.api.ContentServiceApi
import com.misano.library.networking.RetrofitInstanceOf
import parameters.DefinitionParams
import retrofit2.Retrofit
import scope.DependencyScope

// Creates the content API selected by kind from the ApiV2 Retrofit instance
class ContentApiFactory(val kind: Int) : (DependencyScope, DefinitionParams) -> Any {
  /**
   * The params argument is never read, and Retrofit.create builds a new implementation on every
   * call.
   */
  override fun invoke(scope: DependencyScope, params: DefinitionParams): Any =
    when (kind) {
      // Only kind 0 yields ContentRecommendationApi; every other value, negative ones included,
      // yields ContentServiceApi.
      0 ->
        (scope.get(null, S_2.f(RetrofitInstanceOf.ApiV2), Retrofit::class) as Retrofit)
          .create(ContentRecommendationApi::class.java)
      else ->
        (scope.get(null, S_2.f(RetrofitInstanceOf.ApiV2), Retrofit::class) as Retrofit)
          .create(ContentServiceApi::class.java)
    }
}
