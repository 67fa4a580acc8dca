/*
 * A Gson TypeToken subclass that captures Object as its runtime type.
 */
package com.misano.core.ext;

public final class ObjectAdapter extends com.google.gson.reflect.TypeToken<Object> {
}
