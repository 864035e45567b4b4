package com.cylano.official.dagger

import javax.inject.Scope

/**
 * Scope used to specify explicitly, that an object is to be used only for {
 * @link com.cylano.official.user_identification.password.ResetPasswordActivity }
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ResetPasswordScope
