package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdProperty;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdProperty</b></em>'. <!-- end-user-doc -->
 */
public class GmdPropertyImpl extends GmdAbstractPropertyImpl implements GmdProperty
{
    /**
     * Instances are created by the package factory.
     */
    protected GmdPropertyImpl()
    {
        super();
    }

    /**
     * Declares no features of its own; every feature ID is handled by GmdAbstractPropertyImpl.
     */
    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_PROPERTY;
    }
}
