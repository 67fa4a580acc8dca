/*
 * Holds one stateless class of 211 public functions, each taking no arguments and having an empty
 * body, so calling any of them returns Unit and changes nothing. The only information lies in the
 * function names: every name begins with the same lowercase prefix and ends in a mixed-case tail
 * that names a component or theme entry and a variant. There are no fields, no constructor
 * parameters and no links between members, so no call order matters and any instance behaves like
 * any other. The functions appear in ASCII order of their full names: 15 components entries, then
 * 88 design-system entries, then 108 theme entries.
 */
package com.airbnb.android.showkase

// Empty marker functions: each name encodes one preview of the core UI components module.
class ShowkaseMetadata_com_misano_epsy_core_ui_components {

    /**
     * The 15 names down to the search field share a prefix ending in components. In most of them
     * the word Preview splits the tail into the preview's own name, then a group word, then a
     * label: DateRangeSelectorLongTextPreview is followed by Other, DateRangeSelector and
     * Longtext. Kotlin rejects two parameterless functions with the same name in one class, so
     * every new variant needs a tail that differs from all existing ones.
     */
    fun comepsyhealthepsycoreuicomponentsDateRangeSelectorLongTextPreviewOtherDateRangeSelectorLongtext() {
    }

    /**
     * Sorts after the LongText entry above because, in ASCII, the L of LongText comes before the P
     * of Preview. Its label, DefaultStyle, is the one many base variants in this class carry.
     */
    fun comepsyhealthepsycoreuicomponentsDateRangeSelectorPreviewOtherDateRangeSelectorDefaultStyle() {
    }

    /**
     * Here the tail opens with DefaultPreview rather than a component name, and the text after
     * Preview starts with ButtonGroup. The LongBody and LongTitle entries further down follow the
     * same pattern and sit apart from this one only because of sort order.
     */
    fun comepsyhealthepsycoreuicomponentsDefaultPreviewButtonGroupButtonDefaultStyle() {
    }

    /**
     * Like the date range and link bar entries around it, this uses the Other group word and the
     * DefaultStyle label.
     */
    fun comepsyhealthepsycoreuicomponentsDurationPickerPreviewOtherDurationPickerDefaultStyle() {
    }

    fun comepsyhealthepsycoreuicomponentsExternalLinkBarPreviewOtherExternalLinkBarDefaultStyle() {
    }

    fun comepsyhealthepsycoreuicomponentsLongBodyPreviewButtonGroupButtonLongBody() {
    }

    fun comepsyhealthepsycoreuicomponentsLongTitlePreviewButtonGroupButtonLongTitle() {
    }

    /**
     * MedicationListItem and the five ProfileListItem entries that follow all use the Other group
     * word.
     */
    fun comepsyhealthepsycoreuicomponentsMedicationListItemPreviewOtherMedicationListItemDefaultStyle() {
    }

    /**
     * ProfileListItemPreview sorts ahead of Small, WithFlag, WithImage and WithTextImage because,
     * in ASCII, P comes before S and W. The trailing labels are lowercased after their first
     * letter, as in Withflag, so their casing does not match the earlier part of the name.
     */
    fun comepsyhealthepsycoreuicomponentsProfileListItemPreviewOtherProfileListItemDefaultStyle() {
    }

    fun comepsyhealthepsycoreuicomponentsProfileListItemSmallPreviewOtherProfileListItemSmall() {
    }

    fun comepsyhealthepsycoreuicomponentsProfileListItemWithFlagPreviewOtherProfileListItemWithflag() {
    }

    fun comepsyhealthepsycoreuicomponentsProfileListItemWithImagePreviewOtherProfileListItemWithimage() {
    }

    fun comepsyhealthepsycoreuicomponentsProfileListItemWithTextImagePreviewOtherProfileListItemWithtextimage() {
    }

    /**
     * In this block only the two search field entries use the Input group word, the same word the
     * design-system input entries use further down.
     */
    fun comepsyhealthepsycoreuicomponentsSearchTextFieldPreviewInputSearchTextFieldDefaultStyle() {
    }

    fun comepsyhealthepsycoreuicomponentsSearchTextFieldPreviewWithTextInputSearchTextFieldPopulated() {
    }

