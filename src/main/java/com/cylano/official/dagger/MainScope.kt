/*
 * Runtime-retained Dagger scope annotation for marking components and scoped bindings.
 */
package com.cylano.official.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class MainScope
