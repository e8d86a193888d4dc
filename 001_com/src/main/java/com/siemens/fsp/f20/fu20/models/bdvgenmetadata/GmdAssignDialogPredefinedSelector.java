package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdAssignDialogPredefinedSelector</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdAssignDialogPredefinedSelector extends GmdComment
{
    /**
     * The name is its only own attribute; the rest is inherited from GmdComment.
     */
    String getName();

    void setName(String value);
}
