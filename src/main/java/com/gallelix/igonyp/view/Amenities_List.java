package com.gallelix.igonyp.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.gallelix.igonyp.controller.XMLReader;
import com.gallelix.igonyp.controller.adapter.AmenitiesListAdapter;
import com.gallelix.igonyp.model.AmenitiesModel;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("DefaultLocale") public class Amenities_List extends Activity 
{
	public static int selected;
	private JSONArray myXML;
	private ListView amenitiesList;
	private LinearLayout smallCurrent, smallPrev, bigCurrent, bigPrev;
	private String type;
	private AmenitiesModel[] amenities_data;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amenities_list);
		String type = getIntent().getStringExtra("type");
		
		//Check whether the intent is services or food
		if(type.equalsIgnoreCase("SERVICES"))
		{
			Drawable background = getResources().getDrawable(R.drawable.bg_pg7);
			findViewById(R.id.amenitiesListLayout).setBackgroundDrawable(background);
			myXML = XMLReader.parserXML(Amenities_List.this,R.xml.services);
		}
		else if(type.equalsIgnoreCase("FOOD"))
		{
			Drawable background = getResources().getDrawable(R.drawable.bg_pg8);
			findViewById(R.id.amenitiesListLayout).setBackgroundDrawable(background);
			myXML = XMLReader.parserXML(Amenities_List.this,R.xml.foodbeverages);
		}
		
		// Kept so the map screen can reopen this same list variant from its "type" extra on back.
		this.type = type;
		// Static and shared. The value -1 is used here for no expanded row and is restored when
		// the expanded box is collapsed.
		selected = -1;
		
		//Parse the data into the JSONData Object to populate the list
		if(myXML != null)
		{
			// Sized to every entry. If any getString throws partway, the loop stops, later slots
			// stay null, and the error is only logged.
			amenities_data = new AmenitiesModel[myXML.length()];
			try 
			{
				for (int i = 0; i < myXML.length(); i++)
				{
					JSONObject obj 	= myXML.getJSONObject(i);
					
					amenities_data[i] = new AmenitiesModel();
					amenities_data[i].setTitle(obj.getString("name"));
					amenities_data[i].setDescSmall(obj.getString("description"));
					
					// Joins three fields with blank lines, e.g. "Cafe", "Block A", "8am-5pm"
					// becomes "Cafe\n\nBlock A\n\n8am-5pm".
					String big = obj.getString("description") + "\n\n" + obj.getString("location") + "\n\n" +obj.getString("openingHours");
					amenities_data[i].setDescBig(big);
					
					String thumb = obj.getString("thumbPic");
					// Keeps the text before the first dot, lowercased, e.g. "Canteen_1.PNG"
					// becomes "canteen_1". A name with no dot is kept whole.
					String iconSmall = thumb.split("\\.")[0].toLowerCase();
					amenities_data[i].setIconSmall(iconSmall);
					
					String display = obj.getString("displayPic");
					String iconBig = display.split("\\.")[0].toLowerCase();
					amenities_data[i].setIconBig(iconBig);
					
					String phone = obj.getString("phone");
					// An empty phone is stored as "-". The click handler hides the phone row for
					// exactly that value.
					if(phone.equalsIgnoreCase("")) phone = "-";
					amenities_data[i].setTelephone(phone);
				}
			} 
			catch (Exception e) 
			{
				Log.e("Amenities-JSON", e.getMessage().toString());
			}
		}
		
		AmenitiesListAdapter adapter = new AmenitiesListAdapter(this, R.layout.amenities_list_row, amenities_data);
		
		//populate the list
		amenitiesList = (ListView) findViewById(R.id.myAmenitiesList);
		amenitiesList.setAdapter(adapter);
		
		//Event Listener when an Item in the list is clicked
		amenitiesList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) 
			{
				selected = position;
				amenitiesList.setSelection(position);
				
				try
				{
					//close the selected layoutbox when the user touches a different box
					if(smallPrev != null && bigPrev != null)
					{
						smallPrev.setVisibility(View.VISIBLE);
						bigPrev.setVisibility(View.GONE);
					}
					
					//get the expanded layout box
					smallCurrent = (LinearLayout) view.findViewById(R.id.layoutSmall);
					smallPrev = smallCurrent;
					bigCurrent = (LinearLayout) view.findViewById(R.id.layoutBig);
					bigPrev = bigCurrent;

					// openBox toggles smallCurrent and bigCurrent, so they must be assigned first.
					openBox(view, position);
					
					if(amenities_data[position].telephone.equalsIgnoreCase("-"))
						view.findViewById(R.id.layoutPhone).setVisibility(View.GONE);
					else
						view.findViewById(R.id.layoutPhone).setVisibility(View.VISIBLE);
					
					//Event Listener when the expanded layout is clicked
					bigCurrent.setOnClickListener(new View.OnClickListener() 
					{
						@Override
						public void onClick(View v) 
						{
							//collapse the box when the user touches it
							smallCurrent.setVisibility(View.VISIBLE);
							bigCurrent.setVisibility(View.GONE);
							selected = -1;
							// Redraws the rows so the adapter sees selected reset to -1.
							adapter.notifyDataSetChanged();
						}//end onClick
					});
				
				}
				catch(Exception e){}
			}//end onItemClick
	    });//end OnItemClickListener
	}
	
	//method that expands the list item
	private void openBox(View view, final int position)
	{
		smallCurrent.setVisibility(View.GONE);
		bigCurrent.setVisibility(View.VISIBLE);
		
		//Change the background color, odd and even
		if(position%2 == 0)
		{
			Drawable background = getResources().getDrawable(R.drawable.services_box1a);
			view.setBackgroundDrawable(background);
		}
		else
		{
			Drawable background = getResources().getDrawable(R.drawable.services_box2a);
			view.setBackgroundDrawable(background);
		}
		
		Button myPhone = (Button)view.findViewById(R.id.callPhone);
		myPhone.setOnClickListener(new Button.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				//Alert the user to confirm calling the facility
				alertPhone(amenities_data[position].title, amenities_data[position].telephone).show();
			}
		});
		
		Button myMap = (Button)view.findViewById(R.id.viewMap);
		myMap.setOnClickListener(new Button.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				try
				{
					//Get the x and y coordinates and launch the intent to MyMap
					JSONObject obj = myXML.getJSONObject(position);
					
					Intent myMapIntent	= new Intent(Amenities_List.this,MyMap.class);
					myMapIntent.putExtra("name", obj.getString("name"));
					myMapIntent.putExtra("location", obj.getString("location"));
					myMapIntent.putExtra("ycoordinate", obj.getString("ycoordinate"));
					myMapIntent.putExtra("xcoordinate", obj.getString("xcoordinate"));
					myMapIntent.putExtra("type", type);
					// This list is finished rather than kept on the back stack. MyMap recreates it
					// from the "type" extra.
					finish();
					startActivity(myMapIntent);
				}
				catch(Exception e)
				{
					Log.w("JSON",e.getMessage());
				}
			}
		});
		
	}
	
	//Method to create an AlertDialog popup
	private AlertDialog alertPhone(String name, final String msg) 
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		
		// set title
		alertDialogBuilder.setTitle(name);
			
		alertDialogBuilder.setMessage(msg);
		
		alertDialogBuilder.setPositiveButton("Dial",new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog,int id) 
			{
				dialog.dismiss();
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				// A "+" is prefixed, so a stored "12345678" dials "tel:+12345678". ACTION_CALL
				// places the call directly and needs the CALL_PHONE permission.
				callIntent.setData(Uri.parse("tel:+" + msg.trim()));
				startActivity(callIntent);
			}
		  });

		alertDialogBuilder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				// if this button is clicked, just close the dialog box and do nothing
				dialog.dismiss();
			}
		});

		// Back and outside touches do not close the dialog. Only Dial or Cancel does.
		alertDialogBuilder.setCancelable(false);
			
		// create alert dialog
		return alertDialogBuilder.create();
	}
	
	//Destroy method unbinds the background drawable resources to set GC to free up the resources used so as to save memory 
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		unbindDrawables(findViewById(R.id.amenitiesListLayout));
	}
	
	@Override
	public void onBackPressed() 
	{
		finish();
		// Replaces this screen with Amenities instead of popping the back stack.
		startActivity(new Intent(Amenities_List.this, Amenities.class));
	}
	
  	//method to unbind the drawable resources
  	private void unbindDrawables(View view) 
  	{
		if (view.getBackground() != null) 
		{
			view.getBackground().setCallback(null);
		}
		// AdapterView is skipped because its removeAllViews throws UnsupportedOperationException.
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
