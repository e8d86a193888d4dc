/*
 * Anything offering EnumValues, either as a full EList or as one entry chosen by a string, such as
 * EnumType and EnumLikeBaseType.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Enumeratable extends EObject {

	EList<EnumValue> getEnumValues();
	
	EnumValue getEnumValue(String string);
}
