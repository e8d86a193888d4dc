package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.LineTypeModel;

import java.util.List;

import org.eclipse.swt.events.SelectionListener;

/**
 * The interface Choosable.
 * 
 */
public interface Choosable {

	/**
	 * Gets the combo selection.
	 * 
	 * @return the active line type
	 */
	LineTypeModel getComboSelection();

	/**
	 * Sets the combo content.
	 * 
	 * @param content
	 *            available line types
	 */
	void setComboContent(List<LineTypeModel> content);

	/**
	 * Sets the combo selection.
	 * 
	 * @param selection
	 *            the active line type
	 */
	void setComboSelection(LineTypeModel selection);

	/**
	 * Replaces the line type selection listeners with the new listener.
	 * 
	 * @param newListener
	 *            the new line type selection listener
	 */
	void setComboSelectionListener(SelectionListener newListener);

	/**
	 * Sets the focus to the line type box. Activate if enabled only.
	 * 
	 * @return true, if it succeeded
	 */
	boolean setFocus();

	/**
	 * Sets the label texts.
	 * 
	 * @param labelText
	 *            the new label text
	 * @param toolTip
	 *            the new tool tip for the label
	 */
	void setLabelTexts(String labelText, String toolTip);
}
