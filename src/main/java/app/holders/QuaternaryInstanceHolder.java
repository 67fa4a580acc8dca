/*
 * Holds a separate ConfigInstanceHolder, created once when this class initializes.
 */
package app.holders;

public final class QuaternaryInstanceHolder {
    public static final ConfigInstanceHolder INSTANCE = new ConfigInstanceHolder();
}
