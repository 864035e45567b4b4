/*
 * Base screen for five-digit passcode entry, shared by the authentication screens. Subclasses
 * build the dot views and the keyboard in initComponents. Keypad callbacks from PCNumericKeyboard
 * are forwarded to the presenter, which calls back showPasscodeImage, hidePasscodeImage and
 * resetPasscodeInput to repaint the dots. The presenter also drives the loading announcements, the
 * progress dialog and the locked, deactivated and failed dialogs, whose buttons report back to it.
 * setPresenter stores the presenter before calling start, so calls made during start can already
 * reach it.
 */
package com.cyterex.pingitclub.framework.screens.passcode.base;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.core.view.MenuItemCompat;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.activity.BaseActivity;
import com.cyterex.pingitclub.framework.components.view.keyboard.PCNumericKeyboard;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbar;
import com.cyterex.pingitclub.framework.screens.helpcentre.HelpCentreActivity;
import com.cyterex.pingitclub.framework.screens.home.SDKLauncherActivity;
import com.cyterex.pingitclub.framework.util.AccessibilityUtils;

public abstract class BaseAuthActivity<T extends BaseAuthActivityContract.Presenter> extends BaseActivity implements BaseAuthActivityContract.View<T>, PCNumericKeyboard.CreateKeyboardListener
{

    /**
     * Set by setPresenter; dialog buttons, keyboard callbacks and menu items all dereference it,
     * so it must be set before any of them fire.
     */
    protected T presenter;

    /**
     * One dot per digit, with mPasscode1 for the first; each dot has a hollow (empty) and a solid
     * (filled) drawable in its own colour.
     */
    protected EditText mPasscode1;
    protected EditText mPasscode2;
    protected EditText mPasscode3;
    protected EditText mPasscode4;
    protected EditText mPasscode5;

    /**
     * Neither field is assigned in this class; that is left to subclasses.
     */
    protected PCNumericKeyboard mPCNumericKeyboard;
    protected PCToolbar pcToolbar;

    @Override
    public void displayAccountLockedDialog(String dialogTitle)
    {
        // Display ok button dialog
        showOneButtonDialog(getString(R.string.ok).toUpperCase(), dialogTitle, getString(R.string.account_locked_msg),false, (dialog, which) ->
            presenter.onAccountLockedConfirmed());
    }

    @Override
    public void displayAccountResetDialog(String dialogTitle)
    {
        // Display ok and cancel button dialog
        showTwoButtonDialog(getString(R.string.ok), getString(R.string.cancel),
                dialogTitle, getString(R.string.deactivate_account_dialog_msg),false,
                (dialog, which) -> presenter.onDeactivationConfirmed(),
                null);
    }

    @Override
    public void displayAuthenticationFailedDialog(String dialogTitle, String dialogBody)
    {
        // OK reports to onAuthenticationFailureConfirmed, which empties the passcode and repaints
        // all the dots hollow.
        showOKDialog(dialogTitle, dialogBody,false, (dialog, which) -> presenter.onAuthenticationFailureConfirmed());
    }

    @Override
    public void resetPasscodeInput()
    {
        // All five dots go back to hollow, from last to first, using the same colour for each
        // position as showPasscodeImage uses for its solid dot.
        mPasscode5.setBackgroundColor(getResources().getColor(R.color.transparent));
        mPasscode5.setBackground(getResources().getDrawable(R.drawable.pc_hollow_red));
        mPasscode4.setBackgroundColor(getResources().getColor(R.color.transparent));
        mPasscode4.setBackground(getResources().getDrawable(R.drawable.pc_hollow_dark_blue));
        mPasscode3.setBackgroundColor(getResources().getColor(R.color.transparent));
        mPasscode3.setBackground(getResources().getDrawable(R.drawable.pc_hollow_yellow));
        mPasscode2.setBackgroundColor(getResources().getColor(R.color.transparent));
        mPasscode2.setBackground(getResources().getDrawable(R.drawable.pc_hollow_light_green));
        mPasscode1.setBackgroundColor(getResources().getColor(R.color.transparent));
        mPasscode1.setBackground(getResources().getDrawable(R.drawable.pc_hollow_blue));
    }

    @Override
    public abstract void initComponents();

