/*
 * Holds the editable state of one capture point for the admin screens and reports whether it can
 * be saved. Setters for the name, the data adapter attribute id and the enabled flag first copy
 * the loaded state of an existing point into origin. Then they recompute readiness and notify the
 * listener only when readiness flips. A new point is ready once its name and data adapter
 * attribute id are both filled. An existing point must also differ from its origin snapshot under
 * equals.
 */
package com.quatato.adminscreens;

import android.text.TextUtils;

import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.utils.Validator;

public class CapturePointModel {
    /**
     * Receives onReady or onNotReady from checkReady, only on a change of readiness; while it is
     * null, changes are tracked but not reported.
     */
    TrackingPointModel.OnModelStateChangedListener onModelStateChangedListener;
    /**
     * Snapshot of this model taken by cloneLocal before its first tracked edit; it stays null for
     * points built with isNew true, so those are judged on filled fields alone.
     */
    CapturePointModel origin;

    /**
     * Assigned only through the private constructor, which cloneLocal calls with false.
     */
    private boolean mutated;
    private boolean isNew;
    private boolean isValid;
    /**
     * Last readiness computed by checkReady, kept so the listener fires only when the value
     * changes.
     */
    private boolean isReady;
    /**
     * Changed only through setDelete and not compared in equals, so toggling it never affects
     * readiness.
     */
    private boolean isDelete = false;

    private String attributeName = "";
    private String attributeType = "";
    private String customerMetaDataId = "";
    /**
     * Non-empty only after setAttributeData received one or setKeyApiName set one;
     * isDataAttributeKey tests it.
     */
    private String keyApiName = "";
    /**
     * While empty, getAlias falls back to attributeName.
     */
    private String alias = "";

    private AttributeData attributeData;

    private String attribute;
    /**
     * Starts empty rather than null so a new point fails validation and setDataAdapterAttributeId
     * can call equals on it.
     */
    private String dataAdapterAttributeId = "";
    private String capturePhase;
    private String path;
    private String domainType;
    private int captureDelay;
    private String elementType;
    private boolean enabled = true;
    private String captureType;
    private String propositionId;
    private String elementName;
    private String interactionId;
    private String name = "";
    private String typeName;
    private String id = "";

    /**
     * Builds an unsaved point: isNew stops setters from taking an origin snapshot, and name and
     * dataAdapterAttributeId start empty, so it begins not ready.
     */
    public CapturePointModel(String interactionId) {
        this.isNew = true;
        this.interactionId = interactionId;
    }

    /**
     * Builds a point from loaded values with isNew false, so the first tracked edit snapshots
     * these values as origin; attributeName, alias and keyApiName come later from
     * setAttributeData.
     */
    public CapturePointModel(
            String attribute,
            String dataAdapterAttributeId,
            String capturePhase,
            String path,
            String domainType,
            int captureDelay,
            String elementType,
            boolean enabled,
            String captureType,
            String propositionId,
            String elementName,
            String interactionId,
            String name,
            String typeName,
            String id) {
        this.attribute = attribute;
        this.dataAdapterAttributeId = dataAdapterAttributeId;
        this.capturePhase = capturePhase;
        this.path = path;
        this.domainType = domainType;
        this.captureDelay = captureDelay;
        this.elementType = elementType;
        this.enabled = enabled;
        this.captureType = captureType;
        this.propositionId = propositionId;
        this.elementName = elementName;
        this.interactionId = interactionId;
        this.name = name;
        this.typeName = typeName;
        this.id = id;
    }

    /**
     * Called only by cloneLocal, to set the state flags and origin explicitly.
     */
    private CapturePointModel(
            CapturePointModel origin,
            boolean mutated,
            boolean isReady,
            boolean isNew,
            String attribute,
            String dataAdapterAttributeId,
            String capturePhase,
            String path,
            String domainType,
            int captureDelay,
            String elementType,
            boolean enabled,
            String captureType,
            String propositionId,
            String elementName,
            String interactionId,
            String name,
            String typeName,
            String id) {
        this.origin = origin;
        this.mutated = mutated;
        this.isReady = isReady;
        this.isNew = isNew;
        this.attribute = attribute;
        this.dataAdapterAttributeId = dataAdapterAttributeId;
        this.capturePhase = capturePhase;
        this.path = path;
        this.domainType = domainType;
        this.captureDelay = captureDelay;
        this.elementType = elementType;
        this.enabled = enabled;
        this.captureType = captureType;
        this.propositionId = propositionId;
        this.elementName = elementName;
        this.interactionId = interactionId;
        this.name = name;
        this.typeName = typeName;
        this.id = id;
    }

