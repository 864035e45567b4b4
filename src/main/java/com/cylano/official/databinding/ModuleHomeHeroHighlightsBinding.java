/*
 * Binds the module_home_hero_highlights layout, whose root is a ConstraintLayout holding a
 * recycler view, to one object with typed fields. Both inflate overloads inflate a detached tree
 * and pass it to bind. bind requires only the highlights recycler view and throws if it is absent.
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

public final class ModuleHomeHeroHighlightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView highlightsRecyclerView;

  @NonNull
  public final ConstraintLayout moduleHeroConstrainLayout;

  private ModuleHomeHeroHighlightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView highlightsRecyclerView,
      @NonNull ConstraintLayout moduleHeroConstrainLayout) {
    this.rootView = rootView;
    this.highlightsRecyclerView = highlightsRecyclerView;
    this.moduleHeroConstrainLayout = moduleHeroConstrainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeHeroHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeHeroHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_home_hero_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeHeroHighlightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.highlightsRecyclerView;
      RecyclerView highlightsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (highlightsRecyclerView == null) {
        break missingId;
      }

      // Not a lookup: this field is the root itself, so it and getRoot() return the same object. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout moduleHeroConstrainLayout = (ConstraintLayout) rootView;

      return new ModuleHomeHeroHighlightsBinding((ConstraintLayout) rootView, highlightsRecyclerView,
          moduleHeroConstrainLayout);
    }
    // Reached only through the break above, so id still holds the highlights recycler view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
