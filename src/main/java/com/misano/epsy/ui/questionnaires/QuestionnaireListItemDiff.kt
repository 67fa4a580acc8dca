package com.misano.epsy.ui.questionnaires

import androidx.recyclerview.widget.DiffUtil
import com.amplifyframework.datastore.generated.model.AppointmentQuestionnaireResponse

/**
 * Helper class to calculate the difference between lists of questionnaire responses.
 *
 * @property current current questionnaire responses.
 * @property new replacement questionnaire responses.
 */
class QuestionnaireListItemDiff(
    private val current: List<AppointmentQuestionnaireResponse>,
    private val new: List<AppointmentQuestionnaireResponse>
) : DiffUtil.Callback() {

    /**
     * @return the size of the current list.
     */
    override fun getOldListSize(): Int {
        // These sizes bound the positions DiffUtil passes to the comparisons below, so they must
        // come from the same lists being indexed.
        return current.size
    }

    /**
     * @return the size of the new list.
     */
    override fun getNewListSize(): Int {
        return new.size
    }

    /**
     * @param oldItemPosition the position of the current item.
     * @param newItemPosition the position of the new item.
     *
     * @return true if the items at each position are equal and false otherwise.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity uses the model's own equality, not just the id. DiffUtil calls
        // areContentsTheSame only for pairs that pass this check.
        return current[oldItemPosition] == new[newItemPosition]
    }

    /**
     * @param oldItemPosition the position of the current item.
     * @param newItemPosition the position of the new item.
     *
     * @return true if the items at each position have the same contents and false otherwise.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Compare the id and the updated and completed timestamps
        return current[oldItemPosition].id == new[newItemPosition].id &&
                current[oldItemPosition].updatedAt == new[newItemPosition].updatedAt &&
                current[oldItemPosition].completedAt == new[newItemPosition].completedAt
    }
}