    /**
     * This is the first of 88 design-system entries. Their prefix ends in designsystem, usually
     * followed directly by a lowercase word such as bottomsheet or buttons. This entry has no such
     * word and no Preview split: its tail goes straight into HapticButtonNone, then Haptic, Haptic
     * and DefaultStyle.
     */
    fun comepsyhealthepsycoreuidesignsystemHapticButtonNoneHapticHapticDefaultStyle() {
    }

    /**
     * Both bottom sheet entries use the BottomSheet group word, and CustomContent sorts before
     * Default in ASCII.
     */
    fun comepsyhealthepsycoreuidesignsystembottomsheetBottomSheetModalCustomContentPreviewBottomSheetBottomSheetModalCustomcontent() {
    }

    fun comepsyhealthepsycoreuidesignsystembottomsheetBottomSheetModalDefaultPreviewBottomSheetBottomSheetModalDefaultStyle() {
    }

    /**
     * The 27 button entries are 14 primary, 10 secondary and 3 tertiary. Each tail repeats the
     * variant on both sides of Preview: PrimaryButtonAlertPreview is followed by Button,
     * PrimaryButton and Alert. Renaming a variant therefore means editing both halves if they are
     * to keep matching.
     */
    fun comepsyhealthepsycoreuidesignsystembuttonsPrimaryButtonAlertPreviewButtonPrimaryButtonAlert() {
    }

    /**
     * The Big variants sort ahead of the plain ones because B comes before D, E, L, O, P and S in
     * ASCII. The plain Alert entry sorts first only because Alert begins with A.
     */
    fun comepsyhealthepsycoreuidesignsystembuttonsPrimaryButtonBigAlertPreviewButtonPrimaryButtonBigAlert() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsPrimaryButtonBigDisabledPreviewButtonPrimaryButtonBigDisabled() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsPrimaryButtonBigLoadingPreviewButtonPrimaryButtonBigLoading() {
    }

    /**
     * Loading and Logging differ only in their middle letters, and they sort as Loading then
     * Logging because a comes before g.
     */
    fun comepsyhealthepsycoreuidesignsystembuttonsPrimaryButtonBigLoggingPreviewButtonPrimaryButtonBigLogging() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsPrimaryButtonBigOnDarkPreviewButtonPrimaryButtonBigOnDark() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsPrimaryButtonBigPreviewButtonPrimaryButtonBig() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsPrimaryButtonDisabledPreviewButtonPrimaryButtonDisabled() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsPrimaryButtonEndIconPreviewButtonPrimaryButtonEndIcon() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsPrimaryButtonLoadingPreviewButtonPrimaryButtonLoading() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsPrimaryButtonLoggingPreviewButtonPrimaryButtonLogging() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsPrimaryButtonOnDarkPreviewButtonPrimaryButtonOnDark() {
    }

    /**
     * The base primary button carries the DefaultStyle label rather than an empty one. It sorts
     * between OnDark and StartIcon because its tail continues with Preview right after
     * PrimaryButton.
     */
    fun comepsyhealthepsycoreuidesignsystembuttonsPrimaryButtonPreviewButtonPrimaryButtonDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsPrimaryButtonStartIconPreviewButtonPrimaryButtonStartIcon() {
    }

    /**
     * The secondary entries mirror the primary list except for Loading and Logging, which have no
     * secondary counterpart here, giving ten names against fourteen.
     */
    fun comepsyhealthepsycoreuidesignsystembuttonsSecondaryButtonAlertPreviewButtonSecondaryButtonAlert() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsSecondaryButtonBigAlertPreviewButtonSecondaryButtonBigAlert() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsSecondaryButtonBigDisabledPreviewButtonSecondaryButtonBigDisabled() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsSecondaryButtonBigOnDarkPreviewButtonSecondaryButtonBigOnDark() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsSecondaryButtonBigPreviewButtonSecondaryButtonBig() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsSecondaryButtonDisabledPreviewButtonSecondaryButtonDisabled() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsSecondaryButtonEndIconPreviewButtonSecondaryButtonEndIcon() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsSecondaryButtonOnDarkPreviewButtonSecondaryButtonOnDark() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsSecondaryButtonPreviewButtonSecondaryButtonDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsSecondaryButtonStartIconPreviewButtonSecondaryButtonStartIcon() {
    }

    /**
     * There are only three tertiary entries: Big, OnDark and the base style.
     */
    fun comepsyhealthepsycoreuidesignsystembuttonsTertiaryButtonBigPreviewButtonTertiaryButtonBig() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsTertiaryButtonOnDarkPreviewButtonTertiaryButtonOnDark() {
    }

