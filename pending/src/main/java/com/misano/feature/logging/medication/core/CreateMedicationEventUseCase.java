/*
 * Builds the timestamps and the user response for a new medication event, then runs a
 * CreateMedicationEventUseCase$invoke$2 object through C_2.P. That object receives the caller's
 * map, the scheduled and taken flags, a creation time, the event time, the response and a
 * scheduled time parsed from text. It also receives this instance, whose public fields hold the
 * analytics tracker, the data store and the user repository.
 */
package com.misano.feature.logging.medication.core;

import com.amplifyframework.core.model.temporal.Temporal;
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum;
import com.misano.core.ext.DateTimeExtensionsKt;
import com.misano.core.ext.TimeFormatter;
import com.misano.epsy.core.amplify.AmplifyDataStore;
import com.misano.library.datasource.user.UserRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class CreateMedicationEventUseCase {
    public final Y5.AnalyticsTracker analyticsTracker;
    public final AmplifyDataStore store;
    public final UserRepository userRepository;

    public CreateMedicationEventUseCase(Y5.AnalyticsTracker analyticsTracker, TimeFormatter timeFormatter, AmplifyDataStore amplifyDataStore, UserRepository userRepository) {
        this.analyticsTracker = analyticsTracker;
        this.store = amplifyDataStore;
        this.userRepository = userRepository;
    }

    /**
     * Throws ParseException when dateTimeText does not begin with the pattern
     * yyyy-MM-dd'T'HH:mm:ss. The text is read as local wall time in the default time zone.
     */
    public final Object createMedicationEvent(Map map, ZonedDateTime zonedDateTime, boolean scheduled, boolean taken, String dateTimeText, Continuation<? super Unit> continuation) throws ParseException {
        Temporal.DateTime createdAt = DateTimeExtensionsKt.toTemporalDateTime(TimeFormatter.now3());
        Locale locale = Locale.getDefault();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
        Calendar calendar = Calendar.getInstance();
        Date parsedDate = simpleDateFormat.parse(dateTimeText);
        if (parsedDate == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        calendar.setTime(parsedDate);
        Date time = calendar.getTime();
        // Both offsets come in milliseconds from the default-zone Calendar at the parsed instant.
        // For example, a 3600000 zone offset plus a 3600000 daylight-saving offset gives 3600 +
        // 3600 = 7200 seconds, while a date outside daylight saving adds 0.
        int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        int dstOffset = calendar.get(Calendar.DST_OFFSET);
        // offset in seconds, daylight saving included
        Temporal.DateTime scheduledTime = new Temporal.DateTime(time, (dstOffset / 1000) + (zoneOffset / 1000));
        Temporal.DateTime eventTime = DateTimeExtensionsKt.toTemporalDateTime(zonedDateTime);
        // Only taken selects the response. The scheduled flag is passed on separately and does not
        // affect it.
        MedicationEventUserResponseEnum response = taken ? MedicationEventUserResponseEnum.MEDICATION_TAKEN : MedicationEventUserResponseEnum.MEDICATION_NOT_TAKEN;
        jb.e_2 scheduler = L_2.a;
        Object result = C_2.P(jb.d_2.d, new CreateMedicationEventUseCase$invoke$2(map, this, taken, scheduled, createdAt, eventTime, response, scheduledTime, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
