/*
 * An interaction case with no payload, so one object instance represents it.
 */
package com.cylano.official.home.model

object AllInjuriesClick: HomeModuleInteraction()