    fun comepsyhealthepsycoreuidesignsystembuttonsTertiaryButtonPreviewButtonTertiaryButtonDefaultStyle() {
    }

    /**
     * There are 19 card entries across nine card types. Each base variant puts Default before
     * Preview: BaseCardDefaultPreview is followed by Card, BaseCard and DefaultStyle.
     */
    fun comepsyhealthepsycoreuidesignsystemcardsBaseCardDefaultPreviewCardBaseCardDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsystemcardsDayNightCardAllDayPreviewCardDayNightCardAllday() {
    }

    fun comepsyhealthepsycoreuidesignsystemcardsDayNightCardAllNightPreviewCardDayNightCardAllnight() {
    }

    fun comepsyhealthepsycoreuidesignsystemcardsDayNightCardDefaultPreviewCardDayNightCardDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsystemcardsFeedbackCardDefaultPreviewCardFeedbackCardDefaultStyle() {
    }

    /**
     * The part before Preview spells ThreeLines, while the trailing label uses the digit form
     * 3lines, so the two halves cannot be matched by plain string comparison.
     */
    fun comepsyhealthepsycoreuidesignsystemcardsFeedbackCardThreeLinesPreviewCardFeedbackCard3lines() {
    }

    fun comepsyhealthepsycoreuidesignsystemcardsLinesCardDefaultPreviewCardLinesCardDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsystemcardsLinesCardWithoutSubheadingPreviewCardLinesCardWithoutsubheading() {
    }

    fun comepsyhealthepsycoreuidesignsystemcardsListItemCardDefaultPreviewCardListItemCardDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsystemcardsNudgeCardDefaultPreviewCardNudgeCardDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsystemcardsReportCardDefaultPreviewCardReportCardDefaultStyle() {
    }

    /**
     * Three direction entries, Down, Neutral and Up, follow the default report card, in ASCII
     * order of the direction word.
     */
    fun comepsyhealthepsycoreuidesignsystemcardsReportCardDirectionDownPreviewCardReportCardDirectionDown() {
    }

    fun comepsyhealthepsycoreuidesignsystemcardsReportCardDirectionNeutralPreviewCardReportCardDirectionNeutral() {
    }

    fun comepsyhealthepsycoreuidesignsystemcardsReportCardDirectionUpPreviewCardReportCardDirectionUp() {
    }

    /**
     * The ShareInsights entries are Caregiver, Default and NoData, with the labels Caregiver,
     * DefaultStyle and Nodata.
     */
    fun comepsyhealthepsycoreuidesignsystemcardsShareInsightsCardCaregiverPreviewCardShareInsightsCardCaregiver() {
    }

    fun comepsyhealthepsycoreuidesignsystemcardsShareInsightsCardDefaultPreviewCardShareInsightsCardDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsystemcardsShareInsightsCardNoDataPreviewCardShareInsightsCardNodata() {
    }

    fun comepsyhealthepsycoreuidesignsystemcardsSkeletonCardDefaultPreviewCardSkeletonCardDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsystemcardsSkeletonCardOneSectionPreviewCardSkeletonCardOnesection() {
    }

    /**
     * Eight chart entries share the Chart group word. The four donut entries run in ASCII order:
     * Default, Interact, ThreeColors, TwoColors.
     */
    fun comepsyhealthepsycoreuidesignsystemchartsDonutChartDefaultPreviewChartDonutChartDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsystemchartsDonutChartInteractPreviewChartDonutChartInteract() {
    }

    fun comepsyhealthepsycoreuidesignsystemchartsDonutChartThreeColorsPreviewChartDonutChartThreecolors() {
    }

    fun comepsyhealthepsycoreuidesignsystemchartsDonutChartTwoColorsPreviewChartDonutChartTwocolors() {
    }

    /**
     * The part before Preview says NoDataDateChart, but after the group word comes ColumnChart and
     * Nodata. The Week and Year entries use the same ColumnChart pairing, so the two halves of a
     * name need not share a component word.
     */
    fun comepsyhealthepsycoreuidesignsystemchartsNoDataDateChartDefaultPreviewChartColumnChartNodata() {
    }

    fun comepsyhealthepsycoreuidesignsystemchartsSkeletonChartDefaultPreviewChartSkeletonChartDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsystemchartsWeekColumnChartDefaultPreviewChartColumnChartWeek() {
    }

    fun comepsyhealthepsycoreuidesignsystemchartsYearColumnChartDefaultPreviewChartColumnChartYear() {
    }

