/*
 * Parsers turn JSON from a string or a file into a result object.
 */
package com.pingan.life.parse;

import java.io.File;

public interface DefaultJSONData {

	public Object parse(String json);

	public Object parse(File json);
}
