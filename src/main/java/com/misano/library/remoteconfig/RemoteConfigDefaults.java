/*
 * Declares no members; only the implicit no-argument constructor exists.
 */
package com.misano.library.remoteconfig;

public final class RemoteConfigDefaults {

}
