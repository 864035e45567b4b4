package com.cyterex.pingitclub.framework.components.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.view.sliderbar.SliderBarFragment;
import com.cyterex.pingitclub.framework.screens.passcode.base.BaseAuthActivity;
import com.cyterex.pingitclub.framework.screens.passcode.base.BaseAuthActivityContract;

/**
 * Base activity used by Registration and Authentication journeys and handles configuring transitions
 * specific to these flows and/or configuring slider bar
 */
public abstract class RegistrationAuthActivity<T extends BaseAuthActivityContract.Presenter>
    extends BaseAuthActivity<T> {

  /**
   * Subclasses set this before moving to the next screen. The next resume uses the forward slide
   * once and then clears it.
   */
  protected boolean mProgressedForward = false;
  private boolean mPresentedAsModal = false;
  private boolean mWentToModal = false;
  private boolean mEnableOverridePendingTransition = true;


  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    //Get if this screen is opened as modal or as horizontal screen
    mPresentedAsModal = getIntent().getBooleanExtra("is_presented_modaly", false);
  }

  /**
   * Passing false leaves the system default transitions on every resume.
   */
  public void enableOverridePendingTransition(boolean enableOverriding) {
    mEnableOverridePendingTransition = enableOverriding;
  }

  @Override
  protected void onResume() {
    super.onResume();

    //Override transition based on activity flags
    if (mEnableOverridePendingTransition) {
      // Returning from the help screen slides it down instead of using the usual transition. The
      // flag is cleared so later resumes fall back to modal or horizontal.
      if (mWentToModal) {
        overridePendingTransition(R.anim.pc_stay_animation, R.anim.pc_push_down_out);
        mWentToModal = false; // Reset modal  and default transition to horizontal
      } else if (mPresentedAsModal) {
        setModalTransition();
      } else {
        setHorizontalTransition();
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.help_btn) {
      mWentToModal = true; // Set true if help menu selected
    }
    return super.onOptionsItemSelected(item);
  }

  //Used for registration and authentication transitions
  private void setHorizontalTransition() {
    if (mProgressedForward) {
      overridePendingTransition(R.anim.pc_slide_enter, R.anim.pc_slide_exit);
      mProgressedForward = false;
    } else {
      overridePendingTransition(R.anim.pc_slide_in, R.anim.pc_slide_out);

    }
  }

  //Used for modal screen transitions
  private void setModalTransition() {
    if (mProgressedForward) {
      overridePendingTransition(R.anim.pc_slide_enter, R.anim.pc_slide_exit);
      mProgressedForward = false;
    } else {
      // On first entry a modal screen pushes up from below while the previous screen stays in
      // place.
      overridePendingTransition(R.anim.pc_push_up_in, R.anim.pc_stay_animation);
    }
  }

  /**
   * Set progress in registration transition slider
   * @param currentScreen - current screen index for registration
   * @param totalScreens - total number of screens in registration
   */
  protected void registrationProgressStatus(final int currentScreen, final int totalScreens) {
    final SliderBarFragment sliderBarFragment = (SliderBarFragment) getFragmentManager().findFragmentById(R.id.fragment_registrationstatus);
    // The slider is updated only when its fragment is declared in this layout. Otherwise the call
    // does nothing.
    if (sliderBarFragment != null && sliderBarFragment.isInLayout()) {
      // Both values are scaled by 100 and keep the same ratio. For example, screen 2 of 5 gives
      // 200 of 500.
      sliderBarFragment.setProgress(currentScreen * 100, totalScreens * 100);
    }
  }

  /**
   * Interface used to callback to implementer
   */
  public interface OnRegistrationCancelListener {
    void onRegistrationCancelled();
  }

  public void showRegistrationCancellationDialog(final OnRegistrationCancelListener registrationCancelListener) {

    // The first button only dismisses the dialog. The second runs the cancel callback, which may
    // be null. The dialog is not cancelable, so back presses and outside taps do not close it.
    showTwoButtonDialog(getString(R.string.cancel_registration_negative_btn_text),
        getString(R.string.cancel_registration_positive_btn_text),
        getString(R.string.cancel_registration_title),
        getString(R.string.cancel_dialog_message),
        false,
        null,
        (dialog, which) -> {
          if (registrationCancelListener != null) {
            registrationCancelListener.onRegistrationCancelled();
          }
        });
  }
}
