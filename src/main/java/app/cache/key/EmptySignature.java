/*
 * Provides one shared Glide Key that writes nothing into the digest; equals is not overridden, so
 * INSTANCE equals only itself.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {

  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public String toString() {
    return "EmptySignature";
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) { // do nothing
  }
}
