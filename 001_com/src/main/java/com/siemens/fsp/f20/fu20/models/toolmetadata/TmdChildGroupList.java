package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * @model
 * @generated
 */
public interface TmdChildGroupList extends TmdElement {
    /**
     * Returns the value of the '<em><b>Child Groups</b></em>' containment reference list. The list contents are of
     * type {@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup}. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @return the value of the '<em>Child Groups</em>' containment reference list.
     * @generated
     */
    EList<TmdChildGroup> getChildGroups();

} // TmdChildGroupList
