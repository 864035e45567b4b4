/*
 * Base class for SDK screens that ties each activity to two shared timers and to a shared count of
 * started activities. On resume the activity registers itself as the inactivity callback, resets
 * the inactivity timer and stops the background timer, and every user touch resets the inactivity
 * timer again. Timer callbacks and other events go through handleEvent, which picks an action from
 * a numeric type code: start the background timer, finish, or relaunch SDKLauncherActivity with a
 * flag extra. Dialogs are tracked in one field so dismissDialog and onStop can close them, and
 * screenshots are blocked for every subclass.
 */
package com.cyterex.pingitclub.framework.components.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.application.backroundtimer.AppBackgroundTimer;
import com.cyterex.pingitclub.framework.application.inactivity.ActivityReferenceHandler;
import com.cyterex.pingitclub.framework.application.inactivity.InactivityDetector;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbar;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbarType;
import com.cyterex.pingitclub.framework.components.view.toolbar.PCToolbarUtils;
import com.cyterex.pingitclub.framework.components.webview.BackableFragment;
import com.cyterex.pingitclub.framework.screens.home.SDKLauncherActivity;
import com.cyterex.pingitclub.framework.screens.inactiveapp.InactiveAppActivity;
import com.cyterex.pingitclub.framework.util.CommonEvent;
import com.cyterex.pingitclub.framework.util.EventType;
import com.cyterex.pingitclub.framework.util.SDKLog;
import com.cyterex.pingitclub.framework.util.Utils;

import java.util.List;

/**
 * All "screen" node level objects must extend BaseActivity.
 * that enforces the minimum requirements such as timeouts and loading indicators
 * if applicable
 */
public class BaseActivity extends AppCompatActivity implements InactivityDetector.IInactivityCallback, AppBackgroundTimer.IBackGroundTimerCallback {

  private final String TAG = BaseActivity.class.getName();
  private PCToolbar mToolbar;
  /**
   * Holds only the most recently shown dialog, because every show method overwrites it;
   * dismissDialog acts on this one alone.
   */
  private Dialog mDialog;
  /**
   * Used whenever a caller passes a null button listener, so tapping the button simply closes the
   * tracked dialog.
   */
  private final DialogInterface.OnClickListener mDefaultOnClickListener = (dialog, which) -> dismissDialog();
  /**
   * Restarts the inactivity countdown when an alert dialog closes, so time spent on the dialog is
   * not counted as inactivity.
   */
  private final DialogInterface.OnDismissListener mDefaultDismissListener = dialog -> InactivityDetector.resetInactivityTimer();

  /**
   * Gets called when inactivity time gets finished not touch events.
   */
  @Override
  public void inactivityDetected() {
    SDKLog.debug(TAG, "Inactivity detected in SDK app.");
    // The timer is stopped before the inactive-app screen opens; it runs again only after a later
    // reset, such as the one in onResume.
    InactivityDetector.stopInactivityTimer();
    final Intent intent = new Intent(this, InactiveAppActivity.class);
    startActivity(intent);
  }

  /**
   * Gets called when the background timer expires.
   */
  @Override
  public void onBackgroundTimerExpired() {
    // Stops the timer first, then reuses handleEvent with a SCREEN_OFF event instead of acting
    // here directly.
    AppBackgroundTimer.getInstance().stopAppBackgroundTimer();
    final CommonEvent event = new CommonEvent(EventType.SCREEN_OFF, "app_in_background_timeout", null);
    handleEvent(event);
  }

