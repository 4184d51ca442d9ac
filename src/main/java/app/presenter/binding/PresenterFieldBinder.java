/*
 * Connects Moxy presenters to thirty view classes through one PresenterField subclass whose
 * integer kind picks the screen. providePresenter builds a fresh presenter for a target view, and
 * bind stores a presenter into that view's field. Both methods switch on the same final kind, so
 * one instance always pairs one view class with one presenter class. Dependencies come from Koin,
 * either the global instance from GlobalContext or the one getKoin returns for the target, and
 * some arms also read arguments or state already held by the target.
 */
package app.presenter.binding;

import app.coroutines.SessionManager;

import coroutines.steps.ProfileRepository;
import coroutines.steps.UserSessionRepository;
import localdb.VehicleStore;

import app.coroutine.SettingsInteractor;

import calibration.CalibrationFragmentArgs;

import app.ui.pairing.SelectChipFragmentArgs;

import otp.OtpState;

import pairing.connecting.PairingChipFragmentArgs;

import ui.pairing.mode.SelectYourModeFragmentArgs;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.braleno.monte.presentation.presenter.auth.email_auth.EmailAuthPresenter;
import com.braleno.monte.presentation.presenter.auth.placeholder.AuthPlaceholderPresenter;
import com.braleno.monte.presentation.presenter.bottom_calibration.BottomCalibrationPresenter;
import com.braleno.monte.presentation.presenter.home.HomePresenter;
import com.braleno.monte.presentation.presenter.home.faq.FaqPresenter;
import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter;
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter;
import com.braleno.monte.presentation.presenter.installation_guide.InstallationGuidePresenter;
import com.braleno.monte.presentation.presenter.main.MainPresenter;
import com.braleno.monte.presentation.presenter.otp.OtpPresenter;
import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter;
import com.braleno.monte.presentation.presenter.pairing.choose_car.already_added.AlreadyAddedPresenter;
import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;
import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter;
import com.braleno.monte.presentation.presenter.pairing.search.ConnectToVehiclePresenter;
import com.braleno.monte.presentation.presenter.pairing.search.SearchingDevicesPresenter;
import com.braleno.monte.presentation.presenter.pairing.search.SelectChipPresenter;
import com.braleno.monte.presentation.presenter.pairing.search.TurnOnBluetoothPresenter;
import com.braleno.monte.presentation.presenter.power_calculator.PowerCalculatorPresenter;
import com.braleno.monte.presentation.presenter.power_calculator.preview.EngineNotFindPresenter;
import com.braleno.monte.presentation.presenter.power_calculator.preview.SelectVehiclePreviewPresenter;
import com.braleno.monte.presentation.presenter.power_calculator.select.SelectVehiclePresenter;
import com.braleno.monte.presentation.presenter.settings.SettingsPresenter;
import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPreviewPresenter;
import com.braleno.monte.presentation.presenter.speed.SpeedPresenter;
import com.braleno.monte.presentation.presenter.splash.SplashPresenter;
import com.braleno.monte.presentation.presenter.timing.TimingPresenter;
import com.braleno.monte.presentation.presenter.timing.share.SharePresenter;
import com.braleno.monte.ui.activity.main.MainActivity;
import com.braleno.monte.ui.common.dialogs.BottomSheetCalibrationBlock;
import com.braleno.monte.ui.common.dialogs.BottomSheetFineTuning;
import com.braleno.monte.ui.fragment.auth.email_auth.EmailAuthFragment;
import com.braleno.monte.ui.fragment.auth.otp.OtpFragment;
import com.braleno.monte.ui.fragment.auth.pairing.calibration.CalibrationFragment;
import com.braleno.monte.ui.fragment.auth.pairing.choose_car.already_added.AlreadyAddedFragment;
import com.braleno.monte.ui.fragment.auth.pairing.connecting.PairingChipFragment;
import com.braleno.monte.ui.fragment.auth.pairing.mode.SelectYourModeFragment;
import com.braleno.monte.ui.fragment.auth.pairing.search.ConnectToVehicleFragment;
import com.braleno.monte.ui.fragment.auth.pairing.search.SearchingDevicesFragment;
import com.braleno.monte.ui.fragment.auth.pairing.search.SelectChipFragment;
import com.braleno.monte.ui.fragment.auth.pairing.search.TurnOnBluetoothFragment;
import com.braleno.monte.ui.fragment.auth.placeholder.AuthPlaceholderFragment;
import com.braleno.monte.ui.fragment.home.HomeFragment;
import com.braleno.monte.ui.fragment.home.faq.FaqFragment;
import com.braleno.monte.ui.fragment.home.limit.LimitFragment;
import com.braleno.monte.ui.fragment.home.settings.SettingsFragment;
import com.braleno.monte.ui.fragment.home.settings.edit.EditProfileFragment;
import com.braleno.monte.ui.fragment.home.settings.monte_gt.fine_tuning.FineTuningPreviewFragment;
import com.braleno.monte.ui.fragment.home.speed.SpeedFragment;
import com.braleno.monte.ui.fragment.home.timing.TimingFragment;
import com.braleno.monte.ui.fragment.home.timing.share.ShareFragment;
import com.braleno.monte.ui.fragment.home.tuning.TuningFragment;
import com.braleno.monte.ui.fragment.initall.installation_guide.InstallationGuideFragment;
import com.braleno.monte.ui.fragment.initall.power_calculator.PowerCalculatorFragment;
import com.braleno.monte.ui.fragment.initall.power_calculator.preview.EngineNotFoundFragment;
import com.braleno.monte.ui.fragment.initall.power_calculator.preview.SelectVehiclePreviewFragment;
import com.braleno.monte.ui.fragment.initall.power_calculator.select.SelectVehicleFragment;
import com.braleno.monte.ui.fragment.splash.SplashFragment;
import com.peldenia.rschip_ble.BleInteractor;
import com.peldenia.rschip_network.model.interactors.chip.ChipInteractor;
import com.peldenia.rschip_network.model.interactors.media.MediaInteractor;
import com.peldenia.rschip_network.model.repository.vehicle.VehicleNetworkRepository;

