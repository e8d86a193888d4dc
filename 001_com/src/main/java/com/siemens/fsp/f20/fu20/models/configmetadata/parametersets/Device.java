/*
 * Declares the model interface for a device entry: an element type, product version, hwAddress, a
 * sensor operating mode with its SOM name/value pair, and the list of parameter sets.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.parametersets;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Device extends EObject {
    ElementType getType();

    void setType(ElementType pValue);

    int getProductVersion();

    void setProductVersion(int pValue);

    EList<Parameterset> getParameterSets();

    int getHwAddress();

    void setHwAddress(int pValue);

    String getSensorOperatingMode();

    void setSensorOperatingMode(String pValue);

    String getPropertyNameSOM();

    void setPropertyNameSOM(String pValue);

    String getPropertyValueSOM();

    void setPropertyValueSOM(String pValue);
}
