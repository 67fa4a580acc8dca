/*
 * Lets the user attach front and back photos to a medical device being added or edited, sharing an
 * activity-scoped view model with the other screens of that flow. A stored photo is shown from the
 * app cache directory, or is first downloaded from private Amplify storage into that cache file
 * when it is missing. A newly picked or captured image is decoded, turned upright by its EXIF
 * orientation and shown in the crop view with accept and cancel buttons. previewView records which
 * side an action targets, and previewSelected compares it with the front view to tell the sides
 * apart. The next button saves the device through the view model and, on success, navigates to the
 * setup screen.
 */
package com.misano.epsy.ui.profile.medicaldevice

import analytics.AnalyticsTracker
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileChoosePhotoFragmentBinding
import com.misano.library.toaster.ToasterType
import com.google.android.material.tabs.TabLayoutMediator
import extensions.setupBackNavigation
import app.analytics.events.AppAnalyticsEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.internal.closeQuietly
import timber.log.Timber
import toast.SeizureToaster
import helpers.SeizureNameUiHelper
import org.koin.android.ext.android.get
import java.io.File
import java.io.FileNotFoundException
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProfileChoosePhotoFragment : Fragment() {
    
    /**
     * Assigned in onCreateView; touching it earlier, for example by calling loadPicture before the
     * view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileChoosePhotoFragmentBinding
    /**
     * Null until a side is chosen; while null, previewSelected is false, so that state counts as
     * the back side.
     */
    var previewView: ImageView? = null
    /**
     * Scoped to the activity, so the device being built is shared with the other fragments of that
     * activity and survives navigation between them.
     */
    val viewModel: ProfileAddMedicalDeviceViewModel by activityViewModel()
    private val navArgs by navArgs<ProfileChoosePhotoFragmentArgs>()
    /**
     * The tracker is resolved from Koin only on first use, which is the first successful save of a
     * new device; SYNCHRONIZED ensures concurrent first accesses create it once.
     */
    private val lazyTracker = lazy(LazyThreadSafetyMode.SYNCHRONIZED, this::createAnalyticsTracker)
    
    
    companion object {
        
        // photoPath serves both as the storage key and as the file name under cacheDir. On a cache
        // hit the bitmap is decoded synchronously on the calling thread; otherwise a coroutine
        // downloads the file and Glide displays it.
        fun loadPicture(fragment: ProfileChoosePhotoFragment, photoPath: String, isFront: Boolean) {
            
            val cacheDirectory = fragment.requireContext().cacheDir
            
            val file = File(cacheDirectory, photoPath)
            
            if(file.exists()) {
                
                if(isFront) {
                    fragment.binding.frontPhotoProgress.visibility = View.GONE
                    fragment.binding.frontPhotoDelete.visibility = View.VISIBLE
                } else {
                    fragment.binding.backPhotoProgress.visibility = View.GONE
                    fragment.binding.backPhotoDelete.visibility = View.VISIBLE
                }
                
                val preview = (if(isFront) fragment.binding.frontPhoto else fragment.binding.backPhoto)
                preview.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // decodeStream returns null for an undecodable file, for example an empty one, and
                // setImageBitmap(null) then leaves the side blank while its delete icon shows.
                preview.setImageBitmap(file.inputStream().use { BitmapFactory.decodeStream(it) })
                
                return
            }
            
            // The spinner is shown for the side being downloaded; the delete icon stays as it was
            // until the download succeeds.
            if(isFront) {
                fragment.binding.frontPhotoProgress.visibility = View.VISIBLE
            } else {
                fragment.binding.backPhotoProgress.visibility = View.VISIBLE
            }
            
            // Not cached yet: download the photo from private storage into the cache file
            fragment.lifecycleScope.launch {
                
                // runCatching catches any download or display failure; it is logged and the partial
                // cache file removed.
                runCatching {
                    // result() suspends until the download finishes and writes it to the cache
                    // file, so a later call for the same path takes the cached branch above.
                    val result = Amplify.Storage.downloadFile(
                        photoPath,
                        file,
                        StorageDownloadFileOptions.builder().accessLevel(StorageAccessLevel.PRIVATE).build()
                    ).result()
                    
                    if(isFront) {
                        fragment.binding.frontPhotoProgress.visibility = View.GONE
                        fragment.binding.frontPhotoDelete.visibility = View.VISIBLE
                    } else {
                        fragment.binding.backPhotoProgress.visibility = View.GONE
                        fragment.binding.backPhotoDelete.visibility = View.VISIBLE
                    }
                    
                    
                    // Glide decodes the downloaded file off the main thread, unlike the
                    // synchronous decode used on a cache hit.
                    Glide
                        .with(fragment)
                        .load(result.file)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(if(isFront) fragment.binding.frontPhoto else fragment.binding.backPhoto)
                }.onFailure { exception ->
                    Timber.e(exception, "Failed to download photo")
                    // On failure only the spinner is hidden, so the side keeps its placeholder and
                    // a later call retries the download because the file no longer exists.
                    file.delete()
                    if(isFront) {
                        fragment.binding.frontPhotoProgress.visibility = View.GONE
                    } else {
                        fragment.binding.backPhotoProgress.visibility = View.GONE
                    }
                }
            }
        }
    }
    
    /**
     * photoUri is set just before launching the camera; a cancelled capture (taken == false) is
     * ignored.
     */
    val takePictureLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture(), PhotoPickerCallback(this, 0)::onActivityResult)

    /**
     * GetContent takes a MIME type string when launched. Both launchers are registered as property
     * initializers because registerForActivityResult must be called before the fragment reaches
     * STARTED.
     */
    val pickImageLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent(), PhotoPickerCallback(this, 1)::onActivityResult)

    var photoUri: Uri? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ProfileChoosePhotoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        SeizureNameUiHelper.applyInsets(view)
        setupBackNavigation()

        binding.frontPhoto.setOnClickListener(PhotoClickListener(this, 2))
        binding.backPhoto.setOnClickListener(PhotoClickListener(this, 2))
        binding.acceptCrop.setOnClickListener(PhotoClickListener(this, 1))
        binding.backButton.setOnClickListener(PhotoClickListener(this, 3))
        binding.cancelCrop.setOnClickListener(PhotoClickListener(this, 4))
        binding.frontPhotoDelete.setOnClickListener(PhotoClickListener(this, 5))
        binding.backPhotoDelete.setOnClickListener(PhotoClickListener(this, 6))

        binding.nextButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {

                // saveDevice returns a result object; on failure an error toast is shown and the
                // user stays on this screen.
                val loading = viewModel.saveDevice()

                if(!loading.isSuccess) {
                    SeizureToaster.get().showError(requireActivity(), getString(R.string.generic_error_message))
                    return@launch
                }

                // first() reads the current state once; new devices get the analytics event and
                // the saved toast, while edits navigate without them.
                val isEdit = viewModel.state.first().isEdit

                if(!isEdit) {
                    lazyTracker.value.track(AppAnalyticsEvent().apply { eventType = "medical_device.created_photo" }, null)
                    SeizureToaster.get().show(requireActivity(), ToasterType.MEDICAL_DEVICE_SAVED)
                }

                // Reached for both new and edited devices after a successful save.
                findNavController().navigate(R.id.action_chosePhotoFragment_to_medicalDeviceSetupFragment)
            }
        }

        // The device's photos: an uploaded side shows its delete icon.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is restarted each time the view lifecycle reaches CREATED and is
            // cancelled when it drops below that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.photoFlow.collect(PhotoStateCollector(this@ProfileChoosePhotoFragment, 0))
            }
        }

        // launchWhenCreated only pauses this collection below CREATED instead of cancelling it,
        // unlike the collector above.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect(PhotoStateCollector(this@ProfileChoosePhotoFragment, 1))
        }

        // A photo URI passed in the navigation arguments is treated as the front side and opened
        // in the crop view immediately.
        navArgs.photoUri?.let { uri ->
            previewView = binding.frontPhoto
            displayPickedImage(uri.toUri())
        }
        
    }
    
    /** Asks before the photo of one side is deleted; that side becomes the selected one. */
    fun showImageSourceDialog(isFront: Boolean) {
        // The side is set before the handler runs, so previewSelected reports this side to
        // whatever the handler triggers.
        previewView = if (isFront) binding.frontPhoto else binding.backPhoto
        MedicalDeviceEventHandler(this, 1).invoke(isFront)
    }

    /** The selected side shows the add-photo placeholder again, without its delete button. */
    fun resetPreview() {
        // The safe calls make the image reset a no-op when no side is selected, but the
        // delete-button line still runs and then hides the back delete icon.
        previewView?.scaleType = ImageView.ScaleType.CENTER
        previewView?.setImageResource(R.drawable.add_photo_bg)
        (if (previewSelected) binding.frontPhotoDelete else binding.backPhotoDelete).visibility = View.GONE
    }

    /**
     * Resolves the tracker from the Koin container; it throws if no AnalyticsTracker definition is
     * registered.
     */
    private fun createAnalyticsTracker(): AnalyticsTracker = get()
    
    /**
     * The tab strip and the pager are hidden together so that neither is left showing without the
     * other.
     */
    fun hideTabs() {
        binding.viewPagerTabLayout.visibility = View.GONE
        binding.photoViewPager.visibility = View.GONE
    }
    
    /**
     * A null previewView gives null == id, which is false, so the check is true only when the
     * front view is selected.
     */
    val previewSelected: Boolean
        get() = previewView?.id == binding.frontPhoto.id
    
    /**
     * The file descriptor is used for decoding and a separate stream for EXIF, because
     * ExifInterface consumes the stream it reads. A FileNotFoundException is logged and returns
     * early, leaving the crop view hidden.
     */
    fun displayPickedImage(photoUri: Uri) {
        
        val parcelFileDescriptor = try {
            requireContext().contentResolver.openFileDescriptor(photoUri, "r")
        } catch(exception: FileNotFoundException) {
            Timber.e(exception, "Failed to open photo")
            return
        }
        
        // Rotation taken from the EXIF orientation of the picked image
        val rotation = requireContext().contentResolver.openInputStream(photoUri)?.let { inputStream ->
            
            val orientation = ExifInterface(inputStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            
            // The EXIF stream is closed before the bitmap is decoded from the descriptor.
            inputStream.closeQuietly()
            
            // Only the three pure rotations are handled; flipped or transposed orientations fall
            // to 0f, as does a null stream from openInputStream.
            when(orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } ?: 0f
        
        // decodeFileDescriptor returns null for undecodable data; rotation is then skipped and the
        // crop view receives a null bitmap.
        var bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor?.fileDescriptor)
        
        if(rotation != 0f && bitmap != null) {
            val matrix = Matrix()
            matrix.postRotate(rotation)
            
            // Rotating by 90 or 270 swaps the dimensions, so a 4000×3000 photo becomes 3000×4000;
            // the filter flag smooths the resampled pixels.
            val rotatedBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
            
            // Because the rotation is non-zero, createBitmap returns a new bitmap, so the
            // original's pixel memory can be freed here.
            bitmap.recycle()
            
            bitmap = rotatedBitmap
        }
        
        // The descriptor is closed once decoding is done, because the bitmap no longer needs it.
        parcelFileDescriptor?.closeQuietly()
        
        binding.cropView.visibility = View.VISIBLE
        binding.cancelCrop.visibility = View.VISIBLE
        binding.acceptCrop.visibility = View.VISIBLE
        binding.cropView.setImageBitmap(bitmap)
    }
    
    /**
     * One page is built for each side whose delete icon is visible, front first. For example, when
     * only the back has a photo, the list holds just (false, back drawable).
     */
    fun setupTabs(isFront: Boolean) {
        
        binding.viewPagerTabLayout.visibility = View.VISIBLE
        binding.photoViewPager.visibility = View.VISIBLE
        
        val tabsData = mutableListOf<Pair<Boolean, Drawable>>()
        
        if(binding.frontPhotoDelete.visibility == View.VISIBLE) {
            tabsData.add(Pair(true, binding.frontPhoto.drawable))
        }
        
        if(binding.backPhotoDelete.visibility == View.VISIBLE) {
            tabsData.add(Pair(false, binding.backPhoto.drawable))
        }
        
        // Tapping a page sends its side back to showImageSourceDialog.
        val adapter = ProfileChoosePhotoViewPagerAdapter(tabsData, ProfileChoosePhotoAction(this)) { front -> showImageSourceDialog(front) }
        binding.photoViewPager.adapter = adapter
        
        // The configure block is empty, so the tabs get no text or icon; attach links them to the
        // pager's pages.
        TabLayoutMediator(binding.viewPagerTabLayout, binding.photoViewPager) { _, _ -> }.attach()
        
        if(!isFront) {
            // ViewPager2 clamps the index, so when only one page exists this stays on page 0.
            binding.photoViewPager.setCurrentItem(1, false)
        }
    }
    
}
