/*
 * Pairs a nullable user and avatar URL with a syncing flag.
 */
package com.cylano.official.data.model

data class UserInfoMainActivity(val user: ArsenalUser?, val avatarUrl: String?, val syncing: Boolean)
