/*
 * Holds the presentation entries for the dialog's action buttons, starting as an empty immutable
 * list until the functions builder sets its own list.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

import java.util.Collections;
import java.util.List;

public class FaRFunctionsModel {

	private List<PresentationElemNode> _presentation = Collections.emptyList();

	public List<PresentationElemNode> getPresentation() {
		return _presentation;
	}

	public void setPresentation(List<PresentationElemNode> presentation) {
		_presentation = presentation;
	}
}