import kotlin.jvm.internal.Reflection;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import app.dorravan.PowerCalculatorFragmentArgs;

import app.catalog.CatalogRepositories;
import faq.FaqRepository;
import repository.TimingRepository;
import tuningdata.TuningRepository;
import shareargs.ShareState;
import enginenotfound.EngineNotFindArgs;
import selectvehicle.SelectVehicleArgs;

/**
 * Moxy presenter field shared by all screens: {@code presenterKind} selects the
 * screen whose presenter field is bound and whose presenter is created, with its
 * dependencies resolved from the application container or the screen's scope.
 */
public final class PresenterFieldBinder extends PresenterField {

    /**
     * Chooses the arm in both bind and providePresenter. Kinds 0 through 28 each have their own
     * arm, and every other value, negative or above 28, falls to the default arm for the vehicle
     * selection screen. It is final, so one binder never changes screens after construction.
     */
    private final int presenterKind;

    public PresenterFieldBinder(
            @NonNull String name,
            String delegateName,
            @NonNull Class mvpPresenterClass,
            int presenterKind
    ) {
        // Moxy's PresenterField keeps the field name, the delegate name and the presenter class;
        // this subclass adds only the kind that the switches read.
        super(name, delegateName, mvpPresenterClass);
        // Nothing checks the range here. A kind of 42 is accepted and later behaves like any other
        // out-of-range value, reaching the default arms.
        this.presenterKind = presenterKind;
    }

