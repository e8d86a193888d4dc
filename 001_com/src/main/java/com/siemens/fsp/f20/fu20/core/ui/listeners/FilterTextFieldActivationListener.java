package com.siemens.fsp.f20.fu20.core.ui.listeners;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

/**
 * This class sets a new context if the text field has the focus and delete this
 * context if the text field has lost the focus.
 * 
 */
public final class FilterTextFieldActivationListener implements FocusListener, DisposeListener {
	/** Name of the context, related to the tree filter. */
	private static final String FILTER_TEXT_FIELD_ACTIVATED_CONTEXT = "com.siemens.fsp.f20.fu20.ui.filterTextFieldActivated";
	/** Context service for setting and delete the context. */
	private IContextService _contextService = PlatformUI.getWorkbench()
			.getService(IContextService.class);
	/** Reference to the current context. */
	private IContextActivation _filterTextFieldActivation = null;

	@Override
	public void focusGained(final FocusEvent focusEvent) {
		// Drops any activation still held, so two focus-gained events in a row never leave an
		// older activation that nothing can deactivate later.
		deactivateContext();
		// The returned activation is kept because the context service can only deactivate a
		// context through the handle it handed out.
		_filterTextFieldActivation = _contextService.activateContext(FILTER_TEXT_FIELD_ACTIVATED_CONTEXT);
	}

	@Override
	public void focusLost(final FocusEvent focusEvent) {
		deactivateContext();
	}

	@Override
	public void widgetDisposed(final DisposeEvent disposeEvent) {
		// A disposed field may never send focus-lost, so the context is also released here.
		deactivateContext();
	}

	/**
	 * Deactivates the {@link #FILTER_TEXT_FIELD_ACTIVATED_CONTEXT} context.
	 */
	private void deactivateContext() {
		// Only one activation is held at a time; clearing the field after deactivating makes
		// repeated calls from focus-lost and dispose do nothing.
		if (_filterTextFieldActivation != null) {
			_contextService.deactivateContext(_filterTextFieldActivation);
			_filterTextFieldActivation = null;
		}
	}
}
