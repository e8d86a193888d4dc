/*
 * Turns user changes on the criteria modifier widgets into one action notification carrying a
 * fixed action id. The constructor attaches a shared selection listener to each Spinner and
 * Button, and a selection-changed listener to each ComboViewer. Both listeners end in doFire,
 * which calls the inherited fireActionSelected with that id.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.impl;

import com.siemens.fsp.f20.fu20.core.ui.adapters.BaseActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import java.util.Collection;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Spinner;

/**
 * Extension of base action selector for criteria modifiers action selection.
 * 
 */
public class CriteriaModifiersActionSelector extends BaseActionSelector {
	/**
	 * Reported with every fired action; CriteriaModifiersSelector passes 1031.
	 */
	private final int _actionId;
	/**
	 * Set by a field initializer, so it already exists when the constructor body registers it; one
	 * instance is shared by all controls.
	 */
	private SelectionListener _selectionListener = new SelectionListener() {
		public void widgetSelected(SelectionEvent e) {
			processSelection(e);
		}

		public void widgetDefaultSelected(SelectionEvent e) {
			processSelection(e);
		}

		// Default and normal selection are handled alike; events from a widget that is no longer
		// available are dropped.
		protected void processSelection(SelectionEvent se) {
			if (CoreUIUtils.isWidgetAvailable(se.widget)) {
				doFire();
			}
		}
	};

	/**
	 * Combo changes fire without the availability check that button and spinner events get.
	 */
	private ISelectionChangedListener _selectionChangedListener = new ISelectionChangedListener() {
		public void selectionChanged(SelectionChangedEvent event) {
			doFire();
		}
	};

	/**
	 * Default constructor.
	 * 
	 * @param actionId
	 *            The action id for specific {@link CriteriaModifiersActionSelector}.
	 * @param controls
	 *            List of controls for action selection.
	 * @param viewers
	 *            List of viewers for action selection.
	 */
	public CriteriaModifiersActionSelector(int actionId, Collection<Control> controls, Collection<Viewer> viewers) {
		_actionId = actionId;
		// Only Spinner and Button controls receive the listener; any other control in the
		// collection is ignored.
		for (Control control : controls) {
			if (control instanceof Spinner) {
				((Spinner) control).addSelectionListener(_selectionListener);
			} else if (control instanceof Button) {
				((Button) control).addSelectionListener(_selectionListener);
			}
		}

		// Viewers that are not ComboViewers get no listener.
		for (Viewer viewer : viewers) {
			if (viewer instanceof ComboViewer) {
				((ComboViewer) viewer).addSelectionChangedListener(_selectionChangedListener);
			}
		}
	}

	/**
	 * @return the _selectionListener
	 */
	protected SelectionListener getSelectionListener() {
		return _selectionListener;
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.core.ui.adapters.BaseActionSelector#fireActionSelected(int)
	 */
	protected void doFire() {
		fireActionSelected(_actionId);
	}
}
