package com.siemens.fsp.f20.fu20.bdvchecker.ui.interfaces;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.StructuredSelector;

/**
 * The interface between the Presenter and the View concerning the checker selection tree, the combo selectors,
 * the information field and the Action Selection component.
 *
 */
public interface CheckerSelectionView {
	/**
	 * @return the tree selector
	 */
	StructuredSelector getTreeSelector();
	
	/**
	 * @return Checker combo selector  
	 */
	StructuredSelector getCheckerComboSelector();
	
	/**
	 * @return description filter combo selector  
	 */
	StructuredSelector getDescriptionFilterComboSelector();
	
	

	/**
	 * This method has to be implemented to return the object allowing the view to get to know about
	 * different actions performed by the user.
	 * 
	 * @return actionSelector - the action selector object
	 */
	ActionSelector getActionSelector();


	/**
	 * This method has to be implemented to return the object presenting content in
	 * the information field.
	 * 
	 * @return infoViewer - the information field object
	 */
	Presentable getInfoViewer();

	/**
	 * Opens the view.
	 * 
	 * @return the return code of the view when it is closed
	 */
	int open();
	
	/**
	 * The view must provide a functionality for closing the Dialog
	 * 
	 * @return true if the dialog was closed
	 */
	boolean close();

}
