package com.gallelix.igonyp.controller;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class XMLReader {
	private static final String LOG_TAG = "XMLREADER";

	/**
	 * A START_TAG with an id attribute closes the current object and starts a new one. Other tags
	 * add name-to-text pairs, so the first object holds any pairs read before the first id tag.
	 * Returns null on any parse error. The parser is closed either way.
	 */
	public static JSONArray parserXML(Context context, int xml) {
		JSONArray ja = new JSONArray();
		JSONObject jo = new JSONObject();

		XmlResourceParser parser = null;
		try {
			Resources res = context.getResources();
			parser = res.getXml(xml);
			int eventTyped = parser.getEventType();

			while (eventTyped != XmlPullParser.END_DOCUMENT) {
				if (eventTyped == XmlPullParser.START_TAG) {
					if (parser.getIdAttribute() != null) {
						ja.put(jo);
						jo = new JSONObject();
					} else {
						try {
							String name = parser.getName();
							// nextText throws for an element with child elements; that pair is
							// then skipped.
							String content = parser.nextText();
							jo.put(name, content);
						} catch (Exception e) {
						}
					}
				}
				eventTyped = parser.next();
				if (eventTyped == XmlPullParser.END_DOCUMENT) {
					// The object still open at the end of the document is appended here.
					ja.put(jo);
				}
			}
			return ja;

		} catch (Exception e) {
			Log.e(LOG_TAG, "ERROR");
			return null;
		} finally {
			if (parser != null)
				parser.close();
		}
	}

}
