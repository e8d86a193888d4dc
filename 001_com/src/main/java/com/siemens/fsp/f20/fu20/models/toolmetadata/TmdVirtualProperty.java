package com.siemens.fsp.f20.fu20.models.toolmetadata;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>TmdVirtualProperty</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface TmdVirtualProperty extends TmdProperty
{
    /**
     * Adds an expression to what is otherwise an ordinary TmdProperty.
     */
    String getExpression();

    void setExpression(String value);
}
