/*
 * Wraps the views of the layout_home_module_live layout so callers reach them through typed fields
 * instead of repeated id lookups. Either inflate overload creates the view tree and hands it to
 * bind. bind finds ten required children by id, binds the fixture sub-layout through
 * HomeModuleLiveFixtureBinding, and passes everything to the private constructor. bind can also be
 * called directly on a tree inflated elsewhere. Every field is set once in that constructor, so a
 * binding stays tied to the one tree it was built from.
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

public final class LayoutHomeModuleLiveBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to ConstraintLayout, so
   * a root of any other type fails with ClassCastException once all lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moduleLiveButtonAudio;

  @NonNull
  public final TextView moduleLiveButtonMatchCenter;

  @NonNull
  public final ImageView moduleLiveButtonVideo;

  @NonNull
  public final View moduleLiveDividerA;

  @NonNull
  public final View moduleLiveDividerB;

  /**
   * Held as a child binding rather than a plain View, built from the view found under
   * moduleLiveFixtureLayout, so the sub-layout's own children are reached through this field's
   * members.
   */
  @NonNull
  public final HomeModuleLiveFixtureBinding moduleLiveFixtureLayout;

  @NonNull
  public final ImageView moduleLiveImage;

  @NonNull
  public final TextView moduleLiveTextLiveLabel;

  @NonNull
  public final TextView moduleLiveTextTitle;

  @NonNull
  public final TextView moduleLiveTextType;

  private LayoutHomeModuleLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moduleLiveButtonAudio, @NonNull TextView moduleLiveButtonMatchCenter,
      @NonNull ImageView moduleLiveButtonVideo, @NonNull View moduleLiveDividerA,
      @NonNull View moduleLiveDividerB,
      @NonNull HomeModuleLiveFixtureBinding moduleLiveFixtureLayout,
      @NonNull ImageView moduleLiveImage, @NonNull TextView moduleLiveTextLiveLabel,
      @NonNull TextView moduleLiveTextTitle, @NonNull TextView moduleLiveTextType) {
    this.rootView = rootView;
    this.moduleLiveButtonAudio = moduleLiveButtonAudio;
    this.moduleLiveButtonMatchCenter = moduleLiveButtonMatchCenter;
    this.moduleLiveButtonVideo = moduleLiveButtonVideo;
    this.moduleLiveDividerA = moduleLiveDividerA;
    this.moduleLiveDividerB = moduleLiveDividerB;
    this.moduleLiveFixtureLayout = moduleLiveFixtureLayout;
    this.moduleLiveImage = moduleLiveImage;
    this.moduleLiveTextLiveLabel = moduleLiveTextLiveLabel;
    this.moduleLiveTextTitle = moduleLiveTextTitle;
    this.moduleLiveTextType = moduleLiveTextType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeModuleLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeModuleLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can still build layout params for the
    // root from it, while attaching is left to addView below. attachToParent true therefore needs
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_module_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so with attachToParent true an incomplete layout throws here
    // while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeModuleLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups run in field order and stop at the first null, so when several views are missing
    // only the first in this sequence is reported.
    missingId: {
      id = R.id.moduleLiveButtonAudio;
      TextView moduleLiveButtonAudio = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveButtonAudio == null) {
        break missingId;
      }

      id = R.id.moduleLiveButtonMatchCenter;
      TextView moduleLiveButtonMatchCenter = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveButtonMatchCenter == null) {
        break missingId;
      }

      id = R.id.moduleLiveButtonVideo;
      ImageView moduleLiveButtonVideo = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveButtonVideo == null) {
        break missingId;
      }

      id = R.id.moduleLiveDividerA;
      View moduleLiveDividerA = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveDividerA == null) {
        break missingId;
      }

      id = R.id.moduleLiveDividerB;
      View moduleLiveDividerB = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveDividerB == null) {
        break missingId;
      }

      id = R.id.moduleLiveFixtureLayout;
      View moduleLiveFixtureLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveFixtureLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the later lookups.
      // Anything it throws leaves this bind without reaching the missing-id report below.
      HomeModuleLiveFixtureBinding binding_moduleLiveFixtureLayout = HomeModuleLiveFixtureBinding.bind(moduleLiveFixtureLayout);

      id = R.id.moduleLiveImage;
      ImageView moduleLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveImage == null) {
        break missingId;
      }

      id = R.id.moduleLiveTextLiveLabel;
      TextView moduleLiveTextLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveTextLiveLabel == null) {
        break missingId;
      }

      id = R.id.moduleLiveTextTitle;
      TextView moduleLiveTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveTextTitle == null) {
        break missingId;
      }

      id = R.id.moduleLiveTextType;
      TextView moduleLiveTextType = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveTextType == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast is the one step that can still
      // fail here.
      return new LayoutHomeModuleLiveBinding((ConstraintLayout) rootView, moduleLiveButtonAudio,
          moduleLiveButtonMatchCenter, moduleLiveButtonVideo, moduleLiveDividerA, moduleLiveDividerB,
          binding_moduleLiveFixtureLayout, moduleLiveImage, moduleLiveTextLiveLabel,
          moduleLiveTextTitle, moduleLiveTextType);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into a package:type/name string, so a missing moduleLiveImage gives a message ending in
    // id/moduleLiveImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
