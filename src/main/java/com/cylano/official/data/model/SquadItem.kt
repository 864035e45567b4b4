/*
 * Empty marker interface; types that implement it share one common supertype.
 */
package com.cylano.official.data.model

interface SquadItem {}
