// Stand-in for com.google.firebase.remoteconfig.ConfigUpdate (Firebase Remote Config, not served by any
// registry here); not the real library. The keys a real-time update changed.
package com.google.firebase.remoteconfig

class ConfigUpdate(val updatedKeys: Set<String>)
