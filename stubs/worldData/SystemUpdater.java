// Stand-in for DroidAR: the update thread's objects; no thread runs them here.
package worldData;

import java.util.ArrayList;
import java.util.List;

public class SystemUpdater {

	private final List<Object> updateCycle = new ArrayList<Object>();

	public void addObjectToUpdateCycle(Object obj) {
		updateCycle.add(obj);
	}
}
