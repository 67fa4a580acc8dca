package aws.sdk.kotlin.services.s3.serde

import com.amplifyframework.datastore.generated.model.Medication
import com.misano.core.ext.twoDigitNumberFormat
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationEvent
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import timber.log.Timber
import java.util.TimeZone

/**
 * Mapper class for creating [PlannedMedicationEvent]s from [Medication].
 */
object PlannedMedicationMapper {
    /**
     * Throws IllegalStateException with this message if Koin has not been started.
     */
    @JvmStatic
    fun getKoin(): Koin = checkNotNull(
        GlobalContext.getOrNull()
    ) {
        "KoinApplication has not been started"
    }

    /**
     * Generate a [PlannedMedicationEvent] for each time a Medication is scheduled
     */
    @JvmStatic
    fun toPlannedMedications(medication: Medication): ArrayList<PlannedMedicationEvent> {
        // A null scheduledAt yields an empty list.
        val scheduledAt = medication.scheduledAt
        return arrayListOf<PlannedMedicationEvent>().apply {
            scheduledAt?.forEach {
                // Each time is expected as "<HH:mm> <zone id>" split on single spaces. Trailing
                // empty parts are dropped, and fewer than two parts throws.
                val localTimezone: String = it.time.split(" ".toRegex()).dropLastWhile(
                    String::isEmpty
                ).toTypedArray().component1()
                val storedTimezone: String = it.time.split(" ".toRegex()).dropLastWhile(
                    String::isEmpty
                ).toTypedArray().component2()
                // Difference in minutes between the device time zone and the stored one, at the current instant
                val now = System.currentTimeMillis()
                val offset: Int =
                    (TimeZone.getDefault().getOffset(now) -
                        TimeZone.getTimeZone(storedTimezone).getOffset(now)) / 1000 / 60
                Timber.i("Offset applied to medication time: %s", offset)
                val timeParts = localTimezone.split(":".toRegex()).dropLastWhile(
                    String::isEmpty
                ).toTypedArray()
                var minutes = timeParts[0].toInt() * 60 + timeParts[1].toInt() + offset
                // Wraps the minute of day back into one day, by one day at most. Only the clock time changes,
                // with no date shift. With offset 360, "22:15" becomes 1695 and then "04:15".
                if (minutes < 0) {
                    minutes += 24 * 60
                }
                if (minutes >= 24 * 60) {
                    minutes -= 24 * 60
                }
                // The result is re-labelled with the device zone id, in the same "<time> <zone>"
                // shape as the input.
                val localTime: String = twoDigitNumberFormat.format((minutes / 60).toLong()) + ":" +
                    twoDigitNumberFormat.format((minutes % 60).toLong()) +
                    " " + TimeZone.getDefault().id
                add(
                    PlannedMedicationEvent(
                        medication,
                        localTime,
                        it.key
                    )
                )
            }
        }
    }
}
