package com.misano.epsy.ui.profile.medicaldevice

import adapter.PhotoPagerAdapter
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
import androidx.fragment.app.activityViewModels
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
import com.misano.epsy.databinding.ProfileChoosePhotoBinding
import com.misano.library.toaster.ToasterType
import com.google.android.material.tabs.TabLayoutMediator
import dialog.ConfirmDialogBuilder
import app.analytics.events.AppAnalyticsEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.internal.closeQuietly
import timber.log.Timber
import toast.SeizureToaster
import ui.SeizureNameUiHelper
import java.io.File
import java.io.FileNotFoundException
import kotlin.LazyThreadSafetyMode

class ProfileChoosePhotoFragment : Fragment() {
	
	lateinit var binding: ProfileChoosePhotoBinding
	private var previewView: ImageView? = null
	private val viewModel by activityViewModels<ProfileAddMedicalDeviceViewModel>()
	private val navArgs by navArgs<ProfileChoosePhotoArgs>()
	/**
	 * Created on first use because it needs the context and the view lifecycle, which are not
	 * available when the fragment is constructed.
	 */
	private val lazyTracker = lazy(LazyThreadSafetyMode.SYNCHRONIZED, this::createAnalyticsTracker)
	
	
	companion object {
		
		// Photos are cached under cacheDir at photoPath; an existing file is shown straight away,
		// otherwise it is downloaded into that same file so the next call finds it.
		fun loadPicture(fragment: ProfileChoosePhotoFragment, photoPath: String, isFront: Boolean) {
			
			val cacheDirectory = fragment.requireContext().cacheDir
			
			val file = File(cacheDirectory, photoPath)
			
			if(file.exists()) {
				
				if(isFront) {
					fragment.binding.progressFront.visibility = View.GONE
					fragment.binding.deleteFront.visibility = View.VISIBLE
				} else {
					fragment.binding.progressBack.visibility = View.GONE
					fragment.binding.deleteBack.visibility = View.VISIBLE
				}
				
				val preview = (if(isFront) fragment.binding.imageViewFront else fragment.binding.imageViewBack)
				preview.scaleType = ImageView.ScaleType.CENTER_INSIDE
				preview.setImageBitmap(BitmapFactory.decodeStream(file.inputStream()))
				
				return
			}
			
			if(isFront) {
				fragment.binding.progressFront.visibility = View.VISIBLE
			} else {
				fragment.binding.progressBack.visibility = View.VISIBLE
			}
			
			// Not cached yet: download the photo from private storage into the cache file
			fragment.lifecycleScope.launch {
				
				// runCatching swallows any download or display failure, so nothing is reported for
				// it.
				runCatching {
					val result = Amplify.Storage.downloadFile(
						photoPath,
						file,
						StorageDownloadFileOptions.builder().accessLevel(StorageAccessLevel.PRIVATE).build()
					).result()
					
					if(isFront) {
						fragment.binding.progressFront.visibility = View.GONE
						fragment.binding.deleteFront.visibility = View.VISIBLE
					} else {
						fragment.binding.progressBack.visibility = View.GONE
						fragment.binding.deleteBack.visibility = View.VISIBLE
					}
					
					
					Glide
						.with(fragment)
						.load(result.file)
						.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
						.into(if(isFront) fragment.binding.imageViewFront else fragment.binding.imageViewBack)
				}
			}
		}
	}
	
