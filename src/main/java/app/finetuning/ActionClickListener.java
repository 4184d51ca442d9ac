/*
 * Dispatches a click to one of eleven actions chosen by the integer kind. Each action casts the
 * two stored objects to the screen types it expects and then acts on them. Kinds 0 to 9 are
 * explicit cases, and any other value, including a negative one, falls through to the
 * power-calculator action. The actions open a news link, submit an email, toggle the torch,
 * navigate to a profile, forward an item to an adapter callback, stop a timing run, render and
 * share a results image, show a tuning alert and schedule a pre-draw task. The listener keeps no
 * mutable state of its own, so everything it changes lives in the fragments, bindings and
 * presenters it was built with.
 */
package app.finetuning;

import emailauth.SubmitEmailJob;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import navigation.SearchingDevicesFragmentDirections;
import kotlin.jvm.internal.Intrinsics;
import shareargs.ShareState;
import quavimex.Quavimex;
import quavimex.QuavimexContent;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textview.MaterialTextView;
import com.braleno.monte.entity.db.profile.Chip;
import com.braleno.monte.entity.ui.home.timing.SpeedBound;
import com.braleno.monte.presentation.presenter.auth.email_auth.EmailAuthPresenter;
import com.braleno.monte.presentation.presenter.timing.TimingPresenter;
import com.braleno.monte.ui.common.dialogs.BottomSheetNews;
import com.braleno.monte.ui.common.widget.FinalAdjustmentAlert;
import com.braleno.monte.ui.fragment.auth.email_auth.EmailAuthFragment;
import com.braleno.monte.ui.fragment.auth.pairing.search.ConnectToVehicleFragment;
import com.braleno.monte.ui.fragment.auth.pairing.search.SearchingDevicesFragment;
import com.braleno.monte.ui.fragment.home.timing.TimingFragment;
import com.braleno.monte.ui.fragment.home.timing.share.ShareFragment;
import com.braleno.monte.ui.fragment.home.tuning.TuningFragment;
import com.braleno.monte.ui.fragment.initall.power_calculator.PowerCalculatorFragment;

