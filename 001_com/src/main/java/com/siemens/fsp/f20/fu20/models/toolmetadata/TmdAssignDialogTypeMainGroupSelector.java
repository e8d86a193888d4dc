package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * @model
 * @generated
 */
public interface TmdAssignDialogTypeMainGroupSelector extends TmdAssignDialogTypeMainSelector {
    /**
     * Returns the value of the '<em><b>Entries</b></em>' containment reference list. The list contents are of type
     * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector}. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Entries</em>' containment reference list.
     * @generated
     */
    EList<TmdAssignDialogTypeGroupEntrySelector> getEntries();

} // TmdAssignDialogTypeMainGroupSelector