    /**
     * The chips are four multi-select, three single-select and one small multi-select entry.
     * SmallMultiSelect sorts after SingleSelect because i comes before m.
     */
    fun comepsyhealthepsycoreuidesignsystemchipsMultiSelectChipDefaultPreviewChipMultiSelectChipDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsystemchipsMultiSelectChipImagePreviewChipMultiSelectChipWithimage() {
    }

    fun comepsyhealthepsycoreuidesignsystemchipsMultiSelectChipSelectedImagePreviewChipMultiSelectChipSelectedwithimage() {
    }

    fun comepsyhealthepsycoreuidesignsystemchipsMultiSelectChipSelectedPreviewChipMultiSelectChipSelected() {
    }

    fun comepsyhealthepsycoreuidesignsystemchipsSingleSelectChipDefaultPreviewChipSingleSelectChipDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsystemchipsSingleSelectChipGroupPreviewChipSingleSelectChipGroup() {
    }

    fun comepsyhealthepsycoreuidesignsystemchipsSingleSelectChipSelectedPreviewChipSingleSelectChipSelected() {
    }

    fun comepsyhealthepsycoreuidesignsystemchipsSmallMultiSelectChipPreviewChipSmallMultiSelectChipDefaultStyle() {
    }

    /**
     * Three header entries use the Header group word. The centered-title label adds WithFilters,
     * which does not appear in the part before Preview.
     */
    fun comepsyhealthepsycoreuidesignsystemheadersHeaderBarBackIconPreviewHeaderHeaderBarBackIcon() {
    }

    fun comepsyhealthepsycoreuidesignsystemheadersHeaderBarCenteredTitlePreviewHeaderHeaderBarCenteredTitleWithFilters() {
    }

    fun comepsyhealthepsycoreuidesignsystemheadersHeaderBarDefaultPreviewHeaderHeaderBarDefaultStyle() {
    }

    /**
     * There are 18 input entries, all using the Input group word: 3 free-text, 9 input-field and 6
     * password.
     */
    fun comepsyhealthepsycoreuidesignsysteminputFreeTextFieldDefaultPreviewInputFreeTextFieldDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsysteminputFreeTextFieldOverflowPreviewInputFreeTextFieldOverflow() {
    }

    fun comepsyhealthepsycoreuidesignsysteminputFreeTextFieldPopulatedPreviewInputFreeTextFieldPopulated() {
    }

    fun comepsyhealthepsycoreuidesignsysteminputInputFieldCompletedPreviewInputInputFieldCompleted() {
    }

    fun comepsyhealthepsycoreuidesignsysteminputInputFieldDefaultPreviewInputInputFieldDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsysteminputInputFieldDisabledPreviewInputInputFieldDisabled() {
    }

    /**
     * DisabledWithText sorts right after Disabled because, at that point, the tails compare
     * Preview against WithText, and P comes before W.
     */
    fun comepsyhealthepsycoreuidesignsysteminputInputFieldDisabledWithTextPreviewInputInputFieldDisabledwithtext() {
    }

    fun comepsyhealthepsycoreuidesignsysteminputInputFieldErrorPreviewInputInputFieldError() {
    }

    fun comepsyhealthepsycoreuidesignsysteminputInputFieldLeadingIconPreviewInputInputFieldLeadingIcon() {
    }

    fun comepsyhealthepsycoreuidesignsysteminputInputFieldPlaceholderPreviewInputInputFieldPlaceholder() {
    }

    fun comepsyhealthepsycoreuidesignsysteminputInputFieldTrailingIconPreviewInputInputFieldTrailingIcon() {
    }

    fun comepsyhealthepsycoreuidesignsysteminputInputFieldValidatedPreviewInputInputFieldValidated() {
    }

    /**
     * The password entries use Password before Preview but PasswordField after the group word,
     * another case where the two halves differ.
     */
    fun comepsyhealthepsycoreuidesignsysteminputPasswordDefaultPreviewInputPasswordFieldDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsysteminputPasswordDisabledPreviewInputPasswordFieldDisabled() {
    }

    fun comepsyhealthepsycoreuidesignsysteminputPasswordErrorPreviewInputPasswordFieldError() {
    }

    fun comepsyhealthepsycoreuidesignsysteminputPasswordHiddenPreviewInputPasswordFieldHidden() {
    }

