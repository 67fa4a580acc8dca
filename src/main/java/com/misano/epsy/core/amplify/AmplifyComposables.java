/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.misano.epsy.core.amplify;

public final class AmplifyComposables {
}