    public void setOnModelStateChangedListener(TrackingPointModel.OnModelStateChangedListener onModelStateChangedListener) {
        this.onModelStateChangedListener = onModelStateChangedListener;
    }

    public String getDomainType() {
        // Returns a fixed value whatever the domainType field holds, while equals and hashCode
        // still read that field.
        return "CUSTOMER_DATA";
    }

    public String getTypeName() {
        return typeName;
    }

    public String getName() {
        return name;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getElementName() {
        return elementName;
    }

    public String getPropositionId() {
        return propositionId;
    }

    public String getCaptureType() {
        return captureType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getElementType() {
        return elementType;
    }

    public int getCaptureDelay() {
        return captureDelay;
    }

    public boolean isReady() {
        return isReady;
    }

    public boolean isValid() {
        return this.isValid;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isMutated() {
        return mutated;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getDataAdapterAttributeId() {
        return dataAdapterAttributeId;
    }

    public String getCapturePhase() {
        return capturePhase;
    }

    public String getPath() {
        return path;
    }

    public String getId() {
        return id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAlias() {
        // Example: with alias empty and attributeName "Price" this returns "Price";
        // TextUtils.isEmpty treats null like empty.
        return !TextUtils.isEmpty(alias) ? alias : getAttributeName();
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setAttributeType (String attributeType) {
        this.attributeType = attributeType;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setCustomerMetaDataId(String customerMetaDataId) {
        this.customerMetaDataId = customerMetaDataId;
    }

    public String getCustomerMetaDataId() {
        return customerMetaDataId;
    }

    /**
     * A null argument changes nothing. keyApiName and alias are overwritten only by non-empty
     * values, so earlier values survive. The id goes through setDataAdapterAttributeId, which on
     * an existing point can take the origin snapshot and change readiness. Name and type are set
     * without a readiness check.
     */
    public void setAttributeData(AttributeData attributeData) {
        if (attributeData == null) {
            return;
        }
        this.attributeData = attributeData;
        if (!TextUtils.isEmpty(attributeData.getKeyApiName())) {
            this.keyApiName = attributeData.getKeyApiName();
        }
        if (!TextUtils.isEmpty(attributeData.getAlias())) {
            this.alias = attributeData.getAlias();
        }
        setDataAdapterAttributeId(attributeData.getId());
        setAttributeName(attributeData.getName());
        setAttributeType(attributeData.getDataType());
    }

    public AttributeData getAttributeData() {
        return this.attributeData;
    }

    /**
     * There is no unchanged-value shortcut here, unlike setName, so readiness is rechecked on
     * every call.
     */
    public void setIsEnableCapturePoint(boolean isEnableTrackingPoint) {
        // The snapshot is taken once and only for existing points, before the change, so origin
        // keeps the values as they were loaded.
        if (origin == null && this.isNew == false) {
            origin = cloneLocal();
        }
        enabled = isEnableTrackingPoint;
        checkReady();
    }

    public void setName(String name) {
        // The snapshot is taken even when the name then turns out to be unchanged.
        if (origin == null && this.isNew == false) {
            origin = cloneLocal();
        }
        // An equal name returns before checkReady, so the listener is not called.
        if (this.name.equals(name)) {
            return;
        }
        this.name = name;
        checkReady();
    }

    public void setKeyApiName(String keyApiName) {
        this.keyApiName = keyApiName;
    }

    public boolean isDataAttributeKey() {
        return !TextUtils.isEmpty(keyApiName);
    }

    public void prepareForSend() {
        // Trims surrounding whitespace without rechecking readiness or touching origin; a name of
        // only spaces becomes empty here.
        if (name != null) {
            this.name = name.trim();
        }
    }

    public void setDataAdapterAttributeId(String dataAdapterId) {
        if (origin == null && this.isNew == false) {
            origin = cloneLocal();
        }
        // Returns before checkReady when the id is unchanged; the current value starts empty,
        // never null, for new points.
        if (this.dataAdapterAttributeId.equals(dataAdapterId)) {
            return;
        }
        this.dataAdapterAttributeId = dataAdapterId;
        checkReady();
    }

    /**
     * Example: a loaded point named "Price" with attribute id "a1". setName("Price2") snapshots
     * "Price" as origin; both fields are filled and differ from origin, so onReady fires.
     * setName("Price") then equals origin again, so onNotReady fires.
     */
    private void checkReady() {
        // validateUserDefinedFields returns true when a field is missing, so the negation means
        // both fields are filled.
        boolean mutatedToValid = !validateUserDefinedFields();
        boolean mutatedToChanged = origin != null &&
                mutatedToValid &&
                !equals(origin);
        // Without an origin, which covers new points, filled fields alone decide readiness.
        boolean isReady = origin != null ? mutatedToChanged : mutatedToValid;
        if (this.isReady != isReady) {
            this.isReady = isReady;
            if (onModelStateChangedListener != null) {
                if (this.isReady) {
                    onModelStateChangedListener.onReady();
                } else {
                    onModelStateChangedListener.onNotReady();
                }
            }
        }
    }

    // Returns true when a required user-defined field is missing
    private boolean validateUserDefinedFields() {
        return Validator.isStringEmpty(name) || Validator.isStringEmpty(dataAdapterAttributeId);
    }

    /**
     * Compares enabled, captureDelay and the loaded string fields with null-safe checks. It leaves
     * out id, attribute name and type, alias, keyApiName, isDelete and the state flags, so
     * changing those never makes an edited point ready.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CapturePointModel)) return false;

        CapturePointModel that = (CapturePointModel) o;

        if (enabled != that.enabled) return false;
        if (captureDelay != that.captureDelay) return false;
        if (attribute != null ? !attribute.equals(that.attribute) : that.attribute != null)
            return false;
        if (capturePhase != null ? !capturePhase.equals(that.capturePhase) : that.capturePhase != null)
            return false;
        if (dataAdapterAttributeId != null ? !dataAdapterAttributeId.equals(that.dataAdapterAttributeId) : that.dataAdapterAttributeId != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (path != null ? !path.equals(that.path) : that.path != null)
            return false;
        if (domainType != null ? !domainType.equals(that.domainType) : that.domainType != null)
            return false;
        if (elementType != null ? !elementType.equals(that.elementType) : that.elementType != null)
            return false;
        if (captureType != null ? !captureType.equals(that.captureType) : that.captureType != null)
            return false;
        if (elementName != null ? !elementName.equals(that.elementName) : that.elementName != null)
            return false;
        if (typeName != null ? !typeName.equals(that.typeName) : that.typeName != null)
            return false;
        if (interactionId != null ? !interactionId.equals(that.interactionId) : that.interactionId != null)
            return false;
        return propositionId != null ? propositionId.equals(that.propositionId) : that.propositionId == null;

    }

    @Override
    public int hashCode() {
        // Mixes only fields that equals also compares, so models that are equal always hash alike.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (interactionId != null ? interactionId.hashCode() : 0);
        result = 31 * result + (propositionId != null ? propositionId.hashCode() : 0);
        result = 31 * result + (attribute != null ? attribute.hashCode() : 0);
        result = 31 * result + captureDelay;
        result = 31 * result + (dataAdapterAttributeId != null ? dataAdapterAttributeId.hashCode() : 0);
        result = 31 * result + (domainType != null ? domainType.hashCode() : 0);
        result = 31 * result + (capturePhase != null ? capturePhase.hashCode() : 0);
        result = 31 * result + (elementName != null ? elementName.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (typeName != null ? typeName.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    /**
     * Copies the fields equals reads, plus id, into a model with null origin and false flags.
     * attributeData, attributeName, attributeType, alias, keyApiName, customerMetaDataId and the
     * listener are not copied.
     */
    private CapturePointModel cloneLocal() {
        return new CapturePointModel(
                null,
                false,
                false,
                false,
                attribute,
                dataAdapterAttributeId,
                capturePhase,
                path,
                domainType,
                captureDelay,
                elementType,
                enabled,
                captureType,
                propositionId,
                elementName,
                interactionId,
                name,
                typeName,
                id
        );
    }
}
