/*
 * Binds the activity_video_detail layout to typed references. inflate creates the view tree and
 * passes it to bind, which finds each required child by id in a fixed order and wraps the three
 * included sub-layouts in their own binding classes. All of these go to the private constructor.
 * The lookups run inside a labelled block, and the first id not found makes bind throw a
 * NullPointerException naming that id's resource. The object holds only final references taken at
 * bind time and keeps no other state.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cylano.official.R;
import com.cylano.official.media_player.StreamAmgPlayer;
import com.google.android.material.tabs.TabLayout;

public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to ConstraintLayout only after every child lookup has
   * succeeded, so a root of another type fails with ClassCastException at the end of bind rather
   * than at the start.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout descriptionContent;

  @NonNull
  public final TextView liveStreamInd;

  @NonNull
  public final Group liveStreamInfo;

  @NonNull
  public final TextView liveStreamMessage;

  /**
   * Holds the nested binding for the included toggle-button layout rather than the raw view, so
   * that layout's inner views are reached through this object.
   */
  @NonNull
  public final PlaylistToggleButtonBinding playlistToggleButton;

  @NonNull
  public final TabLayout playlistsTabLayout;

  @NonNull
  public final ViewPager2 playlistsViewPager;

  @NonNull
  public final ViewDefaultButtonRoundBinding shareButton;

  @NonNull
  public final LayoutVideoNextOverflowBinding upNextOverlay;

  @NonNull
  public final TextView videoDescription;

  @NonNull
  public final StreamAmgPlayer videoPlayer;

  /**
   * This is the same object as rootView. bind assigns the cast root here instead of searching for
   * it, so this field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout videoPlayerConstraintLayout;

  @NonNull
  public final TextView videoTitle;

  private ActivityVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout descriptionContent,
      @NonNull TextView liveStreamInd, @NonNull Group liveStreamInfo,
      @NonNull TextView liveStreamMessage, @NonNull PlaylistToggleButtonBinding playlistToggleButton,
      @NonNull TabLayout playlistsTabLayout, @NonNull ViewPager2 playlistsViewPager,
      @NonNull ViewDefaultButtonRoundBinding shareButton,
      @NonNull LayoutVideoNextOverflowBinding upNextOverlay,
      @NonNull TextView videoDescription, @NonNull StreamAmgPlayer videoPlayer,
      @NonNull ConstraintLayout videoPlayerConstraintLayout, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.descriptionContent = descriptionContent;
    this.liveStreamInd = liveStreamInd;
    this.liveStreamInfo = liveStreamInfo;
    this.liveStreamMessage = liveStreamMessage;
    this.playlistToggleButton = playlistToggleButton;
    this.playlistsTabLayout = playlistsTabLayout;
    this.playlistsViewPager = playlistsViewPager;
    this.shareButton = shareButton;
    this.upNextOverlay = upNextOverlay;
    this.videoDescription = videoDescription;
    this.videoPlayer = videoPlayer;
    this.videoPlayerConstraintLayout = videoPlayerConstraintLayout;
    this.videoTitle = videoTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout and returns the root fixed at
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. Root-level layout_ attributes then have no container
   * from which to build layout params.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent only so it can build layout params, with attach forced to false.
   * Inflating with attach set would return parent instead of the layout root, and bind needs the
   * layout root. The optional addView afterwards does the attaching.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view of the wrong class at an expected id fails with ClassCastException at its typed
   * assignment, because findChildViewById returns a generic type that is cast at the call site.
   */
  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.descriptionContent;
      ConstraintLayout descriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContent == null) {
        break missingId;
      }

      id = R.id.liveStreamInd;
      TextView liveStreamInd = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamInd == null) {
        break missingId;
      }

      id = R.id.liveStreamInfo;
      Group liveStreamInfo = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamInfo == null) {
        break missingId;
      }

      id = R.id.liveStreamMessage;
      TextView liveStreamMessage = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamMessage == null) {
        break missingId;
      }

      id = R.id.playlist_toggle_button;
      View playlistToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (playlistToggleButton == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining ids are
      // checked.
      PlaylistToggleButtonBinding binding_playlistToggleButton = PlaylistToggleButtonBinding.bind(playlistToggleButton);

      id = R.id.playlistsTabLayout;
      TabLayout playlistsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (playlistsTabLayout == null) {
        break missingId;
      }

      id = R.id.playlistsViewPager;
      ViewPager2 playlistsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (playlistsViewPager == null) {
        break missingId;
      }

      id = R.id.share_button;
      View shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      ViewDefaultButtonRoundBinding binding_shareButton = ViewDefaultButtonRoundBinding.bind(shareButton);

      id = R.id.upNextOverlay;
      View upNextOverlay = ViewBindings.findChildViewById(rootView, id);
      if (upNextOverlay == null) {
        break missingId;
      }
      LayoutVideoNextOverflowBinding binding_upNextOverlay = LayoutVideoNextOverflowBinding.bind(upNextOverlay);

      id = R.id.videoDescription;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      StreamAmgPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root itself is used here. ViewBindings.findChildViewById searches only the views below
      // the one it is given and would never return the root.
      ConstraintLayout videoPlayerConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new ActivityVideoDetailBinding((ConstraintLayout) rootView, barrier,
          descriptionContent, liveStreamInd, liveStreamInfo, liveStreamMessage,
          binding_playlistToggleButton, playlistsTabLayout, playlistsViewPager,
          binding_shareButton, binding_upNextOverlay, videoDescription, videoPlayer,
          videoPlayerConstraintLayout, videoTitle);
    }
    // Turns the numeric id from the last attempted lookup into its resource name. For example, if
    // videoTitle is absent, every earlier id was found and the message names videoTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
