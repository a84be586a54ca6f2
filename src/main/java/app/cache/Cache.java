package app.cache;

/**
 * Generic cache interface
 */
public interface Cache<K, T> {

  /**
   * Lock the cache to ensure consistent mass put/removal
   */
  void lock();

  /**
   * Unlock after mass put/removal
   */
  void unlock();

  /**
   * Put data into the cache
   *
   */
  void put(K id, T data);

  /**
   * Put data into the cache that is already locked
   *
   */
  void putUnlocked(K id, T data);

  /**
   * Get data from the cache with key
   *
   * @param id Key of the data
   */
  T get(K id);

  /**
   * Peek (get without locking) for data from the cache with key
   *
   * @param id Key of the data
   */
  T peek(K id);

  /**
   * Remove the reference
   */
  void remove(K id);

  /**
   * Clear the cache
   */
  void clear();

  /**
   * Remove the element if the weak reference refer to it
   */
  boolean removeIfSame(K id, T value);

  /**
   * Size hint for the cache; implementations may ignore it.
   */
  void trimToSize(int maxSize);

  /**
   * Remove all the elements identified in {@param ids} from the cache
   */
  void removeAll(Iterable<K> ids);
}
