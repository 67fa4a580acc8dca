/*
 * Drives one RecyclerView in one of three fixed modes chosen by the constructor, and every
 * override checks adapterType to pick which of the three loosely typed fields holds the rows. Mode
 * 0 shows a flat list of RenderableItem built by submitLists, and each item picks its own layout
 * and binds itself. Mode 1 shows pairs whose second value is a Drawable as zoomable images with
 * two buttons. Mode 2 shows users as caregiver rows and highlights the one whose id equals
 * payload. Clicks go to ClickRouter and ProfileMedicalDeviceClickListener, which get this adapter
 * and the row data.
 */
package app.ui.feed

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.RequestRouter
import ui.clicks.ClickRouter
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.amplifyframework.datastore.generated.model.User
import com.misano.epsy.R
import com.misano.epsy.ui.profile.medicaldevice.ConstraintViewHolder
import com.misano.epsy.ui.profile.medicaldevice.ImageZoomTouchListener
import com.misano.epsy.ui.profile.medicaldevice.MedicalDeviceEventHandler
import com.misano.epsy.ui.profile.medicaldevice.ProfileChoosePhotoAction
import com.misano.epsy.ui.profile.medicaldevice.ProfileMedicalDeviceClickListener
import com.misano.feature.ageverification.CallbackDispatcher
import com.misano.feature.caregivers.CaregiverViewHolder
import com.ortiz.touchview.TouchImageView
import java.io.Serializable

class MultiTypeAdapter
/**
 * adapterType is fixed for the adapter's life: 0 comes from the no-argument constructor, and 1 and
 * 2 come from the two typed constructors; any value other than 0 or 1 takes the caregiver
 * branches.
 */
