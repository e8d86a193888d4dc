package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Gets the version of the bdv metadata file valid for this site
 *
 */
public class GetMetaDataVersionBDV extends SibxTemplateVariableHandler {

	/**
	 * Returns the part of the BDV id after the last '-'.
	 * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.ITemplateVariableHandler#resolve()
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		String bdvName = getSibxContext().getBdv().getBDVInfo().getId();
		// With no '-' in the id, lastIndexOf gives -1 and the whole id is returned; for "BDV-3.2"
		// the result is "3.2".
		return bdvName.substring(bdvName.lastIndexOf('-') +1);
	}
}