  /**
   * method to handle the event's types.
   */
  public void handleEvent(CommonEvent commonEvent) {

    // Type codes that no case lists fall through and do nothing.
    switch (commonEvent.getType()) {

      case 2:
        // app moved to background
        SDKLog.debug(TAG, "App is in background.");
        // Clearing the callback stops the inactivity screen from opening while the app is in the
        // background; the background timer reports back through onBackgroundTimerExpired on this
        // activity.
        InactivityDetector.setInactivityCallbackListener(null);
        AppBackgroundTimer.getInstance().startAppBackgroundTimer(this);
        break;
      case 3:
        // background time finished
        SDKLog.debug(TAG, "App need to closed, background time finished");
        // Finishes only this activity, not the whole task.
        finish();
        break;
      case 1:
        //sdk closed with timeout popup
        SDKLog.debug(TAG, "App is timed out in foreground");
        restartAppWithTimeoutDialog();
        break;
      // Stops inactivity tracking before the relaunch so no inactivity callback reaches the
      // screens being closed.
      case 6:
        InactivityDetector.stopInactivityTimer();
        restartApp();
        break;
      case 8:
        finish();
        break;
    }
  }

  /**
   * Relaunches the SDK entry screen with the foreground_timeout extra set, then finishAffinity
   * closes this activity and those below it in the task that share its affinity.
   */
  private void restartAppWithTimeoutDialog() {

    Intent timeout = new Intent(this, SDKLauncherActivity.class);
    timeout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    timeout.putExtra("foreground_timeout", true);
    startActivity(timeout);
    finishAffinity();
  }

  /**
   * Same relaunch as restartAppWithTimeoutDialog, but it marks the intent with restart_app instead
   * of foreground_timeout.
   */
  private void restartApp() {
    final Intent restartIntent = new Intent(this, SDKLauncherActivity.class);
    restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    restartIntent.putExtra("restart_app", true);
    startActivity(restartIntent);
    finishAffinity();
  }

  /**
   * The navigation action is attached before configureToolbar runs, and the bar is installed as
   * the action bar last.
   */
  protected void configureToolbarWithNav(PCToolbar barView, PCToolbarType type, PCToolbar.OnNavigationClickedListener navigationClickedListener) {
    barView.setNavAction(navigationClickedListener);
    PCToolbarUtils.configureToolbar(this, barView, type);
    setUpLocalToolbar(barView);
  }

  protected void setUpLocalToolbar(PCToolbar barView) {
    mToolbar = barView;
    setSupportActionBar(mToolbar);
  }

  @Override
  public void onBackPressed() {
    // Only the first fragment in the manager's list is asked. If it is a BackableFragment and
    // returns true, the back press counts as consumed.
    Fragment currentFragment = getCurrentFragment();
    if (currentFragment instanceof BackableFragment) {
      if (((BackableFragment) currentFragment).onBackPressed()) {
        return;
      }
    }
    super.onBackPressed();
  }

