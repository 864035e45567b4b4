/*
 * Holds references to the league title row: the competition name, title text, header and title
 * backgrounds, two dividers and a full-screen button. inflate builds the layout and passes its
 * root to bind. bind looks up each child by id and throws a NullPointerException naming the first
 * missing one, so a returned binding has every field set to a view.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ItemLeagueTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a looked-up child: bind assigns the root itself here, so bg and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView competitionName;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTopHeader;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final View headerBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleBg;

  /**
   * Private. It is reached only from bind after all lookups succeed, and it stores the arguments
   * unchanged.
   */
  private ItemLeagueTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull TextView competitionName, @NonNull View dividerBottom,
      @NonNull View dividerTopHeader, @NonNull ImageButton fullScreenButton,
      @NonNull View headerBg, @NonNull TextView title, @NonNull View titleBg) {
    this.rootView = rootView;
    this.bg = bg;
    this.competitionName = competitionName;
    this.dividerBottom = dividerBottom;
    this.dividerTopHeader = dividerTopHeader;
    this.fullScreenButton = fullScreenButton;
    this.headerBg = headerBg;
    this.title = title;
    this.titleBg = titleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are ignored and the caller must
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done below, and a true
    // attachToParent requires a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_league_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueTitleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this labeled block with id set to the view it could not find.
    // A successful run returns from inside.
    missingId: {
      // This cast runs before any id check. A root of another type therefore fails with a
      // ClassCastException rather than a missing-id message.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.competition_name;
      TextView competitionName = ViewBindings.findChildViewById(rootView, id);
      if (competitionName == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTopHeader;
      View dividerTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopHeader == null) {
        break missingId;
      }

      id = R.id.fullScreenButton;
      ImageButton fullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.header_bg;
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      return new ItemLeagueTitleBinding((ConstraintLayout) rootView, bg, competitionName,
          dividerBottom, dividerTopHeader, fullScreenButton, headerBg, title, titleBg);
    }
    // For example, if title is the first absent view, id equals R.id.title here, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
