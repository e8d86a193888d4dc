package com.siemens.fsp.f20.fu20.core.reports.abstracts;

import com.siemens.fsp.f20.fu20.core.reports.out.FileWriter;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportContentProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameter holder backed by a string-keyed map, so subclasses add their own entries without new
 * fields.
 */
public class CoreBaseReportParameters {
	/**
	 * local enumeration of all known parameter
	 */
	private enum ParameterKeys {
		// all parameter used in the base class which are common within all report collectors 
		CONTENTPROVIDER("content provider"),
		/**
		 * Keys are the enum's display strings and share one map with subclass keys, so they must
		 * stay distinct from those.
		 */
		FILEWRITER("file writer");
		
		/** the key string associated to the parameter key */
		private String _key = null;
		
		/**
		 * private constructor with a key for easier debugging of the parameter key
		 * 
		 * @param key key string
		 */
		ParameterKeys(String key) {
			// This string, not the constant name, is the map key.
			this._key = key;
		}
	}
	
	/** the parameter map */
	private Map<String, Object> _parameters = null;
	
	/**
	 * Base report parameters constructor
	 */
	public CoreBaseReportParameters() {
		// create and initialize the parameters map 
		this.setParameters(new HashMap<String, Object>());
	}
	
	/**
	 * gets the content provider
	 * @return the content provider
	 */
	public CoreReportContentProvider getContentProvider() {
		// Returns null if never set; the cast fails only if a different type was stored under this
		// key.
		return (CoreReportContentProvider) getParameters().get(ParameterKeys.CONTENTPROVIDER._key);
	}

	/**
	 * sets the content provider
	 * 
	 * @param contentProvider content provider
	 */
	public void setContentProvider(CoreReportContentProvider contentProvider) {
		// Setting again replaces the earlier value; null is stored as a value.
		getParameters().put(ParameterKeys.CONTENTPROVIDER._key, contentProvider);
	}

	/**
	 * gets the file writer
	 * 
	 * @return the file writer
	 */
	public FileWriter getFileWriter() {
		return (FileWriter) getParameters().get(ParameterKeys.FILEWRITER._key);
	}

	/**
	 * sets the file writer
	 * 
	 * @param fileWriter file writer
	 */
	public void setFileWriter(FileWriter fileWriter) {
		getParameters().put(ParameterKeys.FILEWRITER._key, fileWriter);
	}

	/**
	 * gets the parameter map
	 * 
	 * @return parameter map
	 */
	protected Map<String, Object> getParameters() {
		return _parameters;
	}

	/**
	 * sets the parameter map
	 * 
	 * @param parameters parameter map
	 */
	protected void setParameters(Map<String, Object> parameters) {
		this._parameters = parameters;
	}
}
