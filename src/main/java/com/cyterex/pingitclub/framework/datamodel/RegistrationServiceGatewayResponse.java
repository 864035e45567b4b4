/*
 * Parses a registration gateway JSON reply, taking the registration status, token and an
 * AccessCards wrapper from its data.attributes object. The whole reply is kept so that export can
 * rebuild the attributes. The constructor reads the reply once, and later setter calls change only
 * the fields, which reach the output through export.
 */
package com.cyterex.pingitclub.framework.datamodel;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;
import com.cyterex.pingitclub.framework.http.HttpConstant;

/**
 * This class represents the Registration Service Gateway Data which contains AccessCards and
 * Token data
 */
public class RegistrationServiceGatewayResponse implements Exportable<JSONObject> {

    private String registrationStatus;
    private String token;
    private JSONObject regServiceGWJSON;
    private AccessCards accessCards;

    public RegistrationServiceGatewayResponse(JSONObject regSerGWJSON) {
        if(regSerGWJSON != null) {
            this.regServiceGWJSON = regSerGWJSON;

            // A null reply, or one without a "data" object, leaves every field null.
            setData(regSerGWJSON.optJSONObject(HttpConstant.JSON_KEY_DATA));
        }
    }

    private void setData(JSONObject json){
        if(json != null) {
            JSONObject attributes = json.optJSONObject(HttpConstant.JSON_KEY_ATTRIBUTES);
            setRegistrationStatus(attributes.optString(HttpConstant.JSON_KEY_REGISTRATION_STATUS));
            setToken(attributes.optString(HttpConstant.JSON_KEY_TOKEN));
            setAccessCards(new AccessCards(attributes.optJSONObject(HttpConstant.JSON_ACCESS_CARDS)));
        }
    }

    public String getRegistrationStatus() {
        return registrationStatus;
    }

    public void setRegistrationStatus(String registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public void setToken(String token) { this.token = token; }

    public String getToken() { return token; }

    @Override
    public JSONObject export() {
        // Takes the attributes object from the stored reply, overwrites status and token with the
        // current field values, and wraps it as {"attributes": {...}}. The accessCards entry stays
        // as it was received.
        JSONObject jsonObject = regServiceGWJSON.getJSONObject(HttpConstant.JSON_KEY_DATA).getJSONObject(HttpConstant.JSON_KEY_ATTRIBUTES);
        jsonObject.put(HttpConstant.JSON_KEY_REGISTRATION_STATUS, registrationStatus);
        jsonObject.put(HttpConstant.JSON_KEY_TOKEN, token);
        JSONObject object = new JSONObject();
        object.put(HttpConstant.JSON_KEY_ATTRIBUTES, jsonObject);
        return object;
    }

    public AccessCards getAccessCards() {
        return accessCards;
    }

    public void setAccessCards(AccessCards cards) {
        this.accessCards = cards;
    }
}
