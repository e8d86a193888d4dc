/*
 * Declares writers that stream one config element root, or a list of roots, under an
 * EomWriterPolicy, either to an output or returned as a string.
 */
package com.siemens.fsp.f20.fu20.models.streaming;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.io.IOException;
import java.util.List;

public interface EomWriter {
	
	void write(ConfigElement root, EomWriterPolicy policy) throws IOException;
	
	void write(List<ConfigElement> roots, EomWriterPolicy policy) throws IOException;
	
	String writeToString(ConfigElement root, EomWriterPolicy policy) throws IOException;
	
	String writeToString(List<ConfigElement> roots, EomWriterPolicy policy) throws IOException;

}
