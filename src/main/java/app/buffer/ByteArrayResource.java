/*
 * Wraps a non-null byte array as a Glide Resource, reporting the array length as its size.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A {@link Resource} for byte[].
 */
public class ByteArrayResource implements Resource<byte[]> {

  private final byte[] data;

  public ByteArrayResource(byte[] data) {
    // Null is rejected here, so get and getSize can use data without checks.
    this.data = Preconditions.checkNotNull(data);
  }

  @Override
  @NonNull
  public byte[] get() {
    return data;
  }

  @Override
  @NonNull
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public int getSize() {
    return data.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
