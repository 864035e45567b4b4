/*
 * Binds the CardView-rooted layout R.layout.item_match_center_event_video to six typed views: a
 * ConstraintLayout container, two ImageViews and three TextViews. inflate creates the tree and
 * forwards its root to bind. bind resolves each child by id, in the order the fields are declared,
 * and constructs the binding only if all six lookups succeed. Otherwise it throws with the name of
 * the first id it could not find.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ItemMatchCenterEventVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout descriptionContent;

  @NonNull
  public final ImageView itemMatchCenterEventImage;

  @NonNull
  public final TextView userInput;

  @NonNull
  public final TextView videoDate;

  @NonNull
  public final ImageView videoPlayImage;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private; bind is the only caller and passes views it has already found and null-checked.
   */
  private ItemMatchCenterEventVideoBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout descriptionContent,
      @NonNull ImageView itemMatchCenterEventImage, @NonNull TextView userInput,
      @NonNull TextView videoDate, @NonNull ImageView videoPlayImage,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.descriptionContent = descriptionContent;
    this.itemMatchCenterEventImage = itemMatchCenterEventImage;
    this.userInput = userInput;
    this.videoDate = videoDate;
    this.videoPlayImage = videoPlayImage;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchCenterEventVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCenterEventVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the return value as the layout root even when a parent is given. The
    // parent is still used to derive LayoutParams.
    View root = inflater.inflate(R.layout.item_match_center_event_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCenterEventVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.descriptionContent;
      // The lookup searches the tree below rootView, not rootView itself, so a root that happens
      // to carry this id would not satisfy it.
      ConstraintLayout descriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContent == null) {
        break missingId;
      }

      id = R.id.itemMatchCenterEventImage;
      ImageView itemMatchCenterEventImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchCenterEventImage == null) {
        break missingId;
      }

      id = R.id.userInput;
      // The assignment casts the view to TextView; a view of another class with this id throws
      // ClassCastException at this point.
      TextView userInput = ViewBindings.findChildViewById(rootView, id);
      if (userInput == null) {
        break missingId;
      }

      id = R.id.videoDate;
      TextView videoDate = ViewBindings.findChildViewById(rootView, id);
      if (videoDate == null) {
        break missingId;
      }

      id = R.id.videoPlayImage;
      ImageView videoPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayImage == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other type throws
      // ClassCastException.
      return new ItemMatchCenterEventVideoBinding((CardView) rootView, descriptionContent,
          itemMatchCenterEventImage, userInput, videoDate, videoPlayImage, videoTitle);
    }
    // For example, if only videoDate is missing, the earlier lookups succeed, id is left at
    // R.id.videoDate, and the message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
