package com.cylano.official.user_identification.register

/**
 * Page names used for analytics reporting and for the page-view event.
 */
private const val ANALYTICS_PAGE_NAME = "Register"

private const val SWRVE_PAGE_NAME = "register.page_view"
