/*
 * Button IDs for the XPath validation dialog, offset from the JFace CLIENT_ID base for
 * client-defined buttons.
 */
package com.siemens.fsp.f20.fu20.ui.xpath;

import org.eclipse.jface.dialogs.IDialogConstants;

public interface XPathValidationConstants {
	static final int VALIDATE_BUTTON_ID = IDialogConstants.CLIENT_ID + 1;
	static final int SHOW_XPATH_WARNING_ID = IDialogConstants.CLIENT_ID + 2;

}
