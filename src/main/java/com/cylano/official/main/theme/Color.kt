/*
 * Defines the app's Compose colour palette as top-level constants in 0xAARRGGBB form, where the
 * first byte sets opacity from 00, fully transparent, to FF, opaque.
 */
package com.cylano.official.main.theme

import androidx.compose.ui.graphics.Color

/**
 * This has the same value as primaryRed but is a separate constant, so changing one leaves the
 * other as it is.
 */
val colorPrimary = Color(0xFFE30613)

val colorPrimaryDark = Color(0xFF93040C)

val colorAccent = Color(0xFFE30613)

val primaryRed = Color(0xFFE30613)

val primaryRedDark = Color(0xFF93040C)

val primaryGold = Color(0xFFBEAC88)

val primaryRedAlternative = Color(0xFF94040E)

val primaryOrange = Color(0xFFF67254)

val errorRed = Color(0xFFFCE6E7)

val championsBlue = Color(0xFF00003D)

/**
 * 0xBF is 191 of 255, about 75% opacity.
 */
val primaryRedA75 = Color(0xBFF00000)

/**
 * 0x80 is 128 of 255, about 50% opacity.
 */
val primaryRedA50 = Color(0x80F00000)

val primaryRedNearWhite = Color(0xFFFEF8F8)

val darkerPrimaryRedNearWhite = Color(0xFFFCF3F3)

val primaryRedA25 = Color(0x40F00000)

/**
 * 0x1A is 26 of 255, about 10% opacity.
 */
val primaryRedA10 = Color(0x1AF00000)

val primaryBlue = Color(0xFF19202F)

val primaryBlueLight = Color(0xFF406F8C)

val primaryBlueVeryLight = Color(0xFFDCECF6)

val primaryBlueNearWhite = Color(0xFFE6ECF6)

val primaryBlueNearWhitish = Color(0xFFCDDBF1)

val darkerPrimaryBlueNearWhite = Color(0xFFF9F9F9)

val primaryBlueA75 = Color(0xBF172030)

val primaryBlueA25 = Color(0x40172030)

val primaryNavigationBarBlue = Color(0xFF0F151F)

val platinum = Color(0xFF666666)

val lightShadow = Color(0xFFDDDDDD)

val navyBlue = Color(0xFF444D59)

val silver = Color(0xFFAFAFAF)

val greyBackground = Color(0xFFF4F5F6)

val greyBackgroundDarker = Color(0xFFE4E5E6)

val information = Color(0xFF00347A)

val informationLightSolid = Color(0xFFF2F7FF)

val black = Color(0xFF000000)

val lightGrey = Color(0xFFE1E1E1)

val white = Color(0xFFFFFFFF)

/**
 * 0x19 is 25 of 255, about 10% opacity on black. black20 uses 0x33, which is 51, or 20%.
 */
val black10 = Color(0x19000000)

val black20 = Color(0x33000000)
