/*
 * Creates the model objects of the parameter-set package, either from an EClass or through the
 * typed create methods. init looks up a factory registered in the global EPackage registry under
 * the package namespace URI and returns it; when none is found, or the lookup throws, it logs any
 * exception and falls back to a new instance of this class.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Device;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParameterSetsFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParameterSetsPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Parameterset;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParametersetTable;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class ParameterSetsFactoryImpl extends EFactoryImpl implements ParameterSetsFactory {
	@Deprecated
	public static ParameterSetsPackage getPackage() {
		return ParameterSetsPackage.eINSTANCE;
	}

	public static ParameterSetsFactory init() {
		try {
			// If a factory of another type is registered under this URI, the cast throws
			// ClassCastException, which the catch below logs before falling back.
			final ParameterSetsFactory theParameterSetsFactory = (ParameterSetsFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/siemens/fsp/f20/fu20/models/configmetadata/parametersets.ecore");
			if (theParameterSetsFactory != null) {
				return theParameterSetsFactory;
			}
		}
		catch (final Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ParameterSetsFactoryImpl();
	}

	/**
	 * Dispatches on the classifier ID rather than the EClass itself: 0, 1 and 2 give Device,
	 * Parameterset and ParametersetTable, and any other ID raises IllegalArgumentException naming
	 * the class.
	 */
	public EObject create(final EClass eClass) {
		switch (eClass.getClassifierID())
		{
			case ParameterSetsPackage.PARAMETERSET_TABLE:
			{
				return createParametersetTable();
			}
			case ParameterSetsPackage.DEVICE:
			{
				return createDevice();
			}
			case ParameterSetsPackage.PARAMETERSET:
			{
				return createParameterset();
			}
		}
		throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
	}

	public Device createDevice() {
		final DeviceImpl device = new DeviceImpl();
		return device;
	}

	public Parameterset createParameterset() {
		final ParametersetImpl parameterset = new ParametersetImpl();
		return parameterset;
	}

	public ParametersetTable createParametersetTable() {
		final ParametersetTableImpl parametersetTable = new ParametersetTableImpl();
		return parametersetTable;
	}

	public ParameterSetsPackage getParameterSetsPackage() {
		return (ParameterSetsPackage)getEPackage();
	}
}
