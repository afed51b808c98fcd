// Stand-in for DroidAR: makes meshes; a textured square keeps its name and its bitmap.
package gl;

import android.graphics.Bitmap;

import gl.scenegraph.MeshComponent;

public class GLFactory {

	private static final GLFactory INSTANCE = new GLFactory();

	public static GLFactory getInstance() {
		return INSTANCE;
	}

	public MeshComponent newTexturedSquare(String name, Bitmap bitmap) {
		return new MeshComponent(name, bitmap);
	}
}
