package com.cyterex.pingitclub.framework.screens.webscreenslauncher;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.application.ApplicationController;
import com.cyterex.pingitclub.framework.components.activity.BaseActivity;
import com.cyterex.pingitclub.framework.components.webview.HybridWebViewFragment;
import com.cyterex.pingitclub.framework.datamodel.DomainData;
import com.cyterex.pingitclub.framework.util.AppConstants;

/**
 * The post-login home: hosts the hybrid web UI for the feature URL it was started with
 * ({@link AppConstants#FEATURE_URL}). The web UI's native flows are started from this activity, so
 * their results are handed on to the web view fragment.
 */
public class WebFeatureLauncherActivity extends BaseActivity
        implements HybridWebViewFragment.WebViewFragmentInteractionListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_web_feature_launcher);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_layout,
                            HybridWebViewFragment.newInstance(getIntent().getStringExtra(AppConstants.FEATURE_URL)))
                    .commit();
        }
    }

    @Override
    public DomainData onDomainDataRequested() {
        return ApplicationController.getInstance().retrieveInitialAppData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_layout);
        if (fragment instanceof HybridWebViewFragment) {
            fragment.onActivityResult(requestCode, resultCode, data != null ? data : new Intent());
        }
    }
}
