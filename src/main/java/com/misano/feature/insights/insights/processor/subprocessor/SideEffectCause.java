package com.misano.feature.insights.insights.processor.subprocessor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum SideEffectCause {
	/**
	 * Constructor order is icon, text, headline, headlinePlural. Swapping two values shows the
	 * wrong one without any error.
	 */
	Seizure(2131231475, 2132018188, 2132018184, 2132018185),
	Medication(2131231394, 2132018186, 2132018178, 2132018179),
	NotSure(2131231470, 2132018187, 2132018181, 2132018182);

	/**
	 * Built once from values(), so getEntries always returns the same list.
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
