// Stand-in for DroidAR: turns the camera with the orientation sensors, which the stand-in does not read.
package actions;

import gl.GLCamera;

public class ActionRotateCameraBuffered extends Action {

	private final GLCamera camera;

	public ActionRotateCameraBuffered(GLCamera camera) {
		this.camera = camera;
	}
}