    fun comepsyhealthepsycoreuidesignsysteminputPasswordPlaceholderPreviewInputPasswordFieldPlaceholder() {
    }

    fun comepsyhealthepsycoreuidesignsysteminputPasswordValidatedPreviewInputPasswordFieldValidated() {
    }

    /**
     * Two tooltip entries close the design-system block. MoreText sorts after Default because D
     * comes before M.
     */
    fun comepsyhealthepsycoreuidesignsystemtooltipsTooltipDefaultPreviewTooltipTooltipDefaultStyle() {
    }

    fun comepsyhealthepsycoreuidesignsystemtooltipsTooltipMoreTextPreviewTooltipTooltipMoretext() {
    }

    /**
     * The 108 theme entries drop the Preview split. Typography entries like this one pair a short
     * code with DefaultGroup and a label: B1, then DefaultGroup, then B1BodyAndroid.
     */
    fun comepsyhealthepsycoreuithemeB1DefaultGroupB1BodyAndroid() {
    }

    fun comepsyhealthepsycoreuithemeB2DefaultGroupB2BodyAndroid() {
    }

    fun comepsyhealthepsycoreuithemeC1DefaultGroupC1CaptionAndroid() {
    }

    fun comepsyhealthepsycoreuithemeC2DefaultGroupC2CaptionAndroid() {
    }

    /**
     * There are 49 dark colour entries: 2 feedback, 9 neutral, 6 primary, 27 secondary and 5
     * semantic. Each name gives a lowercase set name right after DarkColours, then the colour,
     * then DarkTheme with the set name capitalised and the colour again. For example,
     * DarkColoursneutralGrey10 is followed by DarkThemeNeutralGrey10.
     */
    fun comepsyhealthepsycoreuithemeDarkColoursfeedbackErrorRedDarkThemeFeedbackErrorRed() {
    }

    fun comepsyhealthepsycoreuithemeDarkColoursfeedbackSuccessGreenDarkThemeFeedbackSuccessGreen() {
    }

    /**
     * The neutral greys sort by their numeric suffix as text. That matches numeric order here only
     * because every suffix has two digits. White comes last because letters sort after digits.
     */
    fun comepsyhealthepsycoreuithemeDarkColoursneutralGrey10DarkThemeNeutralGrey10() {
    }

    fun comepsyhealthepsycoreuithemeDarkColoursneutralGrey20DarkThemeNeutralGrey20() {
    }

    fun comepsyhealthepsycoreuithemeDarkColoursneutralGrey30DarkThemeNeutralGrey30() {
    }

    fun comepsyhealthepsycoreuithemeDarkColoursneutralGrey40DarkThemeNeutralGrey40() {
    }

    fun comepsyhealthepsycoreuithemeDarkColoursneutralGrey45DarkThemeNeutralGrey45() {
    }

    fun comepsyhealthepsycoreuithemeDarkColoursneutralGrey50DarkThemeNeutralGrey50() {
    }

    fun comepsyhealthepsycoreuithemeDarkColoursneutralGrey60DarkThemeNeutralGrey60() {
    }

    fun comepsyhealthepsycoreuithemeDarkColoursneutralGrey70DarkThemeNeutralGrey70() {
    }

    fun comepsyhealthepsycoreuithemeDarkColoursneutralWhiteDarkThemeNeutralWhite() {
    }

    /**
     * Within each hue, the 20 suffix sorts before 5 because the character 2 comes before 5, and
     * the bare hue comes last because letters sort after digits. This is text order, not numeric
     * order.
     */
    fun comepsyhealthepsycoreuithemeDarkColoursprimaryEpsyPink20DarkThemePrimaryEpsyPink20() {
    }

    fun comepsyhealthepsycoreuithemeDarkColoursprimaryEpsyPink5DarkThemePrimaryEpsyPink5() {
    }

    fun comepsyhealthepsycoreuithemeDarkColoursprimaryEpsyPinkDarkThemePrimaryEpsyPink() {
    }

    fun comepsyhealthepsycoreuithemeDarkColoursprimaryEpsyPurpleDarkDarkThemePrimaryEpsyPurpleDark() {
    }

    fun comepsyhealthepsycoreuithemeDarkColoursprimaryEpsyPurpleDarkThemePrimaryEpsyPurple() {
    }

    fun comepsyhealthepsycoreuithemeDarkColoursprimaryEpsyPurplePressedDarkThemePrimaryEpsyPurplePressed() {
    }

