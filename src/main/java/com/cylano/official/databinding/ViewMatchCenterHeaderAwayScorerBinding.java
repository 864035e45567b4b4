/*
 * Wraps a layout whose root is a single TextView, used for an away-team goal scorer. inflate
 * inflates it detached, optionally adds it to parent, and then binds it. bind does no child
 * lookup, so goalScorerTextView and getRoot refer to the same TextView.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylano.official.R;

public final class ViewMatchCenterHeaderAwayScorerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView goalScorerTextView;

  private ViewMatchCenterHeaderAwayScorerBinding(@NonNull TextView rootView,
      @NonNull TextView goalScorerTextView) {
    this.rootView = rootView;
    this.goalScorerTextView = goalScorerTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchCenterHeaderAwayScorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchCenterHeaderAwayScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_match_center_header_away_scorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchCenterHeaderAwayScorerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-view path, so a null root is the only failure
    // reported here. A root that is not a TextView throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView goalScorerTextView = (TextView) rootView;

    return new ViewMatchCenterHeaderAwayScorerBinding((TextView) rootView, goalScorerTextView);
  }
}
