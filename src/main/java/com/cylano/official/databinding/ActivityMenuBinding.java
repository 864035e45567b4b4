/*
 * Binds the activity_menu layout. Inflate builds the view tree and hands it to bind, which looks
 * up the mini player, the overflow frame and the included toolbar by id and keeps them in final
 * fields. Callers take getRoot as the content view and use the fields to reach children. If any id
 * is missing, bind throws and no binding is returned.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.cylano.official.audio.MiniPlayerView;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MiniPlayerView miniPlayer;

  @NonNull
  public final FrameLayout overflowFrameLayout;

  /**
   * The included toolbar is held as its own binding rather than as a raw view, so its children are
   * reached through that object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private ActivityMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MiniPlayerView miniPlayer, @NonNull FrameLayout overflowFrameLayout,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.miniPlayer = miniPlayer;
    this.overflowFrameLayout = overflowFrameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without
    // attaching. The attach is done by hand afterwards, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Each id is set before its lookup, so a break leaves id holding the first id, in this order,
    // that was not found.
    missingId: {
      id = R.id.mini_player;
      MiniPlayerView miniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }

      id = R.id.overflowFrameLayout;
      FrameLayout overflowFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (overflowFrameLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's own children and can throw for one of them before
      // this binding is built.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      return new ActivityMenuBinding((ConstraintLayout) rootView, miniPlayer, overflowFrameLayout,
          binding_toolbarLayout);
    }
    // getResourceName turns the int id into its readable form, such as package:id/mini_player, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
