/*
 * Warning-level log codes for failed reflective field reads and writes, all in the CODELESS
 * component, exposed through the SystemCode interface. The messages carry %s slots for the field
 * name and, in the two CLASS_NOT_FOUND entries, the class name.
 */
package com.quatato.android.infrastructure.util

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

enum class ReflectionUtilsCode(
    override val message: String,
    private val code: Int,
    override val level: Level,
    override val component: Components
): SystemCode {

    /**
     * Codes run consecutively from 275000 to 275005, one for each entry in declaration order.
     */
    GET_FIELD_CLASS_NOT_FOUND(
        "Attempted to get a field, %s, for class %s but the class was not found!",
        275000,
        Level.WARN,
        Components.CODELESS
    ),

    GET_FIELD_NOT_FOUND(
        "Attempted to get a field, %s, but it could not be found!",
        275001,
        Level.WARN,
        Components.CODELESS
    ),

    SET_FIELD_CLASS_NOT_FOUND(
        "Attempted to set a field, %s, for class %s but the class was not found!",
        275002,
        Level.WARN,
        Components.CODELESS
    ),

    SET_FIELD_NOT_FOUND(
        "Attempted to set a field, %s, but it could not be found!",
        275003,
        Level.WARN,
        Components.CODELESS
    ),

    GET_FIELD_ILLEGAL_ACCESS(
        "Attempted to get a field, %s, but it could not be accessed!",
        275004,
        Level.WARN,
        Components.CODELESS
    ),

    SET_FIELD_ILLEGAL_ACCESS(
        "Attempted to set a field, %s, but it could not be accessed!",
        275005,
        Level.WARN,
        Components.CODELESS
    )
    ;

    /**
     * The key is the constant's own name, so renaming a constant changes its i18n key.
     */
    override val i18nKey: String
        get() {
            return name
        }

    /**
     * Exposes the private code value through the SystemCode number property.
     */
    override val number: Int get() {
        return code
    }

    /**
     * The output gives the simple class name, code and key but leaves out the message and level.
     */
    override fun toString(): String {
        return """
        ${this::class.java.simpleName}: {
            code: $code,
            i18nKey: $i18nKey
        }
    """.trimIndent()
    }
}
