/*
 * Glide DataRewinder for ByteBuffer, with a Factory that wraps each incoming buffer in a new
 * rewinder.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Rewinder for data type ByteBuffer.
 */
public class ByteBufferResource implements DataRewinder<ByteBuffer> {

  private final ByteBuffer buffer;

  public ByteBufferResource(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  /**
   * Sets the position back to 0 so each reader starts from the first byte, leaving the limit as it
   * was. The cast binds the call to Buffer.position(int) rather than the covariant ByteBuffer
   * override added in Java 9.
   */
  @NonNull
  @Override
  public ByteBuffer rewindAndGet() {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  @Override
  public void cleanup() {
    // Do nothing.
  }

  public static class Factory implements DataRewinder.Factory<ByteBuffer> {

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @NonNull
    @Override
    public DataRewinder<ByteBuffer> build(ByteBuffer data) {
      return new ByteBufferResource(data);
    }
  }
}
