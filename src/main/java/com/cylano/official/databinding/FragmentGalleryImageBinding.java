/*
 * Binds the gallery-image layout, giving callers a caption TextView, a DottedProgressBar from the
 * app's custom views and an ImageView under a ConstraintLayout root. Both inflate paths end in
 * bind, which checks the three ids in order and throws a NullPointerException naming the first
 * missing one. Instances only hold references, and no state is shared between them.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.cylano.official.custom_views.DottedProgressBar;

public final class FragmentGalleryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionTextView;

  /**
   * The generic lookup result is cast to this declared type, so a view of another class under this
   * id fails with ClassCastException.
   */
  @NonNull
  public final DottedProgressBar dottedProgressBar;

  @NonNull
  public final ImageView imageView;

  private FragmentGalleryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionTextView, @NonNull DottedProgressBar dottedProgressBar,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.captionTextView = captionTextView;
    this.dottedProgressBar = dottedProgressBar;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run caption, progress bar, image. With several ids absent, the caption's id is
    // the one reported.
    missingId: {
      id = R.id.captionTextView;
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      id = R.id.dottedProgressBar;
      DottedProgressBar dottedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dottedProgressBar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new FragmentGalleryImageBinding((ConstraintLayout) rootView, captionTextView,
          dottedProgressBar, imageView);
    }
    // Turns the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
