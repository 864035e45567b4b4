package com.cylano.official.data.model

const val newsResponseKey = "NewsResponse"
