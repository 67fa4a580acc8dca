/*
 * Captures the generic type List<? extends HomeTaskSerializable> so Gson can deserialize a list of
 * home tasks at runtime.
 */
package com.misano.library.datasource.hometasks;

import com.misano.library.datasource.hometasks.models.HomeTaskSerializable;

import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class HomeTasksListTypeToken extends TypeToken<List<? extends HomeTaskSerializable>> {}
