/*
 * Describes the metadata of the parameter-set model: class IDs and per-class feature IDs as int
 * constants, accessors for the EClass, EAttribute and EReference objects, and a Literals view of
 * the same objects. The feature IDs are the switch keys used by DeviceImpl's eGet, eSet, eIsSet
 * and eUnset, so they must stay in step with the order of features in each class. eINSTANCE comes
 * from ParameterSetsPackageImpl.init, and Literals reads through it, so touching Literals forces
 * the package to initialize.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.parametersets;

import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.impl.ParameterSetsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ParameterSetsPackage extends EPackage {
	String eNAME = "parametersets";
	String eNS_URI = "http:///com/siemens/fsp/f20/fu20/models/configmetadata/parametersets.ecore";
	String eNS_PREFIX = "com.siemens.fsp.f20.fu20.models.configmetadata.parametersets";
	ParameterSetsPackage eINSTANCE = ParameterSetsPackageImpl.init();
	/**
	 * Class IDs follow classifier order: DEVICE is 0, PARAMETERSET 1, PARAMETERSET_TABLE 2;
	 * ParameterSetsFactoryImpl.create switches on these values, so renumbering them changes which
	 * object it builds.
	 */
	int PARAMETERSET_TABLE = 2;
	int PARAMETERSET_TABLE__VERSION = 0;
	int PARAMETERSET_TABLE__DEVICES = 1;
	int PARAMETERSET_TABLE__SUPPORTS_DYNAMIC_PROPERTY_NAMES = 2;
	/**
	 * Each FEATURE_COUNT is one past the last feature ID of its class, e.g. 3 here for version,
	 * devices and the dynamic-property-names flag at IDs 0 to 2.
	 */
	int PARAMETERSET_TABLE_FEATURE_COUNT = 3;
	int DEVICE = 0;
	/**
	 * Device feature IDs run from 0 to 6; DeviceImpl hands any ID outside these cases to its
	 * EObjectImpl superclass.
	 */
	int DEVICE__TYPE = 0;
	int DEVICE__PRODUCT_VERSION = 1;
	int DEVICE__PARAMETER_SETS = 2;
	int DEVICE__HW_ADDRESS = 3;
	int DEVICE__SENSOR_OPERATING_MODE = 4;
	int DEVICE__PROPERTY_NAME_SOM = 5;
	int DEVICE__PROPERTY_VALUE_SOM = 6;
	int DEVICE_FEATURE_COUNT = 7;
	int PARAMETERSET = 1;
	int PARAMETERSET__PS_ID = 0;
	int PARAMETERSET__PS_REGISTER = 1;
	int PARAMETERSET__PS_CHANGE_ALLOWED = 2;
	int PARAMETERSET_FEATURE_COUNT = 3;

	EClass getParametersetTable();

	EAttribute getParametersetTable_Version();

	EReference getParametersetTable_Devices();

	EAttribute getParametersetTable_SupportsDynamicPropertyNames();

	EClass getDevice();

	EReference getDevice_Type();

	EAttribute getDevice_ProductVersion();

	EReference getDevice_ParameterSets();

	EAttribute getDevice_HwAddress();

	EAttribute getDevice_SensorOperatingMode();

	EAttribute getDevice_PropertyNameSOM();

	EAttribute getDevice_PropertyValueSOM();

	EClass getParameterset();

	EAttribute getParameterset_PsId();

	EAttribute getParameterset_PsRegister();

	EAttribute getParameterset_PsChangeAllowed();

	ParameterSetsFactory getParameterSetsFactory();

	/**
	 * Each constant is fetched from eINSTANCE when this interface is first initialized, giving
	 * static access to the same metadata objects the getter methods return.
	 */
	public interface Literals {
		EClass PARAMETERSET_TABLE = ParameterSetsPackage.eINSTANCE.getParametersetTable();

		EAttribute PARAMETERSET_TABLE__VERSION = ParameterSetsPackage.eINSTANCE.getParametersetTable_Version();

		EReference PARAMETERSET_TABLE__DEVICES = ParameterSetsPackage.eINSTANCE.getParametersetTable_Devices();

		EAttribute PARAMETERSET_TABLE__SUPPORTS_DYNAMIC_PROPERTY_NAMES = ParameterSetsPackage.eINSTANCE.getParametersetTable_SupportsDynamicPropertyNames();

		EClass DEVICE = ParameterSetsPackage.eINSTANCE.getDevice();

		EReference DEVICE__TYPE = ParameterSetsPackage.eINSTANCE.getDevice_Type();

		EAttribute DEVICE__PRODUCT_VERSION = ParameterSetsPackage.eINSTANCE.getDevice_ProductVersion();

		EReference DEVICE__PARAMETER_SETS = ParameterSetsPackage.eINSTANCE.getDevice_ParameterSets();

		EAttribute DEVICE__HW_ADDRESS = ParameterSetsPackage.eINSTANCE.getDevice_HwAddress();

		EAttribute DEVICE__SENSOR_OPERATING_MODE = ParameterSetsPackage.eINSTANCE.getDevice_SensorOperatingMode();

		EAttribute DEVICE__PROPERTY_NAME_SOM = ParameterSetsPackage.eINSTANCE.getDevice_PropertyNameSOM();

		EAttribute DEVICE__PROPERTY_VALUE_SOM = ParameterSetsPackage.eINSTANCE.getDevice_PropertyValueSOM();

		EClass PARAMETERSET = ParameterSetsPackage.eINSTANCE.getParameterset();

		EAttribute PARAMETERSET__PS_ID = ParameterSetsPackage.eINSTANCE.getParameterset_PsId();

		EAttribute PARAMETERSET__PS_REGISTER = ParameterSetsPackage.eINSTANCE.getParameterset_PsRegister();

		EAttribute PARAMETERSET__PS_CHANGE_ALLOWED = ParameterSetsPackage.eINSTANCE.getParameterset_PsChangeAllowed();
	}
}
