package com.siemens.fsp.f20.fu20.bdvchecker.ui.adapters;

import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * 
 * The Class ComboBoxNodeLabelProvider is a label provider which renders the
 * combo box entries of base nodes.
 * 
 *
 */
public class ComboBoxNodeLabelProvider extends LabelProvider {

	/**
	 * BaseNode elements go to the overridable node hook; other elements use the default JFace
	 * text.
	 */
	@Override
	public String getText(Object element) {
		String text;

		if (element instanceof BaseNode) {
			text = getText((BaseNode) element);
		} else {
			text = super.getText(element);
		}
		return text;
	}

	/**
	 * Returns the node's object only when it is a String, otherwise null.
	 */
	protected String getText(BaseNode node) {

		String result = null;

		Object text = node.getObject();

		if (text instanceof String) {
			result = (String) text;
		}

		return result;
	}

}
