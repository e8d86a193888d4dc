package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdPropertyFilterRule</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdPropertyFilterRule extends GmdAbstractFilterRule
{
    /**
     * Value string held by this rule; GmdElementTypeFilterRule holds a name instead.
     */
    String getValue();

    void setValue(String value);
}
