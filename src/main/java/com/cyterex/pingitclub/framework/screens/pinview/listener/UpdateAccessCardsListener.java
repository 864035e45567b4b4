/*
 * Receives the result of PINViewRepo.updateAccessCards: the parsed AccessCards, or the HTTP error
 * response.
 */
package com.cyterex.pingitclub.framework.screens.pinview.listener;

import com.cyterex.pingitclub.framework.datamodel.AccessCards;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpErrorResponse;

public interface UpdateAccessCardsListener {
    void onUpdateAccessCardsSuccess(final AccessCards accessCards);

    void onUpdateAccessCardsFailure(final PingitClubHttpErrorResponse errorResponse);
}
