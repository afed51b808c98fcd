/*
 * Tests c.a on a Jackson parser already moved to its first token. It checks the text of toString,
 * the values returned by a() and b(), and the token the parser is left on afterwards.
 */
package com.esri.core.internal.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;
import org.junit.Test;

/** One level of detail read from a JSON object. */
public class LodParserTest {

	private static JsonParser parser(String json) throws Exception {
		JsonParser parser = new JsonFactory().createJsonParser(json);
		// Moves onto the opening START_OBJECT or START_ARRAY, the position c.a is handed.
		parser.nextToken();
		return parser;
	}

	@Test
	public void readsLevelResolutionAndScaleAndSkipsOtherFields() throws Exception {
		// The nested "level" and "scale" inside "extra" are decoys. The expected text keeps level
		// 3 and scale 1200.25, so only the top-level fields may count.
		JsonParser parser = parser("{\"extra\":{\"level\":9,\"list\":[1,{\"scale\":2}]},\"level\":3,"
				+ "\"resolution\":0.5,\"other\":[7],\"scale\":1200.25}");
		c lod = c.a(parser);
		assertEquals("LOD [level=3, resolution=0.5, scale=1200.25]", lod.toString());
		assertEquals(0.5, lod.a(), 0);
		assertEquals(1200.25, lod.b(), 0);
		// The parser must stop on this object's closing brace, with nothing left after it.
		assertEquals(JsonToken.END_OBJECT, parser.getCurrentToken());
		assertNull(parser.nextToken());
	}

	@Test
	public void missingFieldsStayZeroAndANonObjectGivesNull() throws Exception {
		assertEquals("LOD [level=0, resolution=0.0, scale=0.0]", c.a(parser("{\"level\":0}")).toString());
		JsonParser array = parser("[{\"level\":1}]");
		// For an array the expected result is null, and the parser must still be on START_ARRAY,
		// not moved.
		assertNull(c.a(array));
		assertEquals(JsonToken.START_ARRAY, array.getCurrentToken());
	}
}
