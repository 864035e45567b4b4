package com.quatato.adminscreens;

import com.quatato.InteractionsRegionResponseAdminModeProvider;
import com.quatato.OneInternalProvider;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

/**
 * Central place where admin screen models are created.
 */

public class ModelFactory {

	/**
	 * It's a common way to create tracking point models objects from existing tracking point data.
	 * A lookup is used on interactions remote resources to locate a needed tracking point
	 * @param interactionsDesignTimeWebCache interaction resources storage provider
	 * @param interactionId needed for tracking point model creation
	 * @param interactionPath needed to localise a needed interaction tracking point resource list
	 * @param trackingPointId used to match a needed tracking point inside a resource list
	 * @return a TrackingPointModel for given tracking point id or an new empty tracking point model with specific interaction id if no such tracking point in a cache
	 */
	public static TrackingPointModel createTrackingPointModelFromCache(
		InteractionsRegionResponseAdminModeProvider interactionsDesignTimeWebCache,
		String interactionId,
		String interactionPath,
		String trackingPointId) {

		InteractionRegionResponse interactionRegionResponse =
			interactionsDesignTimeWebCache.getCachedContextResponseForInteraction(interactionPath);

		TrackingPointData matchedTrackingPoint = null;

		// A missing cached response is treated like an unknown id: the loop is skipped and the
		// fallback model is returned.
		if (interactionRegionResponse != null) {
			final TrackingPointData[] trackingPoints = interactionRegionResponse.getData().getTrackingPoints();
			// The first tracking point whose id matches wins, and later duplicates are ignored.
			for (int i = 0; i < trackingPoints.length; i++) {
				final TrackingPointData currentTrackingPoint = trackingPoints[i];
				if (currentTrackingPoint.getId().equals(trackingPointId)) {
					matchedTrackingPoint = currentTrackingPoint;
					break;
				}
			}
		}


		// An unknown id gives the caller a fresh tracking point model of type "ON_LOAD" for the
		// given interaction, not an error. The failure is only logged.
		if (matchedTrackingPoint == null) {
			OneInternalProvider.getLogger().error(null, () -> "Tracking point with id=" + trackingPointId + " wasn't found in a server response");
			return new TrackingPointModel(interactionId, "ON_LOAD");
		}

		return new TrackingPointModel(
			matchedTrackingPoint.getName(),
			matchedTrackingPoint.getId(),
			matchedTrackingPoint.getPath(),
			matchedTrackingPoint.getInteractionId(),
			matchedTrackingPoint.getPropositionId(),
			matchedTrackingPoint.getPropositionName(),
			matchedTrackingPoint.getDataAdapterAttributeId(),
			matchedTrackingPoint.getDataAdapterAttributeName(),
			matchedTrackingPoint.getEventTypeId(),
			matchedTrackingPoint.getEventTypeName(),
			matchedTrackingPoint.getTrackingPointType(),
			matchedTrackingPoint.isGoalCompletion(),
			matchedTrackingPoint.getCreatedDate(),
			matchedTrackingPoint.isEnabled()
		);
	}

	/**
	 * It's a common way to create tracking point models objects from given information
	 * @param interactionId interaction parent id
	 * @param interactionType tracking point type
	 * @return created tracking point model
	 */
	public static TrackingPointModel createNewTrackingPointModel(
			String interactionId, String interactionType) {

		return new TrackingPointModel(interactionId, interactionType);
	}

	/**
	 * It's a common way to create new capture point models
	 * @param interactionId interaction parent id
	 * @return created new capture point model
	 */
	public static CapturePointModel createNewCapturePointModel(
		String interactionId) {
		return new CapturePointModel(interactionId);
	}

	/**
	 * It's a common way to create capture point models objects from existing capture point data.
	 * A lookup is used on interactions remote resources to locate a needed capture point
	 * @param interactionsDesignTimeWebCache interaction resources storage provider
	 * @param interactionId needed for capture point model creation
	 * @param interactionPath needed to localise a needed interaction capture point resource list
	 * @param capturePointId used to match a needed capture point inside a resource list
	 * @return a CapturePointModel for given capture point id or an new empty capture point model with specific interaction id if no such capture point in a cache
	 */
	public static CapturePointModel createCapturePointModelFromCache(
		InteractionsRegionResponseAdminModeProvider interactionsDesignTimeWebCache,
		String interactionId,
		String interactionPath,
		String capturePointId) {

		InteractionRegionResponse interactionRegionResponse =
			interactionsDesignTimeWebCache.getCachedContextResponseForInteraction(interactionPath);

		Captures matchedCapturePoint = null;

		if (interactionRegionResponse != null) {
			final Captures[] capturePoints = interactionRegionResponse.getData().getCapturePoints();
			for (int i = 0; i < capturePoints.length; i++) {
				final Captures currentCapturePoint = capturePoints[i];
				// Capture points without an id are skipped, so a null capturePointId never
				// matches.
				if (currentCapturePoint.getId() != null && currentCapturePoint.getId().equals(capturePointId)) {
					matchedCapturePoint = currentCapturePoint;
					break;
				}
			}
		}



		// An unknown id gives a new capture point model, which is marked new and is therefore
		// judged on field validity alone.
		if (matchedCapturePoint == null) {
			OneInternalProvider.getLogger().error(null, () -> "Capture point with id=" + capturePointId + " wasn't found in a server response");
			return new CapturePointModel(interactionId);
		}

		final CapturePointModel capturePointModel = new CapturePointModel(
			matchedCapturePoint.getAttribute(),
			matchedCapturePoint.getDataAdapterAttributeId(),
			matchedCapturePoint.getCapturePhase(),
			matchedCapturePoint.getPath(),
			matchedCapturePoint.getDomainName(),
			matchedCapturePoint.getCaptureDelay(),
			matchedCapturePoint.getElementType(),
			matchedCapturePoint.isEnabled(),
			matchedCapturePoint.getCaptureType(),
			matchedCapturePoint.getPropositionId(),
			matchedCapturePoint.getElementName(),
			matchedCapturePoint.getInteractionId(),
			matchedCapturePoint.getName(),
			matchedCapturePoint.getTypeName(),
			matchedCapturePoint.getId()
		);
		// The model is no longer new, so this call snapshots the server values as origin before
		// applying the attribute's id, name and type. Later edits are compared to that snapshot. A
		// null attribute is ignored.
		capturePointModel.setAttributeData(matchedCapturePoint.getDataAdapterAttribute());
		return capturePointModel;
	}

}
