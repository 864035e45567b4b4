/*
 * Declares typed handles for the views of the activity_edit_profile layout and an
 * EditProfileViewModel slot, plus static helpers that inflate that layout or bind an existing view
 * tree to it. A concrete subclass passes the views into the constructor and implements setVm. This
 * class stores the handles and returns the current model through getVm. The inflate and bind
 * overloads that take no component delegate to their deprecated counterparts with
 * DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;
import com.cylano.official.user_identification.edit_profile.EditProfileViewModel;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final View editProfileAdditionalLayout;

  @NonNull
  public final ConstraintLayout editProfileContentBounds;

  @NonNull
  public final LayoutEditProfileBinding editProfileContentLayout;

  /**
   * This is the only handle marked nullable, so callers must check it before touching the message
   * layout.
   */
  @Nullable
  public final LayoutIdentityMessageBinding editProfileMessageLayout;

  @NonNull
  public final TextView editProfileTextTitle;

  @NonNull
  public final ImageView editProfileTopLayout;

  @NonNull
  public final View guideContent;

  @NonNull
  public final ImageView imageClose;

  @Bindable
  protected EditProfileViewModel mVm;

  /**
   * A subclass must pass the views in exactly this parameter order. _localFieldCount is the number
   * of observer slots that subclass reserves.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View editProfileAdditionalLayout, ConstraintLayout editProfileContentBounds,
      LayoutEditProfileBinding editProfileContentLayout,
      LayoutIdentityMessageBinding editProfileMessageLayout, TextView editProfileTextTitle,
      ImageView editProfileTopLayout, View guideContent, ImageView imageClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editProfileAdditionalLayout = editProfileAdditionalLayout;
    this.editProfileContentBounds = editProfileContentBounds;
    this.editProfileContentLayout = editProfileContentLayout;
    this.editProfileMessageLayout = editProfileMessageLayout;
    this.editProfileTextTitle = editProfileTextTitle;
    this.editProfileTopLayout = editProfileTopLayout;
    this.guideContent = guideContent;
    this.imageClose = imageClose;
  }

  /**
   * The implementation is expected to register the model for observation and request a rebind, as
   * the other bindings' setVm methods do.
   */
  public abstract void setVm(@Nullable EditProfileViewModel vm);

  @Nullable
  public EditProfileViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_edit_profile under root. attachToRoot decides whether the result
    // is also added to root.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached from any
    // ViewGroup.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an activity_edit_profile tree, since bind
    // resolves the binding class by that layout id.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
