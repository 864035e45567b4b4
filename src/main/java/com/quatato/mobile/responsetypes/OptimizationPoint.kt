/*
 * Carries one optimization point's fields as nullable strings that all default to null;
 * @JvmOverloads lets Java callers pass only leading arguments. equals and hashCode both cover all
 * eight fields, hashCode combining them in the same order with factor 31 and null counted as 0.
 */
package com.quatato.mobile.responsetypes

class OptimizationPoint @JvmOverloads constructor(
    val data: String? = null,
    val path: String? = null,
    val responseId: String? = null,
    val dataMimeType: String? = null,
    val directives: String? = null,
    val name: String? = null,
    val viewPointName: String? = null,
    val viewPointId: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using is means a subclass instance never equals an
        // OptimizationPoint.
        if (javaClass != other?.javaClass) return false

        other as OptimizationPoint

        if (data != other.data) return false
        if (path != other.path) return false
        if (responseId != other.responseId) return false
        if (dataMimeType != other.dataMimeType) return false
        if (directives != other.directives) return false
        if (name != other.name) return false
        if (viewPointName != other.viewPointName) return false
        if (viewPointId != other.viewPointId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (responseId?.hashCode() ?: 0)
        result = 31 * result + (dataMimeType?.hashCode() ?: 0)
        result = 31 * result + (directives?.hashCode() ?: 0)
        // With only name = "a" set, result is 0 up to here, becomes 97 here, then 97 * 31 * 31 =
        // 93217 after the last two fields.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (viewPointName?.hashCode() ?: 0)
        result = 31 * result + (viewPointId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "OptimizationPoint(data=$data, path=$path, responseId=$responseId, dataMimeType=$dataMimeType, " +
            "directives=$directives, name=$name, viewPointName=$viewPointName, viewPointId=$viewPointId)"

}
