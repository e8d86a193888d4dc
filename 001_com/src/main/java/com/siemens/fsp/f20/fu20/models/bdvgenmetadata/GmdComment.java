package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdComment</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdComment extends EObject
{
    /**
     * Comment text shared by subtypes such as GmdElementType, GmdReport and
     * GmdCreateAndAssignDialogMainSelector.
     */
    String getComment();

    void setComment(String value);
}
