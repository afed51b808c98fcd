// Stand-in for DroidAR: the steps that build an AR view, which ArActivity runs in their order.
package system;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.gallelix.igonyp.view.R;

import geo.GeoObj;

import gl.CustomGLSurfaceView;
import gl.GL1Renderer;
import gl.GLFactory;

import gui.GuiSetup;

import worldData.SystemUpdater;

public abstract class Setup {

	/** The overlay layout that GuiSetup fills. */
	protected int defaultArLayoutId = R.layout.defaultlayout;

	private Activity activity;
	private GuiSetup guiSetup;

	public abstract void _a_initFieldsIfNecessary();

	public abstract void _b_addWorldsToRenderer(GL1Renderer renderer, GLFactory objectFactory,
			GeoObj currentPosition);

	public abstract void _c_addActionsToEvents(EventManager eventManager, CustomGLSurfaceView arView,
			SystemUpdater updater);

	public abstract void _d_addElementsToUpdateThread(SystemUpdater updater);

	public abstract void _e1_addElementsToOverlay(FrameLayout overlayView, Activity activity);

	public abstract void _e2_addElementsToGuiSetup(GuiSetup guiSetup, Activity activity);

	/** Runs the steps in their order for the activity. */
	void run(Activity activity, FrameLayout overlay, GL1Renderer renderer, GeoObj currentPosition) {
		this.activity = activity;
		SystemUpdater updater = new SystemUpdater();
		_a_initFieldsIfNecessary();
		_b_addWorldsToRenderer(renderer, GLFactory.getInstance(), currentPosition);
		_c_addActionsToEvents(EventManager.getInstance(), new CustomGLSurfaceView(activity), updater);
		_d_addElementsToUpdateThread(updater);
		// _e2_addElementsToGuiSetup is never called and no GuiSetup is built from
		// defaultArLayoutId here, unlike DroidAR, whose run goes on to that step.
		_e1_addElementsToOverlay(overlay, activity);
	}

	public Activity getActivity() {
		return activity;
	}

	private DisplayMetrics displayMetrics() {
		return activity.getResources().getDisplayMetrics();
	}

	public float getScreenWidth() {
		return displayMetrics().widthPixels;
	}

	public float getScreenHeigth() {
		return displayMetrics().heightPixels;
	}

	public GuiSetup getGuiSetup() {
		return guiSetup;
	}

	public void setGuiSetup(GuiSetup guiSetup) {
		this.guiSetup = guiSetup;
	}
}
