/*
 * Connects a news category page's FrameLayout root to its loading ProgressBar, its article
 * RecyclerView and an included no-news error layout. bind searches for the three children in order
 * and hands the included view to LayoutNoNewsErrorBinding.bind so its inner views are wrapped too.
 * It returns the binding only if every lookup succeeds; a failed lookup ends in a
 * NullPointerException naming the id.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

/**
 * Binding for fragment_news_category: the article list (a NestedRecyclerView on tablets), the
 * loading spinner and the included "no news" message.
 */
public final class FragmentNewsCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final LayoutNoNewsErrorBinding noNewsError;

  /**
   * Called only by bind once all three views are resolved.
   */
  private FragmentNewsCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingSpinner, @NonNull RecyclerView newsRecyclerView,
      @NonNull LayoutNoNewsErrorBinding noNewsError) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.newsRecyclerView = newsRecyclerView;
    this.noNewsError = noNewsError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the attachToParent branch decides it; that branch needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The checks run spinner, then list, then error layout, and the first one absent decides the
      // reported id.
      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.newsRecyclerView;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      id = R.id.noNewsError;
      // Typed as a plain View because only the included layout's root is needed; its binding is
      // built on the next line.
      View noNewsError = ViewBindings.findChildViewById(rootView, id);
      if (noNewsError == null) {
        break missingId;
      }
      // The included binding does its own lookups and may throw for a view inside it before this
      // method returns.
      LayoutNoNewsErrorBinding binding_noNewsError = LayoutNoNewsErrorBinding.bind(noNewsError);

      // The cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new FragmentNewsCategoryBinding((FrameLayout) rootView, loadingSpinner,
          newsRecyclerView, binding_noNewsError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
