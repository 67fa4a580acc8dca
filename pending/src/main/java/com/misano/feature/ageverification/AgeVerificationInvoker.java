/*
 * Action whose invoke passes the held AgeVerificationStore to P_2.L and returns that result. The
 * kind chosen at construction picks a switch branch, and every branch makes the same call,
 * including the default branch for values outside 0 to 6.
 */
package com.misano.feature.ageverification;

import aws.sdk.kotlin.services.s3.serde.P_2;

import com.misano.feature.ageverification.core.AgeVerificationStore;

import functions.Action;

public final class AgeVerificationInvoker implements Action {
  /**
   * Any int is accepted, since unlisted values fall to the default branch.
   */
  public final int kind;

  public final AgeVerificationStore source;

  public AgeVerificationInvoker(AgeVerificationStore source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override public final Object invoke() {
    switch (kind) {
      case 0:
        return P_2.L(source);
      case 1:
        return P_2.L(source);
      case 2:
        return P_2.L(source);
      case 3:
        return P_2.L(source);
      case 4:
        return P_2.L(source);
      case 5:
        return P_2.L(source);
      case 6:
        return P_2.L(source);
      default:
        return P_2.L(source);
    }
  }
}
