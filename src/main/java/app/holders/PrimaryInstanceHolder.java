/*
 * Holds its own ConfigInstanceHolder, a separate object from other holders' instances.
 */
package app.holders;

public final class PrimaryInstanceHolder {
    public static final ConfigInstanceHolder INSTANCE = new ConfigInstanceHolder();
}
