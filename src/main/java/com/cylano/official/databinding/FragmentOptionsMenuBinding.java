/*
 * Gives callers typed references to the views of the fragment_options_menu layout, each resolved
 * once. Both inflate overloads inflate the layout and pass its root to bind. bind looks up every
 * required child id in a fixed order and, only when all are present, builds the holder through the
 * private constructor. The first absent id stops the lookups and is reported as a
 * NullPointerException naming that id. The fields are final and set once, so a holder stays tied
 * to the one view tree it was bound to, and a new tree needs a fresh inflate or bind.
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

public final class FragmentOptionsMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView closeHandle;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final MaterialCardView deleteCard;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final MaterialCardView exitRoomCard;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final ImageView report;

  @NonNull
  public final MaterialCardView reportCommentCard;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final MaterialCardView shareCard;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final View spacer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private FragmentOptionsMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView closeHandle, @NonNull ImageView delete,
      @NonNull MaterialCardView deleteCard, @NonNull TextView deleteText,
      @NonNull ImageView exitButton, @NonNull MaterialCardView exitRoomCard,
      @NonNull TextView exitText, @NonNull ImageView report,
      @NonNull MaterialCardView reportCommentCard, @NonNull TextView reportText,
      @NonNull ImageView shareButton, @NonNull MaterialCardView shareCard,
      @NonNull TextView shareText, @NonNull View spacer) {
    this.rootView = rootView;
    this.closeHandle = closeHandle;
    this.delete = delete;
    this.deleteCard = deleteCard;
    this.deleteText = deleteText;
    this.exitButton = exitButton;
    this.exitRoomCard = exitRoomCard;
    this.exitText = exitText;
    this.report = report;
    this.reportCommentCard = reportCommentCard;
    this.reportText = reportText;
    this.shareButton = shareButton;
    this.shareCard = shareCard;
    this.shareText = shareText;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout_
    // attributes in the XML are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off, so inflate returns the layout's own root rather than the
    // parent, and bind must receive that root. The parent is still passed so the root's layout
    // attributes are resolved against it. Attaching is then done by hand, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_options_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsMenuBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before every lookup, so after a
    // break it still holds the id that was not found. For example, if close_handle is present but
    // delete is absent, id equals R.id.delete when control reaches the throw.
    int id;
    missingId: {
      id = R.id.close_handle;
      MaterialCardView closeHandle = ViewBindings.findChildViewById(rootView, id);
      if (closeHandle == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_card;
      MaterialCardView deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.exit_button;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.exit_room_card;
      MaterialCardView exitRoomCard = ViewBindings.findChildViewById(rootView, id);
      if (exitRoomCard == null) {
        break missingId;
      }

      id = R.id.exit_text;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.report_comment_card;
      MaterialCardView reportCommentCard = ViewBindings.findChildViewById(rootView, id);
      if (reportCommentCard == null) {
        break missingId;
      }

      id = R.id.report_text;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_card;
      MaterialCardView shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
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

      // Reached only when all fourteen lookups succeeded, so the constructor never receives a null
      // view.
      return new FragmentOptionsMenuBinding((ConstraintLayout) rootView, closeHandle, delete,
          deleteCard, deleteText, exitButton, exitRoomCard, exitText, report, reportCommentCard,
          reportText, shareButton, shareCard, shareText, spacer);
    }
    // getResourceName gives the package-qualified name in the form package:id/entry. The message
    // then reads like "Missing required view with ID: <package>:id/delete" instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
