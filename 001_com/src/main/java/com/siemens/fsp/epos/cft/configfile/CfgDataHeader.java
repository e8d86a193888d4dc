/*
 * Carries three version strings for a ConfigData section; the fields are private and have no
 * setters, so they cannot change after construction.
 */
package com.siemens.fsp.epos.cft.configfile;

/**
 * Header in the file-top of each ConfigData section
 *
 */
public class CfgDataHeader  {
	
	private String binFormatVersion = null;
	private String cdVersion = "";
	private String mdVersion = ""; 
	
	/**
	 * All three fields are assigned here, so their declared defaults never show, and a null
	 * argument stays null.
	 */
	public CfgDataHeader(String _binFormatVersion, String _cdVersion, String _mdVersion) {
		this.binFormatVersion = _binFormatVersion;
		this.cdVersion = _cdVersion;
		this.mdVersion = _mdVersion;
	}
	
	public final String getBinVersion() {
		return binFormatVersion;
	}
	
	public final String getCDVersion() {
		return cdVersion;
	}
	
	public final String getMDVersion() {
		return mdVersion;
	}
}
