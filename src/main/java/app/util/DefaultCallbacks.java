/*
 * Gathers small default implementations of many callback and factory interfaces in one class, plus
 * two static routines that keep a time-ordered list of timeout nodes. scheduleTimeout works out a
 * node's absolute timeout and inserts it in order behind a shared head sentinel. On its first call
 * it also starts a daemon watchdog thread. awaitTimeout is the waiting side: it blocks on the
 * shared condition and unlinks the first expired node. Both read and change the static TimeoutNode
 * head and condition. get() picks its result from the kind field; many other members return null
 * or false, or do nothing.
 */
package app.util;

import bitmaps.BitmapCache;

import components.Container;
import components.ObjectFactory;

import extras.ExtrasBundle;

import factories.ListFactory;

import instances.DefaultInstance;

import listening.ListenerRegistry;
import listening.RegistryHost;
import listening.StartListener;

import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.UrlModel;
import loaders.WrappingLoader;

import menus.MenuCallback;
import menus.MenuState;

import models.DefaultModel;

import providers.ObjectProvider;

import settings.crashlytics.ValueProvider;

import timeout.TimeoutNode;
import timeout.WatchdogThread;

import video.ByteBufferDataSource;
import video.RetrieverInitializer;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.SparseIntArray;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.U_2;

import io.sentry.android.core.y_2;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class DefaultCallbacks implements ObjectFactory,
        y_2,
        BitmapCache,
        ValueProvider,
        LoaderFactory,
        RetrieverInitializer,
        ListenerRegistry,
        RegistryHost,
        ListFactory,
        U_2,
        MenuCallback,
        ObjectProvider {

    // Selects the value returned by get().
    public final int kind;

    /**
     * The kind is stored as given; get() returns a string only when it is 23 and a new
     * DefaultInstance for every other value.
     */
    public DefaultCallbacks(int i) {
        this.kind = i;
    }

    /**
     * Fixes kind at 21, which get() handles through its default branch.
     */
    public DefaultCallbacks(int[] i, ValueAnimator valueAnimator) {
        this.kind = 21;
    }

    /**
     * The listener is started at once and not stored, so removeListener has nothing to undo.
     */
    @Override
    public void addListener(StartListener listener) {
        listener.onStart();
    }

    @Override
    public void removeListener(StartListener listener) {
    }

    /**
     * timeoutNsRaw is a relative duration in nanoseconds, where zero means none, and hasDeadline
     * adds the node's own deadline; if neither is set the call throws AssertionError.
     */
    public static final void scheduleTimeout(final TimeoutNode node, long timeoutNsRaw, boolean hasDeadline) {
        final ReentrantLock lock = TimeoutNode.lock;
        // The head sentinel and the watchdog are created lazily; daemon status keeps the watchdog
        // from holding the process open.
        if (TimeoutNode.head == null) {
            TimeoutNode.head = new TimeoutNode();
            final Thread watchdog = new WatchdogThread("Okio Watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
        }
        final long nanoTime = System.nanoTime();
        // When both limits apply, the earlier one wins: a 5 s timeout with a deadline 3 s away
        // gives timeoutAt = now + min(5 s, 3 s) = now + 3 s.
        if (timeoutNsRaw != 0L && hasDeadline) {
            node.timeoutAt = Math.min(timeoutNsRaw, node.deadlineNanoTime() - nanoTime) + nanoTime;
        }
        else if (timeoutNsRaw != 0L) {
            node.timeoutAt = timeoutNsRaw + nanoTime;
        }
        else {
            if (!hasDeadline) {
                throw new AssertionError();
            }
            node.timeoutAt = node.deadlineNanoTime();
        }
        // Ordering compares times relative to nanoTime rather than raw timeoutAt values, since
        // System.nanoTime values are only meaningful as differences.
        final long remaining = node.timeoutAt - nanoTime;
        TimeoutNode previous;
        TimeoutNode next;
        // Walk the list until the node that times out after this one.
        for (previous = TimeoutNode.head; (next = previous.next) != null && remaining >= next.timeoutAt - nanoTime; previous = next) {}
        node.next = next;
        previous.next = node;
        // Only a new first node shortens the watchdog's wait, so only then is it woken to
        // recompute.
        if (previous == TimeoutNode.head) {
            TimeoutNode.condition.signal();
        }
    }

    /**
     * Returns null after any wait, so the caller re-reads the list. Returns the head sentinel as a
     * marker when the list stayed empty for a full idle period. Otherwise returns the expired
     * first node, already unlinked.
     */
    public static TimeoutNode awaitTimeout() throws InterruptedException {
        final TimeoutNode head = TimeoutNode.head;
        final TimeoutNode first = head.next;
        if (first == null) {
            final long nanoTime = System.nanoTime();
            TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            final TimeoutNode headAfterWait = TimeoutNode.head;
            // Null is returned if a node arrived meanwhile or the wake-up came before
            // idleTimeoutNanos elapsed; only an empty list after the full idle time yields head.
            if (headAfterWait.next != null || System.nanoTime() - nanoTime < TimeoutNode.idleTimeoutNanos) {
                return null;
            }
            return TimeoutNode.head;
        }
        final long nanoTime2 = System.nanoTime();
        final long waitNanos = first.timeoutAt - nanoTime2;
        // The first node is not yet due, so this waits until it is or a signal arrives, then
        // returns null because the list may have changed.
        if (waitNanos > 0L) {
            TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        final TimeoutNode currentHead = TimeoutNode.head;
        currentHead.next = first.next;
        // Clearing next keeps the removed node from holding a link into the list.
        first.next = null;
        first.state = 2;
        return first;
    }

    /**
     * This getter and the three below it all return null, whatever the argument.
     */
    public SparseIntArray[] getEmptySparseArrays() {
        return null;
    }

    public SparseIntArray[] getSparseArrays() {
        return null;
    }

    public SparseIntArray[] getActivitySparseArrays(Activity activity) {
        return null;
    }

    public SparseIntArray[] getFallbackSparseArrays() {
        return null;
    }

    /**
     * Both bitmap getters allocate a new bitmap on every call and nothing is pooled, so put()
     * recycles instead of storing and the trim and clear methods have nothing to release.
     */
    @Override
    public Bitmap getDirtyBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public Bitmap getBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public Object create(Container container) {
        return null;
    }

    @Override
    public boolean onOpenSubMenu(MenuState menuState) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuState menuState, boolean z) {
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // obj must be a ByteBuffer, or the cast throws ClassCastException.
        ByteBuffer buffer = (ByteBuffer) obj;
        mediaMetadataRetriever.setDataSource(new ByteBufferDataSource(buffer));
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no package with that name is installed.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    @Override
    public Object newList() {
        return new ArrayList();
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        // Wraps the registry's loader from UrlModel to InputStream.
        return new WrappingLoader(registry.buildLoader(UrlModel.class, InputStream.class), 1);
    }

    @Override
    public Q_2 a0(Class cls, ExtrasBundle extras) {
        // The extras are ignored; f returns a new DefaultModel whatever class is asked for.
        return f(cls);
    }

    @Override
    public Q_2 f(Class cls) {
        return new DefaultModel();
    }

    public void onActivity(Activity activity) {
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 23:
                return "com.google.android.datatransport.events";
            default:
                return new DefaultInstance(0);
        }
    }
}
