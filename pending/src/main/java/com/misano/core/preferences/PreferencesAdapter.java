package com.misano.core.preferences;

/**
 * It declares no members of its own, so all behaviour is inherited from the superclass.
 */
public final class PreferencesAdapter extends Q8.a_2<W4.a_2> {
}
