/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package aws.sdk.kotlin.runtime.config.profile;

public abstract class h {}
