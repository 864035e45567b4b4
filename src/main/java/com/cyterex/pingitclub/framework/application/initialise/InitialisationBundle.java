package com.cyterex.pingitclub.framework.application.initialise;

/**
 * Initialisation bundle used to store information associated with the Pingit SDK such
 * as club id, fan id, user id, first name and surname.
 */
public class InitialisationBundle {

  /**
   * User First name to be displayed on UI
   */
  private String userFirstName;
  /**
   * User Last Name to be displayed on UI
   */
  private String userSurname;
  /**
   * Unique club identifier
   */
  private String clubId;
  /**
   * Fan identifier used to identify the user
   */
  private String fanId;
  /**
   * Unique user id
   */
  private String userId;

  public String getUserFirstName() {
    return userFirstName;
  }

  /**
   * These setters return this so calls can be chained, as the initialiser does when it fills the
   * bundle.
   */
  public InitialisationBundle setUserFirstName(String userFirstName) {
    this.userFirstName = userFirstName;
    return this;
  }

  public String getUserSurname() {
    return userSurname;
  }

  public InitialisationBundle setUserSurname(String userSurname) {
    this.userSurname = userSurname;
    return this;
  }

  public String getClubId() {
    return clubId;
  }

  public InitialisationBundle setClubId(String clubId) {
    this.clubId = clubId;
    return this;
  }

  public String getFanId() {
    return fanId;
  }

  public InitialisationBundle setFanId(String fanId) {
    this.fanId = fanId;
    return this;
  }

  public String getUserId() {
    return userId;
  }

  /**
   * Package-private, so only code in this package can set the user id. The initialiser builds it
   * from the club id and fan id instead of taking it from callers.
   */
  void setUserId(String userId) {
    this.userId = userId;
  }

}
