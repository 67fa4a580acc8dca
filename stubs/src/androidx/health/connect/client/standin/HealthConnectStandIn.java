/*
 * Keeps the records and read permissions that a test puts in a single shared in-memory instance,
 * which tests reach through getInstance, and answers each client call from those lists under the
 * object's lock. Reads filter by record type and time, and grouped aggregations sum steps and
 * calories per slice; several calls are not served.
 */
package androidx.health.connect.client.standin;

import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.PermissionController;
import androidx.health.connect.client.aggregate.AggregateMetric;
import androidx.health.connect.client.aggregate.AggregationResult;
import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration;
import androidx.health.connect.client.aggregate.AggregationResultGroupedByPeriod;
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord;
import androidx.health.connect.client.records.InstantaneousRecord;
import androidx.health.connect.client.records.IntervalRecord;
import androidx.health.connect.client.records.Record;
import androidx.health.connect.client.records.StepsRecord;
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord;
import androidx.health.connect.client.request.AggregateGroupByDurationRequest;
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest;
import androidx.health.connect.client.request.AggregateRequest;
import androidx.health.connect.client.request.ChangesTokenRequest;
import androidx.health.connect.client.request.ReadRecordsRequest;
import androidx.health.connect.client.response.ChangesResponse;
import androidx.health.connect.client.response.InsertRecordsResponse;
import androidx.health.connect.client.response.ReadRecordResponse;
import androidx.health.connect.client.response.ReadRecordsResponse;
import androidx.health.connect.client.time.TimeRangeFilter;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;

/**
 * Stand-in for Health Connect, the device service that HealthConnectClient talks to (no device
 * here). It keeps in memory the records and the granted read permissions that a test puts in,
 * answers reads of one record type within a time range (one page) and sums steps and calories per
 * time slice or local period for grouped aggregation, as the service does. Nothing else is served.
 * Tests make HealthConnectClient.getOrCreate hand out {@link #getInstance()}.
 */
public final class HealthConnectStandIn implements HealthConnectClient, PermissionController {

    private static final HealthConnectStandIn INSTANCE = new HealthConnectStandIn();

    private final List<Record> records = new ArrayList<>();
    private final Set<String> granted = new LinkedHashSet<>();

    public static HealthConnectStandIn getInstance() {
        return INSTANCE;
    }

    /** Forgets every record and permission. */
    public synchronized void reset() {
        records.clear();
        granted.clear();
    }

    /** Grants read permissions, as the user would on the permission screen. */
    public synchronized void grant(Set<String> permissions) {
        granted.addAll(permissions);
    }

    @Override
    public PermissionController getPermissionController() {
        return this;
    }

    @Override
    public synchronized Object getGrantedPermissions(Continuation<? super Set<String>> continuation) {
        return new LinkedHashSet<>(granted);
    }

    @Override
    public synchronized Object revokeAllPermissions(Continuation<? super Unit> continuation) {
        granted.clear();
        return Unit.INSTANCE;
    }

    @Override
    public synchronized Object insertRecords(List<? extends Record> list, Continuation<? super InsertRecordsResponse> continuation) {
        List<String> ids = new ArrayList<>();
        for (Record record : list) {
            records.add(record);
            // Ids are positions in the list counting from one, so the third record stored gets
            // "3", whereas the Health Connect service assigns unique ids of its own.
            ids.add(String.valueOf(records.size()));
        }
        return new InsertRecordsResponse(ids);
    }

