/*
 * Holds an EventAccessor, and separately offers a static maxDayGap that never touches it. Dates
 * become ZonedDateTime values, a sorted set orders them and drops duplicates, and adjacent pairs
 * are scanned for the widest whole-day gap, which is emitted as a one-value flow.
 */
package com.misano.feature.insights.insights.core;

import com.amplifyframework.core.model.temporal.Temporal;
import com.misano.core.ext.DateTimeUtilsKt;

import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DayGapCalculator {
    public final EventAccessor dayGapSource;

    public DayGapCalculator(EventAccessor dayGapSource){
        this.dayGapSource = dayGapSource;
    }

    // Largest number of days between two consecutive dates, after sorting and removing duplicates,
    // as a flow of that one value.
    public static Flow<Integer> maxDayGap(List<? extends Temporal.DateTime> dateList){
        ArrayList<ZonedDateTime> dayGaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dateList, 10));
        for (Temporal.DateTime it : dateList) {
            dayGaps.add(DateTimeUtilsKt.asZonedDateTime(it));
        }

        // Sorting puts values that are neighbours in time next to each other, so only adjacent
        // pairs need comparing; values equal by compareTo collapse into one.
        TreeSet<ZonedDateTime> timeSet = (TreeSet<ZonedDateTime>) CollectionsKt.toSortedSet(dayGaps);
        Iterator<ZonedDateTime> iterator = timeSet.iterator();
        // No dates gives 0, and a single date also ends with 0 because the loop below never runs.
        if(!iterator.hasNext()){
            return FlowKt.flowOf(0);
        }
        int maxGap = 0;
        ArrayList<Unit> gaps = new ArrayList<>();
        ZonedDateTime current = iterator.next();
        while(iterator.hasNext()){
            ZonedDateTime next = iterator.next();
            // Counts whole days only, so 1 Jan 10:00 to 3 Jan 09:00 gives 1, not 2.
            int gap = (int) ChronoUnit.DAYS.between(current, next);
            if(gap > maxGap){
                maxGap = gap;
            }
            gaps.add(Unit.INSTANCE);
            current = next;
        }

        return FlowKt.flowOf(maxGap);
    }
}
