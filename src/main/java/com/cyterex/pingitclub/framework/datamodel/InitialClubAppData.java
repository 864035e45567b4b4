/*
 * Holds four fan fields that are filled only through setters and exports them as one flat JSON
 * object with one key per field.
 */
package com.cyterex.pingitclub.framework.datamodel;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

/**
 * This class represents the InitialClubApp data which contains all the required fan data
 */
public class InitialClubAppData implements Exportable<JSONObject> {

    /**
     * All four fields start null, because no constructor reads JSON into them.
     */
    private String fanId;
    private String clubId;
    private String fanFirstName;
    private String fanSurname;

    /**
     * Key names equal the field names, so an export reads {"fanId": ..., "clubId": ...,
     * "fanFirstName": ..., "fanSurname": ...}.
     */
    private final String JSON_KEY_FANID = "fanId",
            JSON_KEY_CLUBID = "clubId",
            JSON_KEY_FAN_FIRST_NAME = "fanFirstName",
            JSON_KEY_FAN_SURNAME = "fanSurname";

    public String getFanId() {
        return fanId;
    }

    public void setFanId(String fanId) {
        this.fanId = fanId;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getFanFirstName() {
        return fanFirstName;
    }

    public void setFanFirstName(String fanFirstName) {
        this.fanFirstName = fanFirstName;
    }

    public String getFanSurname() {
        return fanSurname;
    }

    public void setFanSurname(String fanSurname) {
        this.fanSurname = fanSurname;
    }
    @Override
    public JSONObject export() {
        // Each field is written as it stands, with no validation, so an unset field is handed to
        // put as null.
        JSONObject object = new JSONObject();
        object.put(JSON_KEY_FANID, fanId);
        object.put(JSON_KEY_CLUBID, clubId);
        object.put(JSON_KEY_FAN_FIRST_NAME, fanFirstName);
        object.put(JSON_KEY_FAN_SURNAME, fanSurname);

        return object;
    }
}
