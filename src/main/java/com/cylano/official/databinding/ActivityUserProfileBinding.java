/*
 * Turns the activity_user_profile layout into one object of typed view references. Either inflate
 * overload inflates the layout and passes its root to bind, which looks up 38 required views by id
 * in a fixed order and stops at the first one absent. Ten of those are roots of included
 * sub-layouts, and each is handed to one of four nested binding classes, whose own bind runs
 * before this object exists. Only when every lookup succeeds does bind call the private
 * constructor, so a returned instance never holds a null field; otherwise it throws, naming the
 * missing id.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.cylano.official.audio.MiniPlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Instances do not change after construction: every field is final and set once by the
 * constructor, and the views stay part of the tree under rootView.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to FrameLayout, so a root of another type fails
   * there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView barcode;

  /**
   * Holds a nested binding, not a View: the included layout's own views are reached through it,
   * and its root is the view found under big_save_button.
   */
  @NonNull
  public final ViewDefaultButtonRoundBinding bigSaveButton;

  @NonNull
  public final ViewDefaultButtonRoundBinding cancelButton;

  @NonNull
  public final MaterialCardView cardviewProfilePicture;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ViewDefaultButtonRoundTransparentBinding deleteAccountButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewDefaultButtonRoundBinding editButton;

  @NonNull
  public final RecyclerView editProfileList;

  @NonNull
  public final TextView editProfileText;

  @NonNull
  public final ImageView editProfileTopLayout;

  @NonNull
  public final Guideline endGuideline;

  /**
   * One of three fields sharing the ItemEditProfilePaidMemberInfoBinding type; each wraps a
   * separate include, so their inner views are distinct objects even though their inner ids are
   * the same.
   */
  @NonNull
  public final ItemEditProfilePaidMemberInfoBinding expiryDatePaidUser;

  @NonNull
  public final ImageView iconEditMode;

  @NonNull
  public final TextView joinDate;

  @NonNull
  public final CircularProgressIndicator loadingSpinner;

  @NonNull
  public final CircularProgressIndicator loadingSpinnerEditting;

  @NonNull
  public final ViewDefaultButtonRoundBinding logoutButton;

  @NonNull
  public final LinearLayout memberInfoViews;

  @NonNull
  public final TextView memberShipNumber;

  @NonNull
  public final TextView memberSinceText;

  @NonNull
  public final ItemEditProfilePaidMemberInfoBinding membershipTierPaidUser;

  @NonNull
  public final MiniPlayerView miniPlayer;

  @NonNull
  public final LayoutNetworkErrorBinding networkErrorLayout;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final LinearLayout paidUserInfoHolder;

  @NonNull
  public final ItemEditProfilePaidMemberInfoBinding pointsPaidUser;

  @NonNull
  public final ViewDefaultButtonRoundTransparentBinding preferencesButton;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final ImageView profilePicturePlaceHolder;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final View toolbarBackgroundDivider;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView waitingListPosition;

  @NonNull
  public final WebView webview;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * first; the parameter order follows the field order and the argument list in bind.
   */
  private ActivityUserProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView barcode,
      @NonNull ViewDefaultButtonRoundBinding bigSaveButton,
      @NonNull ViewDefaultButtonRoundBinding cancelButton,
      @NonNull MaterialCardView cardviewProfilePicture, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout content,
      @NonNull ViewDefaultButtonRoundTransparentBinding deleteAccountButton,
      @NonNull View divider, @NonNull ViewDefaultButtonRoundBinding editButton,
      @NonNull RecyclerView editProfileList, @NonNull TextView editProfileText,
      @NonNull ImageView editProfileTopLayout, @NonNull Guideline endGuideline,
      @NonNull ItemEditProfilePaidMemberInfoBinding expiryDatePaidUser,
      @NonNull ImageView iconEditMode, @NonNull TextView joinDate,
      @NonNull CircularProgressIndicator loadingSpinner,
      @NonNull CircularProgressIndicator loadingSpinnerEditting,
      @NonNull ViewDefaultButtonRoundBinding logoutButton,
      @NonNull LinearLayout memberInfoViews, @NonNull TextView memberShipNumber,
      @NonNull TextView memberSinceText,
      @NonNull ItemEditProfilePaidMemberInfoBinding membershipTierPaidUser,
      @NonNull MiniPlayerView miniPlayer, @NonNull LayoutNetworkErrorBinding networkErrorLayout,
      @NonNull RecyclerView optionList, @NonNull LinearLayout paidUserInfoHolder,
      @NonNull ItemEditProfilePaidMemberInfoBinding pointsPaidUser,
      @NonNull ViewDefaultButtonRoundTransparentBinding preferencesButton,
      @NonNull ImageView profilePicture, @NonNull ImageView profilePicturePlaceHolder,
      @NonNull Guideline startGuideline, @NonNull View toolbarBackground,
      @NonNull View toolbarBackgroundDivider, @NonNull TextView toolbarText,
      @NonNull TextView userName, @NonNull TextView waitingListPosition,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.bigSaveButton = bigSaveButton;
    this.cancelButton = cancelButton;
    this.cardviewProfilePicture = cardviewProfilePicture;
    this.closeButton = closeButton;
    this.content = content;
    this.deleteAccountButton = deleteAccountButton;
    this.divider = divider;
    this.editButton = editButton;
    this.editProfileList = editProfileList;
    this.editProfileText = editProfileText;
    this.editProfileTopLayout = editProfileTopLayout;
    this.endGuideline = endGuideline;
    this.expiryDatePaidUser = expiryDatePaidUser;
    this.iconEditMode = iconEditMode;
    this.joinDate = joinDate;
    this.loadingSpinner = loadingSpinner;
    this.loadingSpinnerEditting = loadingSpinnerEditting;
    this.logoutButton = logoutButton;
    this.memberInfoViews = memberInfoViews;
    this.memberShipNumber = memberShipNumber;
    this.memberSinceText = memberSinceText;
    this.membershipTierPaidUser = membershipTierPaidUser;
    this.miniPlayer = miniPlayer;
    this.networkErrorLayout = networkErrorLayout;
    this.optionList = optionList;
    this.paidUserInfoHolder = paidUserInfoHolder;
    this.pointsPaidUser = pointsPaidUser;
    this.preferencesButton = preferencesButton;
    this.profilePicture = profilePicture;
    this.profilePicturePlaceHolder = profilePicturePlaceHolder;
    this.startGuideline = startGuideline;
    this.toolbarBackground = toolbarBackground;
    this.toolbarBackgroundDivider = toolbarBackgroundDivider;
    this.toolbarText = toolbarText;
    this.userName = userName;
    this.waitingListPosition = waitingListPosition;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes that depend on parent
    // LayoutParams are not applied until the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build LayoutParams from the
    // parent's type but leaves attachment to the next step, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // Attaching only after inflation means parent must be non-null whenever attachToParent is
    // true; with a null parent the addView call throws before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the NullPointerException from bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is a FrameLayout containing every id
   * looked up below; a partial match is rejected, never filled with nulls.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on leaving the block, it still holds the id that failed;
    // declared outside the label so the code after the block can read it.
    int id;
    // Each null check breaks out of this labelled block instead of returning, so all failures
    // share the single throw at the end; the return inside the block is the only success path.
    missingId: {
      id = R.id.barcode;
      // ViewBindings.findChildViewById searches the subtree of each child of rootView, not
      // rootView itself, and returns null when rootView is not a ViewGroup; in that case this
      // first check fails and barcode is the id reported. The result type is inferred from the
      // local variable, so a view of another class under this id throws ClassCastException rather
      // than breaking out.
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.big_save_button;
      // Found as a plain View because only its presence is checked here; typing of the included
      // layout is left to the nested bind on the next step.
      View bigSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (bigSaveButton == null) {
        break missingId;
      }
      // Delegates to the nested class's bind, which runs before the remaining lookups, so any
      // exception it throws stops bind here and the ids below are never checked.
      ViewDefaultButtonRoundBinding bigSaveButtonBinding = ViewDefaultButtonRoundBinding.bind(bigSaveButton);

      id = R.id.cancel_button;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      ViewDefaultButtonRoundBinding cancelButtonBinding = ViewDefaultButtonRoundBinding.bind(cancelButton);

      id = R.id.cardview_profile_picture;
      MaterialCardView cardviewProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (cardviewProfilePicture == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, so when several views are absent
      // the one reported is the first in that order: with both close_button and webview missing,
      // id is left at close_button.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      View deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }
      ViewDefaultButtonRoundTransparentBinding deleteAccountButtonBinding = ViewDefaultButtonRoundTransparentBinding.bind(deleteAccountButton);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_button;
      View editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      ViewDefaultButtonRoundBinding editButtonBinding = ViewDefaultButtonRoundBinding.bind(editButton);

      id = R.id.edit_profile_list;
      RecyclerView editProfileList = ViewBindings.findChildViewById(rootView, id);
      if (editProfileList == null) {
        break missingId;
      }

      id = R.id.edit_profile_text;
      TextView editProfileText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileText == null) {
        break missingId;
      }

      // Unlike its neighbours this id is in camel case; the layout must declare it exactly as
      // editProfileTopLayout, or this lookup breaks out.
      id = R.id.editProfileTopLayout;
      ImageView editProfileTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileTopLayout == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // First of three includes bound with the same class; since each is found by its own outer id
      // (expiry_date_paid_user, membership_tier_paid_user, points_paid_user), they resolve to
      // separate subtrees.
      id = R.id.expiry_date_paid_user;
      View expiryDatePaidUser = ViewBindings.findChildViewById(rootView, id);
      if (expiryDatePaidUser == null) {
        break missingId;
      }
      ItemEditProfilePaidMemberInfoBinding expiryDatePaidUserBinding = ItemEditProfilePaidMemberInfoBinding.bind(expiryDatePaidUser);

      id = R.id.icon_edit_mode;
      ImageView iconEditMode = ViewBindings.findChildViewById(rootView, id);
      if (iconEditMode == null) {
        break missingId;
      }

      id = R.id.join_date;
      TextView joinDate = ViewBindings.findChildViewById(rootView, id);
      if (joinDate == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      CircularProgressIndicator loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.loading_spinner_editting;
      CircularProgressIndicator loadingSpinnerEditting = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerEditting == null) {
        break missingId;
      }

      id = R.id.logout_button;
      View logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }
      ViewDefaultButtonRoundBinding logoutButtonBinding = ViewDefaultButtonRoundBinding.bind(logoutButton);

      id = R.id.member_info_views;
      LinearLayout memberInfoViews = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoViews == null) {
        break missingId;
      }

      id = R.id.member_ship_number;
      TextView memberShipNumber = ViewBindings.findChildViewById(rootView, id);
      if (memberShipNumber == null) {
        break missingId;
      }

      id = R.id.member_since_text;
      TextView memberSinceText = ViewBindings.findChildViewById(rootView, id);
      if (memberSinceText == null) {
        break missingId;
      }

      id = R.id.membership_tier_paid_user;
      View membershipTierPaidUser = ViewBindings.findChildViewById(rootView, id);
      if (membershipTierPaidUser == null) {
        break missingId;
      }
      ItemEditProfilePaidMemberInfoBinding membershipTierPaidUserBinding = ItemEditProfilePaidMemberInfoBinding.bind(membershipTierPaidUser);

      id = R.id.mini_player;
      // The custom MiniPlayerView type is enforced at this assignment, so the layout must place
      // that view class, or a subclass of it, under mini_player.
      MiniPlayerView miniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }

      // Bound like the buttons: a missing network_error_layout breaks out here, while the views
      // inside the included layout are checked by LayoutNetworkErrorBinding.bind.
      id = R.id.network_error_layout;
      View networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }
      LayoutNetworkErrorBinding networkErrorLayoutBinding = LayoutNetworkErrorBinding.bind(networkErrorLayout);

      id = R.id.option_list;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.paid_user_info_holder;
      LinearLayout paidUserInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (paidUserInfoHolder == null) {
        break missingId;
      }

      id = R.id.points_paid_user;
      View pointsPaidUser = ViewBindings.findChildViewById(rootView, id);
      if (pointsPaidUser == null) {
        break missingId;
      }
      ItemEditProfilePaidMemberInfoBinding pointsPaidUserBinding = ItemEditProfilePaidMemberInfoBinding.bind(pointsPaidUser);

      id = R.id.preferences_button;
      View preferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (preferencesButton == null) {
        break missingId;
      }
      ViewDefaultButtonRoundTransparentBinding preferencesButtonBinding = ViewDefaultButtonRoundTransparentBinding.bind(preferencesButton);

      id = R.id.profile_picture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.profile_picture_place_holder;
      ImageView profilePicturePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (profilePicturePlaceHolder == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // Declared as plain View, so any view class is accepted under toolbar_background; only
      // absence fails, not type.
      id = R.id.toolbar_background;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbar_background_divider;
      View toolbarBackgroundDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackgroundDivider == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.waiting_list_position;
      TextView waitingListPosition = ViewBindings.findChildViewById(rootView, id);
      if (waitingListPosition == null) {
        break missingId;
      }

      id = R.id.webview;
      // Last lookup; reaching the return below means all 38 ids were found, and id, still holding
      // webview's, goes unused on this path.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup, so a root that contains all ids but is not
      // a FrameLayout fails here with ClassCastException instead of the missing-view error.
      return new ActivityUserProfileBinding((FrameLayout) rootView, barcode, bigSaveButtonBinding,
          cancelButtonBinding, cardviewProfilePicture, closeButton, content,
          deleteAccountButtonBinding, divider, editButtonBinding, editProfileList, editProfileText,
          editProfileTopLayout, endGuideline, expiryDatePaidUserBinding, iconEditMode, joinDate,
          loadingSpinner, loadingSpinnerEditting, logoutButtonBinding, memberInfoViews,
          memberShipNumber, memberSinceText, membershipTierPaidUserBinding, miniPlayer,
          networkErrorLayoutBinding, optionList, paidUserInfoHolder, pointsPaidUserBinding,
          preferencesButtonBinding, profilePicture, profilePicturePlaceHolder, startGuideline,
          toolbarBackground, toolbarBackgroundDivider, toolbarText, userName, waitingListPosition,
          webview);
    }
    // Because id holds the last lookup tried, this names the view that was absent, in
    // "package:type/entry" form, such as "com.cylano.official:id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the message is the fixed prefix joined with the resource name,
    // and the exception type matches the null result that caused the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
