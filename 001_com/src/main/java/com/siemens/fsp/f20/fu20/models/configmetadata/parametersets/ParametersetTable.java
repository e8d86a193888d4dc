/*
 * Declares the table object: a version, a list of devices, a dynamic-property-names flag, and two
 * lookups returning parameter sets for a device type, one also narrowed by product version.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.parametersets;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ParametersetTable extends EObject {

    public Version getVersion();
    public void setVersion(Version pValue);

    public EList<Device> getDevices();

    public boolean isSupportsDynamicPropertyNames();

    public void setSupportsDynamicPropertyNames(boolean pValue);

    public EList<Parameterset> getParameterSets(ElementType pDeviceType, int pProductVersion);

    public EList<Parameterset> getParameterSets(ElementType pDeviceType);
}
