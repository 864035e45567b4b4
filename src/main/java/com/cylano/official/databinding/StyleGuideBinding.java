/*
 * Binds the style_guide layout, rooted at a ScrollView, to typed references for 26 views found
 * beneath it: text views, buttons, spinners and a switch. inflate inflates the layout, optionally
 * adds it to a parent and passes the root to bind. bind resolves the ids one by one in a fixed
 * order, stops at the first one it cannot find and throws a NullPointerException naming it, so a
 * returned binding has every field set. The root is not cast until all lookups succeed.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

/**
 * Instances come only from bind through the private constructor, and all fields are final, so none
 * changes after construction.
 */
public final class StyleGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields it is not found by id but is the view passed to
   * bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView body1;

  @NonNull
  public final TextView body2;

  /**
   * bind looks up buttonBlack2 and buttonBlack3 but no buttonBlack1, so the layout needs only the
   * ids listed there.
   */
  @NonNull
  public final Button buttonBlack2;

  @NonNull
  public final Button buttonBlack3;

  @NonNull
  public final Button buttonRed;

  @NonNull
  public final Button buttonRed2;

  @NonNull
  public final Button buttonRedHighlight;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final Button buttonWhiteMain;

  @NonNull
  public final TextView caption;

  /**
   * The three Spinner fields are plain references: bind sets no adapter or listener on them, so
   * their entries come from the layout or from code that uses the binding.
   */
  @NonNull
  public final Spinner dropdown1;

  @NonNull
  public final Spinner dropdown2;

  @NonNull
  public final Spinner dropdown3;

  @NonNull
  public final TextView h1;

  @NonNull
  public final TextView h2;

  @NonNull
  public final TextView h3;

  @NonNull
  public final TextView h4;

  @NonNull
  public final TextView h5;

  @NonNull
  public final TextView h6;

  @NonNull
  public final Button logoutRedHighlight;

  @NonNull
  public final TextView overline1;

  @NonNull
  public final TextView overline2;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView textView;

  /**
   * Declared as android.widget.Switch, so the view under quatatoSwitch must be a Switch or a
   * subclass; another widget type under that id fails with ClassCastException in bind, not with
   * the missing-view message.
   */
  @NonNull
  public final Switch quatatoSwitch;

  /**
   * Arguments are matched by position and many share a type, so reordering parameters here without
   * changing the call in bind would still compile while swapping views, e.g. subtitle1 with
   * subtitle2.
   */
  private StyleGuideBinding(@NonNull ScrollView rootView, @NonNull TextView body1,
      @NonNull TextView body2, @NonNull Button buttonBlack2, @NonNull Button buttonBlack3,
      @NonNull Button buttonRed, @NonNull Button buttonRed2, @NonNull Button buttonRedHighlight,
      @NonNull TextView buttonText, @NonNull Button buttonWhiteMain, @NonNull TextView caption,
      @NonNull Spinner dropdown1, @NonNull Spinner dropdown2, @NonNull Spinner dropdown3,
      @NonNull TextView h1, @NonNull TextView h2, @NonNull TextView h3, @NonNull TextView h4,
      @NonNull TextView h5, @NonNull TextView h6, @NonNull Button logoutRedHighlight,
      @NonNull TextView overline1, @NonNull TextView overline2, @NonNull TextView subtitle1,
      @NonNull TextView subtitle2, @NonNull TextView textView,
      @NonNull Switch quatatoSwitch) {
    this.rootView = rootView;
    this.body1 = body1;
    this.body2 = body2;
    this.buttonBlack2 = buttonBlack2;
    this.buttonBlack3 = buttonBlack3;
    this.buttonRed = buttonRed;
    this.buttonRed2 = buttonRed2;
    this.buttonRedHighlight = buttonRedHighlight;
    this.buttonText = buttonText;
    this.buttonWhiteMain = buttonWhiteMain;
    this.caption = caption;
    this.dropdown1 = dropdown1;
    this.dropdown2 = dropdown2;
    this.dropdown3 = dropdown3;
    this.h1 = h1;
    this.h2 = h2;
    this.h3 = h3;
    this.h4 = h4;
    this.h5 = h5;
    this.h6 = h6;
    this.logoutRedHighlight = logoutRedHighlight;
    this.overline1 = overline1;
    this.overline2 = overline2;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.textView = textView;
    this.quatatoSwitch = quatatoSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ScrollView itself; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.style_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ScrollView only in the return statement, so a root of another type with
   * all 26 ids present fails there with ClassCastException, after every lookup has run.
   */
  @NonNull
  public static StyleGuideBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order below decides which id is reported when several are missing; with body2 and
      // caption both absent, the search stops at body2 and the message names it.
      id = R.id.body1;
      TextView body1 = ViewBindings.findChildViewById(rootView, id);
      if (body1 == null) {
        break missingId;
      }

      id = R.id.body2;
      TextView body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.buttonBlack2;
      Button buttonBlack2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlack2 == null) {
        break missingId;
      }

      id = R.id.buttonBlack3;
      Button buttonBlack3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlack3 == null) {
        break missingId;
      }

      id = R.id.buttonRed;
      Button buttonRed = ViewBindings.findChildViewById(rootView, id);
      if (buttonRed == null) {
        break missingId;
      }

      id = R.id.buttonRed2;
      Button buttonRed2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonRed2 == null) {
        break missingId;
      }

      id = R.id.buttonRedHighlight;
      Button buttonRedHighlight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedHighlight == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.buttonWhiteMain;
      Button buttonWhiteMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonWhiteMain == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.dropdown1;
      Spinner dropdown1 = ViewBindings.findChildViewById(rootView, id);
      if (dropdown1 == null) {
        break missingId;
      }

      id = R.id.dropdown2;
      Spinner dropdown2 = ViewBindings.findChildViewById(rootView, id);
      if (dropdown2 == null) {
        break missingId;
      }

      id = R.id.dropdown3;
      Spinner dropdown3 = ViewBindings.findChildViewById(rootView, id);
      if (dropdown3 == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h2;
      TextView h2 = ViewBindings.findChildViewById(rootView, id);
      if (h2 == null) {
        break missingId;
      }

      id = R.id.h3;
      TextView h3 = ViewBindings.findChildViewById(rootView, id);
      if (h3 == null) {
        break missingId;
      }

      id = R.id.h4;
      TextView h4 = ViewBindings.findChildViewById(rootView, id);
      if (h4 == null) {
        break missingId;
      }

      id = R.id.h5;
      TextView h5 = ViewBindings.findChildViewById(rootView, id);
      if (h5 == null) {
        break missingId;
      }

      id = R.id.h6;
      TextView h6 = ViewBindings.findChildViewById(rootView, id);
      if (h6 == null) {
        break missingId;
      }

      id = R.id.logoutRedHighlight;
      Button logoutRedHighlight = ViewBindings.findChildViewById(rootView, id);
      if (logoutRedHighlight == null) {
        break missingId;
      }

      id = R.id.overline1;
      TextView overline1 = ViewBindings.findChildViewById(rootView, id);
      if (overline1 == null) {
        break missingId;
      }

      id = R.id.overline2;
      TextView overline2 = ViewBindings.findChildViewById(rootView, id);
      if (overline2 == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Last lookup; passing it means all 26 views were found.
      id = R.id.quatatoSwitch;
      Switch quatatoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (quatatoSwitch == null) {
        break missingId;
      }

      return new StyleGuideBinding((ScrollView) rootView, body1, body2, buttonBlack2, buttonBlack3,
          buttonRed, buttonRed2, buttonRedHighlight, buttonText, buttonWhiteMain, caption, dropdown1,
          dropdown2, dropdown3, h1, h2, h3, h4, h5, h6, logoutRedHighlight, overline1, overline2,
          subtitle1, subtitle2, textView, quatatoSwitch);
    }
    // id holds the failed lookup's value, since break leaves the block before any later
    // assignment; getResourceName turns it into the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
