package com.cylano.official.base

import dagger.hilt.android.AndroidEntryPoint

/**
 * Injectable base for the app's plain dialog fragments.
 */
@AndroidEntryPoint
abstract class BaseDialogFragment : Hilt_BaseDialogFragment()
