package com.cylano.official.news.model

/**
 * The ad slot placed among the articles of a news list (phones only).
 */
object GoogleAd : NewsListItem