    /**
     * There are nine secondary hues with three entries each, from Blue to Yellow in alphabetical
     * order, giving 27 entries.
     */
    fun comepsyhealthepsycoreuithemeDarkColourssecondaryBlue20DarkThemeSecondaryBlue20() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryBlue5DarkThemeSecondaryBlue5() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryBlueDarkThemeSecondaryBlue() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryEmerald20DarkThemeSecondaryEmerald20() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryEmerald5DarkThemeSecondaryEmerald5() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryEmeraldDarkThemeSecondaryEmerald() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryIndigo20DarkThemeSecondaryIndigo20() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryIndigo5DarkThemeSecondaryIndigo5() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryIndigoDarkThemeSecondaryIndigo() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryMarine20DarkThemeSecondaryMarine20() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryMarine5DarkThemeSecondaryMarine5() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryMarineDarkThemeSecondaryMarine() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryOrange20DarkThemeSecondaryOrange20() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryOrange5DarkThemeSecondaryOrange5() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryOrangeDarkThemeSecondaryOrange() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondarySky20DarkThemeSecondarySky20() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondarySky5DarkThemeSecondarySky5() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondarySkyDarkThemeSecondarySky() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryTeal20DarkThemeSecondaryTeal20() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryTeal5DarkThemeSecondaryTeal5() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryTealDarkThemeSecondaryTeal() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryViolet20DarkThemeSecondaryViolet20() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryViolet5DarkThemeSecondaryViolet5() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryVioletDarkThemeSecondaryViolet() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryYellow20DarkThemeSecondaryYellow20() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryYellow5DarkThemeSecondaryYellow5() {
    }

    fun comepsyhealthepsycoreuithemeDarkColourssecondaryYellowDarkThemeSecondaryYellow() {
    }

    /**
     * The five dark semantic entries put a role such as cardContainer after DarkSemanticColours.
     * Then comes SemanticDarkTheme and the same role lowercased after its first letter, as in
     * Cardcontainer.
     */
    fun comepsyhealthepsycoreuithemeDarkSemanticColourscardContainerSemanticDarkThemeCardcontainer() {
    }

    fun comepsyhealthepsycoreuithemeDarkSemanticColoursdisabledContentSemanticDarkThemeDisabledcontent() {
    }

    fun comepsyhealthepsycoreuithemeDarkSemanticColoursonDarkContainerSemanticDarkThemeOndarkcontainer() {
    }

    fun comepsyhealthepsycoreuithemeDarkSemanticColoursonDarkContentSemanticDarkThemeOndarkcontent() {
    }

    fun comepsyhealthepsycoreuithemeDarkSemanticColoursonPurpleSemanticDarkThemeOnpurple() {
    }

    /**
     * Footnote lands between the dark and light colour sets because F sorts between D and L. Like
     * B1 to C2, its label ends in Android.
     */
    fun comepsyhealthepsycoreuithemeFootnoteDefaultGroupFootnoteFootnoteAndroid() {
    }

    /**
     * The light colour set has the same 49 entries as the dark one, in the same order, with Light
     * in place of Dark.
     */
    fun comepsyhealthepsycoreuithemeLightColoursfeedbackErrorRedLightThemeFeedbackErrorRed() {
    }

    fun comepsyhealthepsycoreuithemeLightColoursfeedbackSuccessGreenLightThemeFeedbackSuccessGreen() {
    }

    fun comepsyhealthepsycoreuithemeLightColoursneutralGrey10LightThemeNeutralGrey10() {
    }

    fun comepsyhealthepsycoreuithemeLightColoursneutralGrey20LightThemeNeutralGrey20() {
    }

    fun comepsyhealthepsycoreuithemeLightColoursneutralGrey30LightThemeNeutralGrey30() {
    }

    fun comepsyhealthepsycoreuithemeLightColoursneutralGrey40LightThemeNeutralGrey40() {
    }

    fun comepsyhealthepsycoreuithemeLightColoursneutralGrey45LightThemeNeutralGrey45() {
    }

    fun comepsyhealthepsycoreuithemeLightColoursneutralGrey50LightThemeNeutralGrey50() {
    }

    fun comepsyhealthepsycoreuithemeLightColoursneutralGrey60LightThemeNeutralGrey60() {
    }

    fun comepsyhealthepsycoreuithemeLightColoursneutralGrey70LightThemeNeutralGrey70() {
    }

