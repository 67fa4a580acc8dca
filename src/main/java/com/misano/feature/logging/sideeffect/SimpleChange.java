/*
 * Field-free SideEffectChange2 variant offered as three shared instances; it keeps Object
 * equality, so first, second and third differ only by identity.
 */
package com.misano.feature.logging.sideeffect;

public final class SimpleChange implements SideEffectChange2 {
    public static final SimpleChange first = new SimpleChange();
    public static final SimpleChange second = new SimpleChange();
    public static final SimpleChange third = new SimpleChange();
}
