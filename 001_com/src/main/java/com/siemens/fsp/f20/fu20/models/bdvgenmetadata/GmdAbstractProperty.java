package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdAbstractProperty</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdAbstractProperty extends GmdComment
{
    /**
     * The factory has no create method for this class.
     */
    String getTypeName();

    void setTypeName(String value);

    String getName();

    void setName(String value);
}
