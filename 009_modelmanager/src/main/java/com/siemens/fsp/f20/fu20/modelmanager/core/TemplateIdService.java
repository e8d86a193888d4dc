package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Interface of the ModelManager Service to access template IDs
 * 
 */
public interface TemplateIdService {
	/**
	 * The known name of this service. Used to identify this service.
	 */
	public final static String SERVICE_NAME = "TemplateIdMgr";

	/**
	 * Propose Template ID for the current host ID where the given element is
	 * located.
	 * 
	 * @param isInputMarker
	 *            whether an input template is requested
	 * @deprecated provide more specific template type
	 */
	@Deprecated
	public Integer proposeTemplateID(//
			final ConfigElement anElement, //
			final boolean isInputMarker//
	) throws ModelManagerException;

	/**
	 * Propose Template ID for the current host ID where the given element is
	 * located.
	 */
	public Integer proposeTemplateID(final ConfigElement anElement)
			throws ModelManagerException;

	/**
	 * Propose Template ID for the current host ID where the given element is
	 * located.
	 * 
	 * @param templateType
	 *            specifies the type of template to be provided
	 */
	public Integer proposeTemplateID(final ConfigElement anElement,
			final int templateType) throws ModelManagerException;
}
