/*
 * Shows a fullscreen grid of content categories where the user follows or unfollows each one, and
 * every toggle is written straight to the favourites repository. onCreateView inflates the layout,
 * then findViews looks up the list and close views, and setInitialDisplays wires them, so that
 * order must hold. The adapter gets copies of the category list and the current favourites.
 */
package com.misano.epsy.ui.fragment.main.profile.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misano.epsy.R
import com.misano.epsy.adapter.ContentInterestsAdapter
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.factory.Toaster
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.learning.ContentCategoriesRepository
import com.misano.library.datasource.learning.ContentFavouritesRepository
import com.misano.library.toaster.ToasterType
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Three category cards per grid row.
 */
private const val SPAN_COUNT = 3

class InterestsFragmentFullscreen : ProfileDetailsFragment() {
    private var activity: MainActivity? = null
    private var recyclerView: RecyclerView? = null
    private var close: View? = null

    private val contentFavouritesRepository: ContentFavouritesRepository by inject()
    private val contentCategoriesRepository: ContentCategoriesRepository by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_interests_fullscreen, container, false)
        // A null activity passes this nullable cast, but a host other than MainActivity throws
        // here.
        activity = getActivity() as MainActivity?

        findViews(view)
        setInitialDisplays()

        AnalyticsController.instance.logEvent("profile_content_interests.viewed")

        return view
    }

    /**
     * A missing id gives null here, and the later !! calls in setInitialDisplays would throw.
     */
    private fun findViews(root: View) {
        recyclerView = root.findViewById(R.id.fragment_settings_interests_container)
        close = root.findViewById(R.id.close)
    }

    private fun setInitialDisplays() {
        // Toggles are already saved as they happen, so closing writes nothing: it logs, shows a
        // toast and goes back.
        close!!.setOnClickListener {
            AnalyticsController.instance.logEvent("content_interests_saved")
            Toaster.getInstance().popToast(requireActivity(), ToasterType.INTERESTS_UPDATED)
            requireActivity().onBackPressed()
        }

        // Both lists are snapshots taken once, so favourites that change later do not reach the
        // adapter.
        val categories = ArrayList(contentCategoriesRepository.categories)
        val favourites = ArrayList(contentFavouritesRepository.favourites.value)

        // Each toggle is saved at once from the view's lifecycle scope, and a write still pending
        // when the view is destroyed runs to completion.
        recyclerView!!.adapter = ContentInterestsAdapter(
            categories,
            favourites,
            addFavouriteSynchronousFunction = { id -> viewLifecycleOwner.lifecycleScope.launch(NonCancellable) { contentFavouritesRepository.addContentFavourite(id) } },
            // A card followed on this visit carries its category id; the API's id for it is the repository's.
            removeFavouriteSynchronousFunction = { id -> viewLifecycleOwner.lifecycleScope.launch(NonCancellable) { contentFavouritesRepository.removeContentFavourite(contentFavouritesRepository.favourites.value.firstOrNull { it.categoryId == id }?.id ?: id) } }
        )
        recyclerView!!.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        // Turns off the overscroll effect at the grid's edges.
        recyclerView!!.overScrollMode = View.OVER_SCROLL_NEVER
    }
}
