package com.quatato.android.infrastructure.upgrade

import android.content.Context

/**
 * Service whose job is to run upgrade related items.
 */
internal interface Upgrade {

  /**
   * runs the upgrade item.
   **/
  suspend fun execute(context: Context)
}
