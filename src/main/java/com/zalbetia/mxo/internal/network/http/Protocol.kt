package com.zalbetia.mxo.internal.network.http

/**
 * The protocol a response was received over.
 */
enum class Protocol {
    HTTP_1_0,
    HTTP_1_1,
    HTTP_2,
    H2_PRIOR_KNOWLEDGE,
    QUIC,
}
