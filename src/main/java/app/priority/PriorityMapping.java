/*
 * Maps transport priorities to small integers and back through two static tables filled once in
 * the static initializer. The HashMap is written first and the SparseArray is derived from it, so
 * both hold the same three pairs.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray valueToPriority = new SparseArray<>();
    public static final HashMap priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        for (Priority priority : (Set<Priority>) priorityToValue.keySet()) {
            // HashMap iteration is unordered, while SparseArray.append falls back to a normal
            // insert when a key is not larger than the last one, so the reverse table still ends
            // up complete.
            valueToPriority.append((Integer) priorityToValue.get(priority), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer value = (Integer) priorityToValue.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * Throws for any value other than 0, 1 or 2, such as fromValue(3), instead of returning null.
     */
    public static Priority fromValue(int i) {
        Priority priority = (Priority) valueToPriority.get(i);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + i);
        }
        return priority;
    }
}
