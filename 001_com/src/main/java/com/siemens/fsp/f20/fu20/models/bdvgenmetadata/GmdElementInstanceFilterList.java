package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdElementInstanceFilterList</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdElementInstanceFilterList extends EObject
{
    /**
     * Extends EObject directly, so unlike the GmdList subtypes it carries no list type.
     */
    EList<GmdElementInstanceFilter> getGmdElementInstanceFilter();
}
