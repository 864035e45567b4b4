package com.cylano.official;

import android.app.Application;
import android.content.res.Resources;

import com.activeandroid.ActiveAndroid;
import com.cylano.official.services.AbstractFeedIntentService;
import com.cylano.official.utils.SharedPreferencesUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;

import java.util.HashMap;

import net.danlew.android.joda.JodaTimeAndroid;

public class ArsenalApp extends Application {

	//Colour values loaded from resources at startup
	public static int midDarkGrey;
	public static int whiteGrey;
	public static int red;
	public static int grey;
	public static int lightGrey;

	//Constants used by Google Analytics
	public enum TrackerName {
		APP_TRACKER, // Tracker used only in this app.
		GLOBAL_TRACKER, // Tracker used by all the apps from a company. eg: roll-up tracking.
	}

	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	/**
	 * Creates each tracker on first request and returns the same instance afterwards; synchronized
	 * so two threads asking at once cannot build two trackers for one name.
	 */
	synchronized public Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {

			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker t;
			if (trackerId == TrackerName.APP_TRACKER) {
				t = analytics.newTracker(R.xml.app_tracker);
			} else {
				// Any name other than APP_TRACKER, which here means GLOBAL_TRACKER, is built from
				// the tracking ID constant instead of the XML resource.
				t = analytics.newTracker(Config.GA_TRACKINGID);
			}
			mTrackers.put(trackerId, t);
		}
		return mTrackers.get(trackerId);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		//The feed cache is only set up on prod
		if(Config.IS_PROD) {
			AbstractFeedIntentService.setCache(this);
		}

		JodaTimeAndroid.init(this);

		ActiveAndroid.initialize(this);

		// Create global configuration and initialize ImageLoader with this configuration
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
		ImageLoader.getInstance().init(config);

		// Load the default Urban Airship options from the application's assets
		AirshipConfigOptions options = AirshipConfigOptions.loadDefaultOptions(getApplicationContext());

		// Take off
		UAirship.takeOff(this, options);
		// Custom notification factory
		UAirship.shared().getPushManager().setNotificationFactory(new ArsNotificationFactory(this));

		// Must follow takeOff, because UAirship.shared() is only usable after it. When the
		// preference was never stored, notifications default to enabled.
		UAirship.shared().getPushManager().setUserNotificationsEnabled(SharedPreferencesUtils.getBooleanPref(this, Config.KEY_IS_NOTIFICATIONS_ENABLED, true));

		//Load the colours from resources
		Resources resources = this.getResources();
		// These statics hold 0 until this runs, so anything reading them before onCreate sees 0,
		// not a colour.
		midDarkGrey = resources.getColor(R.color.mid_dark_grey);
		whiteGrey = resources.getColor(R.color.white_grey);
		red = resources.getColor(R.color.red);
		grey = resources.getColor(R.color.grey);
		lightGrey = resources.getColor(R.color.light_grey);
	}

}
