package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Returns the user (the site creator) with which the site is exported.
 */
public final class GetUserHandler extends SibxTemplateVariableHandler {
		
	/**
	 * Tries to resolve the first name of the creator, if that feature is not available uses a 
	 * fall-back and returns the creator.  
	 */
	protected String resolve() {
		ConfigElement siteInfo = getSiteInfo();
		String creator = null;
		
		// Looks at the element type's metadata, not the value, so a site whose type has the
		// feature but no value set returns null.
		if (siteInfo.getElementType().getFeature("creatorFirstName") == null) {
			// older site setup metadata without the creatorFirstName feature
			creator = (String)siteInfo.get("creator");
		} else {
			// OK, the really intended way with creatorFirstName feature
			creator = (String) siteInfo.get("creatorFirstName");
		}

		// May return null when the chosen feature holds no value.
		return creator;
	}
	
	/**
	 *  site info as the creator is derived from the site setup
	 */
	@Override
	protected void validate() throws XMLExporterException {
		checkSiteInfo();		
	}
}
