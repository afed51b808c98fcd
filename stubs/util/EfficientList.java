// Stand-in for DroidAR: a list whose length is the public field myLength.
package util;

import java.util.ArrayList;
import java.util.List;

public class EfficientList<T> {

	public int myLength;
	private final List<T> items = new ArrayList<T>();

	public void add(T item) {
		items.add(item);
		myLength = items.size();
	}

	public T get(int index) {
		return items.get(index);
	}

	public void clear() {
		items.clear();
		myLength = 0;
	}
}
