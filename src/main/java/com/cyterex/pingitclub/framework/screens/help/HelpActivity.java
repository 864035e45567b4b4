/*
 * Hosts the help screen and its two actions. In onCreate, the HelpPresenter constructor calls back
 * into setPresenter, which stores the presenter and calls start. start in turn calls
 * initComponents, so the toolbar and buttons are wired before onCreate returns. Button taps go to
 * the presenter, which calls back navigateToHelpCentre or, after account deactivation completes,
 * restartAppAndRebuildConfigs.
 */
package com.cyterex.pingitclub.framework.screens.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.activity.BaseActivity;
import com.cyterex.pingitclub.framework.components.view.button.PCButton;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbar;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbarType;
import com.cyterex.pingitclub.framework.screens.helpcentre.HelpCentreActivity;
import com.cyterex.pingitclub.framework.screens.home.SDKLauncherActivity;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.util.AccessibilityUtils;

public class HelpActivity extends BaseActivity implements HelpContract.View {

    private HelpContract.Presenter mPresenter;

    /**
     * Lifecycle override to perform all the activity's setup tasks.
     *
     * @param savedInstanceState state of the activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_help);
        // The accessibility pass runs here on the freshly inflated layout and again at the end of
        // initComponents, once the views are wired.
        AccessibilityUtils.checkAllViewsForDDAFixes(findViewById(R.id.parent_llayout));

        // The instance is not kept here; it reaches mPresenter through the setPresenter callback.
        new HelpPresenter(AuthRepository.getInstance(), this);
    }

    @Override
    public void initComponents() {
        PCToolbar toolbar = findViewById(R.id.help_toolbar);
        configureToolbarWithNav(toolbar, PCToolbarType.TOOLBAR_CLOSE, this::onBackPressed);

        PCButton forgottenPassBtn = findViewById(R.id.forgotten_pass_btn);
        forgottenPassBtn.setOnClickListener((v) -> mPresenter.onForgottenPassClicked());

        final PCButton helpCentreBtn = findViewById(R.id.helpcentre_btn);
        helpCentreBtn.setOnClickListener((v) -> mPresenter.onHelpCentreClicked());


        AccessibilityUtils.checkAllViewsForDDAFixes(findViewById(R.id.parent_llayout));
    }

    public void navigateToHelpCentre() {
        final Intent helpCentreIntent = new Intent(this, HelpCentreActivity.class);
        startActivity(helpCentreIntent);
    }

    public void restartAppAndRebuildConfigs() {
        Intent intent = new Intent(this, SDKLauncherActivity.class);
        // CLEAR_TASK with NEW_TASK empties the current task so the launcher starts as its new
        // root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The launcher receives a restart_app value of false.
        intent.putExtra("restart_app", false);
        startActivity(intent);
        // Closes this activity and the ones below it in the same affinity.
        finishAffinity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up or home item behaves the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void setPresenter(HelpContract.Presenter presenter) {
        // The field is assigned first because start is called through it and leads to
        // initComponents.
        this.mPresenter = presenter;
        mPresenter.start();
    }
}
