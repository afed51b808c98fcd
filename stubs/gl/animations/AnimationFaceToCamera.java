// Stand-in for DroidAR: turns a mesh towards the camera, with its laziness.
package gl.animations;

import gl.GLCamera;

public class AnimationFaceToCamera {

	private final GLCamera camera;
	private final float lazyness;

	public AnimationFaceToCamera(GLCamera camera, float lazyness) {
		this.camera = camera;
		this.lazyness = lazyness;
	}
}
