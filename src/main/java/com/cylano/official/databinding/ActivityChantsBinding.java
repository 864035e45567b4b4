/*
 * Holds typed references to the views of the chants screen layout, so callers reach them without
 * repeated lookups. Both inflate overloads build the tree from R.layout.activity_chants and hand
 * its root to bind. bind resolves each required child by ID in a fixed order. It returns a fully
 * populated instance or throws at the first absent view. The included toolbar is wrapped in its
 * own LayoutToolbarBinding, so its children are reached through toolbarLayout. getRoot returns the
 * top ConstraintLayout, which the caller passes to setContentView or attaches elsewhere.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.cylano.official.audio.MiniPlayerView;

public final class ActivityChantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chantsRecyclerView;

  @NonNull
  public final TextView chantsTitle;

  @NonNull
  public final MiniPlayerView miniPlayer;

  @NonNull
  public final TextView selectChants;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Private so that bind is the only way to build an instance, which means every field was found
   * before construction.
   */
  private ActivityChantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chantsRecyclerView, @NonNull TextView chantsTitle,
      @NonNull MiniPlayerView miniPlayer, @NonNull TextView selectChants,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.chantsRecyclerView = chantsRecyclerView;
    this.chantsTitle = chantsTitle;
    this.miniPlayer = miniPlayer;
    this.selectChants = selectChants;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container,
    // and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the value returned is the inflated root and
    // not the parent. Attaching is done by hand below, and with attachToParent true a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_chants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChantsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID before searching. When a view is absent, the break leaves id
    // holding exactly that view's ID for the error message below.
    missingId: {
      id = R.id.chantsRecyclerView;
      RecyclerView chantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chantsRecyclerView == null) {
        break missingId;
      }

      id = R.id.chants_title;
      TextView chantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (chantsTitle == null) {
        break missingId;
      }

      id = R.id.mini_player;
      MiniPlayerView miniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }

      id = R.id.select_chants;
      TextView selectChants = ViewBindings.findChildViewById(rootView, id);
      if (selectChants == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included toolbar gets its own binding, and that bind call can throw for its own
      // missing children.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChantsBinding((ConstraintLayout) rootView, chantsRecyclerView, chantsTitle,
          miniPlayer, selectChants, binding_toolbarLayout);
    }
    // Turns the numeric ID into its resource name, so the message reads like
    // "com.cylano.official:id/select_chants" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
