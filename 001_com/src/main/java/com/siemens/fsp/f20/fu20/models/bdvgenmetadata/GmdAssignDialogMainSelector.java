package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdAssignDialogMainSelector</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdAssignDialogMainSelector extends GmdComment
{
    /**
     * The name is its only own attribute; the rest is inherited from GmdComment.
     */
    String getName();

    void setName(String value);
}
