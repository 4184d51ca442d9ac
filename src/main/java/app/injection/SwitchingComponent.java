/*
 * One class serves many roles, selected by the kind fixed at construction: it reads transport
 * contexts from the database, reports facts about the app and device as strings, builds components
 * from a container, parses JSON report pieces and filters views. Methods that switch on kind send
 * unlisted values to their default branch, and some cases leave the switch for shared code after
 * it. It also creates instances of itself with other kinds, as the thread parser does with a kind
 * 5 instance for its frames.
 */
package app.injection;

import viewutil.BinaryImage;
import viewutil.FileEntry;
import viewutil.ReportList;
import viewutil.TextEncoding;
import viewutil.ThreadInfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import com.google.android.gms.internal.measurement.d2_2;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import io.sentry.B0_2;
import io.sentry.H_2;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.f0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import moxy.OnDestroyListener;

import app.ui.filter.ViewFilter;
import app.db.statements.ProfileDao2;
import app.priority.PriorityMapping;
import background.BackgroundCallback;
import background.BackgroundController;
import background.WorkerFactory;
import libversion.LibraryVersion;
import libversion.VersionCollector;
import libversion.VersionStore;
import providers.DeferredHandler;
import providers.Provider;
import reportjson.JsonParsers;
import store.DbFunction;
import transport.TransportContext;
import views.DrawSquaresView;

