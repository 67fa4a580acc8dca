/*
 * Declares an empty final class with no members or behavior.
 */
package com.misano.epsy.ui.factory;

public final class ToasterApiModelOutline {
}
