/*
 * Wraps the first-team layout, whose only required child is a RecyclerView, so a caller gets the
 * list view and the ConstraintLayout root from one object. Inflation always goes through bind,
 * which throws a NullPointerException with the resource name if that RecyclerView is absent.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class FragmentFirstTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView firstTeamRecycleView;

  private FragmentFirstTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView firstTeamRecycleView) {
    this.rootView = rootView;
    this.firstTeamRecycleView = firstTeamRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent only supplies layout params. The explicit addView keeps attaching
    // optional, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_first_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Set before the lookup so the error path below can name this id if the search comes back
      // null.
      id = R.id.firstTeamRecycleView;
      RecyclerView firstTeamRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamRecycleView == null) {
        break missingId;
      }

      return new FragmentFirstTeamBinding((ConstraintLayout) rootView, firstTeamRecycleView);
    }
    // Reached only through the break above, that is, when the RecyclerView was not found under the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
