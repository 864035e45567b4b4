/*
 * Declares the single hook through which a CommentsFragment receives its dependencies.
 */
package com.cylano.official.sports_talk.comments;

public interface CommentsFragment_GeneratedInjector {
  void injectCommentsFragment(CommentsFragment commentsFragment);
}
