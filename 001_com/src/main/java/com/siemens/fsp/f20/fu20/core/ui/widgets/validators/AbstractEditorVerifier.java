package com.siemens.fsp.f20.fu20.core.ui.widgets.validators;

import org.eclipse.swt.events.VerifyEvent;

/***************************************************************************
 * An interface which should be called (and implemented) by each validator
 * which does not terminate the application flow. For example this shall be
 * used when unexpected keystrokes in a textbox shall not be displayed.
 *
 **************************************************************************/
public interface AbstractEditorVerifier
{
	/**
	 * Interface method to be implemented by each verifier following the
	 * modyfing of the view pattern. The text given with SWT verify event
	 * has to be validated and if unvalid characters are located, they have
	 * to be removed from the text. Which rules shall be used for validation
	 * is decided inside the concrete verifier.
	 * 
	 * @param verifyEvent
	 *            SWT event which contains text to be verified. This is the
	 *            same event which will be used by SWT layer to update the
	 *            view.
	 * @return the modified verify event which has to be used by SWT to
	 *         update the view.
	 */
	public VerifyEvent verify( final VerifyEvent verifyEvent );
}
