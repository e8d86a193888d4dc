package com.siemens.fsp.f20.fu20.models.toolmetadata;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>TmdReference</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface TmdReference extends TmdFeature
{
    /**
     * The target element type is named by a string, as in TmdProperty.
     */
    String getElementType();

    void setElementType(String value);

    boolean isAutomatic();

    void setAutomatic(boolean value);
}
