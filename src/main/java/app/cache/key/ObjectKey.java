/*
 * Wraps a non-null object as a Glide Key. Equality and hash come from the wrapped object's own
 * equals and hashCode, while the disk digest gets the bytes of its toString encoded in Key's
 * CHARSET.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {

  public final Object object;

  public ObjectKey(Object object) {
    // Rejecting null here lets equals, hashCode and the digest dereference object without checks.
    Preconditions.checkNotNull(object, "Argument must not be null");
    this.object = object;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" +
      "object=" + object +
      '}';
  }
}
