package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * @model
 * @generated
 */
public interface TmdAssignDialogTitleList extends TmdElement {
    /**
     * Returns the value of the '<em><b>Titles</b></em>' containment reference list. The list contents are of type
     * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitle}. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @return the value of the '<em>Titles</em>' containment reference list.
     * @generated
     */
    EList<TmdAssignDialogTitle> getTitles();

} // TmdAssignDialogTitleList
