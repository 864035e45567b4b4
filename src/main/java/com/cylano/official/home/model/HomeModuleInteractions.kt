package com.cylano.official.home.model
