package com.misano.feature.logging.seizure.type;

import com.google.android.gms.internal.mlkit_common.m_2;

import java.util.Comparator;

import kotlin.Pair;

/**
 * Variant 0 compares SeizureTypeItem text. Any other variant compares Pair values by their Integer
 * second component, so each variant needs matching element types.
 */
public final class SeizureTypeComparator implements Comparator {
    public final int variant;

    public SeizureTypeComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.variant) {
            case 0:
                return m_2.b(((SeizureTypeItem) a).text, ((SeizureTypeItem) b).text);
            default:
                return m_2.b((Integer) ((Pair) a).getSecond(), (Integer) ((Pair) b).getSecond());
        }
    }
}
