/*
 * Subclasses RequestOptions so that option calls come back typed as AppRequestOptions. Each
 * override except k calls a superclass method and casts the result to AppRequestOptions, which
 * throws ClassCastException if an object of another class is returned. clone calls super.d_5
 * rather than super.clone.
 */
package com.myapplication;

import android.graphics.drawable.Drawable;

import request.BaseRequestOptions;
import request.RequestOptions;

import load.Option;
import load.Transformation;

import engine.DiskCacheStrategy;

import com.bumptech.glide.Priority;

import bitmap.DownsampleStrategy;

public final class AppRequestOptions extends RequestOptions {
  /**
   * d_5 and c only add the cast; clone near the end reuses super.d_5.
   */
  @Override
  public BaseRequestOptions d_5() {
    return (AppRequestOptions)super.d_5();
  }

  @Override
  public BaseRequestOptions c() {
    return (AppRequestOptions)super.c();
  }

  // Sets the inherited G flag in place and returns this instance.
  @Override
  public BaseRequestOptions k() {
    // No superclass method runs here, so nothing besides G is changed.
    G = true;
    return this;
  }

  @Override
  public BaseRequestOptions apply(BaseRequestOptions options) {
    return (AppRequestOptions)super.apply(options);
  }

  /**
   * Makes the same superclass call as apply but takes a wildcard-typed argument and declares
   * AppRequestOptions as its return type, so callers need no cast.
   */
  public AppRequestOptions applyOptions(BaseRequestOptions<?> options) {
    return (AppRequestOptions)super.apply(options);
  }

  @Override
  public BaseRequestOptions set(Option option, Object value) {
    return (AppRequestOptions)super.set(option, value);
  }

  @Override
  public BaseRequestOptions decode(Class resourceClass) {
    return (AppRequestOptions)super.decode(resourceClass);
  }

  @Override
  public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (AppRequestOptions)super.diskCacheStrategy(strategy);
  }

  @Override
  public BaseRequestOptions downsample(DownsampleStrategy strategy) {
    return (AppRequestOptions)super.downsample(strategy);
  }

  @Override
  public BaseRequestOptions x(Transformation transformation) {
    return (AppRequestOptions)super.x(transformation);
  }

  @Override
  public BaseRequestOptions s(int res) {
    return (AppRequestOptions)super.s(res);
  }

  @Override
  public BaseRequestOptions t(Drawable drawable) {
    return (AppRequestOptions)super.t(drawable);
  }

  @Override
  public BaseRequestOptions l() {
    return (AppRequestOptions)super.l();
  }

  @Override
  public BaseRequestOptions m() {
    return (AppRequestOptions)super.m();
  }

  @Override
  public BaseRequestOptions priority(Priority priority) {
    return (AppRequestOptions)super.priority(priority);
  }

  @Override
  public BaseRequestOptions n() {
    return (AppRequestOptions)super.n();
  }

  @Override
  public BaseRequestOptions y(boolean flag) {
    return (AppRequestOptions)super.y(flag);
  }

  @Override
  public BaseRequestOptions B(boolean flag) {
    return (AppRequestOptions)super.B(flag);
  }

  @Override
  public BaseRequestOptions override(int width, int height) {
    return (AppRequestOptions)super.override(width, height);
  }

  /**
   * Although it declares CloneNotSupportedException, the result is whatever super.d_5 returns,
   * cast to this class.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return (AppRequestOptions)super.d_5();
  }
}
