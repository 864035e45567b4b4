package com.cyterex.pingitclub.framework.application.initialise;

import android.content.Context;
import android.content.Intent;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.screens.home.SDKLauncherActivity;

/**
 * Pingit Club SDK initialisation class which performs the SDK launch with the following required parameters.
 *
 * <p>
 * Parameters :
 * - a) Context
 * - b) Club Id
 * - c) Fan Id
 * - d) User First Name
 * - e) User Last Name
 * </p>
 *
 * @see InitialisationBundle
 */
public class PingitClubInitialiser {

  private final Context context;

  private String clubId;
  private String fanId;
  private String userFirstName;
  private String userLastName;

  /**
   * Creates the initialiser; a non-null Context is required.
   */
  public PingitClubInitialiser(Context context) {
    if (context == null) {
      throw new IllegalArgumentException("Cannot launch Pingit Club with invalid context");
    }
    this.context = context;
  }

  /**
   * Sets the club id.
   *
   * @param clubId uniquely identify club by.
   */
  public PingitClubInitialiser setClubId(String clubId) {
    this.clubId = clubId;
    return this;
  }

  /**
   * Sets fan id, used to identify user by.
   *
   * @param fanId fan identifier
   */
  public PingitClubInitialiser setFanId(String fanId) {
    this.fanId = fanId;
    return this;
  }

  /**
   * Set first name to be displayed on UI screen
   */
  public PingitClubInitialiser setUserFirstName(String userFirstName) {
    this.userFirstName = userFirstName;
    return this;
  }

  /**
   * Set last name to be displayed on UI screen
   */
  public PingitClubInitialiser setUserLastName(String userLastName) {
    this.userLastName = userLastName;
    return this;
  }

  /**
   * launches Pingit Club.
   * <p>
   * Initialises session with InitialisationBundle object
   * </p>
   */
  public void launchPingitClub() {
    // The bundle is filled and stored, and the launcher is started, only when all four fields are
    // non-empty. Otherwise an exception is thrown and nothing is stored or launched.
    final InitialisationBundle initialisationBundle = new InitialisationBundle();
    // Fields are checked in the order club id, fan id, first name, last name. When several are
    // missing, the exception names the first of them.
    if (isValidString(clubId)) {
      if (isValidString(fanId)) {
        if (isValidString(userFirstName)) {
          // The user id is the club id followed directly by the fan id, with no separator. For
          // example, club "C1" and fan "F22" give "C1F22".
          if (isValidString(userLastName)) {

            // Append club id with fan id to generate unique id
            final String userId = String.format("%s%s",clubId,fanId);
            // Set all the attribute in the SDK initialisation bundle
            initialisationBundle
                .setClubId(clubId)
                .setFanId(fanId)
                .setUserFirstName(userFirstName)
                .setUserSurname(userLastName)
                .setUserId(userId);

          } else {
            throw new UnsupportedOperationException("Cannot initialise Pingit Club with null or empty user last name");
          }
        } else {
          throw new UnsupportedOperationException("Cannot initialise Pingit Club with null or empty user first name");
        }
      } else {
        throw new UnsupportedOperationException("Cannot initialise Pingit Club with null or empty fan id");
      }
    } else {
      throw new UnsupportedOperationException("Cannot initialise Pingit Club with null or empty club id");
    }
    // Sets the SDK launch bundle
    Session.getInstance().setSDKLaunchBundle(initialisationBundle);

    final Intent launchIntent = new Intent(context, SDKLauncherActivity.class);
    context.startActivity(launchIntent);

  }

  /**
   * Null and "" are rejected. A string of only spaces is accepted.
   */
  private boolean isValidString(String data) {
    return data != null && !data.isEmpty();
  }
}