  private Fragment getCurrentFragment() {
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    // With no fragments this returns null, instanceof fails, and the default back behaviour runs.
    if (!fragments.isEmpty()) {
      return fragments.get(0);
    }
    return null;
  }



  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
     // FLAG_SECURE stops screenshots and screen recording of every subclass's window.
     setDisableAppScreenshot();
  }

  @Override
  protected void onResume() {
    super.onResume();
    SDKLog.debug(getClass().getSimpleName(), "onResume resetting inactivity Timer");
    // Each resumed activity takes over as the single inactivity listener. The background timer is
    // stopped because the app is now in the foreground.
    InactivityDetector.setInactivityCallbackListener(this);
    InactivityDetector.resetInactivityTimer();
    AppBackgroundTimer.getInstance().stopAppBackgroundTimer();
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();

    SDKLog.debug(getClass().getSimpleName(), "onUserInteraction resetting inactivity Timer");
    InactivityDetector.resetInactivityTimer();


  }

  @Override
  protected void onStart() {
    super.onStart();
    // Paired with the decrement in onStop, so the shared count tracks how many SDK activities are
    // currently started.
    ActivityReferenceHandler.getInstance().incrementActivityReferences();
  }

  @Override
  protected void onStop() {
    // Closes any tracked dialog before the activity leaves view.
    dismissDialog();
    ActivityReferenceHandler.getInstance().decrementActivityReferences(this);
    super.onStop();
  }


  /**
   * display one ok button dialog
   */
  public void showOKDialog(String title, String message, boolean cancelable, DialogInterface.OnClickListener onClickListener) {
    showOneButtonDialog(getString(R.string.ok), title, message, cancelable, onClickListener);
  }

  /**
   * display one button dialog
   */

  public void showOneButtonDialog(String buttonName, String title, String message, boolean cancelable, DialogInterface.OnClickListener onClickListener) {
    // A null listener falls back to the default, which just dismisses the dialog.
    if (onClickListener == null) {
      onClickListener = mDefaultOnClickListener;
    }


    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    if (!Utils.isEmptyOrNull(title)) {
      builder.setTitle(title);
    }
    builder.setMessage(message);
    builder.setCancelable(cancelable);
    // The button label is upper-cased, so buttonName must not be null.
    builder.setPositiveButton(buttonName.toUpperCase(), onClickListener);

    // builder.show() both creates and displays the dialog; the dismiss listener is attached right
    // after.
    mDialog = builder.show();
    mDialog.setOnDismissListener(mDefaultDismissListener);
  }

  /**
   * display two button dialog
   */

  public void showTwoButtonDialog(String primaryBtnTxt, String negativeBtnTxt, String title, String desc, boolean cancelable, DialogInterface.OnClickListener primaryBtnListener, DialogInterface.OnClickListener negativeBtnListener) {
    if (primaryBtnListener == null) {
      primaryBtnListener = mDefaultOnClickListener;
    }

    if (negativeBtnListener == null) {
      negativeBtnListener = mDefaultOnClickListener;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    if (!Utils.isEmptyOrNull(title)) {
      builder.setTitle(title);
    }
    builder.setMessage(desc);
    builder.setCancelable(cancelable);
    builder.setPositiveButton(primaryBtnTxt.toUpperCase(), primaryBtnListener);
    builder.setNegativeButton(negativeBtnTxt.toUpperCase(), negativeBtnListener);

    mDialog = builder.show();
    mDialog.setOnDismissListener(mDefaultDismissListener);
  }

  /**
   * @param title    Title of Progress dialog
   * @param progress Message to display in center of screen
   */
  public void showTransparentProgressDialog(String title, String progress, boolean cancelable) {
    // Unlike the alert dialogs, no dismiss listener is set here, so closing this dialog does not
    // reset the inactivity timer.
    Dialog progressDialog = new Dialog(this, R.style.DialogCustomTheme);
    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    progressDialog.setCancelable(cancelable);
    progressDialog.setContentView(R.layout.pc_custom_progress_dialog);

    final ProgressBar progressWheel = (ProgressBar) progressDialog.findViewById(R.id.progressBar1);
    // Tints the indeterminate spinner with the app's light green colour.
    progressWheel.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.passcode_light_green), PorterDuff.Mode.SRC_IN);

    if (!Utils.isEmptyOrNull(title)) {
      progressDialog.setTitle(title);
    }
    TextView progressTitle = progressDialog.findViewById(R.id.tv_progress_title);
    progressTitle.setText(progress);
    progressDialog.show();
    mDialog = progressDialog;

  }

  /**
   * Dismiss currently showing dialog
   */
  public void dismissDialog() {
    // If the tracked dialog exists but is no longer showing, it is left alone and the reference is
    // kept.
    if (mDialog != null) {
      if (mDialog.isShowing()) {
        mDialog.dismiss();
        mDialog.cancel();
        mDialog = null;
      }
    }
  }

  private void setDisableAppScreenshot() {
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
  }

  @Override
  protected void onDestroy() {
    // Stops the background timer so a destroyed activity is not called back when it expires.
    AppBackgroundTimer.getInstance().stopAppBackgroundTimer();
    super.onDestroy();
  }
}
