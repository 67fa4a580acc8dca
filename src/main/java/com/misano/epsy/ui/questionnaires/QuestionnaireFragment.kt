/*
 * Shows a questionnaire in one of two modes: a blank form built from the view model's
 * pre-appointment questionnaire, or a read-only view of a completed response picked by the
 * "questionnaire_id" argument. Each emission of the view model's state goes through
 * refreshDisplays, which chooses the mode and guards against building the screen twice. In blank
 * mode, the radio groups, check boxes and text fields made here write into the shared answers map,
 * and submit turns that map into a response for the view model. In completed mode, the map is
 * filled from the stored answers and drives the rendered text and the email export. Deleting a
 * response needs a confirmation first.
 */
package com.misano.epsy.ui.questionnaires

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.amplifyframework.datastore.generated.model.AppointmentQuestionnaireResponse
import com.amplifyframework.datastore.generated.model.Question
import com.amplifyframework.datastore.generated.model.QuestionAnswer
import com.amplifyframework.datastore.generated.model.Questionnaire
import com.misano.core.ext.now
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.core.strings.R
import com.misano.epsy.databinding.FragmentQuestionnaireBinding
import com.misano.epsy.infrastructure.toCalendar
import app.dialog.StyledAlertDialog
import com.misano.epsy.ui.components.EpsyBottomSheetDialog
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.epsy.ui.factory.Toaster
import com.misano.epsy.ui.fragment.main.profile.about.ProfileDetailsFragment
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.library.analytics.AnalyticsController
import com.misano.library.toaster.ToasterType
import com.google.gson.Gson
import de.cketti.mailto.EmailIntentBuilder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The answers map is the only store of what the user chose or what a stored response holds; every
 * form listener writes to it, and every display and export path reads it.
 */
class QuestionnaireFragment : ProfileDetailsFragment() {
    private lateinit var binding: FragmentQuestionnaireBinding
    internal val questionnaireViewModel: QuestionnaireViewModel by viewModel()
    private val profileViewModel: ProfileViewModel by viewModel()
    /**
     * Keyed by question title, so two questions with the same title share one entry and the later
     * write wins. mutableMapOf keeps insertion order, which sets the order of rendered and
     * exported answers.
     */
    private var answers: MutableMap<String, QuestionAnswer> = mutableMapOf()
    /**
     * Reset with each new view, because a recreated view has an empty container that must be
     * filled again.
     */
    private var blankFormBuilt = false

