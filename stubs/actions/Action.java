// Stand-in for DroidAR: an action that the event manager hands events to.
package actions;

import android.location.Location;

public abstract class Action {

	/** Returns whether the location was used; the base action ignores it. */
	public boolean onLocationChanged(Location location) {
		return false;
	}
}
