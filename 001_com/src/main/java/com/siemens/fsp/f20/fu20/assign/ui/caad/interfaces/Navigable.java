package com.siemens.fsp.f20.fu20.assign.ui.caad.interfaces;

import org.eclipse.swt.events.SelectionListener;

/**
 * A Wizard page that implements this interface indicates that the pages is able
 * to navigate to the next/previous page according to the user actions.
 * 
 * 
 */
public interface Navigable {

	/**
	 * Sets the {@link SelectionListener} that is invoked if the user hits the
	 * "next"-button.
	 * 
	 * @param nextHandler
	 *            The {@link SelectionListener} that is invoked if the user hits
	 *            the "next"-button. This one may be null.
	 */
	void setNextHandler(final SelectionListener nextHandler);

	/**
	 * Sets the {@link SelectionListener} that is invoked if the user hits the
	 * "previous"-button.
	 * 
	 * @param previousHandler
	 *            The {@link SelectionListener} that is invoked if the user hits
	 *            the "previous"-button. This one may be null.
	 */
	void setPreviousHandler(final SelectionListener previousHandler);

	/**
	 * Setter for the autonavigable-property
	 * 
	 * @param autonavigable
	 *            The state of the autonavigable-property
	 */
	void setAutonavigable(final boolean autonavigable);

	/**
	 * Getter for the autonavigable-property
	 * 
	 * @return The state of the autonavigable-property
	 */
	boolean getAutonavigable();

	/**
	 * Sets the {@link SelectionListener} that is invoked if the
	 * user selects something and we navigate autonomously.
	 * 
	 * @param autonavigableHandler
	 *            The {@link SelectionListener} that is invoked if the user
	 *            selects something and we navigate autonomously to next page. This one may be null.
	 */
	public void setAutonavigableHandler(
			SelectionListener autonavigableHandler);

}
