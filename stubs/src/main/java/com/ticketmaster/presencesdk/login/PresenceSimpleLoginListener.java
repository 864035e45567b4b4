/*
 * Stand-in for the Presence SDK's log-in listener (com.ticketmaster.presencesdk.login, served by no registry
 * here): the callbacks the app overrides. The SDK's own handling of each is empty here.
 */
package com.ticketmaster.presencesdk.login;

public abstract class PresenceSimpleLoginListener {
    public void onLoginSuccessful(TMLoginApi.BackendName backendName, String accessToken) {
    }

    public void onLoginCancelled(TMLoginApi.BackendName backendName) {
    }

    public void onMemberUpdated(TMLoginApi.BackendName backendName, UserInfoManager.MemberInfo member) {
    }

    public void onLogoutFailed(TMLoginApi.BackendName backendName, String errorMessage) {
    }

    public void onLogoutSuccessful(TMLoginApi.BackendName backendName) {
    }
}
