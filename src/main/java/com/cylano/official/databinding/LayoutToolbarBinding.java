/*
 * Binds the views of the layout_toolbar layout, whose root is a Toolbar, into one object of typed
 * fields so callers avoid repeated lookups. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, then hand the root to bind. bind looks up each required child by
 * ID in a fixed order and either builds the binding or throws, naming the first ID it could not
 * find. Every field is final and set once, in the private constructor.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class LayoutToolbarBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. The public toolbar field refers to the same
   * object, because bind passes the root for both.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final ImageView primaryAccount;

  @NonNull
  public final LinearLayout primaryAccountContainer;

  @NonNull
  public final TextView primaryAccountName;

  @NonNull
  public final ImageView primaryImageBack;

  @NonNull
  public final ImageView primaryImageClose;

  @NonNull
  public final ImageView primaryImageOverflow;

  @NonNull
  public final TextView primaryToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View touchAreaLogIn;

  /**
   * Private so instances come only from bind, which has already found every argument. The
   * constructor itself does no checks.
   */
  private LayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView filter,
      @NonNull LinearLayout filterContainer, @NonNull TextView filterText,
      @NonNull LinearLayout menuContainer, @NonNull ImageView primaryAccount,
      @NonNull LinearLayout primaryAccountContainer, @NonNull TextView primaryAccountName,
      @NonNull ImageView primaryImageBack, @NonNull ImageView primaryImageClose,
      @NonNull ImageView primaryImageOverflow, @NonNull TextView primaryToolbarTitle,
      @NonNull Toolbar toolbar, @NonNull View touchAreaLogIn) {
    this.rootView = rootView;
    this.filter = filter;
    this.filterContainer = filterContainer;
    this.filterText = filterText;
    this.menuContainer = menuContainer;
    this.primaryAccount = primaryAccount;
    this.primaryAccountContainer = primaryAccountContainer;
    this.primaryAccountName = primaryAccountName;
    this.primaryImageBack = primaryImageBack;
    this.primaryImageClose = primaryImageClose;
    this.primaryImageOverflow = primaryImageOverflow;
    this.primaryToolbarTitle = primaryToolbarTitle;
    this.toolbar = toolbar;
    this.touchAreaLogIn = touchAreaLogIn;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is neither
    // attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, so the layout's
    // own root comes back and can be bound. A non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    // Attaching is done by hand here. parent must be non-null when attachToParent is true, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // id always holds the last ID tried, so when a lookup returns null the break leaves it naming
    // that view for the message below. Checks run in the listed order, so with both filter and
    // menuContainer absent the error names filter.
    missingId: {
      id = R.id.filter;
      // The assignment casts the found view. A view with this ID but a type other than ImageView
      // throws ClassCastException here instead of taking the break.
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.primaryAccount;
      ImageView primaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (primaryAccount == null) {
        break missingId;
      }

      id = R.id.primaryAccountContainer;
      LinearLayout primaryAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryAccountContainer == null) {
        break missingId;
      }

      id = R.id.primaryAccountName;
      TextView primaryAccountName = ViewBindings.findChildViewById(rootView, id);
      if (primaryAccountName == null) {
        break missingId;
      }

      id = R.id.primaryImageBack;
      ImageView primaryImageBack = ViewBindings.findChildViewById(rootView, id);
      if (primaryImageBack == null) {
        break missingId;
      }

      id = R.id.primaryImageClose;
      ImageView primaryImageClose = ViewBindings.findChildViewById(rootView, id);
      if (primaryImageClose == null) {
        break missingId;
      }

      id = R.id.primaryImageOverflow;
      ImageView primaryImageOverflow = ViewBindings.findChildViewById(rootView, id);
      if (primaryImageOverflow == null) {
        break missingId;
      }

      id = R.id.primaryToolbarTitle;
      TextView primaryToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryToolbarTitle == null) {
        break missingId;
      }

      // No lookup is made because the root itself is the toolbar, and id is left unchanged. The
      // cast throws ClassCastException if the root is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.touchAreaLogIn;
      View touchAreaLogIn = ViewBindings.findChildViewById(rootView, id);
      if (touchAreaLogIn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root appears twice, once as rootView and
      // once as toolbar.
      return new LayoutToolbarBinding((Toolbar) rootView, filter, filterContainer, filterText,
          menuContainer, primaryAccount, primaryAccountContainer, primaryAccountName,
          primaryImageBack, primaryImageClose, primaryImageOverflow, primaryToolbarTitle, toolbar,
          touchAreaLogIn);
    }
    // getResourceName yields the full name, for example com.cylano.official:id/filter, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as this exception, never as a null return, so bind either returns a
    // complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
