/*
 * Turns a chosen period (a range type plus a step offset) into a from/to calendar window, fetches
 * insights for the active user over it, and publishes them with a share card type. It can also
 * request a PDF report and publish that result. getInsightsData() follows the active user id, and
 * each new id restarts the fetch through insightsJob, so only the latest result reaches
 * collectors. dateRange and dateRangeAdjustment are shared state read by getFromCal and getToCal
 * whenever a fetch or label is built, so they must be set before calling getInsightsData or
 * generateDateRangeAsString.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.epsy.core.ui.designsystem.cards.ShareInsightsCardType
import com.misano.epsy.model.insights.Insights
import com.misano.epsy.repository.InsightsRepository
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.feature.insights.insights.processor.subprocessor.PDFProcessor
import com.misano.library.datasource.caregivers.ActiveUserRepository
import com.misano.library.datasource.insights.InsightsRepository as V2InsightsRepository
import com.misano.library.datasource.user.UserRepository
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InsightsViewModel(
    private val insightsRepository: InsightsRepository,
    private val v2InsightsRepository: V2InsightsRepository,
    private val userRepository: UserRepository,
    private val activeUserRepository: ActiveUserRepository,
    private val pdfProcessor: PDFProcessor,
) : ViewModel() {
    /**
     * Holds the share card type and the isRequesting flag, written by both the insights fetch and
     * the PDF request.
     */
    private val _sharePdfUIState = MutableStateFlow(SharePdfUIState())
    val sharePdfUIState = _sharePdfUIState.asStateFlow()

    /**
     * These shared flows have no replay or buffer, so a value emitted while nothing is collecting
     * is dropped.
     */
    val sharePdfResult: MutableSharedFlow<SharePdfResult> = MutableSharedFlow()
    val insights: MutableSharedFlow<Insights?> = MutableSharedFlow()
    val dateRange: MutableLiveData<InsightsRepository.DateRange> = MutableLiveData()
    /**
     * Counts whole periods to shift the window, where a negative value moves it into the past. For
     * example, -2 with WEEK moves both ends back 14 days.
     */
    var dateRangeAdjustment: Int = 0
        private set

    /**
     * Keeps the latest fetch so that the next call can cancel it.
     */
    private var insightsJob: Job? = null

    init {
        // Starts on MONTH so that the non-null reads in the fetch and in getFromCal find a value
        // before setDateRange is first called.
        dateRange.value = InsightsRepository.DateRange.MONTH
    }

    /**
     * Changes only the offset, so the window moves on the next getInsightsData or
     * generateDateRangeAsString call.
     */
    fun addDateRangeAdjustment() {
        dateRangeAdjustment++
    }

    fun reduceDateRangeAdjustment() {
        dateRangeAdjustment--
    }

    private fun resetDateRangeAdjustment() {
        dateRangeAdjustment = 0
    }

    fun setDateRange(dateRange: InsightsRepository.DateRange) {
        // The offset counts steps of the old range's size, so keeping it would turn -3 weeks into
        // -3 months.
        resetDateRangeAdjustment()
        this.dateRange.value = dateRange
    }

    fun getInsightsData() {
        viewModelScope.launch {
            // collectLatest re-runs the fetch for each emitted user id, and the overload below
            // cancels any fetch still running.
            activeUserRepository.activeUserId().collectLatest { getInsightsData(it) }
        }
    }

    internal fun getInsightsData(activeUserId: String) {
        insightsJob?.cancel()
        insightsJob = viewModelScope.launch(Dispatchers.IO) {
            // Emits null so collectors can clear the previous user's or period's data. It is emitted
            // here, before the fetch, so that it cannot arrive after the new data.
            insights.emit(null)
            // The window is computed from the current dateRange and offset when the coroutine
            // runs, not when this method is called.
            val updatedInsights =
                insightsRepository.updateDataRange(
                    getFromCal(),
                    getToCal(),
                    dateRange.value!!,
                    userRepository.getUserBlocking().createdAt,
                    activeUserId
                )
            // Throws CancellationException if a newer call cancelled this job during the fetch, so
            // a stale result is never emitted over a newer one.
            ensureActive()
            insights.emit(updatedInsights)
            // Logging for another user takes precedence whatever the data. Otherwise the card is
            // populated only when hasInsightsData finds a logged category.
            _sharePdfUIState.update {
                it.copy(
                    cardType =
                        if (activeUserRepository.isLoggingForAnotherUser)
                            ShareInsightsCardType.PatientInsights(
                                patientName = activeUserRepository.activeUserName().first()
                            )
                        else if (hasInsightsData(updatedInsights))
                            ShareInsightsCardType.PopulatedInsights
                        else ShareInsightsCardType.UnpopulatedInsights
                )
            }
        }
    }

    /**
     * Ends the window at 23:59 today, shifted by offset times step days. For example, WEEK with an
     * offset of -1 ends at 23:59 seven days ago.
     */
    private fun getToCal(): Calendar {
        val toCal = Calendar.getInstance()
        toCal.set(Calendar.HOUR_OF_DAY, 23)
        toCal.set(Calendar.MINUTE, 59)
        when (dateRange.value) {
            InsightsRepository.DateRange.WEEK -> {
                toCal.add(Calendar.DAY_OF_MONTH, dateRangeAdjustment * 7)
            }
            InsightsRepository.DateRange.MONTH -> {
                toCal.add(Calendar.DAY_OF_MONTH, dateRangeAdjustment * 28)
            }
            InsightsRepository.DateRange.YEAR -> {
                toCal.add(Calendar.DAY_OF_MONTH, dateRangeAdjustment * 365)
            }
            else -> {}
        }
        return toCal
    }

    private fun getFromCal(): Calendar {
        val fromCal = Calendar.getInstance()
        fromCal.set(Calendar.HOUR_OF_DAY, 0)
        fromCal.set(Calendar.MINUTE, 0)
        // For an N-day range this starts at 00:00, N-1 days before today.
        fromCal.add(
            Calendar.DAY_OF_MONTH,
            -(dateRange.value!!.calculateDaysInRange() - 1)
        ) // -1 because today is counted as part of the range
        // Applies the same shift as getToCal, so moving the window never changes its length.
        when (dateRange.value) {
            InsightsRepository.DateRange.WEEK -> {
                fromCal.add(Calendar.DAY_OF_MONTH, dateRangeAdjustment * 7)
            }
            InsightsRepository.DateRange.MONTH -> {
                fromCal.add(Calendar.DAY_OF_MONTH, dateRangeAdjustment * 28)
            }
            InsightsRepository.DateRange.YEAR -> {
                fromCal.add(Calendar.DAY_OF_MONTH, dateRangeAdjustment * 365)
            }
            else -> {}
        }
        return fromCal
    }

    fun generateDateRangeAsString(): String {
        // A null range falls back to the short format, and YEAR uses the full format. Both ends
        // are recomputed from the current time on each call.
        return when (dateRange.value) {
            InsightsRepository.DateRange.WEEK,
            InsightsRepository.DateRange.MONTH,
            null -> {
                (FormatFactory.getPrettyDatePartial(getFromCal()) + " - " +
                    FormatFactory.getPrettyDatePartial(getToCal()))
            }

            InsightsRepository.DateRange.YEAR -> {
                (FormatFactory.getPrettyDateFull(getFromCal()) + " - " +
                    FormatFactory.getPrettyDateFull(getToCal()))
            }
        }
    }

    fun getPdfReport() {
        // Runs apart from insightsJob, so changing user or period does not cancel a report
        // request.
        viewModelScope.launch(Dispatchers.IO) {
            // isRequesting is cleared on both the success and the failure path, since the Result is
            // always one of them.
            sharePdfResult.emit(SharePdfResult.Requesting)
            _sharePdfUIState.update { it.copy(isRequesting = true) }
            val url =
                v2InsightsRepository.getReport(
                    // The report body carries the active user's name and the last 30 days.
                    pdfProcessor.generateDto()
                )
            if (url.isSuccess) {
                // The success value is cast to Uri, so any other type throws inside this
                // coroutine.
                val uri = url.getOrThrow() as Uri
                _sharePdfUIState.update { it.copy(isRequesting = false) }
                sharePdfResult.emit(SharePdfResult.Successful(uri = uri))
            }
            if (url.exceptionOrNull() != null) {
                _sharePdfUIState.update { it.copy(isRequesting = false) }
                sharePdfResult.emit(SharePdfResult.Failure)
            }
        }
    }

    fun invalidate() {
        // Clears collectors without cancelling insightsJob, so a fetch that is still running can
        // emit its result afterwards.
        viewModelScope.launch { insights.emit(null) }
    }

    /**
     * Returns false for null. Otherwise it returns true if any of the six logged flags for the
     * current period is set.
     */
    private fun hasInsightsData(insights: Insights?): Boolean {
        if (insights == null) return false
        return (insights.current.hasLogged.medications ||
            insights.current.hasLogged.auras ||
            insights.current.hasLogged.lifeEvents ||
            insights.current.hasLogged.seizures ||
            insights.current.hasLogged.singleDoses ||
            insights.current.hasLogged.sideEffects)
    }
}
