package com.misano.feature.insights.insights.processor;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Comparator {
	// Orders map entries by their integer value, largest first.
	@Override
	public final int compare(Object first, Object second) {
		// Values are cast to Integer, so entries holding other value types throw
		// ClassCastException.
		return kotlin.comparisons.ComparisonsKt.compareValues((Integer)((Map.Entry)second).getValue(), (Integer)((Map.Entry)first).getValue());
	}
}
