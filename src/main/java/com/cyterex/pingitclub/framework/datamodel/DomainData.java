package com.cyterex.pingitclub.framework.datamodel;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

/**
 * This class represent the DomainData that is the root JSONObject that contains
 * the domain entities, with setters and getters to simplify the usage.
 * This class can be exported into a JSONObject that contains all of the domain entities.
 */
public class DomainData implements Exportable<JSONObject> {

    private String arId;
    private InitialClubAppData initialClubAppData;
    private GatewayLoginData gatewayLoginData;

    /**
     * Key names of the exported root object; changing one changes the JSON shape that readers of
     * export see.
     */
    private final String JSON_KEY_ARID = "arId",
                         JSON_KEY_INITIAL_CLUB_APP_DATA = "initialClubAppData",
                         JSON_KEY_GATEWAY_LOGIN_DATA = "gatewayLoginData";

    public String getArId() { return arId; }
    public void setArId(String arId) { this.arId = arId; }

    public InitialClubAppData getInitialClubAppData() {
        return initialClubAppData;
    }

    public void setInitialClubAppData(InitialClubAppData initialClubAppData) { this.initialClubAppData = initialClubAppData; }

    public GatewayLoginData getGatewayLoginData() { return gatewayLoginData; }

    public void setGatewayLoginData(GatewayLoginData gatewayLoginData) { this.gatewayLoginData = gatewayLoginData; }

    @Override
    public JSONObject export() {
        // Builds the root object under arId, initialClubAppData and gatewayLoginData. Both nested
        // entities must be set before calling this, because their export is called directly.
        JSONObject object = new JSONObject();
        object.put(JSON_KEY_ARID, arId);
        object.put(JSON_KEY_INITIAL_CLUB_APP_DATA, initialClubAppData.export());
        object.put(JSON_KEY_GATEWAY_LOGIN_DATA, gatewayLoginData.export());

        return object;
    }
}
