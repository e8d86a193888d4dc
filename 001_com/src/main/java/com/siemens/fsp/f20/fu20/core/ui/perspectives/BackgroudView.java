/*
 * Abstract view whose only content is one centered label showing an image supplied by a subclass;
 * focus requests do nothing.
 */
package com.siemens.fsp.f20.fu20.core.ui.perspectives;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;

public abstract class BackgroudView extends ViewPart {
	@Override
	public void createPartControl(final Composite parent) {
		final Label label = new Label(parent, SWT.CENTER);
		label.setImage(getBackgroundImage());
	}

	/**
	 * Called once, when the part control is created, to get the label's image.
	 */
	protected abstract Image getBackgroundImage();

	@Override
	public void setFocus() {

	}
}
