/*
 * Returns its own metaclass so that an instance filter is typed as an include filter, and adds no
 * state of its own, leaving the property and the property value to TmdInstanceFilterImpl.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceIncludeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Instance Include Filter</b></em>'.
 * <!-- end-user-doc -->
 */
public class TmdInstanceIncludeFilterImpl
    extends TmdInstanceFilterImpl
    implements TmdInstanceIncludeFilter
{
    protected TmdInstanceIncludeFilterImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_INSTANCE_INCLUDE_FILTER;
    }

}
