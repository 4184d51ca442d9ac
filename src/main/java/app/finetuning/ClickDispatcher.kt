/*
 * Routes view clicks from many screens through one listener, choosing the action by kind and
 * casting target to the type that kind expects. A mismatched kind and target throws
 * ClassCastException on click. The actions cover several kinds of work: they post fragment
 * results, launch presenter coroutines, queue a file download and share a link, and move focus
 * between edit fields. Others navigate through the Navigation component or open the dialer. Each
 * branch reads everything it needs from target at click time, so the listener holds no state of
 * its own beyond the two constructor values.
 */
package app.finetuning

import app.finetuning2.connectChipCheck
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.setFragmentResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.adapters.ItemAdapterDelegate
import app.directions.SelectVehicleDirections
import app.extensions.navigateBack
import app.extensions.navigateTo
import app.ui.binding.EditProfileBinding
import app.ui.binding.FineTuningBinding
import app.ui.binding.TextImageTwoTextBinding
import app.views.editTexts
import keyboard.showKeyboard
import androidx.navigation.fragment.findNavController
import timing.calculateSpeedBounds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braleno.monte.R
import com.braleno.monte.ui.common.dialogs.BottomSheetCalibrationBlock
import com.braleno.monte.ui.common.dialogs.BottomSheetFineTuning
import com.braleno.monte.ui.common.dialogs.BottomSheetNews
import com.braleno.monte.ui.common.widget.MontePinView
import com.braleno.monte.ui.fragment.auth.email_auth.EmailAuthFragment
import com.braleno.monte.ui.fragment.auth.otp.OtpFragment
import com.braleno.monte.ui.fragment.auth.pairing.calibration.CalibrationFragment
import com.braleno.monte.ui.fragment.auth.pairing.search.ConnectToVehicleFragment
import com.braleno.monte.ui.fragment.home.faq.FaqFragment
import com.braleno.monte.ui.fragment.home.settings.contact_us.ContactUsFragment
import com.braleno.monte.ui.fragment.home.timing.TimingFragment
import com.braleno.monte.ui.fragment.home.timing.share.ShareFragment
import com.braleno.monte.ui.fragment.initall.installation_guide.InstallationGuideFragment
import com.braleno.monte.ui.fragment.initall.power_calculator.preview.EngineNotFoundFragment
import com.braleno.monte.ui.fragment.initall.power_calculator.preview.SelectVehiclePreviewFragment
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode
import kotlinx.coroutines.launch
import java.io.File
import java.net.URL

