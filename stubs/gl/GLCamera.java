// Stand-in for DroidAR: the camera's position in the virtual world, in metres from the null position.
package gl;

import util.Vec;

public class GLCamera {

	private Vec position = new Vec(0, 0, 0);

	public void setNewPosition(float x, float y) {
		setNewPosition(x, y, position.z);
	}

	public void setNewPosition(float x, float y, float z) {
		position = new Vec(x, y, z);
	}

	/** Back to the null position; the height too when asked. */
	public void resetPosition(boolean resetZ) {
		setNewPosition(0, 0, resetZ ? 0 : position.z);
	}
}
