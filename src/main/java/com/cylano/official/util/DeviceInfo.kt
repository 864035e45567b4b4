/*
 * Carries a single flag saying whether the device is treated as a tablet.
 */
package com.cylano.official.util

class DeviceInfo(val isTablet: Boolean)
