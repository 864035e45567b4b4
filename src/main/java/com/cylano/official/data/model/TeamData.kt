/*
 * Empty marker interface; TeamCompetition and TeamCompetitionLabel implement it.
 */
package com.cylano.official.data.model

interface TeamData
