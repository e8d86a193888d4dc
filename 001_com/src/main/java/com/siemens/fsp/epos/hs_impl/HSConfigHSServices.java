package com.siemens.fsp.epos.hs_impl;

/** This service interface extends HSServices.
 * May be used if the hostId of the History Service configuration may change.
 * @see com.siemens.fsp.epos.hs_impl.HSServices
 * @see com.siemens.fsp.epos.hs_impl.GlobalHSServices
 */

public interface HSConfigHSServices extends HSServices{
 
	/**This method sets the new value of the hostId to be used by this service object. 
	 * 
	 * @param hostId - new value
	 */
	public void setHostId(int hostId);

}
