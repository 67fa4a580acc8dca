package com.misano.library.datasource.insights

import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.query.predicate.QueryField
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.insights.api.ApiFailure
import com.misano.library.datasource.insights.api.ErrorResult
import com.misano.library.datasource.insights.api.ReportRemoteDataSource
import com.misano.library.datasource.insights.api.SuccessResult
import app.report.data.InsightsReportRequestDto
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class InsightsRepository(
    private val amplify: AmplifyDataStore,
    private val insightsApi: ReportRemoteDataSource,
    private val authProvider: AuthRepository,
) {
    /**
     * Every modelClass record whose field equals id, ordered by sortField ascending.
     */
    suspend fun allEventsFor(
        modelClass: KClass<out Model>,
        id: String,
        field: QueryField,
        sortField: QueryField,
    ) = amplify.observeQuery(
            modelClass,
            ObserveQueryOptions(
                field.eq(id),
                listOf(sortField.ascending()),
            ),
        ).through(::AllEventsItemsMapper)

    /**
     * sortField is both the range filter and the sort key, so it must be a date-time field
     * comparable with start and end. The live query takes the range alone: DataStore adds each
     * changed item's id to an AND group in place, so with the user in the query, events saved or
     * synced later would drop out.
     */
    suspend fun allEventsFor(
        modelClass: KClass<out Model>,
        id: String,
        start: Temporal.DateTime,
        end: Temporal.DateTime,
        field: QueryField,
        sortField: QueryField,
    ) = amplify.observeQuery(
            modelClass,
            ObserveQueryOptions(
                sortField.between(start, end),
                listOf(sortField.ascending()),
            ),
        ).map { snapshot ->
            DataStoreQuerySnapshot<Model>(snapshot.items.filter { field.eq(id).evaluate(it) }, snapshot.isSynced)
        }.through(::AllEventsItemsMapper2)

    /**
     * Only MEDICATION_TAKEN responses are returned, so other responses never appear here; results
     * are ordered by EVENT_AT ascending. The live query takes the range alone: DataStore adds each
     * changed item's id to an AND group in place, so with the user and answer in the query, events
     * changed later would drop out.
     */
    suspend fun allMedicationEvents(
        start: Temporal.DateTime,
        end: Temporal.DateTime,
        userId: String,
    ) = amplify.observeQuery(
            MedicationEvent::class,
            ObserveQueryOptions(
                MedicationEvent.EVENT_AT.between(start, end),
                listOf(MedicationEvent.EVENT_AT.ascending()),
            ),
        ).map { snapshot ->
            val taken = snapshot.items.filter {
                it.userId == userId && it.userResponse == MedicationEventUserResponseEnum.MEDICATION_TAKEN
            }
            DataStoreQuerySnapshot(taken, snapshot.isSynced)
        }.through(::AllMedicationEventsItemsMapper)

    /**
     * No sort is passed, so the order of these events is not set by the query.
     */
    suspend fun allMedicationEvents(userId: String) =
        amplify.observeQuery(
                MedicationEvent::class,
                ObserveQueryOptions(
                    MedicationEvent.USER_ID.eq(userId).and(
                        MedicationEvent.USER_RESPONSE.eq(MedicationEventUserResponseEnum.MEDICATION_TAKEN),
                    ),
                    null,
                ),
            ).through(::AllMedicationEventsItemsMapper2)

    suspend fun getReport(body: InsightsReportRequestDto): Result<Any?> {
        val token = authProvider.getIdToken() ?: ""
        val httpRequest = with(insightsApi.appConfig) {
            // Asks for the PDF base64-encoded and posts the request as UTF-8 JSON to the insights
            // summary path under the configured base URL.
            Request.Builder()
                .addHeader("Authorization", token)
                .addHeader("Accept", "application/pdf;base64")
                .url("${endpoints.baseUrl()}/pdf/v4/insights_summary/")
                .post(
                    serializer.toJson(body)
                        .toRequestBody("application/json; charset=utf-8".toMediaType()),
                )
                .build()
        }

        // ApiFailure carries no error, so a generic exception is created; ErrorResult's own error
        // is passed through.
        return when (val response = insightsApi.sendReportRequest(httpRequest, body.patientName)) {
            is SuccessResult -> Result.success(response.file)
            is ApiFailure -> Result.failure(Exception("Failed to get pdf report"))
            else -> Result.failure((response as ErrorResult).error)
        }
    }

    /**
     * Matches medications still active (no ARCHIVED_AT) or archived strictly after since, for this
     * user only; one archived exactly at since is excluded because gt is strict. The live query
     * takes the OR alone, with the user filtered on each snapshot, as in allEventsFor.
     */
    suspend fun medications(userId: String, since: Temporal.DateTime) =
        amplify.observeQuery(
                Medication::class,
                ObserveQueryOptions(
                    Medication.ARCHIVED_AT
                        .eq(null)
                        .or(Medication.ARCHIVED_AT.gt(since)),
                    null,
                ),
            ).map { snapshot ->
                DataStoreQuerySnapshot(snapshot.items.filter { it.userId == userId }, snapshot.isSynced)
            }.through(::MedicationsItemsMapper)

    /**
     * Includes archived medications; use the since overload to drop those archived earlier.
     */
    suspend fun medications(userId: String) =
        amplify.observeQuery(
                Medication::class,
                ObserveQueryOptions(Medication.USER_ID.eq(userId), null),
            ).through(::MedicationsItemsMapper2)
}

/** Collects this flow through the collector [wrap] puts around each downstream collector. */
private fun <S, R> Flow<S>.through(wrap: (FlowCollector<R>) -> FlowCollector<S>): Flow<R> =
    object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) = this@through.collect(wrap(collector))
    }
