package com.gallelix.igonyp.view;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;

import com.gallelix.igonyp.controller.XMLReader;
import com.gallelix.igonyp.controller.adapter.ListViewAdapter;
import com.gallelix.igonyp.model.ListViewModel;

import org.json.JSONArray;
import org.json.JSONObject;

public class Amenities_Sport extends TabActivity
{
	/**
	 * The field initializer runs before onCreate, so context is already this activity when the
	 * lists are built.
	 */
	private Context context = this;
	
	@SuppressLint("NewApi") 
	@Override
	public void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		setContentView(R.layout.amenties_sport);
		Resources res = getResources();
		final TabHost tabHost = getTabHost();
		
		// Tab for Indoor Sports
		TabHost.TabSpec indoortab = tabHost.newTabSpec("Indoor").setIndicator("", res.getDrawable(R.drawable.amenities_sporttab1)).setContent(R.id.amenitiesSportTab1);
		tabHost.addTab(indoortab);
		
		// Tab for Outdoor Sports
		TabHost.TabSpec outdoortab = tabHost.newTabSpec("Outdoor").setIndicator("", res.getDrawable(R.drawable.amenities_sporttab2)).setContent(R.id.amenitiesSportTab2);
		tabHost.addTab(outdoortab);
		
		// Opens on the indoor tab.
		tabHost.setCurrentTab(0);
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        
        //resize the tab to make the tabs look like buttons
        for(int i=0; i < tabHost.getTabWidget().getTabCount(); i++) 
		{
			// Each tab is one eighth of the screen height, e.g. 1280 px tall gives 160 px tabs.
			tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height =  height/8; 
		}
        
    	//Get the respective list view from the current tab
		ListView inList = (ListView) findViewById(R.id.sportListIndoor);
		
		//PARSE XML 
		final JSONArray inJList = XMLReader.parserXML(context,R.xml.indoorsports);
		if(inJList != null)
		{
			//Store JSONArray into the array to populate the list
			ListViewModel sport_data_In[] =  new ListViewModel[inJList.length()];
			try 
			{
				for (int i = 0; i < inJList.length(); i++) 
				{
					JSONObject obj 			= inJList.getJSONObject(i);
					String displayName		= obj.getString("name");
					
					// Every row shares one icon, and only the name is shown.
					sport_data_In[i] 		= new ListViewModel(R.drawable.campus_icon,displayName);
				}
			} 
			catch (Exception e) 
			{

			}
			//Create instance of the Adapter class
			ListViewAdapter adapter_In = new ListViewAdapter(context, R.layout.listview_row, sport_data_In);
			
			//populate list
			inList.setAdapter(adapter_In);
			
			inList.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, final int position, long id) 
				{
					try
					{
						//Get the x and y coordinates of the facility and launch the intent to the MyMap activity
						JSONObject obj = inJList.getJSONObject(position);
						
						Intent myMapIntent	= new Intent(Amenities_Sport.this,MyMap.class);
						myMapIntent.putExtra("name", obj.getString("name"));
						// "displayName" is read separately from "name". If the key is missing,
						// getString throws, the exception is swallowed, and the click does
						// nothing.
						myMapIntent.putExtra("displayName", obj.getString("displayName"));
						myMapIntent.putExtra("ycoordinate", obj.getString("ycoordinate"));
						myMapIntent.putExtra("xcoordinate", obj.getString("xcoordinate"));
						myMapIntent.putExtra("type", "SPORTS");
						// This screen is finished before MyMap starts. MyMap returns here on back
						// because of the "SPORTS" type.
						finish();
						startActivity(myMapIntent);
					}
					catch(Exception e)
					{
						
					}
				}
			});
		}
		
		//Get the respective list view from the current tab
		ListView outList = (ListView) findViewById(R.id.sportListOutdoor);
		
		//PARSE XML 
		final JSONArray outJList = XMLReader.parserXML(context,R.xml.outdoorsports);
		if(outJList != null)
		{
			//Store JSONArray into the array to populate the list
			ListViewModel sport_data_Out[] =  new ListViewModel[outJList.length()];
			try 
			{
				for (int i = 0; i < outJList.length(); i++) 
				{
					
					JSONObject obj 			= outJList.getJSONObject(i);
					String displayName		= obj.getString("name");
					
					sport_data_Out[i] 		= new ListViewModel(R.drawable.campus_icon,displayName);
				}
			} 
			catch (Exception e) {}
			
			//Create instance of the Adapter class
			ListViewAdapter adapter_Out = new ListViewAdapter(context, R.layout.listview_row, sport_data_Out);
			
			//populate list
			outList.setAdapter(adapter_Out);
			
			outList.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, final int position, long id) 
				{
					try
					{
						//Get the x and y coordinates of the facility and launch the intent to the MyMap activity
						JSONObject obj = outJList.getJSONObject(position);
						
						Intent myMapIntent	= new Intent(Amenities_Sport.this,MyMap.class);
						myMapIntent.putExtra("name", obj.getString("name"));
						myMapIntent.putExtra("displayName", obj.getString("displayName"));
						myMapIntent.putExtra("ycoordinate", obj.getString("ycoordinate"));
						myMapIntent.putExtra("xcoordinate", obj.getString("xcoordinate"));
						myMapIntent.putExtra("type", "SPORTS");
						finish();
						startActivity(myMapIntent);
					}
					catch(Exception e){}
				}
			});
		}
	}
	
	//Destroy method unbinds the background drawable resources to set GC to free up the resources used so as to save memory 
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		unbindDrawables(findViewById(R.id.amenitiesSportLayout));
	}

	//back button pressed will link the user back to Amenities 
	@Override
	public void onBackPressed() 
	{
		finish();
		startActivity(new Intent(Amenities_Sport.this, Amenities.class));
	}

  	/**
	 * Unbind all View's from their bound drawables on destroyed  
	 * @param view  
	 **/
	private void unbindDrawables(View view) 
	{
		if (view.getBackground() != null) 
		{
			view.getBackground().setCallback(null);
		}
		// AdapterView is excluded because its removeAllViews throws UnsupportedOperationException.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) 
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) 
			{
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}
}
