// Stand-in for DroidAR: moves the camera by trackball and touch, with its speed factors.
package actions;

import gl.GLCamera;

public class ActionWASDMovement extends Action {

	private final GLCamera camera;
	private final float trackballFactor, touchscreenFactor, maxSpeed;

	public ActionWASDMovement(GLCamera camera, float trackballFactor, float touchscreenFactor,
			float maxSpeed) {
		this.camera = camera;
		this.trackballFactor = trackballFactor;
		this.touchscreenFactor = touchscreenFactor;
		this.maxSpeed = maxSpeed;
	}
}
