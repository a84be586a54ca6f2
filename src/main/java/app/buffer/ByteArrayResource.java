package app.buffer;

import b.m0_2;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.l_2;

/**
 * A {@link Resource} for byte[].
 */
public class ByteArrayResource implements Resource<byte[]> {

  private final byte[] data;

  public ByteArrayResource(byte[] data) {
    this.data = l_2.d(data);
  }

  @Override
  @m0_2
  public byte[] get() {
    return data;
  }

  @Override
  @m0_2
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public int getSize() {
    // Size is the array length in bytes.
    return data.length;
  }

  /**
   * Nothing to free; the array is left to the garbage collector.
   */
  @Override
  public void recycle() {
    // Do nothing.
  }
}
