package com.siemens.fsp.f20.fu20.models.toolmetadata;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>TmdInstanceExcludeFilter</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface TmdInstanceExcludeFilter extends TmdInstanceFilter
{
}
