package com.misano.feature.insights.insights.processor;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Comparator {
	// Orders map entries by their integer value, largest first.
	@Override
	public final int compare(Object first, Object second) {
		// Values are cast to Integer, so entries holding other value types throw
		// ClassCastException.
		return com.google.android.gms.internal.mlkit_common.m_2.b((Integer)((Map.Entry)second).getValue(), (Integer)((Map.Entry)first).getValue());
	}
}
