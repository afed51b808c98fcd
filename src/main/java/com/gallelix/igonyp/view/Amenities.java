package com.gallelix.igonyp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The amenities menu. Like the main menu it finishes itself before the next screen starts, since
 * the lists come back to it on back.
 */
public class Amenities extends Activity implements View.OnClickListener
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amenities);

		findViewById(R.id.amenitiesSports).setOnClickListener(this);
		findViewById(R.id.amenitiesFood).setOnClickListener(this);
		findViewById(R.id.amenitiesServices).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) 
	{
		finish();
		switch (v.getId()) 
		{
		case R.id.amenitiesSports:
			startActivity(new Intent(Amenities.this, Amenities_Sport.class));
			break;
		case R.id.amenitiesFood:
			Intent food = new Intent(Amenities.this, Amenities_List.class);
			food.putExtra("type", "FOOD");
			startActivity(food);
			break;
		case R.id.amenitiesServices:
			Intent services = new Intent(Amenities.this, Amenities_List.class);
			services.putExtra("type", "SERVICES");
			startActivity(services);
			break;
		}
	}

	//back button pressed will link the user back to the menu, which finished itself
	@Override
	public void onBackPressed() 
	{
		finish();
		startActivity(new Intent(Amenities.this, MainActivity.class));
	}
}
