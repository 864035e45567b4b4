/*
 * Declares one method through which a GalleryImageFragment receives its injected dependencies.
 */
package com.cylano.official.gallery;

public interface GalleryImageFragment_GeneratedInjector {
  void injectGalleryImageFragment(GalleryImageFragment galleryImageFragment);
}
