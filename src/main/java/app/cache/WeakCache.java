/*
 * Same weak-value cache as HashCache, but keyed by primitive long through greenDAO's LongHashMap.
 * Each boxed Long method of the Cache interface delegates to a long overload that callers can also
 * use directly to avoid boxing. The mutex is a ReentrantLock, so removeIfSame can call get and
 * remove while it already holds it.
 */
package app.cache;

import org.greenrobot.greendao.internal.LongHashMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Cache holding weak references to values keyed by long ids, guarded by a {@link ReentrantLock}.
 */
public class WeakCache<T> implements Cache<Long, T> {
  private final LongHashMap<Reference<T>> references = new LongHashMap<>();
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
   * Unlike HashCache, the hint is used: it reserves map capacity for maxSize entries.
   */
  @Override
  public void trimToSize(int maxSize) {
    references.reserveRoom(maxSize);
  }

  @Override
  public void put(Long id, T value) {
    // Unboxing id to long means a null id throws NullPointerException here. get, peek and
    // putUnlocked behave the same way.
    putWithLock(id, value);
  }

  public void putWithLock(long id, T value) {
    mutex.lock();
    try {
      references.put(id, new WeakReference<>(value));
    } finally {
      mutex.unlock();
    }
  }

  @Override
  public void putUnlocked(Long id, T value) {
    putWithoutLock(id, value);
  }

  /**
   * Precondition: the caller holds the lock through lock().
   */
  public void putWithoutLock(long id, T value) {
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
  public void removeAll(Iterable<Long> ids) {
    mutex.lock();
    try {
      // Each id is unboxed, so a null element throws partway through, after earlier ids are
      // already removed. The finally block still releases the lock.
      for (long id : ids) {
        references.remove(id);
      }
    } finally {
      mutex.unlock();
    }
  }

  @Override
  public void remove(Long id) {
    mutex.lock();
    try {
      references.remove(id);
    } finally {
      mutex.unlock();
    }
  }

  @Override
  public boolean removeIfSame(Long id, T value) {
    mutex.lock();
    try {
      // Only a non-null value that is the identical instance still stored causes a removal.
      if (get(id) == value && value != null) {
        remove(id);
        return true;
      }
      return false;
    } finally {
      mutex.unlock();
    }
  }

  @Override
  public T get(Long id) {
    return getWithLock(id);
  }

  public T getWithLock(long id) {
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
  public T peek(Long id) {
    return peekUnlocked(id);
  }

  /**
   * Reads without the mutex, so it can run while another thread is changing the map.
   */
  public T peekUnlocked(long id) {
    final Reference<T> reference = references.get(id);
    return (reference != null) ? reference.get() : null;
  }
}
