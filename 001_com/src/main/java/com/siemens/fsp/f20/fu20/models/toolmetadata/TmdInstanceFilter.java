package com.siemens.fsp.f20.fu20.models.toolmetadata;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>TmdInstanceFilter</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface TmdInstanceFilter extends TmdElement
{
    /**
     * Pairs a property with a value that is held as a string.
     */
    TmdProperty getProperty();

    void setProperty(TmdProperty value);

    String getPropertyValue();

    void setPropertyValue(String value);
}