    /**
     * The binding must exist before initObservers runs, because each emitted state touches binding
     * views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuestionnaireBinding.inflate(inflater, container, false)
        blankFormBuilt = false

        initTopLayer(binding.fragmentQuestionnaireTopLayer)
        initObservers()

        return binding.root
    }

    /**
     * repeatOnLifecycle stops collecting when the view drops below STARTED and collects again on
     * return, so the current state is delivered again; refreshDisplays has to cope with repeated
     * emissions.
     */
    private fun initObservers() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                questionnaireViewModel.questionnaireState.collect { refreshDisplays(it) }
            }
        }
    }

    /**
     * With no arguments, or no "questionnaire_id" key, this shows the blank form; otherwise it
     * looks up that id among the completed responses. For example, arguments holding only
     * "appointment_id" still give the blank form.
     */
    internal fun refreshDisplays(uiState: QuestionnaireState) {
        if (arguments == null || !requireArguments().containsKey("questionnaire_id")) {
            // The state flow emits again on each start and each change of the completed list, so
            // the form is built once per view.
            if (!blankFormBuilt) uiState.preAppointmentQuestionnaire?.let { blankFormBuilt = true; populateBlankQuestionnaire(it) }
        } else {
            val questionnaireID = requireArguments().getString("questionnaire_id")
            val complete = uiState.completedQuestionnaires.firstOrNull { it.id == questionnaireID }
            // An empty map means the completed view has not been drawn yet, so later emissions do
            // not draw it again. An id missing from the completed list draws nothing.
            if (complete != null && answers.isEmpty()) {
                complete.answers.forEach { answers[it.question.title] = it }
                populateCompleteQuestionnaire(complete)

                // Logged only on the pass that actually fills the view.
                AnalyticsController.instance.logEvent(
                    "questionnaire_result_single.viewed",
                    bundleOf("type" to "preappointment")
                )
            }
        }
    }

    /**
     * Each question is copied into a fresh Question with only title, type and options, and that
     * copy is what the answers store. A type other than the three handled gets a title but no
     * input.
     */
    private fun populateBlankQuestionnaire(preAppointmentQuestionnaire: Questionnaire) {
        binding.fragmentContentBackdropTitle.text = preAppointmentQuestionnaire.title
        binding.fragmentQuestionnaireSubmit.setOnClickListener { submitAnswers() }

        AnimationFactory.animateInItem(binding.questionnaireContainer, 0, false)
        AnimationFactory.animateInItem(binding.fragmentQuestionnaireSubmit, 1, false)

        preAppointmentQuestionnaire.questions.forEach { questionnaireQuestion ->
            val question = Question.builder().title(questionnaireQuestion.title)
                .questionType(questionnaireQuestion.questionType).options(questionnaireQuestion.options).build()
            addQuestionTitle(question)
            when (question.questionType) {
                "SingleChoice" -> addSingleChoiceEntry(question)
                "MultipleChoice" -> addMultipleChoiceEntry(question)
                "Text" -> addFreeTextEntry(question)
            }
        }
    }

    /**
     * The export click checks doctor connections inside a coroutine. With connections it emails at
     * once; without them it offers the bottom sheet instead.
     */
    private fun populateCompleteQuestionnaire(completedQuestionnaire: AppointmentQuestionnaireResponse) {
        binding.topLayerTitle.visibility = View.VISIBLE
        binding.topLayerDivider.visibility = View.VISIBLE
        binding.fragmentQuestionnaireDelete.visibility = View.VISIBLE
        binding.fragmentQuestionnaireExport.visibility = View.VISIBLE

        binding.fragmentQuestionnaireDelete.setOnClickListener { showAreYouSureDialog(completedQuestionnaire) }
        binding.fragmentQuestionnaireExport.setOnClickListener { lifecycleScope.launch { if (profileViewModel.hasDoctorConnections()) exportAnswers() else showExportOptions() } }
        binding.topLayerTitle.text = FormatFactory.getPrettyDateFull(completedQuestionnaire.completedAt.toCalendar())
        // Iterates in the map's order, which is the order of the stored answers.
        answers.values.forEach {
            addQuestionTitle(it.question)
            addAnswer(it)
        }

        AnimationFactory.animateInItem(binding.questionnaireContainer, 0, false)
    }

    /**
     * The primary action emails the answers. The secondary action empties answers before
     * navigating to sharing with a doctor, so the isEmpty check in refreshDisplays lets the
     * completed view be filled again on the next emission.
     */
    private fun showExportOptions() {
        val sheetTitle = getString(R.string.questionnaire_export_sheet_title)
        val sheetMessage = getString(R.string.questionnaire_export_sheet_message)
        val primaryAction = getString(R.string.questionaire_export_primary_action)
        val secondaryAction = getString(R.string.questionaire_export_secondary_action)

        EpsyBottomSheetDialog(
            title = sheetTitle,
            message = sheetMessage,
            primaryActionTitle = primaryAction,
            secondaryActionTitle = secondaryAction,
            onPrimaryActionClick = { exportAnswers() },
            onSecondaryActionClick = {
                answers = mutableMapOf()
                NavigationAssistant.navigate(
                    requireActivity().findNavController(com.misano.epsy.R.id.nav_host_fragment),
                    com.misano.epsy.R.id.action_share_with_doctor,
                )
                AnalyticsController.instance.logEvent(
                    "questionnaire_export.doctor",
                    bundleOf("type" to "preappointment"),
                )
            }
        ).show(childFragmentManager, "export-sheet")

        // Logged when the sheet opens, whatever the user picks next.
        AnalyticsController.instance.logEvent("questionnaire_export.tapped", bundleOf("type" to "preappointment"))
    }

    /**
     * Builds a numbered plain-text body. Two answers give "1. <title>\n\n<answer>\n\n2.
     * <title>\n\n<answer>\n\n" followed by the postfix string. An answer whose text is null is
     * written as an empty line. The mail is addressed to the logged-in user's own email.
     */
    private fun exportAnswers() {
        AnalyticsController.instance.logEvent("questionnaire_export.email", bundleOf("type" to "preappointment"))
        var body = ""
        var idx = 1
        answers.values.forEach {
            body += "$idx. ${it.question.title}\n\n"
            body += getAnswerText(it).orEmpty() + "\n\n"
            ++idx
        }
        body += getString(R.string.questionnaire_postfix)

        val email = profileViewModel.loggedInUser.email
        val subject = getString(R.string.pre_appointment_export_subject)

        startActivity(
            EmailIntentBuilder.from(requireContext())
                .to(email)
                .subject(subject)
                .body(body)
                .build()
        )
    }

    /**
     * The toast and back navigation happen right after the delete is handed to the view model,
     * without waiting for any outcome.
     */
    private fun deleteAnswers(completedQuestionnaire: AppointmentQuestionnaireResponse) {
        questionnaireViewModel.deleteQuestionnaireResponse(completedQuestionnaire)
        Toaster.getInstance().popToast(requireContext(), ToasterType.CONFIRM)
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * The answers list is a snapshot of the map values in map order. The appointment id is null
     * when the argument is absent.
     */
    private fun collateAnswers(): AppointmentQuestionnaireResponse {
        return AppointmentQuestionnaireResponse.builder()
            .userId(profileViewModel.loggedInUser.id)
            .answers(answers.values.toMutableList())
            .completedAt(now)
            .appointmentId(arguments?.getString("appointment_id"))
            .completedAt(now)
            .build()
    }

    /**
     * Clearing focus has to come before collateAnswers. Otherwise the text field that still has
     * focus never fires its focus-loss listener, and its text is left out of the response.
     */
    private fun submitAnswers() {
        // A text answer is recorded as its field loses focus; the submit tap leaves focus there.
        binding.root.findFocus()?.clearFocus()
        val collatedAnswers = collateAnswers()
        questionnaireViewModel.submitQuestionnaire(collatedAnswers)
        Toaster.getInstance().popToast(requireContext(), ToasterType.CONFIRM)
        NavHostFragment.findNavController(this).popBackStack()

        // Applies only when an appointment id was passed, after the back stack has already been
        // popped.
        if (arguments != null && requireArguments().getString("appointment_id") !== null) {
            NavigationAssistant.navigate(this, com.misano.epsy.R.id.action_return_to_questionnaire_list)
        }
    }

    /**
     * spacing_1 is read as a pixel size and doubled for horizontal padding. Inserting at
     * childCount - 1 puts each new view just before the container's last child, so views keep
     * their creation order above it.
     */
    private fun addQuestionTitle(question: Question) {
        val dp8 = resources.getDimension(com.misano.core.legacyui.R.dimen.spacing_1).toInt()

        val textView = TextView(context)
        textView.text = question.title
        textView.setTextAppearance(com.misano.core.legacyui.R.style.TextAppearance_SubTitle2)
        textView.setPadding(dp8 * 2, dp8, dp8 * 2, dp8)
        binding.questionnaireContainer.addView(textView, binding.questionnaireContainer.childCount - 1)
    }

    /**
     * Buttons are added to the group first, and the group is inserted into the container as one
     * view.
     */
    private fun addSingleChoiceEntry(question: Question) {
        val dp8 = resources.getDimension(com.misano.core.legacyui.R.dimen.spacing_1).toInt()

        val radioGroup = RadioGroup(context)
        radioGroup.setPadding(dp8 * 2, 0, dp8 * 2, 0)

        question.options.forEach {
            val radioButton = RadioButton(context)
            radioButton.setTextAppearance(com.misano.core.legacyui.R.style.TextAppearance_Body1)
            radioButton.setTextColor(ContextCompat.getColor(requireContext(), com.misano.epsy.core.ui.R.color.text_supporting))
            radioButton.setPadding(dp8, dp8, dp8, dp8)
            radioButton.text = it.label
            // Only the option being checked writes an answer, storing its option id and replacing
            // any earlier choice for this title.
            radioButton.setOnCheckedChangeListener { _, isChecked ->
                // The group also reports the previously selected option being unchecked
                if (isChecked) {
                    val answer = QuestionAnswer.builder()
                        .question(question)
                        .answer(it.id)
                        .build()
                    answers[question.title] = answer
                }
            }
            radioGroup.addView(radioButton)
        }
        binding.questionnaireContainer.addView(radioGroup, binding.questionnaireContainer.childCount - 1)
    }

    /**
     * Check boxes go straight into the container, not inside a group, and all of them share one
     * LayoutParams instance with a start margin of twice spacing_1.
     */
    private fun addMultipleChoiceEntry(question: Question) {
        val dp8 = resources.getDimension(com.misano.core.legacyui.R.dimen.spacing_1).toInt()
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        lp.marginStart = dp8 * 2

        question.options.forEach {
            val checkBox = CheckBox(context)
            checkBox.setTextAppearance(com.misano.core.legacyui.R.style.TextAppearance_Body1)
            checkBox.setTextColor(ContextCompat.getColor(requireContext(), com.misano.epsy.core.ui.R.color.text_supporting))
            checkBox.setPadding(dp8, dp8, dp8, dp8)
            checkBox.layoutParams = lp
            checkBox.text = it.label
            // Selected option ids are stored as a JSON array in the answer
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                val updatedAnswers = if (isChecked) {
                    if (answers.containsKey(question.title)) {
                        val answerArray = answers[question.title]?.answer
                        val answersList = Gson().fromJson(answerArray, Array<String>::class.java).toMutableList()
                        answersList.add(it.id)
                        Gson().toJson(answersList.toTypedArray())
                    } else {
                        Gson().toJson(arrayOf(it.id))
                    }
                } else {
                    Gson().toJson(
                        Gson().fromJson(answers[question.title]?.answer, Array<String>::class.java).toMutableList()
                            .apply { remove(it.id) }
                            .toTypedArray()
                    )
                }

                answers[question.title] = QuestionAnswer.builder()
                    .question(question)
                    .answer(updatedAnswers)
                    .build()
            }
            binding.questionnaireContainer.addView(checkBox, binding.questionnaireContainer.childCount - 1)
        }
    }

    /**
     * Typed text reaches answers only when the field loses focus. Text still being edited is
     * picked up through the focus clearing in submitAnswers.
     */
    private fun addFreeTextEntry(question: Question) {
        val dp8 = resources.getDimension(com.misano.core.legacyui.R.dimen.spacing_1).toInt()

        val freeTextInput = EditText(context)
        freeTextInput.setTextAppearance(com.misano.core.legacyui.R.style.TextAppearance_Body1)
        freeTextInput.setTextColor(ContextCompat.getColor(requireContext(), com.misano.epsy.core.ui.R.color.text_supporting))
        freeTextInput.setPadding(dp8 * 2, dp8, dp8 * 2, dp8)
        freeTextInput.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val answer = QuestionAnswer.builder()
                    .question(question)
                    .answer((v as TextView).text.toString())
                    .build()

                answers[question.title] = answer
            }
        }
        binding.questionnaireContainer.addView(freeTextInput, binding.questionnaireContainer.childCount - 1)
    }

    /**
     * Nothing is added when getAnswerText returns null, so an answer whose option id matches no
     * option shows only its question title.
     */
    private fun addAnswer(questionAnswer: QuestionAnswer) {
        val dp8 = resources.getDimension(com.misano.core.legacyui.R.dimen.spacing_1).toInt()

        val textView = TextView(context)
        val answerText = getAnswerText(questionAnswer)

        answerText?.let {
            textView.text = answerText
            // 16.sp.value is the plain float 16, and the one-argument setTextSize reads it as
            // scaled pixels.
            textView.setTextSize(16.sp.value)
            textView.setTextColor(ContextCompat.getColor(requireContext(), com.misano.epsy.core.ui.R.color.text_supporting))
            textView.setPadding(dp8 * 2, dp8, dp8 * 2, dp8)
            binding.questionnaireContainer.addView(textView, binding.questionnaireContainer.childCount - 1)
        }
    }

    /**
     * For a multiple-choice answer, the stored JSON id array is mapped to option labels joined by
     * blank lines, and ids without a matching option are skipped. With options x="Yes" and
     * z="Often", ["x","q","z"] gives "Yes\n\nOften". The result can be an empty string when no id
     * matches.
     */
    private fun getAnswerText(questionAnswer: QuestionAnswer): String? {
        // A text answer is the typed text; for any other question type, the stored answer is an
        // option id; this returns null when no option has that id.
        return if (questionAnswer.question.questionType.equals("Text")) {
            questionAnswer.answer
        } else if (!questionAnswer.question.questionType.equals("MultipleChoice")) {
            questionAnswer.question.options.find { it.id == questionAnswer.answer }?.label
        } else {
            val answerIDs = Gson().fromJson(questionAnswer.answer, Array<String>::class.java)
            var answerText = ""

            answerIDs.forEach {
                val optionLabel = questionAnswer.question.options.find { option -> option.id == it }?.label
                optionLabel?.let { label ->
                    if (answerText.isNotEmpty()) answerText += "\n\n"
                    answerText += label
                }
            }
            answerText
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so the user must choose
     * delete or cancel.
     */
    private fun showAreYouSureDialog(completedQuestionnaire: AppointmentQuestionnaireResponse) {
        StyledAlertDialog(requireContext())
            .setTitle2(R.string.view_dialog_delete_questionnaire_title)
            .setMessage(R.string.view_dialog_delete_questionnaire_message)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.view_delete_questionnaire_positive)) { dialog, _ ->
                deleteAnswers(completedQuestionnaire)
                // deleteAnswers has already started popping this fragment, so the dismiss only
                // closes the dialog.
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.view_dialog_delete_questionnaire_negative)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
