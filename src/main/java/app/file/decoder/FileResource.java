/*
 * Wraps a File as a decoded resource. The size is fixed at 1 whatever the file's length, and
 * recycle releases nothing, because only the reference is held.
 */
package app.file.decoder;

import java.io.File;
import java.util.Objects;

import resource.DecodedResource;

public class FileResource implements DecodedResource {
  public final Object file;

  public FileResource(File file) {
    // A null file is rejected at construction, so get() never returns null.
    this.file = Objects.requireNonNull(file, "Argument must not be null");
  }

  @Override
  public Class getResourceClass() {
    // Reports the runtime class of the held object.
    return file.getClass();
  }

  @Override
  public final Object get() {
    return file;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
