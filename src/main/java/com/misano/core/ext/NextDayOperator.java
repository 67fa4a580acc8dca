/*
 * Adds one calendar day while keeping the local time, so across a daylight-saving shift the
 * elapsed time can be 23 or 25 hours.
 */
package com.misano.core.ext;

import java.time.ZonedDateTime;
import java.util.function.UnaryOperator;

public final class NextDayOperator implements UnaryOperator<ZonedDateTime> {
    @Override
    public final ZonedDateTime apply(ZonedDateTime obj) {
        return obj.plusDays(1L);
    }
}
