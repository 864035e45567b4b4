/*
 * Holds immutable identity-transfer settings: a disable flag plus optional include and exclude
 * sets of URI matchers. Instances come only from Builder.build, since the constructor is private.
 * A Builder starts from an existing configuration or from defaults, callers adjust its fields, and
 * build turns a null flag into false. The copy extension and builder() both seed a Builder from an
 * instance, so a change produces a new object and leaves the old one as it was.
 */
package com.zalbetia.mxo.identitytransfer

import java.util.Objects

class MXOIdentityTransferConfiguration private constructor(
    public val disableIdentityTransfer: Boolean = false,
    public val includeList: Set<MXOIdentityTransferUriMatcher>? = null,
    public val excludeList: Set<MXOIdentityTransferUriMatcher>? = null,
) {
    companion object {
        @JvmStatic
        public fun MXOIdentityTransferConfiguration?.copy(
            block: Builder.() -> Unit,
        ): MXOIdentityTransferConfiguration {
            // A null receiver yields a Builder with defaults (flag false, both lists null), so
            // copy works even when no configuration exists yet.
            val builder = Builder(this)
            block(builder)
            return builder.build()
        }
    }

    /**
     * Value equality over all three fields; the sets compare by their elements, so two
     * configurations built from equal sets are equal.
     */
    public override fun equals(other: Any?): Boolean {
        return other is MXOIdentityTransferConfiguration &&
                disableIdentityTransfer == other.disableIdentityTransfer &&
                includeList == other.includeList &&
                excludeList == other.excludeList
    }

    /**
     * Hashes the same three fields that equals compares, so equal instances get equal hashes.
     */
    public override fun hashCode(): Int {
        return Objects.hash(
            disableIdentityTransfer,
            includeList,
            excludeList,
        )
    }

    public override fun toString(): String {
        return """
            MXOIdentityTransferConfiguration(
                disableIdentityTransfer='$disableIdentityTransfer',
                includeList='$includeList',
                excludeList='$excludeList'
            )
        """.trimIndent()
    }

    public fun builder(): Builder = Builder(this)

    public class Builder(
        other: MXOIdentityTransferConfiguration? = null,
    ) {
        // With no source the flag starts as false; the type stays nullable so the setter below can
        // accept null.
        public var disableIdentityTransfer: Boolean? = other?.disableIdentityTransfer ?: false
        public var includeList: Set<MXOIdentityTransferUriMatcher>? = other?.includeList
        public var excludeList: Set<MXOIdentityTransferUriMatcher>? = other?.excludeList

        /**
         * Identity transfer is automatically enabled unless disabled.
         *
         * @param disableIdentityTransfer treated as false when null
         */
        public fun disableIdentityTransfer(disableIdentityTransfer: Boolean?): Builder =
            apply { this.disableIdentityTransfer = disableIdentityTransfer }

        /**
         * Only allow identity transfer for the specified urls
         *
         * @param include optional set of URI matchers; a copy is stored
         */
        public fun includeList(include: Set<MXOIdentityTransferUriMatcher>?): Builder =
            apply { this.includeList = include?.toSet() }

        /**
         * Prevent identity transfer for the specified urls
         *
         * @param exclude optional set of URI matchers; a copy is stored
         */
        public fun excludeList(exclude: Set<MXOIdentityTransferUriMatcher>?): Builder =
            apply { this.excludeList = exclude?.toSet() }

        public fun build(): MXOIdentityTransferConfiguration =
            MXOIdentityTransferConfiguration(
                disableIdentityTransfer = disableIdentityTransfer ?: false,
                includeList = includeList,
                excludeList = excludeList,
            )
    }
}
