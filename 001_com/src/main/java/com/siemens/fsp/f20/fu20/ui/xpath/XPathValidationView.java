/*
 * Dialog operations the XPath validation controller needs: the source of button actions, the XPath
 * input selector, the result display, and open, close and refresh.
 */
package com.siemens.fsp.f20.fu20.ui.xpath;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;

public interface XPathValidationView {

	ActionSelector getActionSelector();

	Selector getXPathSelector();

	Presentable getResultElementSelector();

	int open();

	boolean close();

	void refresh();

}
