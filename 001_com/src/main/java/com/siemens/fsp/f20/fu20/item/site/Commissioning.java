/*
 * Declares the commissioning operations a Site exposes: reading a host configuration element from
 * an input stream, updating the host from one, and writing a host element to an output stream,
 * optionally narrowed by a Filter and a metadata version.
 */
package com.siemens.fsp.f20.fu20.item.site;

import com.siemens.fsp.f20.fu20.item.exceptions.EmptySiteException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.streaming.Filter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Commissioning interface
 */
public interface Commissioning {

	void updateHost(InputStream in, boolean extractPlc) throws IOException, EmptySiteException;

	ConfigElement getAppendixHost(InputStream in) throws IOException, EmptySiteException;
	
	void extractHost(OutputStream out, ConfigElement host) throws IOException;
	
	void extractHost(OutputStream out, ConfigElement host, Filter filter, ConfigMetadata mdVersion) throws IOException;
}
