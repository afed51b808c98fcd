// Stand-in for DroidAR: a vector of three floats.
package util;

public class Vec {

	public float x, y, z;

	public Vec(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
