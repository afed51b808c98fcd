/*
 * Holds an integer level and two doubles read from a JSON object's "level", "resolution" and
 * "scale" keys through the Jackson streaming parser. Equality and hashing cover all three fields.
 * The parsing method a(JsonParser) needs the parser to be on the object's opening brace.
 */
package com.esri.core.internal.c;

import java.io.Serializable;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;

public final class c implements Serializable {

	private static final long serialVersionUID = 1L;

	int a;
	
	double b;
	
	double c;

	private int getLevel() {
		return a;
	}

	public final double a() {
		return b;
	}

	public final double b() {
		return c;
	}

	private void setLevel(int value) {
		a = value;
	}

	private void setResolution(double value) {
		b = value;
	}

	private void setScale(double value) {
		c = value;
	}

	/**
	 * Returns null without moving the parser unless the current token is START_OBJECT. Each loop
	 * pass reads a field name and then steps to its value. skipChildren consumes a whole nested
	 * object or array under an unknown key, so the loop stays aligned on field names. Keys that
	 * are missing leave their field at 0. On return the parser sits on the matching END_OBJECT.
	 */
	public static c a(JsonParser jParser) throws Exception {
		c lod = null;

		if (jParser.getCurrentToken() != JsonToken.START_OBJECT) {
			return null;
		}

		lod = new c();

		// read fields until the closing "}"
		while (jParser.nextToken() != JsonToken.END_OBJECT) {

			String fieldname = jParser.getCurrentName();
			jParser.nextToken();

			if ("level".equals(fieldname)) {
				lod.setLevel(jParser.getIntValue());

			} else if ("resolution".equals(fieldname)) {
				lod.setResolution(jParser.getDoubleValue());

			} else if ("scale".equals(fieldname)) {
				lod.setScale(jParser.getDoubleValue());

			} else {
				jParser.skipChildren();
			}

		}
		return lod;
	}

	@Override
	public final String toString() {
		return "LOD [level=" + a + ", resolution=" + b + ", scale=" + c + "]";
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + a;
		long temp;
		temp = Double.doubleToLongBits(b);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(c);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		c other = (c) obj;
		if (a != other.a)
			return false;
		// Comparing doubleToLongBits rather than using == makes NaN equal to NaN and makes 0.0
		// differ from -0.0. This keeps equals consistent with hashCode, which hashes the same
		// bits.
		if (Double.doubleToLongBits(b) != Double.doubleToLongBits(other.b))
			return false;
		if (Double.doubleToLongBits(c) != Double.doubleToLongBits(other.c))
			return false;
		return true;
	}

}
