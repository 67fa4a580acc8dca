/*
 * Shows caregiver rows in one of two fixed modes, chosen by which constructor runs. The
 * CaregiversFragment constructor sets mode 1, which inflates the detail layout into
 * CaregiverViewHolder and binds CaregiverRelationship items. The M_2 constructor sets mode 0,
 * which inflates the list layout into CaregiverItemHolder and binds CaregiverListItem items.
 * onCreateViewHolder and onBindViewHolder both branch on the same mode, so each holder they
 * receive matches the cast they make. A list whose elements don't match the mode throws
 * ClassCastException when a row is bound.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.M_2
import androidx.recyclerview.widget.RecyclerView
import app.caregivers.CaregiverListItem
import com.amplifyframework.datastore.generated.model.CaregiverRelationship
import com.misano.epsy.R
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.CaregiverActionListener
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.CaregiverViewHolder
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.CaregiversFragment
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.RemoveCaregiverClickListener
import com.google.android.gms.internal.mlkit_vision_face.N_2
import com.google.android.gms.internal.mlkit_vision_face.t4

class CaregiverListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only ever 0 or 1. It is set once by a constructor and picks the layout, the holder class and
     * the item type together.
     */
    private val mode: Int
    /**
     * Typed Any so that both constructors, which take different owner types, can store their owner
     * here.
     */
    val callback: Any
    val items: List<Any>

    constructor(caregiverItems: List<Any>, callback: CaregiversFragment) : super() {
        mode = 1
        this.items = caregiverItems
        this.callback =
            callback
    }

    constructor(items: List<Any>, callback: M_2) : super() {
        mode = 0
        this.items = items
        this.callback = callback
    }

    /**
     * Both branches return the list size, so the count does not depend on mode.
     */
    override fun getItemCount(): Int {
        when (mode) {
            0 -> return items.size
            else -> {
                return items.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val holder = holder as CaregiverItemHolder
                // Mode 0 requires every element to be a CaregiverListItem.
                val caregiver = items[position] as CaregiverListItem
                holder.nameView.text = caregiver.title
                holder.detailView.text = caregiver.subtitle

                // A new listener is built on every bind with this adapter and the bound item. A
                // recycled holder therefore never keeps the previous row's item.
                val clickListener = ClickRouter(
                    mode = 1,
                    click = this,
                    data = caregiver
                )
                holder.clickView.setOnClickListener(clickListener)
                N_2.a(holder.itemView, position, false)
            }
            else -> {
                val holder = holder as CaregiverViewHolder
                val caregiverRelationship = items[position] as CaregiverRelationship
                // The row is hidden before anything else. When the relationship has no caregiver,
                // the let block is skipped and the row stays GONE, so text left from a recycled
                // holder is not shown.
                holder.itemView.visibility = View.GONE
                caregiverRelationship.caregiver?.let { caregiver ->
                    holder.nameView.text = caregiver?.name
                    holder.emailView.text = t4.b(caregiver.name)

                    // The avatar click gets the whole relationship, while the row click only gets
                    // the caregiver with the value 1.
                    holder.avatarView.setOnClickListener(
                        RemoveCaregiverClickListener(
                            click = this,
                            data = caregiverRelationship
                        )
                    )
                    holder.itemView.setOnClickListener(
                        CaregiverActionListener(
                            caregiver,
                            1
                        )
                    )

                    N_2.a(holder.itemView, position, false)
                }
            }
        }
    }

    /**
     * viewType is ignored and the layout follows mode alone. The view is inflated with
     * attachToRoot false because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val inflater = LayoutInflater.from(group.getContext())

                return CaregiverItemHolder(
                    inflater.inflate(
                        R.layout.view_caregiver_list_item,
                        group,
                        false
                    )
                )
            }
            else -> {
                val inflater = LayoutInflater.from(group.getContext())

                return CaregiverViewHolder(
                    inflater.inflate(
                        R.layout.view_caregiver_detail_item,
                        group,
                        false
                    )
                )
            }
        }
    }
}
