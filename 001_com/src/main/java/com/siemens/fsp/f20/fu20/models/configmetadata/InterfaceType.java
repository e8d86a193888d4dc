/*
 * EOIType that ElementTypes list through getImplements, and its extends link is a list of other
 * InterfaceTypes.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

import org.eclipse.emf.common.util.EList;

public interface InterfaceType extends EOIType {

	EList<InterfaceType> getExtends();
}
