/*
 * Holds typed references to the views of the gigya_fragment_webview layout: a LinearLayout root
 * with a progress bar, a title text, a frame and a web view. Both inflate overloads end in bind,
 * and bind can also be called on a root that is already inflated. bind looks up each child by id
 * and throws a NullPointerException that names the first id it cannot find.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class GigyaFragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar webFragProgressBar;

  @NonNull
  public final TextView webFragTitleText;

  @NonNull
  public final FrameLayout webFragWebFrame;

  @NonNull
  public final WebView webFragWebView;

  /**
   * Private, so the only way to get an instance is through bind, after it has found all four
   * views.
   */
  private GigyaFragmentWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar webFragProgressBar, @NonNull TextView webFragTitleText,
      @NonNull FrameLayout webFragWebFrame, @NonNull WebView webFragWebView) {
    this.rootView = rootView;
    this.webFragProgressBar = webFragProgressBar;
    this.webFragTitleText = webFragTitleText;
    this.webFragWebFrame = webFragWebFrame;
    this.webFragWebView = webFragWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GigyaFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GigyaFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // the parent still supplies layout params. Attaching is then done by hand, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gigya_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GigyaFragmentWebviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // A failed lookup breaks out of this block to the throw below and skips the return. Lookups
    // run in field order, so the id reported is the first one absent.
    missingId: {
      id = R.id.web_frag_progress_bar;
      ProgressBar webFragProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webFragProgressBar == null) {
        break missingId;
      }

      id = R.id.web_frag_title_text;
      TextView webFragTitleText = ViewBindings.findChildViewById(rootView, id);
      if (webFragTitleText == null) {
        break missingId;
      }

      id = R.id.web_frag_web_frame;
      FrameLayout webFragWebFrame = ViewBindings.findChildViewById(rootView, id);
      if (webFragWebFrame == null) {
        break missingId;
      }

      id = R.id.web_frag_web_view;
      WebView webFragWebView = ViewBindings.findChildViewById(rootView, id);
      if (webFragWebView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new GigyaFragmentWebviewBinding((LinearLayout) rootView, webFragProgressBar,
          webFragTitleText, webFragWebFrame, webFragWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
