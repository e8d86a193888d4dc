/*
 * Returns its own metaclass so that an instance filter is typed as an exclude filter, and adds no
 * state of its own, leaving the property and the property value to TmdInstanceFilterImpl.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceExcludeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Instance Exclude Filter</b></em>'.
 * <!-- end-user-doc -->
 */
public class TmdInstanceExcludeFilterImpl
    extends TmdInstanceFilterImpl
    implements TmdInstanceExcludeFilter
{
    protected TmdInstanceExcludeFilterImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_INSTANCE_EXCLUDE_FILTER;
    }

}
