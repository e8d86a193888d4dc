/*
 * Declares how the three model classes are created; eINSTANCE is set by
 * ParameterSetsFactoryImpl.init.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.parametersets;

import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.impl.ParameterSetsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ParameterSetsFactory extends EFactory {
	ParameterSetsFactory eINSTANCE = ParameterSetsFactoryImpl.init();

	ParametersetTable createParametersetTable();

	Device createDevice();

	Parameterset createParameterset();

	ParameterSetsPackage getParameterSetsPackage();
}
