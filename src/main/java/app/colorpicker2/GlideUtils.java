/*
 * Adds center-crop request options to a Glide request and returns the resulting builder so more
 * calls can be chained.
 */
package app.colorpicker2;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.request.RequestOptions;

public final class GlideUtils {
    public static RequestBuilder withCenterCrop(RequestBuilder requestBuilder) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        return requestBuilder.apply(requestOptions);
    }
}