    @Override
    public Object updateRecords(List<? extends Record> list, Continuation<? super Unit> continuation) {
        // Throws, unlike the service, which updates the records; readRecord, delete by id,
        // aggregate and the change calls throw in the same way here.
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    @Override
    public Object deleteRecords(KClass<? extends Record> type, List<String> ids, List<String> clientIds, Continuation<? super Unit> continuation) {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    @Override
    public synchronized Object deleteRecords(KClass<? extends Record> type, TimeRangeFilter filter, Continuation<? super Unit> continuation) {
        records.removeIf(record -> kotlin.jvm.JvmClassMappingKt.getJavaClass(type).isInstance(record) && within(record, filter));
        return Unit.INSTANCE;
    }

    @Override
    public <T extends Record> Object readRecord(KClass<T> type, String id, Continuation<? super ReadRecordResponse<T>> continuation) {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Record> Object readRecords(ReadRecordsRequest<T> request, Continuation<? super ReadRecordsResponse<T>> continuation) {
        Class<T> type = kotlin.jvm.JvmClassMappingKt.getJavaClass(request.getRecordType());
        List<T> found = new ArrayList<>();
        for (Record record : records) {
            if (type.isInstance(record) && within(record, request.getTimeRangeFilter())) {
                found.add((T) record);
            }
        }
        // Ordered by time, oldest first unless the request asks for newest first, one page long.
        found.sort(java.util.Comparator.comparing(HealthConnectStandIn::timeOf));
        if (!request.getAscendingOrder()) Collections.reverse(found);
        // The page token is always null, so at most pageSize records are ever served; the service
        // instead returns a token for the next page when more records remain.
        return new ReadRecordsResponse<>(new ArrayList<>(found.subList(0, Math.min(found.size(), request.getPageSize()))), null);
    }

    @Override
    public Object aggregate(AggregateRequest request, Continuation<? super AggregationResult> continuation) {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    @Override
    public synchronized Object aggregateGroupByDuration(AggregateGroupByDurationRequest request, Continuation<? super List<AggregationResultGroupedByDuration>> continuation) {
        // As the service does (android.health.connect.AggregateRecordsRequest), no metrics is refused.
        if (request.getMetrics$connect_client_release().isEmpty()) {
            throw new IllegalArgumentException("At least one of the aggregation types must be set");
        }
        TimeRangeFilter filter = request.getTimeRangeFilter$connect_client_release();
        Instant start = startOf(filter);
        Instant end = endOf(filter);
        Duration slice = request.getTimeRangeSlicer$connect_client_release();
        List<AggregationResultGroupedByDuration> groups = new ArrayList<>();
        for (Instant from = start; from.isBefore(end); from = from.plus(slice)) {
            Instant to = from.plus(slice);
            AggregationResult result = sum(request.getMetrics$connect_client_release(), from, to);
            // As the service does, only slices that hold data are answered.
            if (result != null) {
                ZoneOffset offset = ZoneId.systemDefault().getRules().getOffset(from);
                groups.add(new AggregationResultGroupedByDuration(result, from, to, offset));
            }
        }
        return groups;
    }

    @Override
    public synchronized Object aggregateGroupByPeriod(AggregateGroupByPeriodRequest request, Continuation<? super List<AggregationResultGroupedByPeriod>> continuation) {
        if (request.getMetrics$connect_client_release().isEmpty()) {
            throw new IllegalArgumentException("At least one of the aggregation types must be set");
        }
        // Periods are slices of the phone's local time, as the request's local time range is.
        TimeRangeFilter filter = request.getTimeRangeFilter$connect_client_release();
        LocalDateTime end = filter.getLocalEndTime();
        List<AggregationResultGroupedByPeriod> groups = new ArrayList<>();
        for (LocalDateTime from = filter.getLocalStartTime(); from.isBefore(end); from = from.plus(request.getTimeRangeSlicer$connect_client_release())) {
            LocalDateTime to = from.plus(request.getTimeRangeSlicer$connect_client_release());
            AggregationResult result = sum(request.getMetrics$connect_client_release(),
                    from.atZone(ZoneId.systemDefault()).toInstant(), to.atZone(ZoneId.systemDefault()).toInstant());
            if (result != null) groups.add(new AggregationResultGroupedByPeriod(result, from, to));
        }
        return groups;
    }

    /** The metrics' totals over the records that start in [from, to); null when none holds data. */
    private AggregationResult sum(Set<AggregateMetric<?>> metrics, Instant from, Instant to) {
        Map<String, Long> longs = new HashMap<>();
        Map<String, Double> doubles = new HashMap<>();
        // Only the step count, total calories and active calories totals are summed; any other
        // metric finds no data here, while the service computes it.
        for (AggregateMetric<?> metric : metrics) {
            double sum = 0;
            boolean any = false;
            for (Record record : records) {
                if (!(record instanceof IntervalRecord)) continue;
                Instant at = ((IntervalRecord) record).getStartTime();
                if (at.isBefore(from) || !at.isBefore(to)) continue;
                if (metric == StepsRecord.COUNT_TOTAL && record instanceof StepsRecord) {
                    sum += ((StepsRecord) record).getCount();
                    any = true;
                } else if (metric == TotalCaloriesBurnedRecord.ENERGY_TOTAL && record instanceof TotalCaloriesBurnedRecord) {
                    sum += ((TotalCaloriesBurnedRecord) record).getEnergy().getKilocalories();
                    any = true;
                } else if (metric == ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL && record instanceof ActiveCaloriesBurnedRecord) {
                    sum += ((ActiveCaloriesBurnedRecord) record).getEnergy().getKilocalories();
                    any = true;
                }
            }
            if (!any) continue;
            if (metric.getConverter$connect_client_release() instanceof AggregateMetric.Converter.FromLong) {
                longs.put(metric.getMetricKey(), (long) sum);
            } else {
                doubles.put(metric.getMetricKey(), sum);
            }
        }
        return longs.isEmpty() && doubles.isEmpty() ? null : new AggregationResult(longs, doubles, Collections.emptySet());
    }

    @Override
    public Object getChangesToken(ChangesTokenRequest request, Continuation<? super String> continuation) {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    @Override
    public Object getChanges(String token, Continuation<? super ChangesResponse> continuation) {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    private static boolean within(Record record, TimeRangeFilter filter) {
        Instant at = timeOf(record);
        return at != null && !at.isBefore(startOf(filter)) && at.isBefore(endOf(filter));
    }

    private static Instant timeOf(Record record) {
        if (record instanceof IntervalRecord) return ((IntervalRecord) record).getStartTime();
        if (record instanceof InstantaneousRecord) return ((InstantaneousRecord) record).getTime();
        return null;
    }

    private static Instant startOf(TimeRangeFilter filter) {
        if (filter.getStartTime() != null) return filter.getStartTime();
        if (filter.getLocalStartTime() != null) return filter.getLocalStartTime().atZone(ZoneId.systemDefault()).toInstant();
        return Instant.MIN;
    }

    private static Instant endOf(TimeRangeFilter filter) {
        if (filter.getEndTime() != null) return filter.getEndTime();
        if (filter.getLocalEndTime() != null) return filter.getLocalEndTime().atZone(ZoneId.systemDefault()).toInstant();
        return Instant.MAX;
    }
}
