package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdMappingRule</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdMappingRule extends EObject
{
    /**
     * Single filter list per rule; GmdModifiedProperty reaches its instance filters only through
     * this rule.
     */
    GmdElementInstanceFilterList getGmdElementInstanceFilterList();

    void setGmdElementInstanceFilterList(GmdElementInstanceFilterList value);
}
