/*
 * The sealed root of home interaction cases, which allows exhaustive when checks over them.
 */
package com.cylano.official.home.model

sealed class HomeModuleInteraction
