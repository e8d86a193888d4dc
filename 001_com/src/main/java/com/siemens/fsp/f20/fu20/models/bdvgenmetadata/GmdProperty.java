package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdProperty</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdProperty extends GmdAbstractProperty
{
}
