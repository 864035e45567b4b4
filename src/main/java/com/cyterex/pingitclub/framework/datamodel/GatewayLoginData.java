/*
 * Holds a registration gateway response and exports it nested under a "data" key, giving {"data":
 * {"attributes": {...}}}.
 */
package com.cyterex.pingitclub.framework.datamodel;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

/**
 * This class represent the GatewayLoginData which contains the GWResponse JSONObject
 */
public class GatewayLoginData implements Exportable<JSONObject> {

    private RegistrationServiceGatewayResponse gwResponse;

    public RegistrationServiceGatewayResponse getGwResponse() {
        return gwResponse;
    }

    public void setGwResponse(RegistrationServiceGatewayResponse gwResponse) {
        this.gwResponse = gwResponse;
    }

    @Override
    public JSONObject export() {
        JSONObject object = new JSONObject();
        // gwResponse must be set before exporting, because its export is called with no null
        // check.
        object.put("data", gwResponse.export());

        return object;
    }
}
