/*
 * BaseType that is also Enumeratable, so it exposes an EnumValue list as EnumType does.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

import org.eclipse.emf.common.util.EList;

public interface EnumLikeBaseType extends BaseType, Enumeratable {

	EList<EnumValue> getEnumValues();
}
