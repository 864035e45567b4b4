/*
 * Models one data adapter attribute as a serializable view object, covering its names, types,
 * default and possible values, transformation type and flag objects. The `attributes` set holds
 * nested attributes of the same class, so an attribute can form a tree. Audit, publishing, id and
 * name fields override members declared by `ReleasableResponseViewObject`.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input missing any key: optional fields become
 * null and flag fields get fresh flag objects. Only `isEnabled` is renamed, to the key `enabled`,
 * while the other flags keep their property names. Because this is a data class, value equality
 * decides set membership, so two identical nested attributes count as one element.
 */
@Serializable
internal data class DataAdapterAttributeViewObject(
    val absoluteName: NameObject? = null,
    val alias: NameObject? = null,
    val attributes: Set<DataAdapterAttributeViewObject>? = null,
    val dataType: DataAdapterAttributeTypeObject? = null,
    val defaultValue: AttributeValueObject? = null,
    val description: DescriptionObject? = null,
    val keyApiName: NameObject? = null,
    val possibleValues: Set<PossibleValueObject>? = null,
    val transformationType: TransformationTypeObject? = null,
    val type: DataAdapterAttributeTypeObject? = null,

    @SerialName("enabled")
    val isEnabled: EnabledObject = EnabledObject(),
    val isDynamic: DynamicObject = DynamicObject(),
    val isDeletable: DeletableObject = DeletableObject(),
    val isModifiable: ModifiableObject = ModifiableObject(),
    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null,
    override val isPublished: PublishedObject = PublishedObject(),
    override val publishedState: PublishedStateObject? = null,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null,
) : ReleasableResponseViewObject()