private constructor(@JvmField val adapterType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Holds the list of image pairs in mode 1, the selected user's id in mode 2, and in mode 0 the
    // second list given to submitLists.
    @JvmField
    var payload: Serializable? = null

    // Mode 2 reads this as the row list; mode 0 keeps the first list from submitLists here; mode 1
    // keeps the medical device event handler here.
    @JvmField
    var source: Any? = null

    // Mode 0 reads rows only from this field, and the no-argument constructor leaves it null, so
    // submitLists must run before RecyclerView asks for a count or the cast in getItemCount
    // throws.
    @JvmField
    var extra: Any? = null

    constructor() : this(0)

    constructor(
        payload: ArrayList<*>?,
        source: MedicalDeviceEventHandler?,
        extra: ProfileChoosePhotoAction?
    ) : this(1) {
        this.payload = payload
        this.source = source
        this.extra = extra
    }

    constructor(availableUsers: List<*>, payload: String?, extra: CallbackDispatcher?) : this(2) {
        this.source = availableUsers
        this.payload = payload
        this.extra = extra
    }

    // The combined list backs the items shown by this adapter.
    fun submitLists(list: List<RenderableItem>, list2: ArrayList<RenderableItem>) {
        val size = list.size
        val arrayList = ArrayList<RenderableItem>(list2.size + size)
        arrayList.addAll(list)
        arrayList.addAll(list2)
        this.source = list
        this.payload = list2
        this.extra = arrayList
    }

    // Each mode counts a different field; any mode other than 0 and 1 counts source as the user
    // list.
    override fun getItemCount(): Int {
        return when (adapterType) {
            0 -> (extra as ArrayList<*>).size
            1 -> (payload as ArrayList<*>).size
            else -> (source as List<*>).size
        }
    }

    override fun getItemId(i: Int): Long {
        return when (adapterType) {
            // Only mode 0 gives stable ids taken from the items; the other modes fall back to the
            // default, which is RecyclerView.NO_ID.
            0 -> ((extra as ArrayList<*>).get(i) as RenderableItem).itemId
            else -> super.getItemId(i)
        }
    }

    override fun getItemViewType(i: Int): Int {
        return when (adapterType) {
            // In mode 0 the view type is the item's own viewType, and onCreateViewHolder passes it
            // straight to inflate, so every RenderableItem.viewType must be a layout resource ID.
            0 -> ((extra as ArrayList<*>).get(i) as RenderableItem).viewType
            else -> super.getItemViewType(i)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        when (adapterType) {
            // Each RenderableItem binds itself onto the holder's itemView, so mode 0 needs nothing
            // from the holder beyond that view.
            0 -> ((extra as ArrayList<*>).get(i) as RenderableItem).bind(viewHolder.itemView)
            1 -> {
                val constraintViewHolder = viewHolder as ConstraintViewHolder
                // The second value of the pair must be a Drawable; the whole pair, together with
                // this adapter, goes to ClickRouter with code 6 on the button kept as config.
                val pair = (payload as ArrayList<*>).get(i) as Pair<*, *>
                val binding = constraintViewHolder.binding
                (binding.store as TouchImageView).setImageDrawable(pair.second as Drawable)
                (binding.config as Button).setOnClickListener(ClickRouter(6, this, pair))
            }
            else -> {
                val caregiverViewHolder = viewHolder as CaregiverViewHolder
                // A null entry skips all binding, so the recycled holder keeps the name, colors
                // and listener it showed before.
                val user = (source as List<*>).get(i) as User?
                if (user != null) {
                    val fullName = user.name
                    val tvCaregiverName = caregiverViewHolder.tvCaregiverName
                    tvCaregiverName.text = fullName
                    val clickRouter = ClickRouter(9, this, user)
                    val clClickItem = caregiverViewHolder.clClickItem
                    clClickItem.setOnClickListener(clickRouter)
                    // Selection is an equality test on strings; a null payload matches only a user
                    // whose id is also null.
                    if ((this.payload as String?) == user.id) {
                        val context = clClickItem.context
                        val resources = clClickItem.resources
                        tvCaregiverName.setTextColor(context.getColor(R.color.epsyWhite))
                        // Backgrounds cycle through four drawables by position: for example
                        // position 5 gives 5 % 4 = 1 and the "two" variant. Positions are never
                        // negative, so the else arm is not reached.
                        val drawableRes = when (i % 4) {
                            0 -> R.drawable.caregiver_background_four_selected
                            1 -> R.drawable.caregiver_background_two_selected
                            2 -> R.drawable.caregiver_background_three_selected
                            3 -> R.drawable.caregiver_background_one_selected
                            else -> R.drawable.caregiver_background_four_selected
                        }
                        clClickItem.setBackground(resources.getDrawable(drawableRes, null))
                    } else {
                        val context = clClickItem.context
                        val resources = clClickItem.resources
                        tvCaregiverName.setTextColor(context.getColor(R.color.epsyBlue))
                        // This is the same position cycle as the selected branch, with the
                        // unselected drawables and the other text color.
                        val drawableRes = when (i % 4) {
                            0 -> R.drawable.caregiver_background_four
                            1 -> R.drawable.caregiver_background_two
                            2 -> R.drawable.caregiver_background_three
                            3 -> R.drawable.caregiver_background_one
                            else -> R.drawable.caregiver_background_four
                        }
                        clClickItem.setBackground(resources.getDrawable(drawableRes, null))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (adapterType) {
            0 -> {
                val inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false)
                ListMapper(inflate)
            }
            1 -> {
                val inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.profile_medical_image_item, viewGroup, false
                )
                // i2 follows the ID being looked up, so when any lookup yields null the exception
                // below names that first missing view.
                var i2 = R.id.btnRemovePhoto
                val button = Q_2.b(inflate, R.id.btnRemovePhoto) as Button?
                if (button != null) {
                    i2 = R.id.btnZoomPhoto
                    val button2 = Q_2.b(inflate, R.id.btnZoomPhoto) as Button?
                    if (button2 != null) {
                        i2 = R.id.ibMedicalImage
                        val touchImageView = Q_2.b(inflate, R.id.ibMedicalImage) as TouchImageView?
                        if (touchImageView != null) {
                            i2 = R.id.spaceWorkaround
                            val space = Q_2.b(inflate, R.id.spaceWorkaround) as Space?
                            if (space != null) {
                                // Once all four views are present, the root is cast to
                                // ConstraintLayout and a RequestRouter(0) is filled in as the
                                // holder's binding: delegate is the root, config the zoom button,
                                // store the image. The remove button is not stored: its listener
                                // with code 1 is set once per holder here, while the zoom button's
                                // listener is set again on every bind with that row's pair.
                                val constraintLayout = inflate as ConstraintLayout
                                val binding = RequestRouter(0)
                                binding.delegate = constraintLayout
                                binding.config = button2
                                binding.store = touchImageView
                                touchImageView.setOnTouchListener(ImageZoomTouchListener(touchImageView, viewGroup))
                                button.setOnClickListener(ProfileMedicalDeviceClickListener(this, 1))
                                return ConstraintViewHolder(binding)
                            }
                        }
                    }
                }
                // getResourceName turns the missing ID into its resource name for the exception
                // message.
                throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(i2))
            }
            else -> {
                val inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.caregiver_list_item, viewGroup, false
                )
                // Any mode other than 0 or 1 inflates the caregiver row, and onBindViewHolder
                // fills in the holder's views.
                CaregiverViewHolder(inflate)
            }
        }
    }
}
