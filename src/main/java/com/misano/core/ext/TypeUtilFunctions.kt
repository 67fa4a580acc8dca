/*
 * Captures reified T's full generic Type, including its type arguments, through an anonymous Gson
 * TypeToken subclass.
 */
package com.misano.core.ext

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type
