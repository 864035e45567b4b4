package com.quatato.android.infrastructure.upgrade

import android.content.Context

/**
 * Instance of the service to run all the existing upgrade items.
 **/
internal object UpgradesList : Upgrade {
  /**
   * Invokes the upgrade item execute
   **/
  override suspend fun execute(context: Context) {
    // Upgrades run in list order, and each one finishes before the next starts.
    for (upgrade in listOf(PushTokenRemovalUpgrade())) {
      upgrade.execute(context)
    }
  }
}
