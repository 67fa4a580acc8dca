/*
 * Lists three side-effect causes and ties each to four Android resource ids: an icon drawable plus
 * strings for body text, a singular headline and a plural headline. The ids are fixed per constant
 * when the class loads and are read only through the getters.
 */
package com.misano.feature.insights.insights.processor.subprocessor;

import com.misano.feature.insights.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum SideEffectCause {
	Seizure(R.drawable.ic_side_effect_cause_seizure, R.string.side_effect_cause_seizure_text, R.string.side_effect_cause_seizure_headline, R.string.side_effect_cause_seizure_headline_plural),
	Medication(R.drawable.ic_side_effect_cause_medication, R.string.side_effect_cause_medication_text, R.string.side_effect_cause_medication_headline, R.string.side_effect_cause_medication_headline_plural),
	NotSure(R.drawable.ic_side_effect_cause_not_sure, R.string.side_effect_cause_not_sure_text, R.string.side_effect_cause_not_sure_headline, R.string.side_effect_cause_not_sure_headline_plural);

	/**
	 * Built once from values(), so getEntries returns the same list on every call, in declaration
	 * order: Seizure, Medication, NotSure.
	 */
	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
	public static final SideEffectSubprocessorStub Companion = new SideEffectSubprocessorStub();
	private final int icon;
	private final int text;
	private final int headline;
	private final int headlinePlural;

	private SideEffectCause(int icon, int text, int headline, int headlinePlural) {
		this.icon = icon;
		this.text = text;
		this.headline = headline;
		this.headlinePlural = headlinePlural;
	}

	public static EnumEntries getEntries() {
		return $ENTRIES;
	}

	public final int getHeadline() {
		return this.headline;
	}

	public final int getHeadlinePlural() {
		return this.headlinePlural;
	}

	public final int getIcon() {
		return this.icon;
	}

	public final int getText() {
		return this.text;
	}
}
