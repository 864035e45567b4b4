/*
 * Runtime-retained scope that ties objects to EditProfileActivity's generated subcomponent.
 */
package com.cylano.official.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EditProfileScope
