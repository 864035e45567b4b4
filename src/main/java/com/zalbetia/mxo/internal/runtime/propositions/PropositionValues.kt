package com.zalbetia.mxo.internal.runtime.propositions

import kotlinx.serialization.Serializable

/** The path of a proposition in its tree. */
@Serializable
@JvmInline
value class PropositionPath(val value: String)

/** A proposition's code. */
@Serializable
@JvmInline
value class PropositionCode(val value: String)

/** Kind of proposition. */
@Serializable
enum class PropositionType {
    PROPOSITION,
    FOLDER,
}
