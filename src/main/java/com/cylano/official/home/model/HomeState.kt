/*
 * The sealed root of home screen states, which allows exhaustive when checks.
 */
package com.cylano.official.home.model

sealed class HomeState
