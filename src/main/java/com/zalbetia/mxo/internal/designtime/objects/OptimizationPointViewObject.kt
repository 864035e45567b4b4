package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * A view of an optimization point from the Design Time side.
 */
@Serializable
internal data class OptimizationPointViewObject(
    val actionScope: OptimizationPointActionScopeObject? = null,
    val directive: OptimizationDirectiveObject? = null,
    val dynamicActionTemplateId: StringIdObject? = null,
    val numberOfActions: Int? = null,
    val path: StringPathObject? = null,
    val priorityExpressionId: StringIdObject? = null,
    val proposition: PropositionViewObject? = null,
    val rule: SelectionRuleResponseViewObject? = null,
    val type: OptimizationPointTypeObject? = null,
    val viewPoint: ViewpointViewObject? = null,
    val isAvailableToControlGroup: AvailableToControlGroupObject = AvailableToControlGroupObject(),
    val isEnabled: EnabledObject = EnabledObject(),

    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null,
    override val isPublished: PublishedObject = PublishedObject(),
    override val publishedState: PublishedStateObject? = null,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null,
) : ReleasableResponseViewObject()
