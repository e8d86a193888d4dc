package com.siemens.fsp.f20.fu20.core.reports.abstracts;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.ReportSDataInterface;
import com.siemens.fsp.f20.fu20.item.BaseItem;

/**
 * Adds core report entries to the shared parameter map of the base class.
 */
public class CoreReportParameters extends CoreBaseReportParameters {
	/**
	 * local enumeration of all known parameter
	 */
	private enum ParameterKeys {
		// parameters specific to the core report collectors
		REPORTSDATAINTERFACE("report static data interface"),
		/**
		 * Key strings must not equal the base class keys "content provider" and "file writer", or
		 * entries would overwrite each other.
		 */
		OUTPUTFILENAME("output file name"),
		REPORTPAGEORIENTATION("report page orientation"),
		REPORTPAGESIZE("report page size"),
		/**
		 * The root element is stored here but not read by the collectors.
		 */
		ROOTELEMENT("report's root element");
		
		/** the key string associated to the parameter key */
		private String _key = null;
		
		/**
		 * private constructor with a key for easier debugging of the parameter key
		 * 
		 * @param key key string
		 */
		ParameterKeys(String key) {
			this._key = key;
		}
	}
	
	/**
	 * gets the report static data interface
	 * @return the repost static data interface
	 */
	public ReportSDataInterface getReportSDataInterface() {
		// Collector construction reads this value, so it must be set before a collector is
		// created.
		return (ReportSDataInterface) getParameters().get(ParameterKeys.REPORTSDATAINTERFACE._key);
	}

	/**
	 * sets the report static data interface
	 * 
	 * @param reportSDataInterface the report static data interface to be stored
	 */
	public void setReportSDataInterface(ReportSDataInterface reportSDataInterface) {
		getParameters().put(ParameterKeys.REPORTSDATAINTERFACE._key, reportSDataInterface);
	}

	/**
	 * gets the output file name
	 * 
	 * @return the output file name
	 */
	public String getOutputFileName() {
		// Getters return null for unset entries; the collector checks the three string values for
		// null or blank.
		return (String) getParameters().get(ParameterKeys.OUTPUTFILENAME._key);
	}

	/**
	 * sets the output file name
	 * 
	 * @param outputFileName the output file name to be stored
	 */
	public void setOutputFileName(String outputFileName) {
		getParameters().put(ParameterKeys.OUTPUTFILENAME._key, outputFileName);
	}

	/**
	 * get the report page orientation
	 * 
	 * @return the report page orientation
	 */
	public String getReportPageOrientation() {
		return (String) getParameters().get(ParameterKeys.REPORTPAGEORIENTATION._key);
	}

	/**
	 * set the report page orientation
	 * 
	 * @param reportPageOrientation the report page orientation to be set
	 */
	public void setReportPageOrientation(String reportPageOrientation) {
		getParameters().put(ParameterKeys.REPORTPAGEORIENTATION._key, reportPageOrientation);
	}
	
	/**
	 * get the report page size
	 * 
	 * @return report page size
	 */
	public String getReportPageSize() {
		return (String) getParameters().get(ParameterKeys.REPORTPAGESIZE._key);
	}
	
	/**
	 * sets the report page size
	 * 
	 * @param reportPageSize report page size to be set
	 */
	public void setReportPageSize(String reportPageSize) {
		getParameters().put(ParameterKeys.REPORTPAGESIZE._key, reportPageSize);
	}
	
	/**
	 * gets the report's root element
	 * 
	 * @return the report's root element
	 */
	public BaseItem getRootElement() {
		return (BaseItem) getParameters().get(ParameterKeys.ROOTELEMENT._key);
	}
	
	/**
	 * sets the report's root element
	 * 
	 * @param rootElement report's root element to be set
	 */
	public void setRootElement(BaseItem rootElement) {
		getParameters().put(ParameterKeys.ROOTELEMENT._key, rootElement);
	}
}
