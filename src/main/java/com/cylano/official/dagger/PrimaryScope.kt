/*
 * Runtime-retained scope on PayPerViewLiveGameActivity, MatchesTeamFragment and pay-per-view
 * fragment subcomponents.
 */
package com.cylano.official.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class PrimaryScope
