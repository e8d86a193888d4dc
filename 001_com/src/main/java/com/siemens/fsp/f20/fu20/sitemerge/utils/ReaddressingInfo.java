/*
 * Mutable record of one station taking part in readdressing: the station element, its site name,
 * its current and proposed addresses, whether it comes from the primary site, a conflict flag and
 * the highest panel address. The constructor fills every field through the public setters, except
 * the conflict flag, which starts false. After construction, only setAddressConflict changes that
 * flag.
 */
package com.siemens.fsp.f20.fu20.sitemerge.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

public class ReaddressingInfo {
	
	/**
	 * The empty default holds only until the constructor runs, because the constructor always
	 * overwrites it with the passed text, which may be null.
	 */
	private String _extendedText = ""; 	
	private int _maxPanelAddress = 0;
	
	/**
	 * Public constants naming the two kinds of follow-up action; nothing in this class reads them.
	 */
	public final static String ACTION_REQUIRED_INITIALIZE_STATION = "initializestation" ;
	public final static String ACTION_REQUIRED_DOWNLOAD_SITE_CONFIGURATION = "downloadsiteconfiguration" ;

	
	public String getStationExtendedText() {
		return _extendedText;
	}

	private ConfigElement _station;
	private String _siteName;
	/**
	 * Boxed Integer, so both the current and the new address can be null, and callers that unbox
	 * them must check for that first.
	 */
	private Integer _stationAddress;
	private Integer _newStationAddress;
	private boolean _isFromPrimarySite; 
	private boolean _addressConflict;
	
	/**
	 * The order of the setter calls does not matter, since no setter reads another field.
	 */
	public ReaddressingInfo(ConfigElement station, String siteName, String stationExtendedText, Integer stationAddress, Integer newStationAddress, boolean isFromPrimarySite,int maxPanelAddress){
		setStation(station);
		setSiteName(siteName);
		setStationExtendedText(stationExtendedText);
		setStationAddress(stationAddress);
		setNewStationAddress(newStationAddress);
		setFromPrimarySite(isFromPrimarySite);  
		// Assigned directly rather than through the setter; every new instance starts with no
		// conflict.
		_addressConflict = false;
		setMaxPanelAddress(maxPanelAddress);
	}
	
	public void setStationExtendedText(String extendedText) {
		this._extendedText = extendedText ;
	}
	
	public void setStation(ConfigElement station){
		this._station = station;
	}
	
	public ConfigElement getStation(){
		return _station;
	}
		
	public void setSiteName(String siteName){
		this._siteName = siteName;
	}
	
	public String getSiteName(){
		return _siteName;
	}
	
	public void setStationAddress(Integer stationAddress){
		this._stationAddress = stationAddress;
	}
	
	public Integer getStationAddress(){
		return _stationAddress;
	}
	
	public void setNewStationAddress(Integer newStationAddress){
		this._newStationAddress = newStationAddress;
	}
	
	public Integer getNewStationAddress(){
		return _newStationAddress;
	}
	

	
	public void setFromPrimarySite(boolean isFromPrimarySite){
		this._isFromPrimarySite = isFromPrimarySite;
	}
	
	public boolean isFromPrimarySite(){
		return _isFromPrimarySite;
	}

	public boolean isAddressConflict() {
		return _addressConflict;
	}

	/**
	 * This is the only way the conflict flag changes after construction.
	 */
	public void setAddressConflict(boolean addressConflict) {
		this._addressConflict = addressConflict;
	}
	
	public int getMaxPanelAddress() {
		return _maxPanelAddress;
	}

	public void setMaxPanelAddress(int maxPanelAddress) {
		this._maxPanelAddress = maxPanelAddress;
	}

	
}
