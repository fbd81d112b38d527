/*
 * Static two-way table between datatransport Priority constants and integer codes, filled once in
 * the static block and queried through toValue and fromValue.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
	public static final SparseArray valueToPriority = new SparseArray();
	public static final HashMap priorityToValue = new HashMap();

	public static int toValue(Priority priority) {
		Integer value = (Integer)priorityToValue.get(priority);
		if (value == null) {
			throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
		} else {
			return value;
		}
	}

	public static Priority fromValue(int priority) {
		// fromValue(2) gives HIGHEST; a code outside the table, such as 3, throws rather than
		// returning null.
		Priority result = (Priority)valueToPriority.get(priority);
		if (result == null) {
			throw new IllegalArgumentException("Unknown Priority for value " + priority);
		} else {
			return result;
		}
	}

	static {
		priorityToValue.put(Priority.DEFAULT, 0);
		priorityToValue.put(Priority.VERY_LOW, 1);
		priorityToValue.put(Priority.HIGHEST, 2);
		// Builds the inverse from the forward map; HashMap order is arbitrary, but
		// SparseArray.append still places out-of-order keys correctly.
		for (Priority pri : (Set<Priority>)priorityToValue.keySet()) {
			valueToPriority.append((Integer)priorityToValue.get(pri), pri);
		}

	}
}
