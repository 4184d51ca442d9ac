/*
 * Static byte and string helpers plus one implementation of many small callback interfaces.
 * filterProtocolNames feeds encodeProtocols to turn a protocol list into length-prefixed bytes.
 * Hex text, UTF-8 text and raw arrays become ByteStringValue objects. The instance methods act as
 * callbacks: they parse settings JSON into AppSettings, log failed settings tasks, collapse
 * repeated stack frames, pad views by window insets and supply preference summaries. No instance
 * fields are kept, so one object can serve every role.
 */
package settings.crashlytics;

import text.Charsets;
import text.StringSearchKt;

import viewutil.ViewBindings;

import http.Protocol;

import compat.WindowInsetsCompat;
import compat.ViewCompat;
import compat.ViewCompatHelper;

import tasks.SettingsProvider;
import tasks.SuccessContinuation;
import tasks.Task;

import bytes.BufferedBytes;
import bytes.ByteStringValue;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.h0_2;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.U_2;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import insets.RelativePadding;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import internal.Intrinsics;

import callbacks.Callback;

import org.json.JSONException;
import org.json.JSONObject;

import storage.ProtocolPath;
import storage.StorageManager;

import constants.ProtocolConstants;

import app.json.JsonModelParser;

import collections.CollectionUtils;
import extras.CreationExtras;
import hex.HexUtils;
import listeners.InsetsCallback;
import modules.ResourceUtils;
import modules.SessionSettings;
import modules.VersionProvider;
import names.FqName;
import parsing.SettingsJsonParser;
import pools.Resetter;
import prefixes.KnownPrefix;
import prefixes.VersionedPrefix;
import providers.SummarySource;
import settingsmodel.AppSettings;
import settingsmodel.AppSettingsFeatures;
import settingsmodel.AppSettingsFlags;
import suppliers.ValueSupplier;
import time.ParseContext;
import utils.ArrayUtils;
import utils.RandomUtils;
import versions.VersionLookup;

public final class CrashlyticsUtils implements SuccessContinuation, VersionProvider, SettingsProvider, SummarySource, JsonModelParser, SettingsJsonParser, U_2, InsetsCallback, ValueSupplier, Resetter, Callback, VersionLookup {
    /**
     * Shared instance slot; no code in this class assigns it.
     */
    public static CrashlyticsUtils instance;

    public CrashlyticsUtils(StorageManager storageManager) {
        Intrinsics.checkNotNullParameter("storageManager", storageManager);
        String defaultPath = ProtocolPath.defaultPath;
        new ConcurrentHashMap(3, 1.0f, 2);
    }

