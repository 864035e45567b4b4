/*
 * Shows the welcome-back screen and hands its user actions to WelcomeBackPresenter. onCreate sets
 * the layout and then builds the presenter. The presenter's constructor calls setPresenter here,
 * which calls start(), which calls back into initComponents to bind the close button and header,
 * so the layout must be set before the presenter is built. The close button, the back press and
 * the toolbar home item all end in finishActivity, and the help menu item opens
 * HelpCentreActivity.
 */
package com.cyterex.pingitclub.framework.screens.welcomeback.standard;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.activity.BaseActivity;
import com.cyterex.pingitclub.framework.components.view.button.PCButton;
import com.cyterex.pingitclub.framework.screens.helpcentre.HelpCentreActivity;
import com.cyterex.pingitclub.framework.util.AccessibilityUtils;

public class WelcomeBackActivity extends BaseActivity implements WelcomeBackContract.View {

    private WelcomeBackContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_welcome_back);
        // The instance is not kept in a local, because the presenter registers itself through
        // setPresenter during construction.
        new WelcomeBackPresenter(this);
    }

    @Override
    public void onBackPressed() {
        // Back is sent to the presenter instead of the default handling, so it behaves like the
        // close button.
        presenter.onClosePressed();
    }

    @Override
    public void initComponents() {
        PCButton button = findViewById(R.id.welcome_back_close_button);
        button.setOnClickListener(v -> presenter.onClosePressed());

        AccessibilityUtils.markAsHeading(findViewById(R.id.page_header));
    }

    @Override
    public void finishActivity() {
        // Finishes this activity and every activity below it in the task that shares its affinity,
        // not just this screen.
        finishAffinity();
    }

    @Override
    public void navigateToHelpCentre() {
        startActivity(new Intent(this, HelpCentreActivity.class));
    }

    @Override
    public void setPresenter(WelcomeBackContract.Presenter presenter) {
        this.presenter = presenter;
        presenter.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pc_help_icon_menu, menu);
        MenuItemCompat.setContentDescription(
                menu.findItem(R.id.help_btn), getString(com.cyterex.pingitclub.R.string.dda_acct_menu_helpcentre_cd));
        // Returning true makes the inflated menu, including the help icon, show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                presenter.onClosePressed();
                break;

            case R.id.help_btn:
                presenter.onHelpCentrePressed();
                // The help item first asks the presenter to open help, then also passes the item
                // to the base class, whose return value is ignored.
                super.onOptionsItemSelected(item);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
