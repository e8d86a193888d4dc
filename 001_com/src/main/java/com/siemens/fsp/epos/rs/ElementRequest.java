package com.siemens.fsp.epos.rs;

import com.siemens.fsp.epos.tl.EposObjectId;

/**
 * Representation of EPOS semantics in request interface: <br>
 *     - C_BDVT_Client::GetElementContentById<br>
 *     - C_BDVT_Client::SubscribeElementContentById<br>
 *     - C_BDVT_Client::GetCommandListByElement<br>
 *     - C_BDVT_Host::GetCommandListByElement calling parameter list<br>
 *     - C_BDVT_Client::ExecuteCommand<br>
 *     - C_BDVT_Host::ExecuteCommand calling parameter list<br>
 *     - C_BDVT_Client::ValidateIdByReferenceInfo<br>
 *     - C_BDVT_Host::ValidateIdByReferenceInfo<br>
 */

public interface ElementRequest extends Request {

	/**
	 * Id of the element the request addresses.
	 */
	public EposObjectId getElementId();

	public void setElementId(EposObjectId elementId);

	/**
	 * Element type used to route the request to a service port registered for it.
	 */
	public String getElementType();

	public void setElementType(final String elementType);

}
