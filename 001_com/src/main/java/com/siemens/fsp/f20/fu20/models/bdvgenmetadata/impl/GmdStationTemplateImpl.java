package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdStationTemplate;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdStationTemplate</b></em>'. <!-- end-user-doc -->
 */
public class GmdStationTemplateImpl extends GmdAbstractTemplateImpl implements GmdStationTemplate
{
    /**
     * Instances are created by the package factory.
     */
    protected GmdStationTemplateImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        // Declares no features of its own and overrides no reflective method. This EClass is the
        // only thing that sets it apart from other GmdAbstractTemplateImpl subclasses, and every
        // feature ID is handled by the superclass.
        return BdvgenmetadataPackage.Literals.GMD_STATION_TEMPLATE;
    }
}
