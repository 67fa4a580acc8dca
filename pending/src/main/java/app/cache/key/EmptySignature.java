package app.cache.key;

import java.security.MessageDigest;

import digest.DigestUpdater;

public final class EmptySignature implements DigestUpdater {

  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public String toString() {
    return "EmptySignature";
  }

  /**
   * Adds no bytes, so the digest is the same as if this signature were left out.
   */
  @Override
  public void updateDigest(MessageDigest messageDigest) { // do nothing
  }
}
