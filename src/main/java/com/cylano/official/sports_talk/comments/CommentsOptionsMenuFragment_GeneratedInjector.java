/*
 * Declares the single hook through which a CommentsOptionsMenuFragment receives its dependencies.
 */
package com.cylano.official.sports_talk.comments;

public interface CommentsOptionsMenuFragment_GeneratedInjector {
  void injectCommentsOptionsMenuFragment(
      CommentsOptionsMenuFragment commentsOptionsMenuFragment);
}
