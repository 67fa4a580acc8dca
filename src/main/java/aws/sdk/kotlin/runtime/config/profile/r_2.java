/*
 * Empty interface that declares no members and serves only as a type.
 */
package aws.sdk.kotlin.runtime.config.profile;

public interface r_2 {}
