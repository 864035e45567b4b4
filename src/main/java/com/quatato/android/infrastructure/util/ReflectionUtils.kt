/*
 * Reads and writes fields by name through reflection and checks whether a named field or method is
 * declared. The lookup uses the receiver's own class, or the class named by asClass. Lookup
 * failures are logged and turn into a null result, a skipped write or false. A null receiver
 * always gives null, no write or false.
 */
@file:JvmName("ReflectionUtils")

package com.quatato.android.infrastructure.util

import com.quatato.OneInternalProvider

/**
 * Only IllegalAccessError is caught below, so an IllegalAccessException reaches the caller, as
 * this annotation declares for Java callers.
 */
@Throws(IllegalAccessException::class)
fun <T> Any?.getFieldValue(fieldName: String, asClass: String? = null): T {
    var result: Any? = null
    if (this != null) {
        try {
            // Only members declared on that class itself are found, not inherited ones; with
            // asClass set, the receiver must be an instance of the named class.
            val field =
                if (asClass.isNullOrEmpty()) this::class.java.getDeclaredField(fieldName)
                else Class.forName(asClass).getDeclaredField(fieldName)
            field.isAccessible = true
            result = field[this]
        } catch (e: ClassNotFoundException) {
            OneInternalProvider.getLogger().log(
                ReflectionUtilsCode.GET_FIELD_CLASS_NOT_FOUND,
                e,
                fieldName,
                asClass
            )
        } catch (e: NoSuchFieldException) {
            OneInternalProvider.getLogger().log(
                ReflectionUtilsCode.GET_FIELD_NOT_FOUND,
                e,
                fieldName
            )
        } catch (e: IllegalAccessError) {
            OneInternalProvider.getLogger().log(
                ReflectionUtilsCode.GET_FIELD_ILLEGAL_ACCESS,
                e,
                fieldName
            )
        }
    }
    // Any failure above leaves result null, and the cast to T is unchecked.
    return result as T
}

@Throws(IllegalAccessException::class)
fun Any?.setFieldValue(fieldName: String, value: Any?, asClass: String? = null) {
    if (this == null) return
    try {
        val result =
            if (asClass.isNullOrEmpty()) this::class.java.getDeclaredField(fieldName)
            else Class.forName(asClass).getDeclaredField(fieldName)
        result.let {
            it.isAccessible = true
            it[this] = value
        }
    } catch (e: ClassNotFoundException) {
        OneInternalProvider.getLogger().log(
            ReflectionUtilsCode.SET_FIELD_CLASS_NOT_FOUND,
            e,
            fieldName,
            asClass
        )
    } catch (e: NoSuchFieldException) {
        OneInternalProvider.getLogger().log(
            ReflectionUtilsCode.SET_FIELD_NOT_FOUND,
            e,
            fieldName
        )
    } catch (e: IllegalAccessError) {
        OneInternalProvider.getLogger().log(
            ReflectionUtilsCode.SET_FIELD_ILLEGAL_ACCESS,
            e,
            fieldName
        )
    }
}

fun Any?.checkFieldExists(fieldName: String, asClass: String? = null): Boolean {
    return if (this == null) {
        false
    } else {
        // getDeclaredField throws rather than returning null, so this is true exactly when the
        // lookup succeeds; other failures, such as an unknown asClass, are logged as warnings.
        try {
            (if (asClass.isNullOrEmpty()) this::class.java.getDeclaredField(fieldName)
            else Class.forName(asClass).getDeclaredField(fieldName)) != null
        } catch (e: NoSuchFieldException) {
            false
        } catch (e: Exception) {
            OneInternalProvider.getLogger().warn(e)
            false
        }
    }
}

fun Any?.checkMethodExists(methodName: String, asClass: String? = null): Boolean {
    return if (this == null) {
        false
    } else {
        // Finds only a declared method with no parameters.
        try {
            (if (asClass.isNullOrEmpty()) this::class.java.getDeclaredMethod(methodName)
            else Class.forName(asClass).getDeclaredMethod(methodName)) != null
        } catch (e: NoSuchMethodException) {
            false
        } catch (e: Exception) {
            OneInternalProvider.getLogger().warn(e)
            false
        }
    }
}

fun Any?.checkMethodExists(
    methodName: String,
    asClass: String? = null,
    vararg parameters: Class<*>
): Boolean {
    return if (this == null) {
        false
    } else {
        // Parameter types must match exactly; asClass comes before the vararg, so callers pass it,
        // or null, ahead of the classes.
        try {
            (if (asClass.isNullOrEmpty()) this::class.java.getDeclaredMethod(
                methodName,
                *parameters
            )
            else Class.forName(asClass).getDeclaredMethod(
                methodName,
                *parameters
            )) != null
        } catch (e: NoSuchMethodException) {
            false
        } catch (e: Exception) {
            OneInternalProvider.getLogger().warn(e)
            false
        }
    }
}
