package com.cylano.official.dagger

import javax.inject.Scope

/**
 * Scope used to specify explicitly, that an object is to be used only for {
 * @link NewsDetailActivity }
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class NewsArticleScope
