/*
 * A Function0 that allocates a fresh, all-null array as long as flows on every invoke. The element
 * type depends on kind: 0 gives Pair, 1 Object, 2 LastEventReportState, 3 List, and any other
 * value Map. Only the length of flows is read, never its elements.
 */
package com.misano.feature.home.core;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.Pair;

import kotlinx.coroutines.flow.Flow;

import com.misano.feature.insights.insights.provider.LastEventReportState;

public final class ArrayFactory implements Function0 {
    public final int kind;
    public final Flow[] flows;

    public ArrayFactory(Flow[] flows, int kind) {
        this.kind = kind;
        this.flows = flows;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new Pair[flows.length];
            case 1:
                return new Object[flows.length];
            case 2:
                return new LastEventReportState[flows.length];
            case 3:
                return new List[flows.length];
            // Any kind outside 0 to 3, such as 4 or -1, ends here and yields a Map array.
            default:
                return new Map[flows.length];
        }
    }
}
