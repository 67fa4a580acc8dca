/*
 * Method-free marker interface shared by CauseChanged, DateChanged, SimpleChange and TimeChanged.
 */
package com.misano.feature.logging.sideeffect;

public interface SideEffectChange2 {
}
