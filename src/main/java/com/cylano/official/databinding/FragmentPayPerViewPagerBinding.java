/*
 * Connects the pager screen layout, R.layout.fragment_pay_per_view_pager, whose root is a
 * ConstraintLayout, to references for its toolbar views, a TabLayout, a ViewPager2, a loading
 * spinner, a WebView and that WebView's close button. inflate builds the tree and passes it to
 * bind, and bind finds all seven children by ID, building the object only if none is missing. No
 * field here is a nested binding, so every child takes a single lookup.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cylano.official.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPayPerViewPagerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButtonWebview;

  @NonNull
  public final ViewPager2 fragmentPpvViewPager;

  @NonNull
  public final CircularProgressIndicator loadingSpinner;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final WebView webview;

  private FragmentPayPerViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButtonWebview, @NonNull ViewPager2 fragmentPpvViewPager,
      @NonNull CircularProgressIndicator loadingSpinner, @NonNull TabLayout tabs,
      @NonNull View toolbarBackground, @NonNull TextView toolbarText, @NonNull WebView webview) {
    this.rootView = rootView;
    this.closeButtonWebview = closeButtonWebview;
    this.fragmentPpvViewPager = fragmentPpvViewPager;
    this.loadingSpinner = loadingSpinner;
    this.tabs = tabs;
    this.toolbarBackground = toolbarBackground;
    this.toolbarText = toolbarText;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPerViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPerViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to addView so that root is the
    // inflated layout itself, as bind needs.
    View root = inflater.inflate(R.layout.fragment_pay_per_view_pager, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPerViewPagerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the first absent
    // view in the order close button, pager, spinner, tabs, toolbar background, toolbar text,
    // WebView.
    missingId: {
      id = R.id.close_button_webview;
      ImageView closeButtonWebview = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonWebview == null) {
        break missingId;
      }

      id = R.id.fragment_ppv_viewPager;
      ViewPager2 fragmentPpvViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPpvViewPager == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      CircularProgressIndicator loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // All seven lookups passed; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentPayPerViewPagerBinding((ConstraintLayout) rootView, closeButtonWebview,
          fragmentPpvViewPager, loadingSpinner, tabs, toolbarBackground, toolbarText, webview);
    }
    // The numeric ID is converted to its resource name for the message, and the failure surfaces
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
