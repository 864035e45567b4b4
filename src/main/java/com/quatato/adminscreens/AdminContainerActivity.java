/*
 * Shows one admin screen as a fragment, chosen by the CONTAINER_TYPE string extra of the launching
 * intent, and gives it a slide-in from the right and an up button in the action bar. onCreate
 * inflates the container layout and then calls setFragment, which adds the fragment and then marks
 * the intent with SET_FRAGMENT so that later calls on the same intent add nothing. Pressing up
 * dispatches a pop-over open action to the shared state store and then goes back.
 */
package com.quatato.adminscreens;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.quatato.ActivityTransparencyRules;
import com.quatato.OneInternalProvider;
import com.quatato.R;
import com.quatato.android.infrastructure.features.adminconfig.AdminConfigFragment;
import com.quatato.android.infrastructure.features.adminconfig.sdkconfig.SdkConfigFragment;
import com.quatato.android.infrastructure.features.captures.preferences.ui.CapturePreferencesFragment;
import com.quatato.android.infrastructure.features.popover.PopOverAction;

public class AdminContainerActivity extends AppCompatActivity {

    /**
     * Intent extra key whose value is one of the CONTAINER_TYPE_ constants below, and which
     * decides the fragment in setFragment.
     */
    public static final String CONTAINER_TYPE = "CONTAINER_TYPE";

    public static final String CONTAINER_TYPE_SDK_CONFIG = "SDK_CONFIG";
    public static final String CONTAINER_TYPE_ADMIN_CONFIG = "ADMIN_CONFIG";
    public static final String CONTAINER_TYPE_CAPTURE = "CONTAINER_TYPE_CAPTURE";
    public static final String CONTAINER_TYPE_TRACK = "CONTAINER_TYPE_TRACK";
    public static final String CONTAINER_TYPE_CAPTURE_PREFERENCES = "CONTAINER_TYPE_CAPTURE_PREFERENCES";

    public static final String INTERACTION_PATH_BUNDLE_KEY = "INTERACTION_PATH";
    public static final String INTERACTION_ID_BUNDLE_KEY = "INTERACTION_ID";
    public static final String TRACKING_POINT_TYPE = "TRACKING_POINT_TYPE";
    public static final String CAPTURE_POINT_ELEMENT_TYPE = "CAPTURE_POINT_ELEMENT_TYPE";
    public static final String TRACKING_POINT_ID_BUNDLE_KEY = "TRACKING_POINT_ID";

    public static final int UNAUTHORIZED_CODE = 17;

    public static final String SET_FRAGMENT = "SET_FRAGMENT";

    static {
        // Registration happens once, when the class is first loaded, before any instance is
        // created.
        ActivityTransparencyRules.registerTransparent(AdminContainerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.th_activity_admin_container);
        // Must follow setContentView, because the transaction targets R.id.fragment_container from
        // that layout.
        setFragment();

        // Plays the slide-in from the right for this screen while the previous screen stays still.
        overridePendingTransition(R.anim.th_slide_from_right, R.anim.th_animation_activity_empty);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }


    }

    /**
     * Plays the slide-out animation when leaving the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.th_animation_activity_empty, R.anim.th_slide_to_right);
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action is dispatched before onBackPressed, so the store sees it before this
            // screen finishes.
            OneInternalProvider.getStateStore().dispatch(PopOverAction.Open.INSTANCE);
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void setFragment() {
        Intent intent = getIntent();
        // The extra marks that the fragment was already added for this intent
        boolean setFragment = intent.getBooleanExtra(SET_FRAGMENT, false);

        if (!setFragment) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            String containerType = getIntent().getStringExtra(CONTAINER_TYPE);
            // A missing extra falls back to the admin config type, which reaches the default
            // branch of the switch below.
            if (containerType == null) {
                containerType = CONTAINER_TYPE_ADMIN_CONFIG;
            }
            // Any value not listed, including CONTAINER_TYPE_ADMIN_CONFIG, gets
            // AdminConfigFragment. For example, "SDK_CONFIG" gets SdkConfigFragment.
            switch (containerType) {
                case CONTAINER_TYPE_CAPTURE:
                    // replace rather than add, so only one fragment is ever shown in the
                    // container.
                    fragmentTransaction.replace(R.id.fragment_container, new AddEditCapturePointFragment());
                    break;
                case CONTAINER_TYPE_SDK_CONFIG:
                    fragmentTransaction.replace(R.id.fragment_container, new SdkConfigFragment());
                    break;
                case CONTAINER_TYPE_TRACK:
                    fragmentTransaction.replace(R.id.fragment_container, new AddEditTrackingPointFragment());
                    break;
                case CONTAINER_TYPE_CAPTURE_PREFERENCES:
                    fragmentTransaction.replace(R.id.fragment_container, new CapturePreferencesFragment());
                    break;
                default:
                    fragmentTransaction.replace(R.id.fragment_container, new AdminConfigFragment());
                    break;
            }

            fragmentTransaction.commit();
            // Runs only after the commit call. A later setFragment call reading this same intent
            // sees true and skips the transaction.
            getIntent().putExtra(SET_FRAGMENT, true);
        }
    }

}
