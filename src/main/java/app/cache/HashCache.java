/*
 * Maps keys to weakly held values, so once a value is garbage collected get returns null even
 * though its key stays in the map. One ReentrantLock guards the HashMap. Put, remove, clear,
 * removeAll and get take the lock themselves, lock and unlock let a caller hold it across several
 * putUnlocked calls, and peek reads without it.
 */
package app.cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Cache holding weak references to values in a {@link HashMap}, guarded by a {@link ReentrantLock}.
 */
public class HashCache<K, T> implements Cache<K, T> {
  private final HashMap<K, Reference<T>> references = new HashMap<>();
  private final ReentrantLock mutex = new ReentrantLock();

  @Override
  public void lock() {
    mutex.lock();
  }

  @Override
  public void unlock() {
    mutex.unlock();
  }

  /**
   * The size hint is ignored.
   */
  @Override
  public void trimToSize(int maxSize) {
  }

  @Override
  public void put(K id, T value) {
    mutex.lock();
    try {
      references.put(id, new WeakReference<>(value));
    } finally {
      mutex.unlock();
    }
  }

  /**
   * Precondition: the caller already holds the lock through lock(), because HashMap is not
   * synchronized on its own.
   */
  @Override
  public void putUnlocked(K id, T value) {
    references.put(id, new WeakReference<>(value));
  }

  @Override
  public void clear() {
    mutex.lock();
    try {
      references.clear();
    } finally {
      mutex.unlock();
    }
  }

  @Override
  public void removeAll(Iterable<K> ids) {
    mutex.lock();
    try {
      for (K id : ids) {
        references.remove(id);
      }
    } finally {
      mutex.unlock();
    }
  }

  @Override
  public void remove(K id) {
    mutex.lock();
    try {
      references.remove(id);
    } finally {
      mutex.unlock();
    }
  }

  /**
   * get and remove lock the mutex again while it is held, which works because a ReentrantLock can
   * be re-acquired by the thread that owns it. A null value never matches, so this returns false
   * for a collected entry.
   */
  @Override
  public boolean removeIfSame(K id, T value) {
    mutex.lock();
    try {
      if (get(id) == value && value != null) {
        remove(id);
        return true;
      }
      return false;
    } finally {
      mutex.unlock();
    }
  }

  /**
   * The reference is fetched under the lock but dereferenced after unlocking. A collected value
   * gives null, the same as a missing key.
   */
  @Override
  public T get(K id) {
    final Reference<T> reference;
    mutex.lock();
    try {
      reference = references.get(id);
    } finally {
      mutex.unlock();
    }
    return (reference != null) ? reference.get() : null;
  }

  @Override
  public T peek(K id) {
    final Reference<T> reference = references.get(id);
    return (reference != null) ? reference.get() : null;
  }
}
