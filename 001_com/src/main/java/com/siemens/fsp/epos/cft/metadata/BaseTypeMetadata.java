/*
 * Reads the name, validFrom and validUntil attributes of a DOM element once in the constructor and
 * exposes them read-only; getAttribute gives the empty string for an attribute that is absent.
 */
package com.siemens.fsp.epos.cft.metadata;

import org.w3c.dom.Element;

public class BaseTypeMetadata {

	private String name;
	private String validFrom;
	private String validUntil;

	public BaseTypeMetadata(Element base) {
		
		name		= base.getAttribute("name");
		validFrom	= base.getAttribute("validFrom");
		validUntil	= base.getAttribute("validUntil");
	}
	


	/**
	 * @return Returns the name.
	 */
	public final String getName() {
		return name;
	}
	/**
	 * @return Returns the validFrom.
	 */
	public final String getValidFrom() {
		return validFrom;
	}
	/**
	 * @return Returns the validUntil.
	 */
	public final String getValidUntil() {
		return validUntil;
	}

	
}