	/**
	 * photoUri is set by the take-photo button just before launching; a cancelled capture (taken
	 * == false) is ignored.
	 */
	private val takePictureLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
		if(taken) {
			photoUri?.let {
				displayPickedImage(it)
			} ?: Timber.w("Failed to open photo")
		}
	}
	
	private val pickImageLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) {
		it?.let {
			displayPickedImage(it)
		}
	}
	
	/**
	 * Remembers which image view was tapped so isPreviewSelected() can tell front from back when
	 * the crop is confirmed.
	 */
	private val clickListener = View.OnClickListener { view ->
		previewView = view as ImageView
		pickImageLauncher.launch("image/*")
	}
	
	private var photoUri: Uri? = null
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = ProfileChoosePhotoBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		SeizureNameUiHelper.setupInsets(view)
		SeizureNameUiHelper.attach(this)
		
		// Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
			findNavController().navigateUp()
		}
		
		binding.imageViewFront.setOnClickListener(clickListener)
		binding.imageViewBack.setOnClickListener(clickListener)
		
		binding.btnTakePhoto.setOnClickListener {
			
			// Any earlier capture is deleted so the camera writes into a fresh file at the same
			// path.
			val photoFile = requireContext().filesDir.resolve("photo.jpg")
				.also { it.delete() }
			
			// The authority must match the FileProvider declared as "<packageName>.fileprovider".
			val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", photoFile)
			photoUri = uri
			
			takePictureLauncher.launch(uri)
		}
		
		binding.btnSave.setOnClickListener {
			viewLifecycleOwner.lifecycleScope.launch {
				
				val loading = viewModel.saveDevice()
				
				if(!loading.isSuccess) {
					SeizureToaster.get().showError(requireActivity(), getString(R.string.generic_error_message))
					return@launch
				}
				
				val isEdit = viewModel.state.first().isEdit
				
				// Tracking and the saved toast happen only when creating a device, not when
				// editing one.
				if(!isEdit) {
					lazyTracker.value.track(AppAnalyticsEvent.MEDICAL_DEVICE_CREATED_PHOTO, null)
					SeizureToaster.get().show(requireActivity(), ToasterType.MEDICAL_DEVICE_SAVED)
				}
				
				findNavController().navigate(R.id.action_battoir)
			}
		}
		
		binding.btnDone.setOnClickListener {
			binding.progressFront.visibility = View.VISIBLE
			
			// A null crop clears the stored photo for the selected side instead of saving a file.
			binding.cropView.croppedImage?.let { bitmap ->
				
				val file = File(requireContext().filesDir, "device_${if(isPreviewSelected()) "front" else "back"}.jpg")
				file.deleteOnExit()
				
				// Saved as JPEG at quality 85 to device_front.jpg or device_back.jpg, depending on
				// the selected side.
				file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
				
				if(isPreviewSelected()) {
					viewModel.setPhotoUrlFront(file.absolutePath)
				} else {
					viewModel.setPhotoUrl(file.absolutePath)
				}
				
				binding.cropView.setImageBitmap(bitmap)
				
			} ?: run {
				
				if(isPreviewSelected()) {
					viewModel.setPhotoUrlFront(null)
				} else {
					viewModel.setPhotoUrl(null)
				}
				
				binding.imageViewFront.setImageResource(0)
			}
			
			binding.cropView.visibility = View.GONE
			binding.progressFront.visibility = View.GONE
			binding.btnCancel.visibility = View.GONE
			binding.btnDone.visibility = View.GONE
		}
		
		binding.btnCancel.setOnClickListener {
			binding.imageViewFront.setImageResource(0)
			binding.cropView.visibility = View.GONE
			binding.btnCancel.visibility = View.GONE
			binding.progressFront.visibility = View.GONE
		}
		
		binding.deleteFront.setOnClickListener {
			showImageSourceDialog(true)
		}
		
		binding.deleteBack.setOnClickListener {
			showImageSourceDialog(false)
		}
		
		// A new replay-1 flow is set on each view creation before deviceImagesUpdate() runs, so
		// its latest emission reaches this view's collector.
		viewModel.photoFlow = MutableSharedFlow(1)
		
		// Runs in viewModelScope, so the update is not cancelled with this view.
		viewModel.viewModelScope.launch {
			viewModel.deviceImagesUpdate()
		}
		
		val imageObservable = viewModel.photoFlow
		
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
				imageObservable.collect { payload ->
					when(payload.first) {
						true -> {
							binding.cropView.visibility = View.GONE
							binding.btnCancel.visibility = View.GONE
							binding.btnDone.visibility = View.VISIBLE
							binding.progressFront.visibility = View.VISIBLE
						}
						
						false -> {
							binding.cropView.visibility = View.VISIBLE
							binding.btnCancel.visibility = View.VISIBLE
							binding.btnDone.visibility = View.GONE
							binding.progressFront.visibility = View.GONE
							// The second element's item at index 1 is read as the front/back flag
							// and picks the initial tab.
							setupTabs(payload.second[1] as Boolean)
						}
						
						else -> {}
					}
				}
			}
		}
		
		lifecycleScope.launchWhenCreated {
			viewModel.state.collect {
				// With neither photo set there is nothing to page through, so the tabs are hidden.
				if(it.frontPhotoPath.isEmpty() && it.backPhotoPath.isEmpty()) {
					hideTabs()
				}
				
				if(it.frontPhotoPath.isNotEmpty()) {
					loadPicture(this@ProfileChoosePhotoFragment, it.frontPhotoPath, true)
				}
				
				if(it.backPhotoPath.isNotEmpty()) {
					loadPicture(this@ProfileChoosePhotoFragment, it.backPhotoPath, false)
				}
				
			}
		}
		
		// An image passed in through navigation is always treated as the front photo.
		navArgs.photoUri?.let { uri ->
			previewView = binding.imageViewFront
			displayPickedImage(uri.toUri())
		}
		
	}
	
	private fun showImageSourceDialog(isFront: Boolean) {
		
		val builder = ConfirmDialogBuilder(requireContext())
		builder.applyDefaults()
		builder
			.setPositiveButton { _, _ ->
				
				if(isFront) {
					binding.deleteFront.visibility = View.GONE
					viewModel.removeFrontPhoto()
				} else {
					binding.deleteBack.visibility = View.GONE
					viewModel.removeBackPhoto()
				}
			}
			.setNegativeButton { dialog, _ -> dialog.dismiss() }
			.show()
	}
	
	private fun createAnalyticsTracker(): AnalyticsTracker = AnalyticsTracker.getInstance(requireContext(), AppAnalyticsEvent.OBJECT, viewLifecycleOwner.lifecycle)
	
	private fun hideTabs() {
		binding.tabLayout.visibility = View.GONE
		binding.pager.visibility = View.GONE
	}
	
	/**
	 * With no view tapped yet, previewView is null, null != front id, and the back side is
	 * assumed.
	 */
	private fun isPreviewSelected() = previewView?.id == binding.imageViewFront.id
	
	private fun displayPickedImage(photoUri: Uri) {
		
		val parcelFileDescriptor = try {
			requireContext().contentResolver.openFileDescriptor(photoUri, "r")
		} catch(exception: FileNotFoundException) {
			Timber.e(exception, "Failed to open photo")
			return
		}
		
		// Rotation taken from the EXIF orientation of the picked image
		val rotation = requireContext().contentResolver.openInputStream(photoUri)?.let { inputStream ->
			
			val orientation = ExifInterface(inputStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
			
			inputStream.closeQuietly()
			
			when(orientation) {
				ExifInterface.ORIENTATION_ROTATE_90 -> 90f
				ExifInterface.ORIENTATION_ROTATE_180 -> 180f
				ExifInterface.ORIENTATION_ROTATE_270 -> 270f
				else -> 0f
			}
		} ?: 0f
		
		var bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor?.fileDescriptor)
		
		// Rotation is nonzero here, so createBitmap returns a new bitmap and the decoded one can
		// be recycled.
		if(rotation != 0f) {
			val matrix = Matrix()
			matrix.postRotate(rotation)
			
			val rotatedBitmap = Bitmap.createBitmap(
				bitmap,
				0,
				0,
				bitmap.width,
				bitmap.height,
				matrix,
				true
			)
			
			bitmap.recycle()
			
			bitmap = rotatedBitmap
		}
		
		parcelFileDescriptor?.closeQuietly()
		
		binding.cropView.visibility = View.VISIBLE
		binding.btnCancel.visibility = View.VISIBLE
		binding.btnDone.visibility = View.VISIBLE
		binding.cropView.setImageBitmap(bitmap)
	}
	
	private fun setupTabs(isFront: Boolean) {
		
		binding.tabLayout.visibility = View.VISIBLE
		binding.pager.visibility = View.VISIBLE
		
		val tabsData = mutableListOf<Pair<Boolean, Drawable?>>()
		
		// Only sides whose delete button is visible, meaning a photo has loaded, get a tab; front
		// is added first.
		if(binding.deleteFront.visibility == View.VISIBLE) {
			tabsData.add(Pair(true, binding.imageViewFront.drawable))
		}
		
		if(binding.deleteBack.visibility == View.VISIBLE) {
			tabsData.add(Pair(false, binding.imageViewBack.drawable))
		}
		
		val adapter = PhotoPagerAdapter(tabsData, InsightTextHolder(this)) { hideTabs() }
		binding.pager.adapter = adapter
		
		TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()
		
		// With both photos present the back photo is at index 1.
		if(!isFront) {
			binding.pager.setCurrentItem(1, false)
		}
	}
	
}
