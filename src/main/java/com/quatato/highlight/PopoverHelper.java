/*
 * Keeps an admin popover in step with the state store. On each state update, updateState decides
 * whether to create, re-run or tear down the popover, and a click on the popover's element-name
 * area opens a rename dialog. The constructor's subscription drives updateState, and disconnect
 * releases both the popover and that subscription. The selected element item and the drawable top
 * and bottom limits are cached from state and used later when showing or re-running the popover.
 */
package com.quatato.highlight;

import android.app.Activity;

import com.quatato.OneInternalProvider;
import com.quatato.R;
import com.quatato.android.infrastructure.activitylifecycle.ActivityLifecycleSelectors;
import com.quatato.android.infrastructure.features.interactions.InteractionSelectors;
import com.quatato.android.infrastructure.features.popover.PopOverSelectors;
import com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationSelectors;
import com.quatato.android.state.StateStoreUtils;
import com.quatato.android.state.QuatatoState;
import com.quatato.popover.EditRegionNameDialog;
import com.quatato.popover.PopoverWithSegmentedRadioButton;
import com.quatato.popover.RegionMetaInformation;
import com.quatato.sdk.logging.Logger;
import com.quatato.sdk.state.ConnectedStateComponent;
import com.quatato.sdk.state.Store;
import com.quatato.utils.ElementItem;

import kotlin.Unit;

public class PopoverHelper implements ConnectedStateComponent {
  PopoverWithSegmentedRadioButton adminPopover;
  private final Logger logger;
  private ElementItem selectedElementItem;
  private boolean isLoadingInteractionContext = false;
  private boolean popOverRenderInProgress = false;
  private boolean popOverClearInProgress = false;
  private int[] minAndMaxY;
  private Store.Subscription unsubscribe;

  public PopoverHelper() {
    this(OneInternalProvider.getStateStore());
  }

  public PopoverHelper(final Store<QuatatoState> stateStore) {
    this(stateStore, OneInternalProvider.getLogger());
  }

  public PopoverHelper(final Store<QuatatoState> stateStore, final Logger logger) {
    // The subscription handle is kept so that disconnect can end it.
    unsubscribe = StateStoreUtils.subscribeAndInvoke(stateStore, this::updateState);
    this.logger = logger;
  }

  public PopoverWithSegmentedRadioButton getAdminPopover() {
    return this.adminPopover;
  }

  private Unit updateState(final QuatatoState state) {
    try {
      final boolean isPopoverOpen = PopOverSelectors.getIsPopoverOpen(state);
      // This is read before the field is overwritten, so the second branch can detect the loading
      // flag changing from true to false.
      final boolean previousIsLoadingInteractionContext = this.isLoadingInteractionContext;
      this.isLoadingInteractionContext =
          InteractionSelectors.getIsInteractionContextLoading(state);
      // Index 0, the minimum drawable top, becomes the popover's action bar height in showPopover.
      // Index 1, the maximum drawable bottom, is passed as the top limit when re-running.
      minAndMaxY =
          new int[] {
            PhoneConfigurationSelectors.getMinDrawableTop(state),
            PhoneConfigurationSelectors.getMaxDrawableBottom(state)
          };

      // The render and clear flags are reset at the end of every call. They therefore only block a
      // nested updateState call made while a popover is being shown or torn down.
      if (isPopoverOpen
          && adminPopover == null
          && !popOverRenderInProgress
          && !isLoadingInteractionContext) {
        popOverRenderInProgress = true;
        selectedElementItem = PopOverSelectors.getSelectedElementItem(state);
        showPopover(ActivityLifecycleSelectors.getOnScreenActivity(state));

      } else if (isPopoverOpen
          && previousIsLoadingInteractionContext
          && !this.isLoadingInteractionContext) {
        // This branch is reached only when a popover already exists. If the popover were null when
        // loading ended, the first branch would already have matched and created it.
        rerunPopover(ActivityLifecycleSelectors.getOnScreenActivity(state), minAndMaxY[1]);

      } else if (!isPopoverOpen && adminPopover != null && !popOverClearInProgress) {
        // The popover is cleared and destroyed before the reference is dropped, so the next open
        // state builds a fresh one.
        popOverClearInProgress = true;
        selectedElementItem = null;
        adminPopover.clear();
        adminPopover.onActivityDestroyed();
        adminPopover.disconnect();
        adminPopover = null;
      }

      popOverClearInProgress = false;
      popOverRenderInProgress = false;
    } catch (final Exception e) {
      logger.error(e, null);
    }

    return null;
  }

  /**
   * Expects updateState to have already set selectedElementItem and minAndMaxY.
   */
  public void showPopover(final Activity activity) {
    adminPopover = new PopoverWithSegmentedRadioButton(activity);
    adminPopover.setActionBarHeight(minAndMaxY[0]);
    adminPopover.show(
        selectedElementItem.getElementView(),
        false,
        selectedElementItem.getActionBarHeight());
    setTextElementNameOnClickListener(activity);
  }

  private void setTextElementNameOnClickListener(final Activity activity) {
    if (adminPopover.getContainerView() != null)
      this.adminPopover
          .getContainerView()
          .findViewById(R.id.text_element_name_container)
          .setOnClickListener(
              v -> {
                // The lambda reads the adminPopover field at click time, not at the time the
                // listener was set.
                if (activity != null) showEditRegionNameDialog(activity, adminPopover);
              });
  }

  private void rerunPopover(final Activity activity, final int topLimit) {
    adminPopover.setElementItem(selectedElementItem);
    adminPopover.rerunPopover(
        activity,
        selectedElementItem.getElementView(),
        selectedElementItem.getActionBarHeight(),
        topLimit);
    setTextElementNameOnClickListener(activity);
  }

  void showEditRegionNameDialog(
      final Activity activity, final PopoverWithSegmentedRadioButton adminPopover) {
    final RegionMetaInformation regionMetaInformation = adminPopover.getRegionMetaInformation();
    // Without region metadata the dialog cannot be built, so the failure is only logged.
    if (regionMetaInformation == null) {
      this.logger.error(null, () -> "Failed to open Edit region name dialog: insufficient data");
      return;
    }
    EditRegionNameDialog.getInstance(regionMetaInformation)
        .show(activity.getFragmentManager(), "EditRegionNameDialog");
  }

  @Override
  public void disconnect() {
    try {
      if (adminPopover != null) {
        adminPopover.disconnect();
        adminPopover.onActivityDestroyed();
      }
      if (unsubscribe != null) {
        unsubscribe.invoke();
      }
    } catch (Exception e) {
      logger.error(e, null);

    } finally {
      // Cleared in finally so the references are dropped even when a disconnect call throws. A
      // second disconnect then does nothing.
      adminPopover = null;
      unsubscribe = null;
    }
  }
}
