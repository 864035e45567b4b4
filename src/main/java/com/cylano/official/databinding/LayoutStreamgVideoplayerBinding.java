/*
 * Holds typed references to each view of the video player overlay: the AMGPlayKit player, control
 * ImageViews, progress and error TextViews, a Material Slider for seeking, a
 * CircularProgressIndicator for loading, and two plain Views. The inflate overloads inflate the
 * player layout detached and pass its root to bind. bind resolves eighteen children by id in a
 * fixed order and either builds the binding or throws on the first id it cannot find. The root
 * also serves as containerView, so rootView and containerView are the same ConstraintLayout.
 * Callers read the public final fields directly, and nothing here changes view state.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.streamamg.amg_playkit.AMGPlayKit;

public final class LayoutStreamgVideoplayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View activateButtons;

  /**
   * The player is looked up like any other child, so a layout without the amgPlayer id fails in
   * bind and never yields a binding that holds a player.
   */
  @NonNull
  public final AMGPlayKit amgPlayer;

  @NonNull
  public final ImageView castButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final TextView currentProgressDivider;

  @NonNull
  public final TextView currentProgressText;

  @NonNull
  public final View dimmer;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final TextView isCastingText;

  @NonNull
  public final CircularProgressIndicator loadingSpinner;

  @NonNull
  public final TextView notPurchasedText;

  @NonNull
  public final ImageView playPauseButton;

  /**
   * A Material Slider rather than a SeekBar, so position changes arrive through the Slider's own
   * listeners as float values.
   */
  @NonNull
  public final Slider seekbar;

  @NonNull
  public final ImageView skipBackButton;

  @NonNull
  public final ImageView skipForwardButton;

  private LayoutStreamgVideoplayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activateButtons, @NonNull AMGPlayKit amgPlayer, @NonNull ImageView castButton,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout containerView,
      @NonNull TextView currentProgressDivider, @NonNull TextView currentProgressText,
      @NonNull View dimmer, @NonNull TextView durationText, @NonNull TextView errorDescription,
      @NonNull ImageView errorIcon, @NonNull ImageView fullscreenButton,
      @NonNull TextView isCastingText, @NonNull CircularProgressIndicator loadingSpinner,
      @NonNull TextView notPurchasedText, @NonNull ImageView playPauseButton,
      @NonNull Slider seekbar, @NonNull ImageView skipBackButton,
      @NonNull ImageView skipForwardButton) {
    this.rootView = rootView;
    this.activateButtons = activateButtons;
    this.amgPlayer = amgPlayer;
    this.castButton = castButton;
    this.closeButton = closeButton;
    this.containerView = containerView;
    this.currentProgressDivider = currentProgressDivider;
    this.currentProgressText = currentProgressText;
    this.dimmer = dimmer;
    this.durationText = durationText;
    this.errorDescription = errorDescription;
    this.errorIcon = errorIcon;
    this.fullscreenButton = fullscreenButton;
    this.isCastingText = isCastingText;
    this.loadingSpinner = loadingSpinner;
    this.notPurchasedText = notPurchasedText;
    this.playPauseButton = playPauseButton;
    this.seekbar = seekbar;
    this.skipBackButton = skipBackButton;
    this.skipForwardButton = skipForwardButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStreamgVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStreamgVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false for the inflater so the returned view is this layout's root. A
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_streamg_videoplayer, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStreamgVideoplayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups follow the field order. The first absent id ends the block, and ids after it are
      // never checked.
      id = R.id.activate_buttons;
      View activateButtons = ViewBindings.findChildViewById(rootView, id);
      if (activateButtons == null) {
        break missingId;
      }

      id = R.id.amgPlayer;
      AMGPlayKit amgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (amgPlayer == null) {
        break missingId;
      }

      id = R.id.cast_button;
      ImageView castButton = ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Has no lookup and no null check because the root itself is the container. A root that is
      // not a ConstraintLayout throws ClassCastException here, before current_progress_divider and
      // the later ids are tried.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.current_progress_divider;
      TextView currentProgressDivider = ViewBindings.findChildViewById(rootView, id);
      if (currentProgressDivider == null) {
        break missingId;
      }

      id = R.id.current_progress_text;
      TextView currentProgressText = ViewBindings.findChildViewById(rootView, id);
      if (currentProgressText == null) {
        break missingId;
      }

      id = R.id.dimmer;
      View dimmer = ViewBindings.findChildViewById(rootView, id);
      if (dimmer == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.errorDescription;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      ImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.isCastingText;
      TextView isCastingText = ViewBindings.findChildViewById(rootView, id);
      if (isCastingText == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      // findChildViewById takes its return type from this variable, so a view of another class
      // under this id throws ClassCastException on assignment and never reaches the missing-id
      // message.
      CircularProgressIndicator loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.not_purchased_text;
      TextView notPurchasedText = ViewBindings.findChildViewById(rootView, id);
      if (notPurchasedText == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.skip_back_button;
      ImageView skipBackButton = ViewBindings.findChildViewById(rootView, id);
      if (skipBackButton == null) {
        break missingId;
      }

      id = R.id.skip_forward_button;
      ImageView skipForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (skipForwardButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as containerView.
      return new LayoutStreamgVideoplayerBinding((ConstraintLayout) rootView, activateButtons,
          amgPlayer, castButton, closeButton, containerView, currentProgressDivider,
          currentProgressText, dimmer, durationText, errorDescription, errorIcon, fullscreenButton,
          isCastingText, loadingSpinner, notPurchasedText, playPauseButton, seekbar, skipBackButton,
          skipForwardButton);
    }
    // id holds the lookup that failed. For example, a layout with every earlier id but no seekbar
    // reports seekbar's resource name, while a missing amgPlayer is reported before any later id
    // is looked at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
