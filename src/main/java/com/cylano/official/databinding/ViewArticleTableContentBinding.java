/*
 * Binds the view_article_table_content layout, whose root is a CardView, to typed references for
 * its caption, separator and table RecyclerView. The inflate overloads inflate the layout and pass
 * the root to bind, which finds each child once in a fixed order and builds an immutable holder.
 * If any child is missing, no holder is created and bind throws instead.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ViewArticleTableContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final View separator;

  @NonNull
  public final RecyclerView tableRecyclerview;

  private ViewArticleTableContentBinding(@NonNull CardView rootView, @NonNull TextView caption,
      @NonNull View separator, @NonNull RecyclerView tableRecyclerview) {
    this.rootView = rootView;
    this.caption = caption;
    this.separator = separator;
    this.tableRecyclerview = tableRecyclerview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleTableContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleTableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that container without
    // adding it. The manual addView below then needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_article_table_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleTableContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as caption, then separator, then table_recyclerview, and the first null leaves
    // the block with id set to that view's ID. The later lookups are then skipped.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.table_recyclerview;
      RecyclerView tableRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerview == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a CardView; any other root type fails here with
      // ClassCastException.
      return new ViewArticleTableContentBinding((CardView) rootView, caption, separator,
          tableRecyclerview);
    }
    // For example, if caption exists but separator does not, id equals R.id.separator, and the
    // exception reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
