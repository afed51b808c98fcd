package com.gallelix.igonyp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * How to reach the campus by bus and MRT. The shuttle button opens the shuttle bus screen.
 */
public class GetThere extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getthere);

		findViewById(R.id.getthereTab2).setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				startActivity(new Intent(GetThere.this, ShuttleBus_TabActivity.class));
			}
		});
	}

	//back button pressed will link the user back to the menu, which finished itself
	@Override
	public void onBackPressed() 
	{
		finish();
		startActivity(new Intent(GetThere.this, MainActivity.class));
	}
}
