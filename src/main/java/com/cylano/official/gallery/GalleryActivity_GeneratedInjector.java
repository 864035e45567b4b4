/*
 * Declares one method through which a GalleryActivity receives its injected dependencies.
 */
package com.cylano.official.gallery;

public interface GalleryActivity_GeneratedInjector {
  void injectGalleryActivity(GalleryActivity galleryActivity);
}
