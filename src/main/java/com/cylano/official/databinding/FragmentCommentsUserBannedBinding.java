/*
 * Binds the four required child views of the fragment_comments_user_banned layout to typed fields.
 * inflate creates the tree and passes it to bind, which checks each id in order and throws on the
 * first one missing. Unlike the other layouts, this binding exposes its root only through getRoot,
 * with no public root field.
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
import com.google.android.material.card.MaterialCardView;

public final class FragmentCommentsUserBannedBinding implements ViewBinding {
  /**
   * Root ConstraintLayout, returned by getRoot; no other field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView closeHandle;

  @NonNull
  public final ImageView redCard;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final View spacer;

  /**
   * Private, so instances come only from bind once all four views are found.
   */
  private FragmentCommentsUserBannedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView closeHandle, @NonNull ImageView redCard,
      @NonNull TextView shareText, @NonNull View spacer) {
    this.rootView = rootView;
    this.closeHandle = closeHandle;
    this.redCard = redCard;
    this.shareText = shareText;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsUserBannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsUserBannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; it is attached below so that root is the inflated
    // view.
    View root = inflater.inflate(R.layout.fragment_comments_user_banned, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsUserBannedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the view being sought, so if red_card is missing, share_text and spacer are
    // never looked up and the error names red_card.
    missingId: {
      id = R.id.close_handle;
      MaterialCardView closeHandle = ViewBindings.findChildViewById(rootView, id);
      if (closeHandle == null) {
        break missingId;
      }

      id = R.id.red_card;
      ImageView redCard = ViewBindings.findChildViewById(rootView, id);
      if (redCard == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type fails with ClassCastException after
      // all four lookups have passed.
      return new FragmentCommentsUserBannedBinding((ConstraintLayout) rootView, closeHandle,
          redCard, shareText, spacer);
    }
    // The id becomes a readable name, for example package:id/red_card, in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
