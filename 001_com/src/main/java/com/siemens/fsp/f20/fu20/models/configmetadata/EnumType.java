/*
 * DataType that is also Enumeratable, holding an EList of EnumValue.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

import org.eclipse.emf.common.util.EList;

public interface EnumType extends DataType, Enumeratable {

	EList<EnumValue> getEnumValues();
}
