/*
 * Subtype of GmdAbstractTemplate that declares no members of its own.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

public interface GmdStationTemplate
		extends GmdAbstractTemplate
{

} // GmdStationTemplate
