/*
 * Binds the layout_toolbar_main_activity layout, rooted at a Toolbar, into typed fields: two image
 * buttons plus four included rows, each wrapped in its own ItemToolbarBinding. inflate creates the
 * root detached, optionally adds it to the parent, then calls bind. bind finds each child by ID in
 * order and throws, naming the first one missing. The toolbar field and getRoot return the same
 * object.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class LayoutToolbarMainActivityBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Holds the binding of the included row found under R.id.menu rather than the raw View, so
   * callers reach that row's views through it.
   */
  @NonNull
  public final ItemToolbarBinding menu;

  @NonNull
  public final ItemToolbarBinding profile;

  @NonNull
  public final ItemToolbarBinding search;

  @NonNull
  public final ItemToolbarBinding shop;

  @NonNull
  public final Toolbar toolbar;

  private LayoutToolbarMainActivityBinding(@NonNull Toolbar rootView,
      @NonNull ImageView backButton, @NonNull ImageView closeButton, @NonNull ItemToolbarBinding menu,
      @NonNull ItemToolbarBinding profile, @NonNull ItemToolbarBinding search,
      @NonNull ItemToolbarBinding shop, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.menu = menu;
    this.profile = profile;
    this.search = search;
    this.shop = shop;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. A non-null parent only
    // contributes layout params until the addView below.
    View root = inflater.inflate(R.layout.layout_toolbar_main_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarMainActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // Each failed lookup leaves id set to that view's ID. With back_button present and
    // close_button absent, the message names close_button.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.menu;
      // Found as a plain View because it is the root of an included layout. It is bound as an
      // ItemToolbarBinding before the next lookup runs, so that binding is created even if a later
      // ID turns out to be missing.
      View menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }
      ItemToolbarBinding binding_menu = ItemToolbarBinding.bind(menu);

      id = R.id.profile;
      View profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }
      ItemToolbarBinding binding_profile = ItemToolbarBinding.bind(profile);

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      ItemToolbarBinding binding_search = ItemToolbarBinding.bind(search);

      id = R.id.shop;
      View shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }
      ItemToolbarBinding binding_shop = ItemToolbarBinding.bind(shop);

      // No lookup here, because the root is the toolbar. The cast fails with ClassCastException
      // for any other root type.
      Toolbar toolbar = (Toolbar) rootView;

      return new LayoutToolbarMainActivityBinding((Toolbar) rootView, backButton, closeButton,
          binding_menu, binding_profile, binding_search, binding_shop, toolbar);
    }
    // Converts the stored numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
