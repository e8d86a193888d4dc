package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdElementTypeFilterRule</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdElementTypeFilterRule extends GmdAbstractFilterRule
{
    /**
     * Name held by this rule; GmdPropertyFilterRule holds a value string instead.
     */
    String getName();

    void setName(String value);
}
