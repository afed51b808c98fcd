// Stand-in for DroidAR: the AR surface, a plain view here, with the actions that touch moves go to.
package gl;

import android.content.Context;
import android.view.View;

import actions.Action;

import java.util.ArrayList;
import java.util.List;

public class CustomGLSurfaceView extends View {

	private final List<Action> touchMoveActions = new ArrayList<Action>();

	public CustomGLSurfaceView(Context context) {
		super(context);
	}

	public void addOnTouchMoveAction(Action action) {
		touchMoveActions.add(action);
	}
}
