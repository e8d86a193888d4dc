package com.siemens.fsp.f20.fu20.models.configmetadata;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

import org.eclipse.emf.ecore.EObject;

/**
 * Metadata version from which an instance is valid and version until which an instance is valid.
 */
public interface ValidFromUntil extends EObject {
	/**
	 * Either bound may be null; how null is handled depends on the code that checks validity.
	 */
	Version getValidFrom();
	void setValidFrom(Version validFrom1);
	
	Version getValidUntil();
	void setValidUntil(Version vaildUntil1);
}
