// Stand-in for com.solraren.android.api.bridge.flutter.StyleObject (part of the Solraren SDK that the bundled
// FlutterMutation refers to; not served by any registry here); not the real library. Nothing in the app reads
// its fields, so it has none.
package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.Serializable

@Serializable
class StyleObject