import app.ui.binding.PowerCalculatorBinding;
import app.ui.binding.ConnectToVehicleBinding;
import app.ui.binding.EmailAuthBinding;
import app.ui.binding.FragmentTuningBinding;
import app.ui.binding.ShareBinding;
import app.ui.binding.TimingBinding;
import app.adapters.ItemAdapterDelegate;
import app.home.tuning.TuningHomeAction;
import app.bitmap.BitmapUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlinx.coroutines.Job;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Click listener shared by several screens; {@code kind} selects which action runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick, and it must match the runtime types of target and data or the
     * casts there throw ClassCastException.
     */
    public final int kind;
    /**
     * First object the action works on, and its expected type depends on kind: an email binding
     * for kind 1, for example, but a fragment for kind 2.
     */
    public final Object target;
    /**
     * Second object the action works on; for kinds 4, 8 and 9 it is the list item handed to the
     * adapter callback.
     */
    public final Object data;

    /**
     * Arguments come in the order target, kind, data, which differs from the order of the fields.
     */
    public ActionClickListener(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    /**
     * Every branch null-checks its objects before changing anything and returns straight after
     * acting, so a null target or data throws before any side effect.
     */
    @Override
    public final void onClick(View view) {
        final Object data = this.data;
        final Object target = this.target;
        switch (kind) {
            // Opens the news item's link in a viewing app; when the item has no content, the value
            // passed to Uri.parse is null.
            case 0: {
                MaterialTextView textView = (MaterialTextView) target;
                Intrinsics.checkNotNullParameter(textView, "$this_apply");
                BottomSheetNews news = (BottomSheetNews) data;
                Intrinsics.checkNotNullParameter(news, "this$0");
                QuavimexContent content = news.item.content;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(content != null ? content.link : null));
                textView.getContext().startActivity(intent);
                return;
            }
            case 1: {
                EmailAuthBinding binding = (EmailAuthBinding) target;
                EmailAuthFragment fragment = (EmailAuthFragment) data;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppCompatEditText appCompatEditText = binding.etEmail;
                String input = String.valueOf(appCompatEditText.getText());
                // Only input that matches the email pattern clears the error and is submitted, so
                // text such as "user@" or an empty field shows the error text and sends nothing.
                if (Patterns.EMAIL_ADDRESS.matcher(input).matches() && input.length() > 0) {
                    fragment.showEmailError(null);
                    EmailAuthPresenter emailAuthPresenter = fragment.presenter;
                    // The presenter is a late-initialised property, and reading it before it is
                    // set throws UninitializedPropertyAccessException.
                    if (emailAuthPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                    String email = String.valueOf(appCompatEditText.getText());
                    // SubmitEmailJob runs on the presenter's own coroutine scope with default
                    // start, so the submission continues after this click returns and is cancelled
                    // together with that scope.
                    BuildersKt.launch(emailAuthPresenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitEmailJob(emailAuthPresenter, email));
                    return;
                } else {
                    fragment.showEmailError(fragment.getString(2131820677));
                    return;
                }
            }
            // The flag is flipped first, and the label and the torch both follow its new value, so
            // going from false to true shows the first string and turns the torch on.
            case 2: {
                ConnectToVehicleFragment fragment = (ConnectToVehicleFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConnectToVehicleBinding binding = (ConnectToVehicleBinding) data;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                fragment.wasShown = !fragment.wasShown;
                String text = fragment.wasShown ? fragment.getString(2131820663) : fragment.getString(2131820664);
                binding.tvFlashlight.setText(text);
                boolean wasShown = fragment.wasShown;
                // Every exception in this block is swallowed, including camera errors and the
                // uninitialised-property errors raised below, so the flag and label stay toggled
                // even when the torch does not change.
                try {
                    CameraManager cameraManager = fragment.cameraManager;
                    if (cameraManager != null) {
                        String cameraId = fragment.cameraId;
                        if (cameraId != null) {
                            cameraManager.setTorchMode(cameraId, wasShown);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraId");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraManager");
                        throw null;
                    }
                } catch (Exception e) {
                }
                return;
            }
            // Navigates to the profile screen with either a Bluetooth device or a saved chip as
            // the argument and leaves the other argument null; an item of any other type does
            // nothing.
            case 3: {
                String[] permissions = SearchingDevicesFragment.requiredPermissions;
                Object item = target;
                Intrinsics.checkNotNullParameter(item, "$item");
                SearchingDevicesFragment fragment = (SearchingDevicesFragment) data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (item instanceof BluetoothDevice) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(SearchingDevicesFragmentDirections.INSTANCE.navigateSearchingToProfile((BluetoothDevice) item, null));
                    return;
                }
                if (item instanceof Chip) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(SearchingDevicesFragmentDirections.INSTANCE.navigateSearchingToProfile(null, (Chip) item));
                    return;
                }
                return;
            }
            // Hands the clicked item to the adapter's click callback, which is invoked as a
            // one-argument Kotlin function.
            case 4: {
                ItemAdapterDelegate adapter = (ItemAdapterDelegate) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Object item = data;
                Intrinsics.checkNotNullParameter(item, "$item");
                ((kotlin.jvm.functions.Function1) adapter.clickListener).invoke(item);
                return;
            }
            // Stops an active timing run by resetting the item count, ending location updates,
            // deactivating the tracker, showing the timer and clearing the presenter's timing
            // state.
            case 5: {
                TimingFragment fragment = (TimingFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TimingBinding binding = (TimingBinding) data;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                fragment.setItemCount(3);
                FusedLocationProviderClient fusedLocationClient = fragment.fusedLocationProviderClient;
                if (fusedLocationClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fusedLocationProviderClient");
                    throw null;
                }
                LocationCallback locationCallback = fragment.locationCallback;
                if (locationCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
                    throw null;
                }
                // Location updates are removed before the tracker and timer are reset, so no
                // further fixes reach the callback during or after the reset.
                fusedLocationClient.removeLocationUpdates(locationCallback);
                binding.timingTracker.setActiveTracker(false);
                View tvTimer = binding.tvTimer;
                Intrinsics.checkNotNullExpressionValue(tvTimer, "tvTimer");
                // The value 0 is View.VISIBLE, so the timer text becomes visible again once
                // tracking stops.
                tvTimer.setVisibility(0);
                TimingPresenter presenter = fragment.getPresenter();
                Job job = presenter.getJob();
                // A null job is skipped; otherwise the job is cancelled without a cause before the
                // elapsed time is reset to zero.
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                presenter.setCurrentTime(0.0f);
                return;
            }
            // Draws the results card into an off-screen bitmap, saves that bitmap to the shared
            // image store and starts a send intent with it; every click stores another image.
            case 6: {
                ShareFragment fragment = (ShareFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ShareBinding binding = (ShareBinding) data;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                DisplayMetrics displayMetrics = fragment.requireContext().getResources().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(displayMetrics, "requireContext().resources.displayMetrics");
                // The bitmap takes the measured size of shareContent, and if that view has not
                // been measured its size is 0 and createBitmap throws IllegalArgumentException.
                Bitmap createBitmap = Bitmap.createBitmap(displayMetrics, binding.shareContent.getMeasuredWidth(), binding.shareContent.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(\n          \u2026onfig.ARGB_8888\n        )");
                Canvas canvas = new Canvas(createBitmap);
                int width = canvas.getWidth();
                Lazy headerBitmap = fragment.headerBitmap;
                // Header image is centered horizontally
                float left = (width - ((Bitmap) headerBitmap.getValue()).getWidth()) / 2.0f;
                // With a 1080 px canvas and a 600 px header, the header's left edge is (1080 -
                // 600) / 2 = 240; its top edge comes from a fixed dimension resource.
                float top = fragment.requireContext().getResources().getDimension(2131100096);
                canvas.drawBitmap((Bitmap) headerBitmap.getValue(), left, top, null);

                // Speed bound names in the left column
                Paint namePaint = new Paint();
                namePaint.setColor(-7829368);
                namePaint.setTextSize(fragment.requireContext().getResources().getDimension(2131099812));
                float rowHeight = fragment.requireContext().getResources().getDimension(2131100087);
                float nameX = fragment.requireContext().getResources().getDimension(2131100121);
                float topMargin = fragment.requireContext().getResources().getDimension(2131100119);
                // This factor doubles every row height and top margin used in the name, time and
                // footer columns alike.
                float scale = (float) 2;
                float topOffset = topMargin * scale;
                Lazy args = fragment.shareState;
                SpeedBound[] bounds = ((ShareState) args.getValue()).speedBounds;
                int index = 0;
                int length = bounds.length;
                while (index < length) {
                    SpeedBound bound = bounds[index];
                    // The baseline of row i is textSize + i * rowHeight * 2 + topMargin * 2, so
                    // with textSize 40, rowHeight 30 and topMargin 50 the first three rows sit at
                    // 140, 200 and 260.
                    canvas.drawText(bound.getName(), nameX, namePaint.getTextSize() + (index * rowHeight * scale + topOffset), namePaint);
                    index++;
                }

                // Measured times in the right column
                Paint timePaint = new Paint();
                timePaint.setColor(-1);
                timePaint.setTextSize(fragment.requireContext().getResources().getDimension(2131099812));
                float timeRowHeight = fragment.requireContext().getResources().getDimension(2131100087);
                float timeMargin = fragment.requireContext().getResources().getDimension(2131100126);
                float timeTopOffset = fragment.requireContext().getResources().getDimension(2131100119) * scale;
                // The pattern "#.00" always prints two decimals and drops a zero integer part, and
                // CEILING rounds up, so 4.321 prints as "4.33" and 0.5 prints as ".50".
                DecimalFormat format = new DecimalFormat("#.00");
                format.setRoundingMode(RoundingMode.CEILING);
                SpeedBound[] timeBounds = ((ShareState) args.getValue()).speedBounds;
                int timeIndex = 0;
                int timeLength = timeBounds.length;
                while (timeIndex < timeLength) {
                    SpeedBound bound = timeBounds[timeIndex];
                    // A null or zero time prints "N/A"; any other time gets " sec", plus " approx"
                    // only when isApprox is exactly TRUE, so a null flag counts as not
                    // approximate.
                    String speedText = (bound.getTimeMillis() == null || bound.getTimeMillis().floatValue() == 0.0f) ? "N/A" : format.format(bound.getTimeMillis()) + " sec" + (Intrinsics.areEqual(bound.isApprox(), Boolean.TRUE) ? " approx" : "");
                    // Times use the same baselines as the name rows and start at width -
                    // timeMargin * 2, because the paint keeps its default left alignment.
                    canvas.drawText(speedText, canvas.getWidth() - timeMargin * scale, timePaint.getTextSize() + (timeIndex * timeRowHeight * scale + timeTopOffset), timePaint);
                    timeIndex++;
                }

                // Footer text below the rows
                Paint footerPaint = new Paint();
                footerPaint.setColor(-1);
                footerPaint.setTextSize(fragment.requireContext().getResources().getDimension(2131099812));
                float footerRowHeight = fragment.requireContext().getResources().getDimension(2131100087);
                float footerX = fragment.requireContext().getResources().getDimension(2131100121);
                float footerTopOffset = fragment.requireContext().getResources().getDimension(2131100119) * scale;
                String footer = fragment.requireContext().getString(2131820959);
                // The top offset was already doubled and is doubled again here, so with the
                // figures above and three rows footerY is 50 * 4 + 30 * 3 * 2 = 380, which puts
                // the baseline at 420, below the last row at 260.
                float footerY = footerTopOffset * scale + footerRowHeight * ((ShareState) args.getValue()).speedBounds.length * scale;
                canvas.drawText(footer, footerX, footerPaint.getTextSize() + footerY, footerPaint);
                // insertImage saves the bitmap under the title "temp_image" and returns its
                // content URI as a string, or null on failure, in which case nothing is shared.
                String path = MediaStore.Images.Media.insertImage(fragment.requireContext().getContentResolver(), createBitmap, "temp_image", null);
                if (path == null) {
                    return;
                }
                Uri imageUri = Uri.parse(path);
                Intrinsics.checkNotNullExpressionValue(imageUri, "parse(path)");
                // The image is attached as EXTRA_STREAM to a plain ACTION_SEND with an image MIME
                // type and started directly from the fragment's context.
                Intent share = new Intent("android.intent.action.SEND").setType("image/*");
                Intrinsics.checkNotNullExpressionValue(share, "Intent(Intent.ACTION_SEND).setType(\"image/*\")");
                share.putExtra("android.intent.extra.STREAM", imageUri);
                fragment.requireContext().startActivity(share);
                return;
            }
            // Captures the main layout as a bitmap and shows it in a FinalAdjustmentAlert,
            // together with a quarter of the layout height and a TuningHomeAction of kind 1 built
            // from the same binding and fragment; the quarter uses integer division, so a height
            // of 1003 px gives 250.
            case 7: {
                FragmentTuningBinding binding = (FragmentTuningBinding) target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                TuningFragment fragment = (TuningFragment) data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CoordinatorLayout clMain = binding.clMain;
                Intrinsics.checkNotNullExpressionValue(clMain, "clMain");
                Bitmap chartImage = BitmapUtils.capture(clMain);
                DialogFragment alert = new FinalAdjustmentAlert(chartImage, Integer.valueOf((clMain.getHeight()) / 4), new TuningHomeAction(binding, fragment, 1));
                alert.setStyle(1, 2131886319);
                // The dialog is tagged with its simple class name, so it can be found by that name
                // in the child fragment manager.
                alert.show(fragment.getChildFragmentManager(), FinalAdjustmentAlert.class.getSimpleName());
                return;
            }
            // Kinds 8 and 9 behave like kind 4 but require the item to be a Quavimex, so an item
            // of another type fails the cast here.
            case 8: {
                ItemAdapterDelegate adapter = (ItemAdapterDelegate) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Quavimex quavimex = (Quavimex) data;
                Intrinsics.checkNotNullParameter(quavimex, "$item");
                ((kotlin.jvm.functions.Function1) adapter.clickListener).invoke(quavimex);
                return;
            }
            case 9: {
                ItemAdapterDelegate adapter = (ItemAdapterDelegate) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Quavimex it = (Quavimex) data;
                Intrinsics.checkNotNullParameter(it, "$item");
                ((kotlin.jvm.functions.Function1) adapter.clickListener).invoke(it);
                return;
            }
            // Every unlisted kind lands here and postpones its work until just before the
            // container's next draw, after layout, by registering a PreDrawAction of kind 8 on the
            // container's view tree observer.
            default: {
                final PowerCalculatorBinding binding = (PowerCalculatorBinding) target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                final PowerCalculatorFragment fragment = (PowerCalculatorFragment) data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                binding.clContainer.getViewTreeObserver().addOnPreDrawListener(new PreDrawAction(binding, 8, fragment));
                return;
            }
        }
    }

}
