// Stand-in for DroidAR: the overlay of the AR view, on the views of R.layout.defaultlayout.
package gui;

import android.view.View;
import android.widget.LinearLayout;

import com.gallelix.igonyp.view.R;

import system.Setup;

/**
 * Looks up three views of the source by id, then registers itself with the setup.
 */
public class GuiSetup {

	private final View mainContainer;
	private final LinearLayout bottom;
	private final LinearLayout right;

	public GuiSetup(Setup setup, View source) {
		mainContainer = source.findViewById(R.id.main_view);
		bottom = (LinearLayout) source.findViewById(R.id.LinLay_bottom);
		right = (LinearLayout) source.findViewById(R.id.LinLay_right);
		setup.setGuiSetup(this);
	}

	public View getMainContainerView() {
		return mainContainer;
	}

	public LinearLayout getBottomView() {
		return bottom;
	}

	public void addViewToBottom(View view) {
		bottom.addView(view);
	}

	public void addViewToRight(View view) {
		right.addView(view);
	}
}
