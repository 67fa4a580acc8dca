/*
 * Shows completed questionnaire responses as list rows, each with its completion date formatted in
 * full and a fixed pre-appointment subtitle. Tapping a row navigates to the take-questionnaire
 * destination with that response's id in a bundle. updateQuestionnaires replaces the shown list in
 * place and lets DiffUtil work out the row changes.
 */
package com.misano.epsy.ui.questionnaires

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.datastore.generated.model.AppointmentQuestionnaireResponse
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.R
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.ui.factory.FormatFactory
import android.os.Bundle

/**
 * The list passed in is the adapter's backing store and is cleared and refilled by
 * updateQuestionnaires, so the caller's list changes too.
 */
class QuestionnaireListAdapter(
    private var questionnaires: MutableList<AppointmentQuestionnaireResponse>,
    private val activity: FragmentActivity
): RecyclerView.Adapter<QuestionnaireListAdapter.QuestionnaireListItemHolder>() {

    class QuestionnaireListItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! fails at inflation if the item layout lacks any of these ids.
         */
        val container: View = itemView.findViewById(R.id.questionnaire_item_container)!!
        val title: TextView = itemView.findViewById(R.id.questionnaire_item_title)!!
        val subtitle: TextView = itemView.findViewById(R.id.questionnaire_item_subtitle)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionnaireListItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_completed_questionnaire_item,
            parent,
            false
        )
        return QuestionnaireListItemHolder(view)
    }

    override fun getItemCount(): Int {
        return questionnaires.size
    }

    override fun onBindViewHolder(holder: QuestionnaireListItemHolder, position: Int) {
        val context = holder.container.context
        val questionnaire: AppointmentQuestionnaireResponse = questionnaires[position]
        holder.title.text = FormatFactory.getPrettyDateFull(questionnaire.completedAt.toDate())
        holder.subtitle.text = context.getString(com.misano.epsy.core.strings.R.string.pre_appointment)
        // The listener captures this row's questionnaire, so a recycled holder gets a fresh
        // listener on each bind.
        holder.container.setOnClickListener {
            val questionnaireBundle = Bundle()
            questionnaireBundle.putString("questionnaire_id", questionnaire.id)

            NavigationAssistant.navigate(
                activity.findNavController(R.id.nav_host_fragment),
                R.id.action_take_questionnaire,
                questionnaireBundle
            )
        }
        // The position is passed so the entrance animation can vary per row.
        AnimationFactory.animateInItem(holder.itemView, position, false)
    }

    fun updateQuestionnaires(completedQuestionnaires: List<AppointmentQuestionnaireResponse>) {
        // The diff must be computed before clear(), because the callback holds the same list
        // reference; clearing first would compare an empty old list.
        val diff = DiffUtil.calculateDiff(
            QuestionnaireListItemDiff(
                questionnaires,
                completedQuestionnaires
            )
        )
        questionnaires.clear()
        questionnaires.addAll(completedQuestionnaires)
        // Dispatching after the list is refilled means the adapter reads the new items when
        // notified.
        diff.dispatchUpdatesTo(this)
    }
}
