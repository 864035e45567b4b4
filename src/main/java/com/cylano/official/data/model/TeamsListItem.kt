package com.cylano.official.data.model

// Common supertype for the entries of the teams list
interface TeamsListItem
