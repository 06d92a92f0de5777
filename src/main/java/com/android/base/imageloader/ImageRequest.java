/*
 * Holds a single image source that can only be built through the three static factories below.
 * Each factory sets exactly one of url, uri or resId, and leaves the other two at their defaults
 * (null or 0).
 */
package com.android.base.imageloader;

import android.net.Uri;

public class ImageRequest {

  String url;
  Uri uri;
  int resId;

  /**
   * Private, so every request has to come from one of the factories.
   */
  private ImageRequest() {

  }

  /**
   * 使用资源id加载
   */
  public static ImageRequest ofResource(int resId) {
    ImageRequest imageRequest = new ImageRequest();
    imageRequest.resId = resId;
    return imageRequest;
  }

  /**
   * 使用Uri加载
   */
  public static ImageRequest ofUri(Uri uri) {
    ImageRequest imageRequest = new ImageRequest();
    imageRequest.uri = uri;
    return imageRequest;
  }

  /**
   * 使用Url加载
   */
  public static ImageRequest ofUrl(String url) {
    ImageRequest imageRequest = new ImageRequest();
    imageRequest.url = url;
    return imageRequest;
  }
}
