/*
 * Orders objects of many unrelated types, with the rule picked by kind. Most kinds pass one field
 * of each object to m_2.b, either in (p0, p1) order or in the reversed (p1, p0) order. The other
 * kinds compare view tops, byte sequences, longs, floats or natural order directly. Objects that
 * do not match the chosen kind throw ClassCastException.
 */
package com.misano.feature.logging.singlemeddose.core;

import android.view.View;

import androidx.core.view.L_2;
import androidx.core.view.U_2;

import com.amplifyframework.datastore.generated.model.Medication;
import com.misano.library.datasource.learning.models.Article;
import com.google.android.gms.internal.auth.zzef;
import com.google.android.gms.internal.mlkit_common.m_2;
import com.launchdarkly.sdk.android.t_2;

import java.util.Comparator;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.WeakHashMap;

import kotlin.Pair;

public final class ComparatorByKind implements Comparator {
    // Selects which ordering compare() applies
    public final int kind;

    public ComparatorByKind(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                // MedicationDoseDomain by updatedAt with p0 first; kinds 3, 4, 11, 12, 13 and the
                // default use the same p0-first order on their own fields.
                return m_2.b(((MedicationDoseDomain) p0).updatedAt, ((MedicationDoseDomain) p1).updatedAt);

            case 1:
                // The arguments are swapped to (p1, p0), so MedicationDomain items order by
                // startDate the opposite way to kind 0; kind 2 is identical to this one.
                return m_2.b(((com.misano.feature.medication.medication.core.MedicationDomain) p1).startDate,
                        ((com.misano.feature.medication.medication.core.MedicationDomain) p0).startDate);
            case 2:
                return m_2.b(((com.misano.feature.medication.medication.core.MedicationDomain) p1).startDate,
                        ((com.misano.feature.medication.medication.core.MedicationDomain) p0).startDate);
            case 3:
                return m_2.b((Date) ((Pair) p0).getFirst(), (Date) ((Pair) p1).getFirst());

            case 4:
                return m_2.b(((com.misano.feature.timeline.day.DayItem) p0).getDate(),
                        ((com.misano.feature.timeline.day.DayItem) p1).getDate());
            case 5:
                // Articles by created, also with the arguments swapped.
                return m_2.b(((Article) p1).getCreated(), ((Article) p0).getCreated());
            case 6: {
                // Unsigned byte-wise comparison, then by length
                zzef first = (zzef) p0;
                zzef second = (zzef) p1;
                int firstSize = first.zzd();
                int secondSize = second.zzd();
                int firstIndex = 0;
                int secondIndex = 0;
                while (firstIndex < firstSize && secondIndex < secondSize) {
                    if (firstIndex >= firstSize) {
                        throw new NoSuchElementException();
                    }
                    // Masking with 0xff maps each byte to 0..255, so 0xFF (255) sorts after 0x01
                    // (1); unmasked it would be -1 and sort first.
                    Integer firstByte = first.zzb(firstIndex++) & 0xff;
                    if (secondIndex >= secondSize) {
                        throw new NoSuchElementException();
                    }
                    int comparison = firstByte.compareTo(Integer.valueOf(second.zzb(secondIndex++) & 0xff));
                    if (comparison != 0) {
                        return comparison;
                    }
                }
                // Reached only when one sequence runs out with every compared byte equal: for [1,
                // 2] against [1, 2, 3] the loop stops after two bytes and the shorter sequence
                // sorts first.
                return Integer.valueOf(first.zzd()).compareTo(Integer.valueOf(second.zzd()));
            }
            case 7:
                // Views by getTop, smaller top first; a top of 10 against 40 gives -30.
                return ((View) p0).getTop() - ((View) p1).getTop();

            case 8:
                return ((Comparable) p0).compareTo((Comparable) p1);

            case 9:
                // Long.compare orders t_2 by its b field ascending without subtracting.
                return Long.compare(((t_2) p0).b, ((t_2) p1).b);
            case 10: {
                WeakHashMap viewMap = U_2.a;
                float f = L_2.g((View) p0);
                float f2 = L_2.g((View) p1);

                // A higher L_2.g value sorts first, so 2.0 against 1.0 returns -1; NaN is neither
                // greater nor less than anything, so it returns 0.
                if (f > f2) {
                    return -1;
                } else if (f < f2) {
                    return 1;
                }
                return 0;
            }
            case 11:
                return m_2.b(((Medication) p0).getLoggedAt(), ((Medication) p1).getLoggedAt());
            case 12:
                return m_2.b(((io.sentry.android.replay.f_2) p0).b, ((io.sentry.android.replay.f_2) p1).b);

            case 13:
                return m_2.b(((io.sentry.rrweb.b_2) p0).d, ((io.sentry.rrweb.b_2) p1).d);

            default:
                return m_2.b(((okio.internal.f_2) p0).a, ((okio.internal.f_2) p1).a);
        }
    }
}
