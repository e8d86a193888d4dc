package com.siemens.fsp.f20.fu20.models.toolmetadata;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>TmdInstanceIncludeFilter</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface TmdInstanceIncludeFilter extends TmdInstanceFilter
{
}
