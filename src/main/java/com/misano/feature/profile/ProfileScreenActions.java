/*
 * Marker interface in the profile package that declares no members.
 */
package com.misano.feature.profile;

public interface ProfileScreenActions {
}