class ClickDispatcher(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Posts an empty result under the key CalibrationSuccess through the parent fragment,
            // so a listener registered on that key receives it. With no parent fragment nothing is
            // posted, but the sheet still closes.
            0 -> (target as BottomSheetCalibrationBlock).let { dialog ->
                dialog.parentFragment?.setFragmentResult("CalibrationSuccess", Bundle(0))
                dialog.dismiss()
            }
            1 -> (target as BottomSheetFineTuning).let { dialog ->
                val presenter = dialog.requirePresenter()
                // Runs on the presenter's own scope, so the check is cancelled with that scope
                // rather than with this view.
                presenter.scope.launch {
                    presenter.connectChipCheck()
                }
            }
            2 -> (target as BottomSheetNews).let { dialog ->
                val item = dialog.item.content ?: return
                val url = item.link ?: return
                val context = dialog.requireContext()
                // The URL constructor throws MalformedURLException for a link without a known
                // protocol, before any download or share starts.
                val urlPdf = URL(url)
                // The name is the text after the last slash, so docs/report.pdf gives report.pdf.
                // A link with no slash gives -1 + 1 = 0, which keeps the whole string.
                val lastIndex = url.lastIndexOf('/') + 1
                val fileName = url.substring(lastIndex, url.length)
                // The download is queued only while the dialog is attached. The system saves it
                // under the public Downloads folder with that name and shows a notification when
                // it completes.
                if (dialog.context != null) {
                    val scanDownloadManager = dialog
                        .requireContext()
                        .getSystemService(Context.DOWNLOAD_SERVICE)
                    (scanDownloadManager as DownloadManager).enqueue(
                        DownloadManager
                            .Request(Uri.parse(urlPdf.toString()))
                            .setTitle(fileName)
                            .setMimeType("application/pdf")
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    )
                }
                val file = File("${dialog.context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/$fileName")
                // Independently of the download, the link itself is offered as plain text through
                // the system share chooser.
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, url)
                    type = "text/plain"
                }

                val shareIntent = Intent.createChooser(sendIntent, null)
                context.startActivity(shareIntent)
            }
            3 -> (target as BottomSheetDialog).let { dialog ->
                dialog.dismiss()
            }
            // Moves focus across the pin boxes after a click, based on which boxes are filled.
            4 -> (target as MontePinView).let { dialog ->
                val completedEditText = dialog
                completedEditText.requestLayout()
                completedEditText.invalidate()
                val children = completedEditText.binding.container.editTexts()
                val latestEditText =
                    children.lastOrNull { it.hasFocus() }
                val completedEditTextnew =
                    children.lastOrNull { it.text?.isEmpty() == false }
                val nextActiveEditText =
                    children.firstOrNull { it.text.isNullOrEmpty() }
                // The preference order is the first empty box, then the last filled box, then the
                // last focused box, then the last box. For boxes 1, 2, empty, empty the third box
                // gets focus, and children.last() throws if there are no boxes.
                var newFocusView = (nextActiveEditText ?: completedEditTextnew ?: latestEditText
                ?: children.last()) as EditText
                newFocusView.isFocusable = true
                newFocusView.requestFocus()
            }

            5 -> (target as TextImageTwoTextBinding).let { dialog ->
                val editText = dialog.textView as AppCompatEditText
                editText.requestFocus()
                editText.showKeyboard()
                // Places the cursor after the last character, or at 0 when the text is empty or
                // null.
                editText.setSelection(editText.text?.length ?: 0)
            }

            // Navigates through the activity's nav host with an action whose target is the email
            // auth destination itself.
            6 -> (target as EmailAuthFragment).let { dialog ->
                (dialog.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                    .navController
                    .navigate(ActionOnlyNavDirections(R.id.action_emailAuthFragment_self))
            }
            7 -> (target as OtpFragment).let { dialog ->
                dialog.navigateBack()
            }
            8 -> (target as CalibrationFragment).let { dialog ->
                dialog.navigateTo(ActionOnlyNavDirections(R.id.action_welcomeFragment_to_powerCalculatorFragment))
            }
            9 -> (target as ConnectToVehicleFragment).let { dialog ->
                dialog.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_connectToVehicleFragment_to_otpSuccessFragment))
            }
            10 -> (target as FaqFragment).let { dialog ->
                dialog.navigateBack()
            }
            11 -> (target as ItemAdapterDelegate).let { dialog ->
                (dialog.clickListener as Function0<*>).invoke()
            }
            12 -> (target as ContactUsFragment).let { dialog ->
                val uri = "tel:" + dialog.getString(R.string.contact_us_phone).trim()
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(uri)
                try {
                    dialog.startActivity(intent)
                } catch (unused: ActivityNotFoundException) {
                }
            }
            13 -> (target as EditProfileBinding).let { dialog ->
                val editText = dialog.nameInput
                editText.let {
                    // Enables and focuses the name field, opens the keyboard and puts the cursor
                    // at the end. The selection expression evaluates to the text length, or 0 when
                    // the text is empty.
                    it.isEnabled = true
                    it.isFocusable = true
                    it.isClickable = true
                    it.showKeyboard()
                    it.setSelection(if ((it.text?.length ?: 0) != 0) it.text?.length ?: 0 else 0)
                }
            }
            14 -> (target as FineTuningBinding).let { dialog ->
                dialog.tvReadMoreClose.visibility = View.GONE
                dialog.tvReadMore.visibility = View.VISIBLE
                dialog.container.visibility = View.VISIBLE
                dialog.rvInfo.visibility = View.GONE
            }
            15 -> (target as TimingFragment).let { dialog ->
                val presenter = dialog.presenter
                // The coroutine belongs to the presenter's scope and outlives this click.
                presenter.scope.launch {
                    calculateSpeedBounds(presenter)
                }
            }
            16 -> (target as ShareFragment).let { dialog ->
                dialog.findNavController().navigateUp()
            }
            17 -> (target as InstallationGuideFragment).let { dialog ->
                dialog.navigateBack()
            }
            18 -> (target as EngineNotFoundFragment).let { dialog ->
                dialog.navigateBack()
            }
            else -> (target as SelectVehiclePreviewFragment).let { dialog ->
                val selectionMode = SelectionMode.POWER_CALCULATOR
                // The else branch catches every other kind, including negative values, and opens
                // vehicle selection in power calculator mode.
                dialog.navigateTo(SelectVehicleDirections(selectionMode))
            }
        }
    }
}
