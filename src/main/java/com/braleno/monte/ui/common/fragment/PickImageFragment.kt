/*
 * Lets the user pick images from the system media picker or take a photo, then hands the resulting
 * URIs to the subclass's onImagesPicked. showPickImageDialog opens a bottom sheet whose entries
 * start the picker or write a camera shot into a temp file in the cache directory. On API 33 and
 * up the picker opens directly; below that READ_EXTERNAL_STORAGE is requested first and the picker
 * opens only if it is granted. The camera's file path lives in currentPhotoPath and goes into the
 * saved state, so a recreated fragment still knows where the photo went. storagePermissionLauncher
 * is left for subclasses to start, and when every permission is granted it opens the same dialog.
 */
package com.braleno.monte.ui.common.fragment

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braleno.monte.BuildConfig
import com.braleno.monte.R
import java.io.File
import moxy.MvpAppCompatDialogFragment

abstract class PickImageFragment : MvpAppCompatDialogFragment() {

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * activity result API requires; a single false value in the result map is enough to show the
     * toast instead.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if ((isGranted as Map<*, *>).values.all { it == true }) {
                pickImageLauncher.launch(
                    PickVisualMediaRequest.Builder().setMediaType(
                        ImageOnly
                    ).build()
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.you_need_to_allow_app_to_read_and_write_to_external_storage),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    protected val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if ((isGranted as Map<*, *>).values.all { it == true }) {
                showPickImageDialog()
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.you_need_to_allow_app_to_read_and_write_to_external_storage),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    /**
     * The camera writes to the URI passed at launch and reports only success, so the file is found
     * again through the stored path.
     */
    private val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success == true) {
            onImagesPicked(listOf(File(currentPhotoPath ?: "").toUri()))
        }
    }

    /**
     * A cancelled picker yields an empty list, which is passed on to onImagesPicked unchanged.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uriList ->
            @Suppress("UNCHECKED_CAST")
            onImagesPicked(uriList as List<Uri>)
        }

    /**
     * Absolute path of the last temp file handed to the camera.
     */
    protected var currentPhotoPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored here so a camera result that reaches a recreated fragment can still build its
        // URI.
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString("current_photo_path")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("current_photo_path", currentPhotoPath)
    }

    fun showPickImageDialog() {
        val bottomSheetDialogView = layoutInflater.inflate(2131492917, null)
        val dialog = BottomSheetDialog(requireContext(), 0)
        dialog.setContentView(bottomSheetDialogView)

        // Each required view is checked in turn, and missingViewId always holds the id being
        // checked, so the exception names the first view that is absent.
        var missingViewId = 2131296410
        val tvFromLibrary = ViewBindings.findChildViewById<TextView>(bottomSheetDialogView, 2131296410)
        if (tvFromLibrary != null) {
            missingViewId = 2131296425
            val btnCancel = ViewBindings.findChildViewById<AppCompatButton>(bottomSheetDialogView, 2131296425)
            if (btnCancel != null) {
                missingViewId = 2131296561
                val tvTakePhoto = ViewBindings.findChildViewById<TextView>(bottomSheetDialogView, 2131296561)
                if (tvTakePhoto != null) {
                    tvFromLibrary.setOnClickListener {
                        // The permission request applies only below API 33; on those versions
                        // picking continues in permissionLauncher's callback.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            pickImageLauncher.launch(
                                PickVisualMediaRequest.Builder().setMediaType(
                                    ImageOnly
                                ).build()
                            )
                        } else {
                            permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                        }
                        dialog.dismiss()
                    }

                    tvTakePhoto.setOnClickListener {
                        // A new temp file is made on each tap, and its path is stored before
                        // launch because the result callback gets no file.
                        val file = File.createTempFile("photo_", ".jpg", requireContext().cacheDir)
                        currentPhotoPath = file.absolutePath
                        // getUriForFile throws unless a FileProvider with this exact authority is
                        // declared for the app.
                        val authority = BuildConfig.APPLICATION_ID + ".fileProvider"
                        val photoURI = FileProvider.getUriForFile(
                            requireContext(),
                            authority,
                            file
                        )
                        takePhotoLauncher.launch(photoURI)
                        dialog.dismiss()
                    }

                    btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }

                    dialog.show()
                    // Returning here skips the throw below, which is reached only when one of the
                    // three views is missing.
                    return
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + bottomSheetDialogView.resources.getResourceName(missingViewId)
        )
    }

    abstract fun onImagesPicked(imageUris: List<Uri>)
}
