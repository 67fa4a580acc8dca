/*
 * Shows a list of users as tappable rows and reports the tapped user through onSelected. Each bind
 * sets the row's name and click listener. It then picks the text color and background by whether
 * the user's id matches activeUserId. Backgrounds cycle through four selected or four unselected
 * drawables by row position, so neighbouring rows look different.
 */
package com.misano.feature.caregivers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.datastore.generated.model.User

class PatientsAdapter(
    private val availableUsers: List<User>,
    private val activeUserId: String,
    private val onSelected: (user: User) -> Unit
) : RecyclerView.Adapter<PatientsAdapter.PatientsListItemHolder>() {

  class PatientsListItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * findViewById with !! fails when the holder is created if the inflated layout lacks either
     * view.
     */
    internal val container: View = itemView.findViewById(R.id.patient_item_container)!!
    internal val name: TextView = itemView.findViewById(R.id.patient_item_name)!!
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientsListItemHolder {
    val inflater = LayoutInflater.from(parent.context)
    return PatientsListItemHolder(
        inflater.inflate(R.layout.view_patient_item, parent, false)
    )
  }

  override fun onBindViewHolder(holder: PatientsListItemHolder, position: Int) {
    availableUsers[position]?.let { user ->
      holder.name.text = user.name
      // The listener captures this row's user, so a recycled holder gets a new listener on every
      // bind.
      holder.container.setOnClickListener { onSelected(user) }

      // If no id matches activeUserId, every row gets the unselected style.
      val isActiveUser = activeUserId == user.id
      setBackgroundForPosition(holder, position, isActiveUser)
    }
  }

  private fun setBackgroundForPosition(
      holder: PatientsListItemHolder,
      position: Int,
      isActiveUser: Boolean
  ) {
    // Both branches set the text color and the background, so a reused holder never keeps the
    // previous row's look.
    if (isActiveUser) {
      setBackgroundForActiveUserPosition(holder, position)
    } else {
      setBackgroundForInactiveUserPosition(holder, position)
    }
  }

  private fun setBackgroundForInactiveUserPosition(
      holder: PatientsListItemHolder,
      position: Int
  ) {
    val context = holder.container.context
    val resources = holder.container.resources
    holder.name.setTextColor(
        ContextCompat.getColor(context, com.misano.epsy.core.ui.R.color.text_accent)
    )

    // position % 4 picks the drawable variant; for example, position 5 gives 1 and so the second
    // unselected drawable. The null argument loads the drawable without a theme.
    holder.container.background =
        ResourcesCompat.getDrawable(
            resources,
            when (position % 4) {
              0 -> com.misano.epsy.core.ui.R.drawable.bg_fancy_button_unselected_1
              1 -> com.misano.epsy.core.ui.R.drawable.bg_fancy_button_unselected_2
              2 -> com.misano.epsy.core.ui.R.drawable.bg_fancy_button_unselected_3
              3 -> com.misano.epsy.core.ui.R.drawable.bg_fancy_button_unselected_4
              else -> com.misano.epsy.core.ui.R.drawable.bg_fancy_button_unselected_1
            },
            null
        )
  }

  private fun setBackgroundForActiveUserPosition(holder: PatientsListItemHolder, position: Int) {
    val context = holder.container.context
    val resources = holder.container.resources
    holder.name.setTextColor(
        ContextCompat.getColor(context, com.misano.epsy.core.ui.R.color.text_light)
    )

    // This uses the same four-way cycle as the unselected case, so a row keeps its variant number
    // when it becomes active.
    holder.container.background =
        ResourcesCompat.getDrawable(
            resources,
            when (position % 4) {
              0 -> com.misano.epsy.core.ui.R.drawable.bg_fancy_button_selected_1
              1 -> com.misano.epsy.core.ui.R.drawable.bg_fancy_button_selected_2
              2 -> com.misano.epsy.core.ui.R.drawable.bg_fancy_button_selected_3
              3 -> com.misano.epsy.core.ui.R.drawable.bg_fancy_button_selected_4
              else -> com.misano.epsy.core.ui.R.drawable.bg_fancy_button_selected_1
            },
            null
        )
  }

  /**
   * The row count follows availableUsers directly, so an empty list shows no rows.
   */
  override fun getItemCount(): Int = availableUsers.size
}
