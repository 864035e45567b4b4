/*
 * Declares the one method a component offers to fill a LeagueTableFullScreenActivity's members.
 */
package com.cylano.official.matches;

/**
 * Generated injector for {@link com.cylano.official.matches.LeagueTableFullScreenActivity}.
 */
public interface LeagueTableFullScreenActivity_GeneratedInjector {
  void injectLeagueTableFullScreenActivity(LeagueTableFullScreenActivity leagueTableActivity);
}
