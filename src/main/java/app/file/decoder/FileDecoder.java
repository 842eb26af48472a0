/*
 * Resource decoder that accepts every source and wraps it as a FileResource without reading
 * anything. Width, height and options are ignored.
 */
package app.file.decoder;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;
import java.io.IOException;

import options.DecodeOptions;

import resource.DecodedResource;

public class FileDecoder implements ResourceDecoder {
  @Override
  public boolean handles(Object source, DecodeOptions options) throws IOException {
    // Always true, so this decoder claims every source it is offered.
    return true;
  }

  @Override
  public DecodedResource decode(
      Object source, int width, int height, DecodeOptions options) throws IOException {
    // A source that is not a File throws ClassCastException here.
    return new FileResource((File) source);
  }
}
