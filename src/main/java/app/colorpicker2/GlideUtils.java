package app.colorpicker2;

import com.bumptech.glide.RequestBuilder;

import imaging.ImageOptions;

public final class GlideUtils {
    /**
     * Adds centre-crop options to the request and returns the resulting builder.
     */
    public static RequestBuilder withCenterCrop(RequestBuilder requestBuilder) {
        ImageOptions requestOptions = new ImageOptions();
        requestOptions.centerCrop();
        return requestBuilder.P(requestOptions);
    }
}
