/*
 * Binds the module_home_injuries layout, a ConstraintLayout root holding a header, a see-all
 * button and a recycler view, to one object with final typed fields. inflate builds the view tree
 * and hands it to bind. bind looks up all three children in turn and throws on the first one
 * missing, so a returned binding never has a null field.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ModuleHomeInjuriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button moduleInjuriesButtonSeeAll;

  @NonNull
  public final TextView moduleInjuriesHeader;

  @NonNull
  public final RecyclerView moduleInjuriesRecyclerView;

  private ModuleHomeInjuriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button moduleInjuriesButtonSeeAll, @NonNull TextView moduleInjuriesHeader,
      @NonNull RecyclerView moduleInjuriesRecyclerView) {
    this.rootView = rootView;
    this.moduleInjuriesButtonSeeAll = moduleInjuriesButtonSeeAll;
    this.moduleInjuriesHeader = moduleInjuriesHeader;
    this.moduleInjuriesRecyclerView = moduleInjuriesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeInjuriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeInjuriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below attaches, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_home_injuries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeInjuriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if the button and the header are both missing, the error names the
      // button id.
      id = R.id.moduleInjuriesButtonSeeAll;
      Button moduleInjuriesButtonSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (moduleInjuriesButtonSeeAll == null) {
        break missingId;
      }

      id = R.id.moduleInjuriesHeader;
      TextView moduleInjuriesHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleInjuriesHeader == null) {
        break missingId;
      }

      id = R.id.moduleInjuriesRecyclerView;
      RecyclerView moduleInjuriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moduleInjuriesRecyclerView == null) {
        break missingId;
      }

      // Casts the root without checking its type; a root of another class throws
      // ClassCastException.
      return new ModuleHomeInjuriesBinding((ConstraintLayout) rootView, moduleInjuriesButtonSeeAll,
          moduleInjuriesHeader, moduleInjuriesRecyclerView);
    }
    // id always names the view whose lookup returned null, because each id is set just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