public final class SwitchingComponent
implements DeferredHandler
 , ViewFilter
 , ComponentFactory
 , H_2
 , f0_2
 , OnDestroyListener
 , DbFunction
{
    /**
     * Fixed for the instance's life and its only state, so instances of the same kind behave
     * alike.
     */
    public final int kind;

    public SwitchingComponent(int kind) {
        this.kind = kind;
    }

    /**
     * Selects each transport context that has at least one event; DISTINCT keeps a context with
     * many events from appearing more than once.
     */
    @Override
    public Object apply(Object db) {
        SQLiteDatabase database = (SQLiteDatabase)db;
        Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList list = new ArrayList();
            while (cursor.moveToNext()) {
                // Column 0, the id, is selected but not read here; columns 1 to 3 fill the backend
                // name, priority and extras.
                ProfileDao2 builder = TransportContext.builder();
                builder.setBackendName(cursor.getString(1));
                builder.priority = PriorityMapping.fromValue(cursor.getInt(2));
                String extra = cursor.getString(3);
                // Extras are stored as Base64 text decoded with default flags; a NULL column stays
                // null rather than becoming an empty array.
                builder.extras = extra == null ? null : Base64.decode(extra, 0);
                list.add(builder.build());
            }
            return list;
        }
        finally {
            // Closing in finally releases the cursor even when decoding or building throws midway
            // through the rows.
            cursor.close();
        }
    }

    /**
     * Kind 16 gives the minimum SDK, 17 a device type word, 15 the target SDK, and any other kind
     * the installer package name; each path falls back to the empty string when its value is
     * unavailable.
     */
    public String getPlatformInfo(Context context) {
        switch (this.kind) {
            default: {
                // With no recorded installer the method returns the empty string without calling
                // FirebaseCommonRegistrar.a.
                String installSourceName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installSourceName != null ? FirebaseCommonRegistrar.a(installSourceName) : "";
            }
            case 16: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // ApplicationInfo.minSdkVersion exists only from API 24, so older devices get the
                // empty string.
                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                    return String.valueOf(applicationInfo.minSdkVersion);
                }
                return "";
            }
            case 17: {
                int n = Build.VERSION.SDK_INT;
                // Checks run in a fixed order, so a device reporting both the television and watch
                // features yields tv.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    return "tv";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto";
                }
                // The embedded feature is only queried from API 26, using the SDK level read once
                // above.
                if (n >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) return "embedded";
                return "";
            }
            // Case 15 has no body and leaves the switch, reaching the target SDK code below.
            case 15: 
        }
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) return String.valueOf(applicationInfo.targetSdkVersion);
        return "";
    }

    @Override
    public void c(B0_2 options) {
        SentryAndroidOptions androidOptions = (SentryAndroidOptions)options;
        Date date = io.sentry.android.core.H_2.a;
    }

    /**
     * Kind 9 delegates to FirebaseInstallationsRegistrar.a, kind 8 builds a BackgroundController,
     * and every other kind builds a VersionCollector.
     */
    @Override
    public Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            default: {
                Set infos = componentContainer.setOf(LibraryVersion.class);
                // Shared instance, created once under the class lock.
                VersionStore extractor = VersionStore.instance;
                // Double-checked creation: the second read inside the class lock stops two threads
                // that both saw null from each creating a store, so collectors built here share
                // one VersionStore.
                if (extractor == null) {
                    synchronized (VersionStore.class) {
                        extractor = VersionStore.instance;
                        if (extractor == null) {
                            extractor = new VersionStore(0);
                            VersionStore.instance = extractor;
                        }
                    }
                }
                return new VersionCollector(infos, extractor);
            }
            case 9: {
                return FirebaseInstallationsRegistrar.a(componentContainer);
            }
            // Kind 8 breaks out to the shared code after the switch.
            case 8: break;
        }
        Context appContext = (Context)componentContainer.get(Context.class);
        componentContainer.setOf(BackgroundCallback.class);
        // The context goes into a kind 2 ContextProvider wrapped in a LazyProvider, so the inner
        // get runs on the first get and later calls reuse its result.
        ContextProvider contextProvider = new ContextProvider(2, appContext);
        LazyProvider lazyProvider = new LazyProvider(contextProvider);
        TimeUnit unit = TimeUnit.SECONDS;
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
        WorkerFactory factory = BackgroundController.FACTORY;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 30L, unit, queue, factory);
        BackgroundController controller = new BackgroundController();
        // The controller receives only the lazy provider, so the context provider is not asked for
        // a value until get is called on it.
        controller.provider = lazyProvider;
        return controller;
    }

    @Override
    public Object e() {
        return null;
    }

    @Override
    public void handle(Provider provider) {
    }

    public void attach(DrawSquaresView drawSquaresView) {
    }

    /**
     * Kind 4 reads a binary image, 3 a thread, 2 a file entry, and other kinds defer to
     * JsonParsers.parseElement.
     */
    public Object parseJson(JsonReader reader) throws IOException {
        switch (this.kind) {
            default: {
                return JsonParsers.parseElement(reader);
            }
            case 4: {
                // Keys may arrive in any order; unknown keys are skipped, uuid is optional, and
                // baseAddress, size and name are required.
                reader.beginObject();
                Long baseAddress = null;
                Long size = null;
                String name = null;
                String uuid = null;
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    switch (key) {
                        case "baseAddress": {
                            baseAddress = reader.nextLong();
                            continue;
                        }
                        case "size": {
                            size = reader.nextLong();
                            continue;
                        }
                        case "name": {
                            name = reader.nextString();
                            if (name == null) throw new NullPointerException("Null name");
                            continue;
                        }
                        case "uuid": {
                            // The uuid is Base64 with flag 2, Android's NO_WRAP, and the decoded
                            // bytes are turned into text with TextEncoding.CHARSET.
                            byte[] uuidBytes = Base64.decode(reader.nextString(), 2);
                            uuid = new String(uuidBytes, TextEncoding.CHARSET);
                            continue;
                        }
                        default: {
                            reader.skipValue();
                            continue;
                        }
                    }
                }
                reader.endObject();
                // Missing names are collected so one exception lists them all; an object with only
                // name fails with Missing required properties: baseAddress size.
                String missing = "";
                if (baseAddress == null) {
                    missing = " baseAddress";
                }
                if (size == null) {
                    missing = missing.concat(" size");
                }
                if (name == null) {
                    missing = d2_2.i(missing, " name");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
                return new BinaryImage(baseAddress, size, name, uuid);
            }
            case 3: {
                reader.beginObject();
                Integer importance = null;
                String name = null;
                ReportList frames = null;
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    switch (key) {
                        case "frames": {
                            // Frames are parsed with a kind 5 instance; kind 5 has no case in
                            // parseJson, so its default branch applies to it.
                            frames = JsonParsers.parseArray(reader, new SwitchingComponent(5));
                            continue;
                        }
                        case "name": {
                            name = reader.nextString();
                            if (name == null) throw new NullPointerException("Null name");
                            continue;
                        }
                        case "importance": {
                            importance = reader.nextInt();
                            continue;
                        }
                    }
                    // Matched keys continue the loop early, so only keys without a case reach this
                    // skip.
                    reader.skipValue();
                }
                reader.endObject();
                // Starting from name and clearing it when a name was read marks name as missing
                // exactly when it is null.
                String missing = " name";
                if (name != null) {
                    missing = "";
                }
                if (importance == null) {
                    missing = missing.concat(" importance");
                }
                if (frames == null) {
                    missing = d2_2.i(missing, " frames");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
                return new ThreadInfo(name, importance, frames);
            }
            // Case 2 has no body, so it leaves the switch and reaches the file entry parser below.
            case 2: 
        }
        // Both filename and contents are required; contents is Base64 with NO_WRAP and kept as raw
        // bytes.
        reader.beginObject();
        String filename = null;
        byte[] bytes = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            if (!key.equals("filename")) {
                if (!key.equals("contents")) {
                    reader.skipValue();
                    continue;
                }
                bytes = Base64.decode(reader.nextString(), 2);
                if (bytes == null) throw new NullPointerException("Null contents");
                continue;
            }
            filename = reader.nextString();
            if (filename == null) throw new NullPointerException("Null filename");
        }
        reader.endObject();
        String missing = "";
        // For example, an object with only filename leaves missing as " contents" and fails with
        // Missing required properties: contents.
        if (filename == null) {
            missing = " filename";
        }
        if (bytes == null) {
            missing = missing.concat(" contents");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new FileEntry(filename, bytes);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean accepts(View view) {
        // Accepts a view only if it is clickable and its visibility is 0, Android's VISIBLE;
        // invisible or gone views are rejected.
        return view.isClickable() && view.getVisibility() == 0;
    }

    @Override
    public void onDestroy() {
        moxy.a_2.a();
    }
}
