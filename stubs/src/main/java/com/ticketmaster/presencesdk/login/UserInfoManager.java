/*
 * Stand-in for the Presence SDK's user information type (com.ticketmaster.presencesdk.login, served by no
 * registry here): only the member type that onMemberUpdated carries; the app reads none of its fields.
 */
package com.ticketmaster.presencesdk.login;

public final class UserInfoManager {
    private UserInfoManager() {
    }

    /** A signed-in member's details. */
    public static final class MemberInfo {
    }
}