    fun comepsyhealthepsycoreuithemeLightColoursneutralWhiteLightThemeNeutralWhite() {
    }

    fun comepsyhealthepsycoreuithemeLightColoursprimaryEpsyPink20LightThemePrimaryEpsyPink20() {
    }

    fun comepsyhealthepsycoreuithemeLightColoursprimaryEpsyPink5LightThemePrimaryEpsyPink5() {
    }

    fun comepsyhealthepsycoreuithemeLightColoursprimaryEpsyPinkLightThemePrimaryEpsyPink() {
    }

    fun comepsyhealthepsycoreuithemeLightColoursprimaryEpsyPurpleDarkLightThemePrimaryEpsyPurpleDark() {
    }

    fun comepsyhealthepsycoreuithemeLightColoursprimaryEpsyPurpleLightThemePrimaryEpsyPurple() {
    }

    fun comepsyhealthepsycoreuithemeLightColoursprimaryEpsyPurplePressedLightThemePrimaryEpsyPurplePressed() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryBlue20LightThemeSecondaryBlue20() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryBlue5LightThemeSecondaryBlue5() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryBlueLightThemeSecondaryBlue() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryEmerald20LightThemeSecondaryEmerald20() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryEmerald5LightThemeSecondaryEmerald5() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryEmeraldLightThemeSecondaryEmerald() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryIndigo20LightThemeSecondaryIndigo20() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryIndigo5LightThemeSecondaryIndigo5() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryIndigoLightThemeSecondaryIndigo() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryMarine20LightThemeSecondaryMarine20() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryMarine5LightThemeSecondaryMarine5() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryMarineLightThemeSecondaryMarine() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryOrange20LightThemeSecondaryOrange20() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryOrange5LightThemeSecondaryOrange5() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryOrangeLightThemeSecondaryOrange() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondarySky20LightThemeSecondarySky20() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondarySky5LightThemeSecondarySky5() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondarySkyLightThemeSecondarySky() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryTeal20LightThemeSecondaryTeal20() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryTeal5LightThemeSecondaryTeal5() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryTealLightThemeSecondaryTeal() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryViolet20LightThemeSecondaryViolet20() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryViolet5LightThemeSecondaryViolet5() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryVioletLightThemeSecondaryViolet() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryYellow20LightThemeSecondaryYellow20() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryYellow5LightThemeSecondaryYellow5() {
    }

    fun comepsyhealthepsycoreuithemeLightColourssecondaryYellowLightThemeSecondaryYellow() {
    }

    /**
     * The light semantic entries follow the same role pattern as the dark ones, with
     * SemanticLightTheme in place of SemanticDarkTheme.
     */
    fun comepsyhealthepsycoreuithemeLightSemanticColourscardContainerSemanticLightThemeCardcontainer() {
    }

    fun comepsyhealthepsycoreuithemeLightSemanticColoursdisabledContentSemanticLightThemeDisabledcontent() {
    }

    fun comepsyhealthepsycoreuithemeLightSemanticColoursonDarkContainerSemanticLightThemeOndarkcontainer() {
    }

    fun comepsyhealthepsycoreuithemeLightSemanticColoursonDarkContentSemanticLightThemeOndarkcontent() {
    }

    /**
     * This label reads Textonpurple, while its dark counterpart reads Onpurple. Swapping Dark for
     * Light therefore does not map every name in one set onto the other.
     */
    fun comepsyhealthepsycoreuithemeLightSemanticColoursonPurpleSemanticLightThemeTextonpurple() {
    }

    /**
     * S1, S2, T1, T2 and T3 close the class because S and T sort last among the theme codes.
     * Unlike B1 to C2, their labels do not end in Android.
     */
    fun comepsyhealthepsycoreuithemeS1DefaultGroupS1Subtitle() {
    }

    fun comepsyhealthepsycoreuithemeS2DefaultGroupS2Subtitle() {
    }

    fun comepsyhealthepsycoreuithemeT1DefaultGroupT1Heading1() {
    }

    fun comepsyhealthepsycoreuithemeT2DefaultGroupT2Heading2() {
    }

    /**
     * This is the last entry. A new theme code that sorts after T3 in ASCII order would go below
     * it if the names are to stay sorted.
     */
    fun comepsyhealthepsycoreuithemeT3DefaultGroupT3Heading3() {
    }
}
