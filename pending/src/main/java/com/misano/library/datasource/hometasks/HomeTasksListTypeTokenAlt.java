package com.misano.library.datasource.hometasks;

import com.misano.library.datasource.hometasks.models.HomeTaskSerializable;

import java.util.List;

/**
 * Same type argument as HomeTasksListTypeToken, but a distinct class.
 */
public final class HomeTasksListTypeTokenAlt extends Q8.a_2<List<? extends HomeTaskSerializable>> {}
