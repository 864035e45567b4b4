/*
 * Serializable response type with no properties, so its encoded form has no fields.
 */
package com.zalvenia.datamodels.users

import kotlinx.serialization.Serializable

@Serializable
class GloballyPurgeUserContentResponse
