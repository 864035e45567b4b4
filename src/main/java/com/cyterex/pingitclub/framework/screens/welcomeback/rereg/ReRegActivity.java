package com.cyterex.pingitclub.framework.screens.welcomeback.rereg;

import android.content.Intent;
import android.os.Bundle;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.activity.BaseActivity;
import com.cyterex.pingitclub.framework.components.view.button.PCButton;
import com.cyterex.pingitclub.framework.screens.home.SDKLauncherActivity;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.util.AccessibilityUtils;
import com.cyterex.pingitclub.framework.util.AppConstants;

/**
 * Shown when the gateway asks this device to register again (status REREG_START): the user can
 * start over, which removes the device's registration and restarts the SDK at card set-up, or
 * close the SDK.
 */
public class ReRegActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_rereg);
        AccessibilityUtils.markAsHeading(findViewById(R.id.page_header));
        PCButton registerButton = findViewById(R.id.rereg_start_button);
        registerButton.setOnClickListener(v -> AuthRepository.getInstance().deactivateAccount(this::restartRegistration));
        PCButton closeButton = findViewById(R.id.welcome_back_close_button);
        closeButton.setOnClickListener(v -> finishAffinity());
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    private void restartRegistration() {
        Intent intent = new Intent(this, SDKLauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(AppConstants.EXTRA_KEY_RESTART_APP, true);
        startActivity(intent);
        finishAffinity();
    }
}
