// Stand-in for DroidAR: the renderer keeps what it is given to render; no OpenGL draws it.
package gl;

import java.util.ArrayList;
import java.util.List;

public class GL1Renderer {

	private final List<Object> renderElements = new ArrayList<Object>();

	public void addRenderElement(Object element) {
		renderElements.add(element);
	}

	public List<Object> getRenderElements() {
		return renderElements;
	}
}
