/*
 * One readable resource: its location text, a byte stream, and a source object.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement;

import java.io.IOException;
import java.io.InputStream;

public interface ResourceDocument {
	String getLocation();
	InputStream getStream() throws IOException;
	Object getSource();
}
