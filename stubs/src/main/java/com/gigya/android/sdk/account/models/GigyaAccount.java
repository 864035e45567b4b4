// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, not served by any registry here; not the real
// library. The account as the accounts API returns it (parsed with Gson; subclasses add their own fields).
package com.gigya.android.sdk.account.models;

public class GigyaAccount {
    public String UID;
    protected Profile profile;
    protected String loginProvider;
    protected String socialProviders;
    protected Long registeredTimestamp;

    public String getUID() { return UID; }
    public void setUID(String uid) { this.UID = uid; }
    public Profile getProfile() { return profile; }
    public void setProfile(Profile profile) { this.profile = profile; }
    public String getLoginProvider() { return loginProvider; }
    public void setLoginProvider(String loginProvider) { this.loginProvider = loginProvider; }
    public String getSocialProviders() { return socialProviders; }
    public void setSocialProviders(String socialProviders) { this.socialProviders = socialProviders; }
    public Long getRegisteredTimestamp() { return registeredTimestamp; }
    public void setRegisteredTimestamp(Long registeredTimestamp) { this.registeredTimestamp = registeredTimestamp; }
}
