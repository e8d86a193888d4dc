package com.siemens.fsp.f20.fu20.models.toolmetadata;

/**
 * 
 * @model
 * @generated
 */
public interface TmdAssignDialogTypeMainSelector extends TmdAbstractAssignDialogTypeMainSelector {

} // TmdAssignDialogTypeMainSelector