    /**
     * Assigns the presenter by casting both the target and the presenter to the types for this
     * kind. If the target is not the view class for the kind, or the presenter was built for
     * another kind, the cast throws ClassCastException before anything is written.
     */
    @Override
    public void bind(@NonNull Object target, @NonNull MvpPresenter delegatePresenter) {
        switch (presenterKind) {
            // Kind 0 expects the splash fragment and pairs with the three-dependency splash
            // presenter built in providePresenter.
            case 0 -> ((SplashFragment) target).presenter = (SplashPresenter) delegatePresenter;
            // Kind 1 is the only arm whose target is an activity rather than a fragment or bottom
            // sheet.
            case 1 -> ((MainActivity) target).presenter = (MainPresenter) delegatePresenter;
            case 2 -> ((BottomSheetCalibrationBlock) target).presenter = (BottomCalibrationPresenter) delegatePresenter;
            case 3 -> ((BottomSheetFineTuning) target).presenter = (FineTuningPresenter) delegatePresenter;
            case 4 -> ((EmailAuthFragment) target).presenter = (EmailAuthPresenter) delegatePresenter;
            // The OTP fragment keeps its presenter in a field named otpPresenter, not presenter,
            // so this arm writes to a different field name from its neighbours.
            case 5 -> ((OtpFragment) target).otpPresenter = (OtpPresenter) delegatePresenter;
            case 6 -> ((CalibrationFragment) target).presenter = (CalibrationPresenter) delegatePresenter;
            case 7 -> ((AlreadyAddedFragment) target).presenter = (AlreadyAddedPresenter) delegatePresenter;
            case 8 -> ((PairingChipFragment) target).presenter = (PairingChipPresenter) delegatePresenter;
            case 9 -> ((SelectYourModeFragment) target).presenter = (SelectYourModePresenter) delegatePresenter;
            case 10 -> ((ConnectToVehicleFragment) target).presenter = (ConnectToVehiclePresenter) delegatePresenter;
            case 11 -> ((SearchingDevicesFragment) target).presenter = (SearchingDevicesPresenter) delegatePresenter;
            case 12 -> ((SelectChipFragment) target).presenter = (SelectChipPresenter) delegatePresenter;
            case 13 -> ((TurnOnBluetoothFragment) target).presenter = (TurnOnBluetoothPresenter) delegatePresenter;
            case 14 -> ((AuthPlaceholderFragment) target).presenter = (AuthPlaceholderPresenter) delegatePresenter;
            case 15 -> ((HomeFragment) target).presenter = (HomePresenter) delegatePresenter;
            case 16 -> ((FaqFragment) target).presenter = (FaqPresenter) delegatePresenter;
            case 17 -> ((LimitFragment) target).presenter = (LimitPresenter) delegatePresenter;
            case 18 -> ((SettingsFragment) target).presenter = (SettingsPresenter) delegatePresenter;
            case 19 -> ((EditProfileFragment) target).presenter = (EditProfilePresenter) delegatePresenter;
            case 20 -> ((FineTuningPreviewFragment) target).presenter = (FineTuningPreviewPresenter) delegatePresenter;
            case 21 -> ((SpeedFragment) target).presenter = (SpeedPresenter) delegatePresenter;
            case 22 -> ((TimingFragment) target).presenter = (TimingPresenter) delegatePresenter;
            case 23 -> ((ShareFragment) target).presenter = (SharePresenter) delegatePresenter;
            case 24 -> ((TuningFragment) target).presenter = (TuningPresenter) delegatePresenter;
            case 25 -> ((InstallationGuideFragment) target).presenter = (InstallationGuidePresenter) delegatePresenter;
            case 26 -> ((PowerCalculatorFragment) target).presenter = (PowerCalculatorPresenter) delegatePresenter;
            case 27 -> ((EngineNotFoundFragment) target).presenter = (EngineNotFindPresenter) delegatePresenter;
            case 28 -> ((SelectVehiclePreviewFragment) target).presenter = (SelectVehiclePreviewPresenter) delegatePresenter;
            // Catches every kind not listed above. For example kind 29 and kind -1 both cast the
            // target to SelectVehicleFragment, so any such binder must only be used with that
            // fragment.
            default -> ((SelectVehicleFragment) target).presenter = (SelectVehiclePresenter) delegatePresenter;
        }
    }

