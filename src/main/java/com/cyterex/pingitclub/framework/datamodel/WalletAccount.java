/*
 * Reads a sort code and account number from a JSON object at construction and exports them back
 * under the same two keys.
 */
package com.cyterex.pingitclub.framework.datamodel;

import com.cyterex.android.fergusoncontainer.utilities.json.JSONObject;

/**
 * This class represent the Account fan data
 */

public class WalletAccount implements Exportable<JSONObject> {

    private String sortCode;
    private String accountNumber;

    private final String JSON_KEY_SORTCODE = "sortCode";
    private final String JSON_KEY_ACCOUNT_NUMBER = "accountNumber";

    /**
     * A null argument leaves both fields null, and because the setters are private, values can
     * come only from this constructor.
     */
    public WalletAccount(JSONObject jsonObj) {
        if (jsonObj != null) {
            setSortCode(jsonObj.optString(JSON_KEY_SORTCODE));
            setAccountNumber(jsonObj.optString(JSON_KEY_ACCOUNT_NUMBER));
        }
    }

    public String getSortCode() {
        return sortCode;
    }

    private void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    private void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * Builds a new object from the fields instead of returning the input, so keys other than these
     * two are not carried over.
     */
    @Override
    public JSONObject export() {
        JSONObject object = new JSONObject();
        object.put(JSON_KEY_SORTCODE, sortCode);
        object.put(JSON_KEY_ACCOUNT_NUMBER, accountNumber);

        return object;
    }
}
