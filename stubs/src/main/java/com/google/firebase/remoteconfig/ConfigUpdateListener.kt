// Stand-in for com.google.firebase.remoteconfig.ConfigUpdateListener (Firebase Remote Config, not served by
// any registry here); not the real library.
package com.google.firebase.remoteconfig

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}
