/*
 * Binds the dev-module card layout to its two text views, with the card itself as root. inflate
 * builds the layout and passes it to bind, which looks up both views in order and either returns a
 * binding holding them or throws an exception naming the first one not found.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ItemDevModuleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView devModuleInfo;

  @NonNull
  public final TextView devModuleText;

  private ItemDevModuleBinding(@NonNull CardView rootView, @NonNull TextView devModuleInfo,
      @NonNull TextView devModuleText) {
    this.rootView = rootView;
    this.devModuleInfo = devModuleInfo;
    this.devModuleText = devModuleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card gets no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters without attaching it, so
    // the returned view is the card; attaching happens by hand only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dev_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.devModuleInfo;
      TextView devModuleInfo = ViewBindings.findChildViewById(rootView, id);
      if (devModuleInfo == null) {
        break missingId;
      }

      id = R.id.devModuleText;
      TextView devModuleText = ViewBindings.findChildViewById(rootView, id);
      if (devModuleText == null) {
        break missingId;
      }

      // The root must itself be a CardView for this cast to succeed.
      return new ItemDevModuleBinding((CardView) rootView, devModuleInfo, devModuleText);
    }
    // Only a break reaches this line, so id names the first of the two views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
