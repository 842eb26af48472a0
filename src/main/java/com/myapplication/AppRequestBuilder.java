/*
 * Extends the raw Glide RequestBuilder so that chained calls keep returning this builder. The load
 * overloads for String and Uri, and the method M, store their argument in the inherited field S,
 * set U to true and return this same instance. Most other overrides call the matching superclass
 * method and cast its result to AppRequestBuilder, which throws ClassCastException if an object of
 * another class comes back.
 */
package com.myapplication;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.j_2;

import request.RequestListener;

import request.BaseRequestOptions;

import load.Option;

import load.Transformation;

import engine.DiskCacheStrategy;

import bitmap.DownsampleStrategy;

/**
 * TranscodeType shows up only in casts and return types; because the superclass is extended raw,
 * nothing ties it to transcodeClass at compile time.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder {

    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Casts twice, first to RequestBuilder and then to this class; the cast to the type parameter
     * is unchecked, so only the runtime class is tested.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        RequestBuilder requestBuilder = (RequestBuilder) super.clone();
        return (AppRequestBuilder<TranscodeType>)requestBuilder;
    }

    /**
     * The model is set on this builder in place, so every reference to the builder sees the new
     * value, and a later load call replaces S again.
     */
    @Override
    public RequestBuilder load(String string) {
        S = string;
        U = true;
        return this;
    }

    /**
     * The only load overload that goes through the superclass instead of setting S directly.
     */
    @Override
    public RequestBuilder load(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
        }

    @Override
    public RequestBuilder load(Uri uri) {
        S = uri;
        U = true;
        return this;
        }

    @Override
    public RequestBuilder M(Object object) {
        S = object;
        U = true;
        return this;
    }

    /**
     * The result of super.C is dropped and this is returned, so the chain stays on this builder; P
     * follows the same pattern.
     */
    @Override
    public RequestBuilder C(RequestListener requestListener) {
        super.C(requestListener);
        return this;
    }

    // Clears the stored listeners before adding the given one.
    @Override
    public RequestBuilder J(RequestListener requestListener) {
        T = null;
        super.C(requestListener);
        return this;
    }

    @Override
    public RequestBuilder P(j_2 options) {
        super.P(options);
        return this;
    }

    @Override
    public RequestBuilder D_2(BaseRequestOptions requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.D_2(requestOptions);
    }

    /**
     * Goes through super.D_2 rather than super.apply, so apply and D_2 take the same path here.
     */
    @Override
    public BaseRequestOptions apply(BaseRequestOptions options) {
        return (AppRequestBuilder<TranscodeType>)super.D_2(options);
    }

    /**
     * Returns this class's clone, which is already cast to AppRequestBuilder.
     */
    @Override
    public BaseRequestOptions d_5() {
        return clone();
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (AppRequestBuilder<TranscodeType>)super.set(option, value);
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        return (AppRequestBuilder<TranscodeType>)super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>)super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>)super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions x(Transformation transformation) {
        return (AppRequestBuilder<TranscodeType>)super.x(transformation);
    }

    @Override
    public BaseRequestOptions s(int res) {
        return (AppRequestBuilder<TranscodeType>)super.s(res);
    }

    @Override
    public BaseRequestOptions t(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>)super.t(drawable);
    }

    @Override
    public BaseRequestOptions l() {
        return (AppRequestBuilder<TranscodeType>)super.l();
    }

    @Override
    public BaseRequestOptions m() {
        return (AppRequestBuilder<TranscodeType>)super.m();
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (AppRequestBuilder<TranscodeType>)super.priority(priority);
    }

    @Override
    public BaseRequestOptions n() {
        return (AppRequestBuilder<TranscodeType>)super.n();
    }

    @Override
    public BaseRequestOptions y(boolean flag) {
        return (AppRequestBuilder<TranscodeType>)super.y(flag);
    }

    @Override
    public BaseRequestOptions B(boolean flag) {
        return (AppRequestBuilder<TranscodeType>)super.B(flag);
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (AppRequestBuilder<TranscodeType>)super.override(width, height);
    }

}
