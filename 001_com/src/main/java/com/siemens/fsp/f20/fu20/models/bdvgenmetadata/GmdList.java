package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdList</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdList extends EObject
{
    /**
     * List type shared by every GmdList subtype, such as GmdReportList and GmdPropertyList.
     */
    ListType getListType();

    void setListType(ListType value);
}
