/*
 * A Glide request manager that returns the app's own builder type from every builder method. Only
 * as() builds a new builder. Glide's asDrawable() calls as(Drawable.class), so the inherited
 * builders come back as AppRequestBuilder and the casts here hold. The load overloads all start
 * from asDrawable(). setRequestOptions makes sure super is handed options of the app's type.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.myapplication.AppRequestBuilder;
import com.myapplication.AppRequestOptions;

import manager.Lifecycle;
import manager.RequestManagerTreeNode;
import request.RequestOptions;

/**
 * Request manager that hands out the app's own request builder type.
 */
public class GlideRequests extends RequestManager {


    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        // glide and context are the fields RequestManager keeps from the constructor.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder g() {
        return (AppRequestBuilder) super.g();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        // This one returns load's own result, while the Uri and String forms return the builder
        // they loaded into.
        return (AppRequestBuilder) asDrawable().load(resourceId);
    }

    @Override
    public RequestBuilder load(Uri uri) {
        RequestBuilder requestBuilder = asDrawable();
        requestBuilder.load(uri);
        return (AppRequestBuilder) requestBuilder;
    }

    @Override
    public RequestBuilder load(String string) {
        RequestBuilder requestBuilder = asDrawable();
        requestBuilder.load(string);
        return (AppRequestBuilder) requestBuilder;
    }

    /**
     * Options that are not already of the app's own options type are wrapped before being applied.
     */
    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        // Options already of the app's type go through as given and are not rewrapped.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().applyOptions(requestOptions));
        }
    }

}
