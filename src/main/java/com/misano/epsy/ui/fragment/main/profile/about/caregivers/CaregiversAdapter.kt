/*
 * Binds a fixed list of caregiver relationships into rows that show each caregiver's name and
 * initials, with a delete icon that opens a confirmation dialog. The adapter never changes the
 * list it is given. Removal goes to RemoveCaregiverDialogListener together with the callback,
 * which the delete handler casts to CaregiversFragment, so the callback passed in must be that
 * fragment.
 */
package com.misano.epsy.ui.fragment.main.profile.about.caregivers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.dialog.StyledAlertDialog

import com.amplifyframework.datastore.generated.model.CaregiverRelationship
import com.misano.core.ext.getInitials
import com.misano.epsy.R
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.feature.caregivers.CaregiversAdapterCallback

import timber.log.Timber

class CaregiversAdapter(private val caregiverItems: List<CaregiverRelationship>, private val callback: CaregiversAdapterCallback) :
    RecyclerView.Adapter<CaregiversAdapter.CaregiverItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaregiverItemHolder {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_caregiver_item, parent, false)
        return CaregiverItemHolder(layout)
    }

    override fun onBindViewHolder(
        holder: CaregiverItemHolder,
        position: Int
    ) {
        val caregiverItem = caregiverItems[position]

        // Each bind starts the row hidden; when the relationship has no caregiver, nothing below
        // runs and that row stays hidden.
        holder.itemView.visibility = View.GONE

        caregiverItem.caregiver?.let { caregiver ->
            holder.name.text = caregiver.name
            holder.initials.text = getInitials(caregiver.name)

            holder.delete.setOnClickListener {
                // Asks first, as the first commit's row does (RemoveCaregiverClickListener): only
                // the dialog's remove button hands the whole relationship to the fragment.
                StyledAlertDialog(it.context).apply {
                    setTitle2(R.string.caregivers_remove_title)
                    setMessage(R.string.caregivers_remove_message)
                    setCancelable(false)
                    setPositiveButton(R.string.caregivers_remove, RemoveCaregiverDialogListener(callback as CaregiversFragment, caregiverItem))
                    setNegativeButton(R.string.cancel, DismissDialogListener(0))
                }.show()
            }

            holder.itemView.setOnClickListener {
                // Tapping the row only writes the caregiver's email to Timber's debug log.
                Timber.d(caregiver.email)
            }

            // Only rows that have a caregiver reach this animation call.
            AnimationFactory.animateInItem(holder.itemView, position, false)
        }
    }

    override fun getItemCount(): Int {
        return caregiverItems.size
    }

    /**
     * Looks up the three views once per holder; the !! makes a layout missing any of these ids
     * fail here with NullPointerException rather than at bind time.
     */
    class CaregiverItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name = itemView.findViewById<TextView>(R.id.caregiver_item_name)!!
        val initials = itemView.findViewById<TextView>(R.id.caregiver_avatar_text)!!
        val delete = itemView.findViewById<ImageView>(R.id.caregiver_delete)!!
    }
}