    /** Drops HTTP/1.0 and returns the identifiers of the remaining protocols. */
    public static ArrayList filterProtocolNames(List list) {
        Intrinsics.checkNotNullParameter("protocols", list);
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Only HTTP_1_0 is filtered, so [HTTP_1_0, HTTP_2] yields a single identifier.
            if (((Protocol) next) != Protocol.HTTP_1_0) {
                arrayList.add(next);
            }
        }
        // Pre-sized from the filtered list, since the second pass maps entries one to one.
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Protocol protocol = (Protocol) it2.next();
            arrayList2.add(protocol.identifier);
        }
        return arrayList2;
    }

    /** Encodes each protocol identifier as a length byte followed by its UTF-8 text. */
    public static byte[] encodeProtocols(List list) {
        Intrinsics.checkNotNullParameter("protocols", list);
        BufferedBytes bufferedBytes = new BufferedBytes();
        Iterator it = filterProtocolNames(list).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // The prefix is the char count, which equals the UTF-8 byte count only for ASCII
            // identifiers; "h2" becomes 2, 'h', '2'.
            bufferedBytes.writeByte(str.length());
            bufferedBytes.writeUtf8(str);
        }
        // Drains everything written, so the array holds every prefixed identifier in list order.
        return bufferedBytes.readByteArray(bufferedBytes.size);
    }

    public static ByteStringValue hexToByteString(String str) {
        // An odd length cannot pair into bytes and is rejected before any decoding.
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: ".concat(str).toString());
        }
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        for (int index = 0; index < length; index++) {
            int charIndex = index * 2;
            // The first digit of each pair is the high nibble: "4f" gives (4 << 4) + 15 = 79.
            int high = HexUtils.decodeHexDigit(str.charAt(charIndex)) << 4;
            bArr[index] = (byte) (HexUtils.decodeHexDigit(str.charAt(charIndex + 1)) + high);
        }
        return new ByteStringValue(bArr);
    }

    public static ByteStringValue utf8ToByteString(String str) {
        Intrinsics.checkNotNullParameter("<this>", str);
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue("getBytes(...)", bytes);
        ByteStringValue byteStringValue = new ByteStringValue(bytes);
        // Keeps the source string on the value next to its bytes.
        byteStringValue.utf8 = str;
        return byteStringValue;
    }

    public static boolean isDalvik() {
        return Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name"));
    }

    public static ByteStringValue toByteString(byte[] bArr) {
        ByteStringValue byteStringValue = ByteStringValue.EMPTY;
        int length = bArr.length;
        // Both range checks cover the whole array, offset 0 and count equal to its length.
        ArrayUtils.checkOffsetAndCount(bArr.length, 0, length);
        RandomUtils.checkCopyRangeIndex(length, bArr.length);
        // ByteStringValue gets its own copy, so later writes to bArr do not reach it.
        byte[] copyOfRange = Arrays.copyOfRange(bArr, 0, length);
        Intrinsics.checkNotNullExpressionValue("copyOfRange(...)", copyOfRange);
        return new ByteStringValue(copyOfRange);
    }

    /** Matches a known class name prefix in the given package and reads the number that follows it. */
    public static VersionedPrefix parseKnownPrefix(String str, FqName fqName) {
        KnownPrefix knownPrefix;
        Integer number;
        Intrinsics.checkNotNullParameter("packageFqName", fqName);
        KnownPrefix[] values = KnownPrefix.values();
        int length = values.length;
        int index = 0;
        // Linear scan in enum order; the first constant whose package matches and whose prefix
        // starts str wins.
        while (true) {
            if (index >= length) {
                knownPrefix = null;
                break;
            }
            knownPrefix = values[index];
            if (Intrinsics.areEqual(knownPrefix.packageFqName, fqName) && StringSearchKt.startsWith(str, knownPrefix.classNamePrefix)) {
                break;
            }
            index++;
        }
        if (knownPrefix == null) {
            return null;
        }
        String substring = str.substring(knownPrefix.classNamePrefix.length());
        Intrinsics.checkNotNullExpressionValue("this as java.lang.String).substring(startIndex)", substring);
        // A bare prefix with nothing after it gives null, not 0.
        if (substring.length() != 0) {
            int length2 = substring.length();
            int charIndex = 0;
            int value = 0;
            while (true) {
                if (charIndex >= length2) {
                    number = Integer.valueOf(value);
                    break;
                }
                // Any char outside '0' to '9' makes the whole result null, so "12a" fails.
                int digit = substring.charAt(charIndex) - 48;
                if (digit < 0 || digit >= 10) {
                    number = null;
                    break;
                }
                // Decimal accumulation: suffix "12" gives 0*10+1 = 1, then 1*10+2 = 12.
                value = value * 10 + digit;
                charIndex++;
            }
        } else {
            number = null;
        }
        if (number != null) {
            return new VersionedPrefix(knownPrefix, number.intValue());
        }
        return null;
    }

    /** Collapses blocks of frames that repeat the frames just before them, keeping at most 10 copies. */
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        // Maps each frame to the index where it was last seen; the distance back to that index is
        // the candidate block length.
        HashMap hashMap = new HashMap();
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[stackTraceElementArr.length];
        int repeatCount = 1;
        int outIndex = 0;
        int next;
        for (int index = 0; index < stackTraceElementArr.length; index = next + 1) {
            StackTraceElement stackTraceElement = stackTraceElementArr[index];
            Integer num = (Integer) hashMap.get(stackTraceElement);
            boolean repeated = false;
            if (num != null) {
                int intValue = num.intValue();
                int blockLength = index - intValue;
                // A block is only checked when enough frames remain after index to hold a full
                // copy of it.
                if (index + blockLength <= stackTraceElementArr.length) {
                    int offset = 0;
                    while (offset < blockLength && stackTraceElementArr[intValue + offset].equals(stackTraceElementArr[index + offset])) {
                        offset++;
                    }
                    repeated = offset >= blockLength;
                }
            }
            if (repeated) {
                int blockLength = index - num.intValue();
                // repeatCount counts the first occurrence, so nine more copies are written and a
                // tenth or later copy is skipped.
                if (repeatCount < 10) {
                    System.arraycopy(stackTraceElementArr, index, stackTraceElementArr2, outIndex, blockLength);
                    outIndex += blockLength;
                    repeatCount++;
                }
                // The loop adds 1, so index jumps past the whole block. For A B A B A B, the
                // blocks at 2 and 4 both match, giving count 3 and an output length of 6.
                next = (blockLength - 1) + index;
            } else {
                stackTraceElementArr2[outIndex] = stackTraceElementArr[index];
                outIndex++;
                // Any unmatched frame ends the run, so a later repetition starts counting again
                // from 1.
                repeatCount = 1;
                next = index;
            }
            hashMap.put(stackTraceElement, Integer.valueOf(index));
        }
        StackTraceElement[] stackTraceElementArr3 = new StackTraceElement[outIndex];
        System.arraycopy(stackTraceElementArr2, 0, stackTraceElementArr3, 0, outIndex);
        // The input array is returned unchanged when nothing was dropped, as in the six-frame
        // example.
        return outIndex < stackTraceElementArr.length ? stackTraceElementArr3 : stackTraceElementArr;
    }

    @Override
    public int getRemoteVersion(Context context, String str, boolean z) {
        return ResourceUtils.getRemoteVersion(context, str, z);
    }

    /**
     * Ignores the extras and hands off to f.
     */
    @Override
    public Q_2 a0(Class cls, CreationExtras creationExtras) {
        // f ignores cls, so every request gets a new h0_2 built with true.
        return f(cls);
    }

    @Override
    public AppSettings parseSettings(ParseContext parseContext, JSONObject jSONObject) throws JSONException {
        long expiresAt;
        jSONObject.optInt("settings_version", 0);
        // Seconds; it is used only when expires_at is absent.
        int cacheDuration = jSONObject.optInt("cache_duration", 3600);
        // getJSONObject and getString throw JSONException when app, session, features or any of
        // these string keys is missing.
        JSONObject jSONObject2 = jSONObject.getJSONObject("app");
        jSONObject2.getString("status");
        jSONObject2.getString("url");
        jSONObject2.getString("reports_url");
        jSONObject2.getString("ndk_reports_url");
        jSONObject2.optBoolean("update_required", false);
        AppSettingsFeatures appSettingsFeatures = new AppSettingsFeatures();
        // A missing key falls back to 8 events.
        int maxCustomExceptionEvents = jSONObject.getJSONObject("session").optInt("max_custom_exception_events", 8);
        SessionSettings sessionSettings = new SessionSettings(maxCustomExceptionEvents);
        JSONObject jSONObject3 = jSONObject.getJSONObject("features");
        // Report collection defaults on and ANR collection defaults off.
        boolean collectReports = jSONObject3.optBoolean("collect_reports", true);
        boolean collectAnrs = jSONObject3.optBoolean("collect_anrs", false);
        AppSettingsFlags appSettingsFlags = new AppSettingsFlags(collectReports, collectAnrs);
        long cacheDurationSeconds = cacheDuration;
        if (jSONObject.has("expires_at")) {
            // An explicit expires_at is taken as-is, with no unit conversion.
            expiresAt = jSONObject.optLong("expires_at");
        } else {
            // Null-checks parseContext, which must be non-null even though only the clock is read.
            parseContext.getClass();
            // Seconds become milliseconds: the default 3600 puts expiry 3,600,000 ms from now.
            expiresAt = cacheDurationSeconds * 1000L + System.currentTimeMillis();
        }
        return new AppSettings(expiresAt, appSettingsFeatures, sessionSettings, appSettingsFlags);
    }

    /** Adds the bottom and horizontal system window insets to the view's relative padding. */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, RelativePadding padding) {
        int bottom = padding.bottom;
        // The bottom inset is added to the existing padding rather than replacing it.
        padding.bottom = windowInsets.getSystemWindowInsetBottom() + bottom;
        WeakHashMap animatorMap = ViewCompatHelper.viewPropertyAnimatorMap;
        // Layout direction 1 is right-to-left, where start is the right edge.
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        int left = windowInsets.getSystemWindowInsetLeft();
        int right = windowInsets.getSystemWindowInsetRight();
        // In RTL the right inset widens the start padding, and in LTR the left inset does; end
        // mirrors this.
        int start = padding.start += isRtl ? right : left;
        int end = padding.end += isRtl ? left : right;
        int newBottom = padding.bottom;
        ViewCompat.setPaddingRelative(view, start, padding.top, end, newBottom);
        // Insets are returned unconsumed, so other listeners still see them.
        return windowInsets;
    }

    @Override
    public Task then(Object obj) {
        // The Void result is ignored; success is always reported as Boolean.TRUE.
        Void result = (Void) obj;
        return ViewBindings.forResult(Boolean.TRUE);
    }

    @Override
    public Q_2 f(Class cls) {
        return new h0_2(true);
    }

    @Override
    public Object logSettingsError(Task task) {
        // Only failures are logged, with the task's exception; the return is null either way.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    @Override
    public void accept(int i, Object obj) {
    }

    /**
     * Empties the list in place; obj must be a List or the cast throws.
     */
    @Override
    public void reset(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public int getLocalVersion(Context context, String str) {
        return ResourceUtils.getLocalVersion(context, str);
    }

    @Override
    public void run() {
    }

    @Override
    public Object get() {
        List items = ProtocolConstants.items;
        return 4;
    }

    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public CharSequence getSummaryText(Preference preference) {
        // The cast throws for any preference that is not an EditTextPreference.
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        editTextPreference.getClass();
        String text = editTextPreference.getText();
        // Null or empty text is replaced with a string resource from the preference's l field.
        if (TextUtils.isEmpty(text)) {
            text = editTextPreference.l.getString(2131820866);
        } else {
            editTextPreference.getClass();
            // Non-empty text is read again and shown as-is.
            text = editTextPreference.getText();
        }
        return text;
    }

    public CrashlyticsUtils() {
    }
}
