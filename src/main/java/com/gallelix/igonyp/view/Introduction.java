package com.gallelix.igonyp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Introduction extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.introduction);
	}

	//back button pressed will link the user back to the menu, which finished itself
	@Override
	public void onBackPressed() 
	{
		finish();
		startActivity(new Intent(Introduction.this, MainActivity.class));
	}
}