    /**
     * Builds a new presenter for the target on every call, and nothing here caches the result.
     * Dependencies come either from the application container reached through AppComponentHolder
     * or from the container that Koin's getKoin returns for the target. Constructor arguments are
     * positional, so the order of the local variables passed in must match each presenter's
     * constructor.
     */
    @Override
    @NonNull
    public MvpPresenter providePresenter(@NonNull Object target) {
        // Uses the same kind as bind, so the presenter built here is the type that bind will cast.
        // For example kind 5 yields an OtpPresenter, and bind's kind 5 arm stores it into
        // otpPresenter.
        return switch (presenterKind) {
            case 0 -> {
                // GlobalContext.get returns the started global Koin instance and throws
                // IllegalStateException if Koin has not been started. The local is used only for
                // the first lookup; the later lookups fetch the same global instance again.
                Koin dependencies = GlobalContext.INSTANCE.get();
                // The two nulls mean no qualifier and no parameters, so the lookup resolves the
                // single unqualified definition for the class. A type with no definition makes the
                // lookup throw.
                SessionManager sessionManager = (SessionManager) dependencies.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
                UserSessionRepository userSessionRepository = (UserSessionRepository) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(UserSessionRepository.class), null, null);
                SettingsInteractor settingsInteractor = (SettingsInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(SettingsInteractor.class), null, null);
                // The session manager, user session repository and settings interactor are passed
                // in that order, matching the splash presenter's constructor.
                yield new SplashPresenter(sessionManager, userSessionRepository, settingsInteractor);
            }
            // Presenters built without arguments take nothing from the target, so the target is
            // never cast in these arms. This also holds for kinds 10, 11, 13, 15, 25 and 28.
            case 1 -> new MainPresenter();
            case 2 -> {
                // The calibration bottom sheet takes only the BLE interactor, resolved from the
                // global container, and never touches the target.
                BleInteractor bleInteractor = (BleInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(BleInteractor.class), null, null);
                yield new BottomCalibrationPresenter(bleInteractor);
            }
            case 3 -> {
                // The cast runs before any lookup, so a wrong target type fails before the
                // container is consulted.
                BottomSheetFineTuning sheet = (BottomSheetFineTuning) target;
                // This sheet's three dependencies come from the container getKoin returns for it,
                // not from AppComponent. That container must be able to supply BleInteractor,
                // UserSessionRepository and Context, or the presenter cannot be built.
                Koin fragmentScope = ComponentCallbackExtKt.getKoin(sheet);
                // Only this first lookup uses the saved local; the next two call getKoin on the
                // sheet again, which asks for the same container each time.
                BleInteractor bleInteractor = (BleInteractor) fragmentScope.get(Reflection.getOrCreateKotlinClass(BleInteractor.class), null, null);
                UserSessionRepository userSessionRepository = (UserSessionRepository) ComponentCallbackExtKt.getKoin(sheet).get(Reflection.getOrCreateKotlinClass(UserSessionRepository.class), null, null);
                Context context = (Context) ComponentCallbackExtKt.getKoin(sheet).get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                // The order here is BLE interactor, user session repository and context, which
                // differs from the calibration arm's order; each arm must follow its own
                // presenter's constructor.
                yield new FineTuningPresenter(bleInteractor, userSessionRepository, context);
            }
            case 4 -> {
                // The email sign-in presenter needs only the session manager, taken from the
                // global container.
                SessionManager sessionManager = (SessionManager) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
                yield new EmailAuthPresenter(sessionManager);
            }
            case 5 -> {
                // The target is needed only for the OTP state read below.
                OtpFragment fragment = (OtpFragment) target;
                // The session manager is resolved before the state is read, so a missing
                // definition fails before the fragment is touched.
                SessionManager sessionManager = (SessionManager) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
                // getValue() runs when the presenter is created, so the fragment's viewModel must
                // already be available at that point. The presenter receives whatever value was
                // read at that moment.
                OtpState otpState = (OtpState) fragment.getViewModel().getValue();
                // The state object captured at creation is what the presenter holds; later changes
                // in the fragment reach it only if that object itself changes.
                yield new OtpPresenter(sessionManager, otpState);
            }
            case 6 -> {
                // The fragment is read only through getArgs, after the three global lookups have
                // succeeded.
                CalibrationFragment fragment = (CalibrationFragment) target;
                Koin dependencies = GlobalContext.INSTANCE.get();
                UserSessionRepository userSessionRepository = (UserSessionRepository) dependencies.get(Reflection.getOrCreateKotlinClass(UserSessionRepository.class), null, null);
                BleInteractor bleInteractor = (BleInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(BleInteractor.class), null, null);
                Context context = (Context) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                // The arguments are taken when the presenter is created and passed last, after the
                // user session repository, BLE interactor and context.
                CalibrationFragmentArgs calibrationState = fragment.getArgs();
                yield new CalibrationPresenter(userSessionRepository, bleInteractor, context, calibrationState);
            }
            // Builds the presenter in one expression. Java evaluates the arguments left to right,
            // so the vehicle network repository is resolved before the vehicle store, and both
            // come from the global container.
            case 7 -> new AlreadyAddedPresenter((VehicleNetworkRepository) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(VehicleNetworkRepository.class), null, null), (VehicleStore) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(VehicleStore.class), null, null));
            case 8 -> {
                // The arguments are read before any lookup, so a fragment whose getArgs fails
                // stops this arm before the container is used. They are also passed first, which
                // is the reverse of the calibration arm's order.
                PairingChipFragmentArgs pairingChipArgs = ((PairingChipFragment) target).getArgs();
                Koin dependencies = GlobalContext.INSTANCE.get();
                // The BLE interactor, user session repository and context come from the global
                // container, in the order the pairing presenter takes them after its arguments.
                BleInteractor bleInteractor = (BleInteractor) dependencies.get(Reflection.getOrCreateKotlinClass(BleInteractor.class), null, null);
                UserSessionRepository userSessionRepository = (UserSessionRepository) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(UserSessionRepository.class), null, null);
                Context context = (Context) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                yield new PairingChipPresenter(pairingChipArgs, bleInteractor, userSessionRepository, context);
            }
            case 9 -> {
                // The cast is kept in a local because the fragment is read only at the end, after
                // five global lookups.
                SelectYourModeFragment fragment = (SelectYourModeFragment) target;
                Koin dependencies = GlobalContext.INSTANCE.get();
                UserSessionRepository userSessionRepository = (UserSessionRepository) dependencies.get(Reflection.getOrCreateKotlinClass(UserSessionRepository.class), null, null);
                // Chip and BLE interactors are both needed here, alongside the profile repository
                // and settings interactor fetched next.
                ChipInteractor chipInteractor = (ChipInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(ChipInteractor.class), null, null);
                BleInteractor bleInteractor = (BleInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(BleInteractor.class), null, null);
                ProfileRepository profileRepository = (ProfileRepository) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null);
                SettingsInteractor settingsInteractor = (SettingsInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(SettingsInteractor.class), null, null);
                // Despite the getter's name, its result is typed as SelectYourModeFragmentArgs and
                // is passed as the presenter's last argument.
                SelectYourModeFragmentArgs presenterArgs = fragment.getViewModel();
                yield new SelectYourModePresenter(userSessionRepository, chipInteractor, bleInteractor, profileRepository, settingsInteractor, presenterArgs);
            }
            case 10 -> new ConnectToVehiclePresenter();
            case 11 -> new SearchingDevicesPresenter();
            case 12 -> {
                // The chip selection presenter is built only from what getChipsViewModel returns,
                // with no container lookup.
                SelectChipFragmentArgs presentationArgs = ((SelectChipFragment) target).getChipsViewModel();
                yield new SelectChipPresenter(presentationArgs);
            }
            case 13 -> new TurnOnBluetoothPresenter();
            case 14 -> {
                // The placeholder presenter takes only the user session repository from the global
                // container.
                UserSessionRepository userSessionRepository = (UserSessionRepository) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(UserSessionRepository.class), null, null);
                yield new AuthPlaceholderPresenter(userSessionRepository);
            }
            case 15 -> new HomePresenter();
            case 16 -> {
                FaqFragment fragment = (FaqFragment) target;
                // Unlike the application-container cases, the FAQ repository is resolved through
                // getKoin for this fragment.
                FaqRepository faqRepository = (FaqRepository) ComponentCallbackExtKt.getKoin(fragment).get(Reflection.getOrCreateKotlinClass(FaqRepository.class), null, null);
                // The FAQ presenter receives just this repository; a Koin instance without a FAQ
                // definition makes the lookup above throw.
                yield new FaqPresenter(faqRepository);
            }
            case 17 -> {
                LimitFragment fragment = (LimitFragment) target;
                // The settings interactor is resolved through getKoin for the fragment rather than
                // through the global container.
                SettingsInteractor settingsInteractor = (SettingsInteractor) ComponentCallbackExtKt.getKoin(fragment).get(Reflection.getOrCreateKotlinClass(SettingsInteractor.class), null, null);
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so this presenter can only be built while the fragment is
                // attached.
                Resources resources = fragment.requireActivity().getResources();
                yield new LimitPresenter(settingsInteractor, resources);
            }
            case 18 -> {
                // The fragment is used only for resources, read after all four global lookups.
                SettingsFragment fragment = (SettingsFragment) target;
                Koin dependencies = GlobalContext.INSTANCE.get();
                ProfileRepository profileRepository = (ProfileRepository) dependencies.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null);
                SettingsInteractor settingsInteractor = (SettingsInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(SettingsInteractor.class), null, null);
                BleInteractor bleInteractor = (BleInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(BleInteractor.class), null, null);
                UserSessionRepository userSessionRepository = (UserSessionRepository) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(UserSessionRepository.class), null, null);
                // Resources come from the host activity, so the fragment must be attached; this is
                // read last, after the container lookups have succeeded.
                Resources resources = fragment.requireActivity().getResources();
                // Five arguments in this order: profile repository, settings interactor, BLE
                // interactor, user session repository, resources.
                yield new SettingsPresenter(profileRepository, settingsInteractor, bleInteractor, userSessionRepository, resources);
            }
            case 19 -> {
                // All six dependencies of the profile editor come from the global container, and
                // the target is never cast.
                Koin dependencies = GlobalContext.INSTANCE.get();
                UserSessionRepository userSessionRepository = (UserSessionRepository) dependencies.get(Reflection.getOrCreateKotlinClass(UserSessionRepository.class), null, null);
                ProfileRepository profileRepository = (ProfileRepository) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null);
                SessionManager sessionManager = (SessionManager) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
                BleInteractor bleInteractor = (BleInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(BleInteractor.class), null, null);
                // This arm is the only one that resolves the media interactor.
                MediaInteractor mediaInteractor = (MediaInteractor) GlobalContext.INSTANCE.get()
                        .get(Reflection.getOrCreateKotlinClass(MediaInteractor.class), null, null);
                SettingsInteractor settingsInteractor = (SettingsInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(SettingsInteractor.class), null, null);
                // The argument order must follow the locals above, from user session repository
                // through settings interactor.
                yield new EditProfilePresenter(userSessionRepository, profileRepository, sessionManager, bleInteractor, mediaInteractor, settingsInteractor);
            }
            case 20 -> {
                // The fine-tuning preview resolves from the global container, unlike the
                // fine-tuning bottom sheet in kind 3, which uses getKoin on its sheet.
                Koin dependencies = GlobalContext.INSTANCE.get();
                UserSessionRepository userSessionRepository = (UserSessionRepository) dependencies.get(Reflection.getOrCreateKotlinClass(UserSessionRepository.class), null, null);
                BleInteractor bleInteractor = (BleInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(BleInteractor.class), null, null);
                ChipInteractor chipInteractor = (ChipInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(ChipInteractor.class), null, null);
                // The user session repository, BLE interactor and chip interactor are passed in
                // that order.
                yield new FineTuningPreviewPresenter(userSessionRepository, bleInteractor, chipInteractor);
            }
            case 21 -> {
                // Same pattern as the limit screen: settings from the fragment's Koin instance and
                // resources from the attached activity.
                SpeedFragment fragment = (SpeedFragment) target;
                SettingsInteractor settingsInteractor = (SettingsInteractor) ComponentCallbackExtKt.getKoin(fragment).get(Reflection.getOrCreateKotlinClass(SettingsInteractor.class), null, null);
                Resources resources = fragment.requireActivity().getResources();
                // The settings interactor comes first and resources second, as in the limit
                // presenter.
                yield new SpeedPresenter(settingsInteractor, resources);
            }
            case 22 -> {
                TimingFragment fragment = (TimingFragment) target;
                // Both the settings and timing lookups go through getKoin for this fragment. Only
                // resources are taken from the activity, which again requires the fragment to be
                // attached.
                Koin fragmentScope = ComponentCallbackExtKt.getKoin(fragment);
                // The saved instance serves only this lookup; the timing repository lookup below
                // calls getKoin again.
                SettingsInteractor settingsInteractor = (SettingsInteractor) fragmentScope.get(Reflection.getOrCreateKotlinClass(SettingsInteractor.class), null, null);
                TimingRepository timingRepository = (TimingRepository) ComponentCallbackExtKt.getKoin(fragment).get(Reflection.getOrCreateKotlinClass(TimingRepository.class), null, null);
                Resources resources = fragment.requireActivity().getResources();
                // Settings interactor, timing repository and resources are passed in that order.
                yield new TimingPresenter(settingsInteractor, timingRepository, resources);
            }
            case 23 -> {
                // The share state is read from the fragment's shareState field and cast at
                // creation time; the cast fails if the field holds another type.
                ShareState shareState = (ShareState) ((ShareFragment) target).shareState.getValue();
                // The share presenter receives only this state, with no container lookup.
                yield new SharePresenter(shareState);
            }
            case 24 -> {
                // All five tuning dependencies come from the global container; the target is not
                // used.
                Koin dependencies = GlobalContext.INSTANCE.get();
                UserSessionRepository userSessionRepository = (UserSessionRepository) dependencies.get(Reflection.getOrCreateKotlinClass(UserSessionRepository.class), null, null);
                // The tuning repository is looked up after the user session repository, matching
                // the constructor's second position.
                TuningRepository tuningRepository = (TuningRepository) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(TuningRepository.class), null, null);
                ProfileRepository profileRepository = (ProfileRepository) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null);
                BleInteractor bleInteractor = (BleInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(BleInteractor.class), null, null);
                SettingsInteractor settingsInteractor = (SettingsInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(SettingsInteractor.class), null, null);
                // Argument order is user session repository, tuning repository, profile
                // repository, BLE interactor, settings interactor.
                yield new TuningPresenter(userSessionRepository, tuningRepository, profileRepository, bleInteractor, settingsInteractor);
            }
            case 25 -> new InstallationGuidePresenter();
            case 26 -> {
                // The power calculator arguments come from the fragment's args field, read and
                // cast when the presenter is created.
                PowerCalculatorFragmentArgs presentationArgs = (PowerCalculatorFragmentArgs) ((PowerCalculatorFragment) target).args.getValue();
                yield new PowerCalculatorPresenter(presentationArgs);
            }
            case 27 -> {
                // The engine-not-found arguments are read from the fragment's viewModel field at
                // creation time.
                EngineNotFindArgs args = (EngineNotFindArgs) ((EngineNotFoundFragment) target).viewModel.getValue();
                // The presenter is built only from those arguments, with no container lookup.
                yield new EngineNotFindPresenter(args);
            }
            case 28 -> new SelectVehiclePreviewPresenter();
            // Serves every kind outside 0 through 28, mirroring the default arm in bind, so the
            // target must be a SelectVehicleFragment.
            default -> {
                // The arguments are read before the container lookups, so a wrong target type
                // fails before Koin is touched.
                SelectVehicleArgs presenterArgs = (SelectVehicleArgs) ((SelectVehicleFragment) target).viewModel.getValue();
                Koin dependencies = GlobalContext.INSTANCE.get();
                CatalogRepositories catalogRepositories = (CatalogRepositories) dependencies.get(Reflection.getOrCreateKotlinClass(CatalogRepositories.class), null, null);
                UserSessionRepository userSessionRepository = (UserSessionRepository) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(UserSessionRepository.class), null, null);
                // Arguments come first, then the catalog repositories and user session repository,
                // matching the presenter's constructor order.
                yield new SelectVehiclePresenter(presenterArgs, catalogRepositories, userSessionRepository);
            }
        };
    }
}
