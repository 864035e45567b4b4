package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.Proposition;

/** A design-time answer carrying Proposition[]. */
public class PropositionResponse extends DataResponse<Proposition[]> {
}
