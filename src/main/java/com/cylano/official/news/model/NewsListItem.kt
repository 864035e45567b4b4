/*
 * Declares an empty marker interface, giving implementing types one shared supertype.
 */
package com.cylano.official.news.model

interface NewsListItem
