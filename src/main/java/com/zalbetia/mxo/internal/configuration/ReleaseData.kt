package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.serialization.DateSerializer
import java.util.Date
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Configuration release data
 */
@Serializable
data class ReleaseData private constructor(
    @Polymorphic override val id: Value?,
    val releaseType: ReleaseType,
    @Serializable(with = DateSerializer::class) val lastModifiedDate: Date?,
    val name: Name?,
    val lastModifiedByName: Name?
) : Entity {

    /**
     * Release ID
     */
    @Serializable
    data class ReleaseId(val value: String) : Value {

        /**
         * Returns the bare value, so string templates and concatenation yield the raw ID text.
         */
        override fun toString(): String {
            return value
        }
    }

    companion object {

        @JvmStatic
        fun id(stringId: String?): Value? {
            // A null input gives a null ID rather than a ReleaseId holding an empty or null value.
            return stringId?.let { ReleaseId(stringId) }
        }

        @JvmStatic
        fun builder(): Builder {
            return builder(null)
        }

        @JvmStatic
        fun builder(other: ReleaseData?): Builder {
            return Builder(other)
        }
    }

    /**
     * Builder for release data
     */
    class Builder(other: ReleaseData?) {

        var id: Value? = other?.id
        /**
         * IN_THE_WORKS applies only when no source is given, since a source's releaseType is never
         * null.
         */
        var releaseType: ReleaseType = other?.releaseType ?: ReleaseType.IN_THE_WORKS
        var lastModifiedDate: Date? = other?.lastModifiedDate
        var lastModifiedByName: Name? = other?.lastModifiedByName
        var name: Name? = other?.name

        /**
         * Sets the release ID
         *
         * @param id release ID
         * @return the builder
         */
        fun withId(id: String?): Builder {
            // A null ID clears any ID set before, including one copied from the source.
            this.id = id?.let { ReleaseData.id(id) }
            return this
        }

        /**
         * Sets the release type
         *
         * @param releaseType release type
         * @return the builder
         */
        fun withReleaseType(releaseType: ReleaseType?): Builder {
            // A null argument resets the type to IN_THE_WORKS instead of keeping the earlier
            // value, because releaseType can never be null.
            this.releaseType = releaseType ?: ReleaseType.IN_THE_WORKS
            return this
        }

        /**
         * Sets the last modified date
         *
         * @param lastModifiedDate last modified date
         * @return the builder
         */
        fun withLastModifiedDate(lastModifiedDate: Date?): Builder {
            this.lastModifiedDate = lastModifiedDate
            return this
        }

        /**
         * Sets the name of the last user to modify the release
         *
         * @param name name of the last user to modify the release
         * @return the builder
         */
        fun withLastModifiedByName(name: String?): Builder {
            this.lastModifiedByName = name?.let { Name(name) }
            return this
        }

        /**
         * Sets the name of the release
         *
         * @param name name of the release
         * @return the builder
         */
        fun withName(name: String?): Builder {
            this.name = name?.let { Name(name) }
            return this
        }

        /**
         * Builds instance
         * @return the instance
         */
        fun build(): ReleaseData {
            // The constructor is private, so this is the only way to create instances outside
            // deserialization.
            return ReleaseData(id, releaseType, lastModifiedDate, name, lastModifiedByName)
        }
    }
}