    @Override
    public void hidePasscodeImage(int index)
    {
        // Announces the new length for accessibility; false marks a digit being removed.
        AccessibilityUtils.sendAccessibilityAnnouncementForPassLength(this, index, false);

        // index is the length before the backspace, so deleting the third digit passes 3 and
        // empties mPasscode3; values outside 1 to 5 change nothing.
        switch (index)
        {
            case 1:
                mPasscode1.setBackgroundColor(getResources().getColor(R.color.transparent));
                mPasscode1.setBackground(getResources().getDrawable(R.drawable.pc_hollow_blue));
                break;
            case 2:
                mPasscode2.setBackgroundColor(getResources().getColor(R.color.transparent));
                mPasscode2.setBackground(getResources().getDrawable(R.drawable.pc_hollow_light_green));
                break;
            case 3:
                mPasscode3.setBackgroundColor(getResources().getColor(R.color.transparent));
                mPasscode3.setBackground(getResources().getDrawable(R.drawable.pc_hollow_yellow));
                break;
            case 4:
                mPasscode4.setBackgroundColor(getResources().getColor(R.color.transparent));
                mPasscode4.setBackground(getResources().getDrawable(R.drawable.pc_hollow_dark_blue));
                break;
            case 5:
                mPasscode5.setBackgroundColor(getResources().getColor(R.color.transparent));
                mPasscode5.setBackground(getResources().getDrawable(R.drawable.pc_hollow_red));
                break;
            default:
                break;
        }
    }

    @Override
    public void showPasscodeImage(int position)
    {
        // position is the new length, so after the third digit position is 3 and mPasscode3 fills.
        AccessibilityUtils.sendAccessibilityAnnouncementForPassLength(this, position, true);

        switch (position)
        {
            case 1:
                mPasscode1.setBackgroundResource(R.drawable.pc_solid_blue);

                break;
            case 2:
                mPasscode2.setBackgroundResource(R.drawable.pc_solid_light_green);

                break;
            case 3:
                mPasscode3.setBackgroundResource(R.drawable.pc_solid_yellow);

                break;
            case 4:
                mPasscode4.setBackgroundResource(R.drawable.pc_solid_dark_blue);

                break;
            case 5:
                mPasscode5.setBackgroundResource(R.drawable.pc_solid_red);

                // Only the last dot forces a drawable-state refresh, just before the presenter
                // sends the full passcode to be checked.
                mPasscode5.refreshDrawableState();
                break;
            default:
                break;
        }
    }


    @Override
    public void returnToClub()
    {
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        finishAffinity();
    }

    @Override
    public void showProgressDialog()
    {
        AccessibilityUtils.sendAccessibilityAnnouncementEvent(this, getString(R.string.dda_loading_please_wait));
        // Shown with an empty title and message; only the spoken announcement says what is
        // happening.
        super.showTransparentProgressDialog("", "", false);
    }




    /**
     * An extra button event which can be performed if needed
     */
    @Override
    public void onExtraButtonClicked(StringBuffer mStringBuffer)
    {
        // The buffer is not used; in the base presenter the extra key clears the whole passcode.
        presenter.onKeyboardExtraClicked();
    }

    @Override
    public void onBackSpaceClicked(StringBuffer mStringBuffer)
    {
        // The presenter shortens this same buffer in place, so the keyboard's own input loses its
        // last digit too.
        presenter.onKeyboardBackSpaceClicked(mStringBuffer);
    }



    /**
     * Passes the entered passcode on to the presenter
     *
     * @param mStringBuffer The StringBuffer holding the user's input
     */
    @Override
    public void checkEnteredData(StringBuffer mStringBuffer)
    {
        // The presenter keeps a reference to this buffer rather than a copy, and later clears it
        // in place.
        presenter.onPassCodeEntered(mStringBuffer);
    }

    @Override
    public void launchHelpCentre()
    {
        Intent intent = new Intent(this, HelpCentreActivity.class);
        startActivity(intent);
    }

    @Override
    public void setPresenter(T presenter)
    {
        this.presenter = presenter;
        presenter.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Adds the help icon with a spoken description; returning true lets the menu show.
        getMenuInflater().inflate(R.menu.pc_help_icon_menu, menu);
        MenuItemCompat.setContentDescription(menu.findItem(R.id.help_btn), getString(R.string.dda_acct_menu_helpcentre_cd));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean isSelected = true;
        int id = item.getItemId();

        if (id == android.R.id.home)
        {
            onBackPressed();
        }
        else if(id == R.id.help_btn)
        {
            // The presenter turns this back into launchHelpCentre; the superclass result is
            // ignored, and true is returned.
            presenter.onHelpCentreButtonClicked();
            super.onOptionsItemSelected(item);
        }
        else
        {
            isSelected = super.onOptionsItemSelected(item);
        }
        return isSelected;
    }

    @Override
    public void sendLoadingAnnouncement()
    {
        AccessibilityUtils.sendAccessibilityAnnouncementEvent(this, getString(R.string.dda_loading_please_wait));
    }

    @Override
    public void sendFinishedLoadingAnnouncement()
    {
        AccessibilityUtils.sendAccessibilityAnnouncementEvent(this, getString(R.string.dda_finished_loading));
    }


    @Override
    public void restartAppAndRebuildConfigs()
    {
        // Relaunches SDKLauncherActivity with "restart_app" set to false, then finishAffinity
        // closes the current stack.
        Intent mStartActivity = new Intent(this, SDKLauncherActivity.class);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mStartActivity.putExtra("restart_app", false);
        startActivity(mStartActivity);
        finishAffinity();
    }

}
