package com.siemens.fsp.epos.cft.metadata;

import org.w3c.dom.Element;

/**
 * Holds the version attributes of the metadata header.
 */
public class MDDataHeader {

	private String				mlVersion;

	private String				mdVersion;

	public MDDataHeader(Element header) {
		
		// Missing version attributes are kept as empty strings.
		mlVersion	= header.getAttribute("md-version-legacyDeExport");
		mdVersion	= header.getAttribute("md-version");
	}

/**
 * @return mlVersion
*/
	public final String getMLVersion() {
		return mlVersion;
	}

	public final String getMDVersion() {
		return mdVersion;
	}
}
