package com.misano.library.datasource.hometasks;

import com.misano.library.datasource.hometasks.models.HomeTaskSerializable;

import java.util.List;

/**
 * A concrete subclass keeps the List element type readable through reflection despite erasure.
 */
public final class HomeTasksListTypeToken extends Q8.a_2<List<? extends HomeTaskSerializable>> {}
