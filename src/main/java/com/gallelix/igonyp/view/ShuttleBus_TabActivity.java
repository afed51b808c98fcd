/*
 * Shows a main panel and five location panels, switched by five radio buttons so that one panel is
 * visible at a time. onCreate binds the views, gives each button its normal drawable and attaches
 * a check listener, then resetActivity shows the main panel with every button unchecked. Checking
 * a button clears all buttons, hides the panel whose code is in selectedLocation, shows its own
 * panel and records its code. Unchecking a button only restores its normal drawable. The listeners
 * and hideSpecificLayout share selectedLocation, so it must change only after the old panel is
 * hidden.
 */
package com.gallelix.igonyp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class ShuttleBus_TabActivity extends Activity{
	/**
	 * Panels are only switched between VISIBLE and GONE, never removed, so their order in the
	 * layout never changes.
	 */
	public LinearLayout getThereLocationTab_main, 
	getThereLocationTab_woodland, 
	getThereLocationTab_hougang, 
	getThereLocationTab_tampines, 
	getThereLocationTab_jurong,
	getThereLocationTab_cck; 
	/**
	 * No button selects the main panel: once a location is picked, only resetActivity, which runs
	 * in onCreate, shows it again.
	 */
	public RadioButton rbtn_woodland, rbtn_hougang, rbtn_tampines, rbtn_jurong, rbtn_cck; 
	/**
	 * The last choice of this activity instance. 0 means the main panel is showing, and the
	 * listeners read this value to know which panel to hide.
	 */
	public int selectedLocation = 0; 
	
	// define const
	int MAIN = 0; 
	/**
	 * These codes are what selectedLocation holds.
	 */
	int WOODLAND = 1; 
	int HOUGANG = 2; 
	int TAMPINES = 3; 
	int JURONG = 4; 
	int CCK = 5; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the findViewById calls, which look up views in this layout.
		setContentView(R.layout.activity_shuttle_bus_tab);

		getThereLocationTab_main = (LinearLayout) findViewById(R.id.getThereLocationTab_main); 
		getThereLocationTab_woodland = (LinearLayout) findViewById(R.id.getThereLocationTab_woodland); 
		getThereLocationTab_hougang = (LinearLayout) findViewById(R.id.getThereLocationTab_hougang); 
		getThereLocationTab_tampines = (LinearLayout) findViewById(R.id.getThereLocationTab_tampines); 
		getThereLocationTab_jurong = (LinearLayout) findViewById(R.id.getThereLocationTab_jurong); 
		getThereLocationTab_cck = (LinearLayout) findViewById(R.id.getThereLocationTab_cck); 

		rbtn_woodland = (RadioButton)findViewById(R.id.rbtn_woodland); 
		// Sets the normal drawable; the listener swaps in the variant ending in 1 while the button
		// is checked.
		rbtn_woodland.setBackgroundResource(R.drawable.button_woodland); 
		
		rbtn_hougang = (RadioButton)findViewById(R.id.rbtn_hougang);
		rbtn_hougang.setBackgroundResource(R.drawable.button_hougang); 

		rbtn_tampines = (RadioButton)findViewById(R.id.rbtn_tampines);
		rbtn_tampines.setBackgroundResource(R.drawable.button_tampines); 

		rbtn_jurong = (RadioButton)findViewById(R.id.rbtn_jurong);
		rbtn_jurong.setBackgroundResource(R.drawable.button_jurong); 
		
		rbtn_cck = (RadioButton)findViewById(R.id.rbtn_cck); 
		rbtn_cck.setBackgroundResource(R.drawable.button_cck); 
		
		rbtn_woodland.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					// uncheck all first 
					unCheckAll();
					// Runs after unCheckAll but before selectedLocation changes, so it still hides
					// the previous panel. Example: Woodland is showing (code 1) and Hougang is
					// tapped. unCheckAll clears Woodland, whose listener restores button_woodland.
					// This call hides the Woodland panel. Then the Hougang panel shows and
					// selectedLocation becomes 2. From the main panel the code is 0, so main is
					// hidden.
					hideSpecificLayout(selectedLocation); 
					
					// unCheckAll also cleared this button, so it is checked again here.
					// CompoundButton skips a button's own listener while that listener is running,
					// so neither that clear nor this call re-enters the handler.
					rbtn_woodland.setChecked(true);
					// Set after unCheckAll, which put the normal drawable back.
					rbtn_woodland.setBackgroundResource(R.drawable.button_woodland1); 
					getThereLocationTab_woodland.setVisibility(View.VISIBLE);
					// Recorded last; the next checked button reads it to know which panel to hide.
					selectedLocation = WOODLAND; 
				}
				else {
					// Runs when another button's handler or resetActivity unchecks this button.
					rbtn_woodland.setBackgroundResource(R.drawable.button_woodland); 
				}
			}
		});
		
		rbtn_hougang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					// uncheck all first 
					unCheckAll();
					hideSpecificLayout(selectedLocation); 
					
					rbtn_hougang.setChecked(true);
					rbtn_hougang.setBackgroundResource(R.drawable.button_hougang1); 
					getThereLocationTab_hougang.setVisibility(View.VISIBLE);
					selectedLocation = HOUGANG; 
				}
				else {
					rbtn_hougang.setBackgroundResource(R.drawable.button_hougang); 
				}
			}
		});

		rbtn_tampines.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					// uncheck all first 
					unCheckAll();
					hideSpecificLayout(selectedLocation); 
					
					rbtn_tampines.setChecked(true);
					rbtn_tampines.setBackgroundResource(R.drawable.button_tampines1); 
					getThereLocationTab_tampines.setVisibility(View.VISIBLE);
					selectedLocation = TAMPINES; 
				}
				else {
					rbtn_tampines.setBackgroundResource(R.drawable.button_tampines); 
				}
			}
		});

		rbtn_jurong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					// uncheck all first 
					unCheckAll();
					hideSpecificLayout(selectedLocation); 
					
					rbtn_jurong.setChecked(true);
					rbtn_jurong.setBackgroundResource(R.drawable.button_jurong1); 
					getThereLocationTab_jurong.setVisibility(View.VISIBLE);
					selectedLocation = JURONG; 
				}
				else {
					rbtn_jurong.setBackgroundResource(R.drawable.button_jurong); 
				}
			}
		});
		
		rbtn_cck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					// uncheck all first 
					unCheckAll();
					hideSpecificLayout(selectedLocation); 
					
					rbtn_cck.setChecked(true);
					rbtn_cck.setBackgroundResource(R.drawable.button_cck1); 
					getThereLocationTab_cck.setVisibility(View.VISIBLE);
					selectedLocation = CCK; 
				}
				else {
					rbtn_cck.setBackgroundResource(R.drawable.button_cck); 
				}
			}
		});
		
		// Each visit starts from the main panel.
		resetActivity();
	}
	
	/**
	 * Unchecking fires the listener of each other button that was checked. The background calls
	 * below also cover the button whose handler is running, since that button's own listener does
	 * not fire.
	 */
	public void unCheckAll() {
		rbtn_woodland.setChecked(false);
		rbtn_hougang.setChecked(false);
		rbtn_tampines.setChecked(false);
		rbtn_jurong.setChecked(false);
		rbtn_cck.setChecked(false);
		
		rbtn_woodland.setBackgroundResource(R.drawable.button_woodland); 
		rbtn_hougang.setBackgroundResource(R.drawable.button_hougang); 
		rbtn_tampines.setBackgroundResource(R.drawable.button_tampines); 
		rbtn_jurong.setBackgroundResource(R.drawable.button_jurong);
		rbtn_cck.setBackgroundResource(R.drawable.button_cck);
	}
	
	/**
	 * The parameter shadows the field. Codes outside 0 to 5 hide nothing.
	 */
	public void hideSpecificLayout(int selectedLocation) {
		// The main panel is hidden only on the first choice after a reset, since no listener sets
		// selectedLocation back to 0.
		if(selectedLocation == MAIN) {
			getThereLocationTab_main.setVisibility(View.GONE);
		}
		else if(selectedLocation == WOODLAND) {
			getThereLocationTab_woodland.setVisibility(View.GONE);
		}
		else if(selectedLocation == HOUGANG) {
			getThereLocationTab_hougang.setVisibility(View.GONE);
		}
		else if(selectedLocation == TAMPINES) {
			getThereLocationTab_tampines.setVisibility(View.GONE);
		}
		else if(selectedLocation == JURONG) {
			getThereLocationTab_jurong.setVisibility(View.GONE);
		}
		else if(selectedLocation == CCK) {
			getThereLocationTab_cck.setVisibility(View.GONE);
		}
	}
	
	public void resetActivity() {
		// Set before the unchecks; a listener firing with false does not read it.
		selectedLocation = MAIN; 
		
		rbtn_woodland.setChecked(false);
		rbtn_hougang.setChecked(false);
		rbtn_tampines.setChecked(false);
		rbtn_jurong.setChecked(false);
		rbtn_cck.setChecked(false);
		
		rbtn_woodland.setBackgroundResource(R.drawable.button_woodland); 
		rbtn_hougang.setBackgroundResource(R.drawable.button_hougang); 
		rbtn_tampines.setBackgroundResource(R.drawable.button_tampines); 
		rbtn_jurong.setBackgroundResource(R.drawable.button_jurong);
		rbtn_cck.setBackgroundResource(R.drawable.button_cck);
		
		// Shows main and hides all five location panels directly, so the result does not depend on
		// selectedLocation matching what is on screen.
		getThereLocationTab_main.setVisibility(View.VISIBLE);
		getThereLocationTab_woodland.setVisibility(View.GONE);
		getThereLocationTab_hougang.setVisibility(View.GONE);
		getThereLocationTab_tampines.setVisibility(View.GONE);
		getThereLocationTab_jurong.setVisibility(View.GONE);
		getThereLocationTab_cck.setVisibility(View.GONE);
	}
	
	@Override
	public void onBackPressed() {
		// Overrides the default back behaviour: this screen is closed and MainActivity started
		// with a new intent. Coming back here therefore creates a new instance that starts at the
		// main panel.
		finish();
		startActivity(new Intent(this, MainActivity.class));
	}
}
