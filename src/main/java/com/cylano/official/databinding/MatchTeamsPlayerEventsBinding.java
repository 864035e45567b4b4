/*
 * Wraps a layout whose root is itself an ImageView, so the binding has no child lookups and
 * getRoot is the only view it exposes. inflate loads R.layout.match_teams_player_events detached,
 * attaches it only when asked, and bind casts the root.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylano.official.R;

public final class MatchTeamsPlayerEventsBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MatchTeamsPlayerEventsBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTeamsPlayerEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTeamsPlayerEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_teams_player_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchTeamsPlayerEventsBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself; a null root throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new MatchTeamsPlayerEventsBinding((ImageView) rootView);
  }
}
