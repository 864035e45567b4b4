/*
 * Gives typed access to layout_identity_message: a Button plus title and subtitle TextViews under
 * a ConstraintLayout root. inflate creates the tree and passes it to bind. bind finds the three
 * children by id, checking each for null in order, and builds the binding only once all are
 * present. The root is exposed twice, through getRoot() and through the layoutIdentity field, both
 * taken from the same cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class LayoutIdentityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button identityMessagingButton;

  @NonNull
  public final TextView identityMessagingTextSubtitle;

  @NonNull
  public final TextView identityMessagingTextTitle;

  /**
   * Not a child: bind assigns the root view here, so changes made through layoutIdentity affect
   * the same view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layoutIdentity;

  private LayoutIdentityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button identityMessagingButton,
      @NonNull TextView identityMessagingTextSubtitle, @NonNull TextView identityMessagingTextTitle,
      @NonNull ConstraintLayout layoutIdentity) {
    this.rootView = rootView;
    this.identityMessagingButton = identityMessagingButton;
    this.identityMessagingTextSubtitle = identityMessagingTextSubtitle;
    this.identityMessagingTextTitle = identityMessagingTextTitle;
    this.layoutIdentity = layoutIdentity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdentityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdentityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets inflation use its layout params. Attaching is left
    // to addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_identity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdentityMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The button is checked first, so if it and a text view are both absent, the message names
    // identityMessagingButton only.
    missingId: {
      id = R.id.identityMessagingButton;
      Button identityMessagingButton = ViewBindings.findChildViewById(rootView, id);
      if (identityMessagingButton == null) {
        break missingId;
      }

      id = R.id.identityMessagingTextSubtitle;
      TextView identityMessagingTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (identityMessagingTextSubtitle == null) {
        break missingId;
      }

      id = R.id.identityMessagingTextTitle;
      TextView identityMessagingTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityMessagingTextTitle == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, so a root that is not a
      // ConstraintLayout throws ClassCastException after all three lookups succeed.
      ConstraintLayout layoutIdentity = (ConstraintLayout) rootView;

      return new LayoutIdentityMessageBinding((ConstraintLayout) rootView,
          identityMessagingButton, identityMessagingTextSubtitle, identityMessagingTextTitle,
          layoutIdentity);
    }
    // id still holds the last id assigned before the break, which is the missing view's id;
    // getResourceName turns it into a readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
