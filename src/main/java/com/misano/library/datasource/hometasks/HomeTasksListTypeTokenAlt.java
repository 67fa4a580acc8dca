/*
 * Carries the same list type as HomeTasksListTypeToken, giving Gson a separate token class for
 * lists of home tasks.
 */
package com.misano.library.datasource.hometasks;

import com.misano.library.datasource.hometasks.models.HomeTaskSerializable;

import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class HomeTasksListTypeTokenAlt extends TypeToken<List<? extends HomeTaskSerializable>> {}
