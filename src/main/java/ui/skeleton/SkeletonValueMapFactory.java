/*
 * Lazily builds per-line maps for a SkeletonView, keyed by line index from 0 to lineCount. Variant
 * 0 maps each line to a random width within the view's min and max line width, and variant 1 to a
 * random duration within its min and max duration; both values are stored as Float. Any other
 * variant maps each line to a Boolean flag. Each invoke draws fresh values from Random.Default.
 */
package ui.skeleton;

import kotlin.random.RandomKt;

import com.braleno.monte.ui.common.view.SkeletonView;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.ranges.IntRange;

import kotlin.random.Random;


public final class SkeletonValueMapFactory extends Lambda implements Function0 {

    /**
     * Selects the map: 0 for widths, 1 for durations, anything else for flags.
     */
    public final int variant;

    public final SkeletonView skeletonView;

    public SkeletonValueMapFactory(SkeletonView skeletonView, int variant) {
        super(0);
        this.variant = variant;
        this.skeletonView = skeletonView;
    }

    @Override
    public final Object invoke() {
        HashMap hashMap;
        int variant = this.variant;
        SkeletonView skeletonView = this.skeletonView;
        switch (variant) {
            case 0: {
                int lineCount = skeletonView.lineCount;
                hashMap = new HashMap();
                // One extra entry: lineCount 3 yields keys 0, 1, 2 and 3.
                int count = lineCount + 1;
                for (int index = 0; index < count; index++) {
                    Integer key = index;
                    // The bounds are read again on every pass, and both ends are inclusive.
                    IntRange range = new IntRange(skeletonView.minLineWidth, skeletonView.maxLineWidth);
                    Random random = Random.Default;
                    Intrinsics.checkNotNullParameter(random, "random");
                    int value;
                    try {
                        // If min exceeds max the range is empty, and the IllegalArgumentException
                        // is rethrown as NoSuchElementException with the same message.
                        value = RandomKt.nextInt(random, range);
                    } catch (IllegalArgumentException e) {
                        throw new NoSuchElementException(e.getMessage());
                    }
                    // Each int is widened to Float, so callers read Float values.
                    hashMap.put(key, (float) value);
                }
                return hashMap;
            }
            case 1: {
                int lineCount = skeletonView.lineCount;
                hashMap = new HashMap();
                int count = lineCount + 1;
                for (int index = 0; index < count; index++) {
                    Integer key = index;
                    IntRange range = new IntRange(skeletonView.minDuration, skeletonView.maxDuration);
                    Random random = Random.Default;
                    Intrinsics.checkNotNullParameter(random, "random");
                    int value;
                    try {
                        value = RandomKt.nextInt(random, range);
                    } catch (IllegalArgumentException e) {
                        throw new NoSuchElementException(e.getMessage());
                    }
                    hashMap.put(key, (float) value);
                }
                return hashMap;
            }
            default: {
                int lineCount = skeletonView.lineCount;
                hashMap = new HashMap();
                int count = lineCount + 1;
                for (int index = 0; index < count; index++) {
                    // index % 1 is always 0, so every entry is true.
                    hashMap.put(index, index % 1 == 0);
                }
                return hashMap;
            }
        }
    }
}
