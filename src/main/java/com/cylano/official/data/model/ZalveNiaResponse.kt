/*
 * Generic response envelope holding a status code, a typed payload, errors, kind and message.
 */
package com.cylano.official.data.model

data class ZalveNiaResponse<T>(
    val code : Int,
    val data : T ,
    val errors: Errors,
    val kind : String,
    val message : String
)
