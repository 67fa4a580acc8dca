/*
 * Declares four operations: a suspending fetch, a SearchItem getter, text search and conversion of
 * a List to an ArrayList.
 */
package com.misano.feature.logging.components;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface LoggingDataSource {
    Object fetchEntries(Continuation continuation);

    SearchItem getState();

    List search(String text);

    ArrayList toArrayList(List list);
}
