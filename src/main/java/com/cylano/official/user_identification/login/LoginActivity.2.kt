package com.cylano.official.user_identification.login

/**
 * Page name reported to analytics for this screen.
 */
private const val ANALYTICS_PAGE_NAME = "Login"

private const val SWRVE_PAGE_NAME = "login.page_view"
