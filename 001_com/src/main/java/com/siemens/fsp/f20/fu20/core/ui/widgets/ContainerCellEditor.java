package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.effects.SetFocusAndPrepareAppendEffect;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Cell editor for data model that adapt a {@link AbstractEditor}. 
 * The cell editor is container for the adapted {@link AbstractEditor}.
 * It adapt the separated {@link AbstractEditorListener2} through an internal
 * implementation of {@link AbstractEditorListener} that just call the methods of the {@link ContainerCellEditor} itself.
 * Also arrow key navigation is supported delegating to a {@link NavigationKeyListener} as {@link KeyListener} and a
 * inner class {@link NavigateEffect} is used to navigate asynchronously. 
 */
public class ContainerCellEditor extends CellEditor {
	/** The adapted abstract editor. */
	private AbstractEditor _adaptedEditor = null;

	/** The nested editor listener. */
	private AbstractEditorListener _nestedEditorListener = null;

	/** The navigation controller. */
	private Navigable _navigable = null;

	/** Flag indicating whether the append mode is used. */
	private boolean _useAppendMode = false;

	/** Receiving editor modify events at first setting of a value. */
	private boolean _firstSetMarksModified = false;

	/**
	 * Create container for the passed {@link AbstractEditor} by adapting its event listener to this cell editor. Also
	 * effects like append mode are activated if wanted; the key listener for navigation are added too for text-field
	 * based content.
	 * 
	 * @param abstractEditor
	 *            The {@link AbstractEditor} to be used as adapted content editor.
	 * @param useAppendMode
	 *            Indicates whether the append mode must be used.
	 * @param firstSetMarksModified
	 *            indicates whether first data model set marks modified
	 * @param navigable
	 *            The Object holding the navigation method to use
	 */
	public ContainerCellEditor(final AbstractEditor abstractEditor, final boolean useAppendMode,
			final boolean firstSetMarksModified, final Navigable navigable) {
		setAdaptedEditor(abstractEditor);
		_useAppendMode = useAppendMode;
		_navigable = navigable;
		// Firing order matters: the nested listener is added last so no editor events reach this
		// cell editor while its fields are still being set.
		setFirstSetMarksModified(firstSetMarksModified);
		if (abstractEditor != null) {
			if (useAppendMode) {
				// The focus behaviour is replaced only when append mode is wanted and depends on
				// the paste area of the adapted editor.
				abstractEditor.setSetFocusBehavior(new SetFocusAndPrepareAppendEffect(abstractEditor
						.getPasteArea()));
			}
			// In Addition Text key listener for navigation are added if the adapted editor is a text field
			// based.
			if (isNavigable()) {
				// Arrow key navigation is added only when a navigable exists and the paste area is
				// a Text widget.
				final KeyListener listener = new NavigationKeyListener(navigable);
				abstractEditor.getPasteArea().addKeyListener(listener);
			}
			abstractEditor.addListener(getNestedEditorListener());
		}
	}

	/**
	 * Answers {@code true} if a navigable is set and the current adapted editor uses {@link Text} as its paste area.
	 * 
	 * @return {@code true} if the current adapted editor use {@link Text} as a composition {@link Widget}.
	 */
	private boolean isNavigable() {
		if (_navigable != null && getAdaptedEditor() != null && getAdaptedEditor().getPasteArea() != null
				&& getAdaptedEditor().getPasteArea() instanceof Text) {
			return true;
		}
		return false;

	}

	/**
	 * Not implemented.
	 * 
	 * @see org.eclipse.jface.viewers.CellEditor#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createControl(final Composite parent) {
		// No control of its own: the adapted editor supplies the widget, so CellEditor methods
		// that use the control see null.
		return null;
	}

	/**
	 * Disposes the adapted {@link AbstractEditor} if its control is still available and releases it.
	 */
	public void deactivate() {
		if (getAdaptedEditor() != null) {
			// Before deactivating check if the editor is disposed already.
			// The editor will be disposed when the table is disposed and then it can happen that the widget is
			// already disposed.
			if (CoreUIUtils.isWidgetAvailable(getAdaptedEditor().getControl())) {
				getAdaptedEditor().dispose();
				setAdaptedEditor(null);
			}
		}
	}

	/**
	 * Deactivates the adapted {@link AbstractEditor} before disposing this {@link ContainerCellEditor}.
	 * 
	 */
	@Override
	public void dispose() {
		// The adapted editor is released before the base class disposal.
		deactivate();
		super.dispose();
	}

	/**
	 * Get value safe from adapted editor.
	 * 
	 * @return safe value
	 */
	@Override
	protected Object doGetValue() {
		Object value = null;
		if (getAdaptedEditor() != null) {
			value = this.getAdaptedEditor().getValue();
		}
		return value;
	}

	/**
	 * Sets the focus of the adapted {@link AbstractEditor}, if there is one.
	 */
	@Override
	protected void doSetFocus() {
		if (getAdaptedEditor() != null) {
			getAdaptedEditor().setFocus();
		}
	}

	/**
	 * Get the {@link AbstractEditor} which is adapted by the Container Cell Editor.
	 * 
	 * @return The currently used adapted {@link AbstractEditor}.
	 */
	public AbstractEditor getAbstractEditor() {
		return getAdaptedEditor();
	}

	/**
	 * Not implemented.
	 * 
	 * @param validator
	 *            the validator
	 */
	@Override
	public void setValidator(final ICellEditorValidator validator) {
	}

	/**
	 * Set value safe for adapted editor and set the adapted editor as modified if set only one value to the editor and
	 * the first set flag is given.
	 * 
	 * @param value
	 *            value to be set
	 */
	@Override
	protected void doSetValue(final Object value) {
		if (getAdaptedEditor() != null) {
			getAdaptedEditor().setValue(value);
			this.setValueValid(getAdaptedEditor().isValueValid());
			// Mark as modified if only one value should be set to the editor
			if (isFirstSetMarksModified() && isValueValid()) {
				getAdaptedEditor().setModified(true);
				setFirstSetMarksModified(false);
			}
		}
	}

	/**
	 * Returns the adapted listener created lazy. This method implements an adapter for the passed
	 * {@link AbstractEditorListener} to be usable directly from the {@link ContainerCellEditor} by following mapping:
	 * <ul>
	 * <li>{@link AbstractEditorListener#applyEditorValue(AbstractEditor)} maps to the corresponding method of the
	 * {@link ContainerCellEditor} by calling method on superclass: <code>fireApplyEditorValue();</code></li>
	 * <li>{@link AbstractEditorListener#cancelEditor(AbstractEditor)} maps to the corresponding method of the
	 * {@link ContainerCellEditor} by calling method on superclass: <code>fireCancelEditor();</code></li>
	 * <li>{@link AbstractEditorListener#editorValueChanged(AbstractEditor, boolean, boolean)} maps to the corresponding
	 * method of the {@link ContainerCellEditor} by calling method on superclass:
	 * <code>fireEditorValueChanged(isAppendMode, isFirstSettingOfData);</code></li>
	 * </ul>
	 * 
	 * @return return the nested listener.
	 */
	protected AbstractEditorListener getNestedEditorListener() {
		if (_nestedEditorListener == null) {
			_nestedEditorListener = new NestedEditorListener();
		}
		return _nestedEditorListener;
	}

	/**
	 * Gets the adapted editor.
	 * 
	 * @return the adapted editor
	 */
	protected AbstractEditor getAdaptedEditor() {
		return _adaptedEditor;
	}

	/**
	 * Sets the adapted editor.
	 * 
	 * @param adaptedEditor
	 *            the new adapted editor
	 */
	protected void setAdaptedEditor(final AbstractEditor adaptedEditor) {
		_adaptedEditor = adaptedEditor;
	}

	/**
	 * Checks if is append mode used.
	 * 
	 * @return true, if is append mode used
	 */
	protected boolean isAppendModeUsed() {
		return _useAppendMode;
	}

	/**
	 * Gets the navigation controller.
	 * 
	 * @return the navigationController
	 */
	protected Navigable getNavigable() {
		return _navigable;
	}

	/**
	 * Return true if received modify events at first setting of a value.
	 * 
	 * @return return true if received modify events at first setting of a value.
	 */
	protected boolean isFirstSetMarksModified() {
		return _firstSetMarksModified;
	}

	/**
	 * Receiving modify events at first setting of a value.
	 * 
	 * @param firstSetMarksModified
	 *            firstSetMarksModified
	 */
	protected void setFirstSetMarksModified(boolean firstSetMarksModified) {
		_firstSetMarksModified = firstSetMarksModified;
	}

	/**
	 * A key listener implementation delegating the navigation to a {@link Navigable}. It is guarded with the
	 * check that code is only executed if no proposal of the adapted editor is opened and if the key code is one of
	 * LEFT, RIGHT, UP or DOWN.
	 */
	private final class NavigationKeyListener extends KeyAdapter {
		private final Navigable _keyListenerNavigable;

		/**
		 * Inner constructor, so that also the referenced instance of the {@link Navigable} is lexically
		 * final.
		 * 
		 * @param navigable
		 *            The Object holding the navigation method to use
		 */
		private NavigationKeyListener(final Navigable navigable) {
			_keyListenerNavigable = navigable;
		}

		/**
		 * @param keyEvent
		 * @see org.eclipse.swt.events.KeyListener#keyPressed(org.eclipse.swt.events.KeyEvent)
		 */
		@Override
		public void keyPressed(final KeyEvent keyEvent) {
			// ignore the keys while a proposal of the adapted editor is opened
			if (getAdaptedEditor() == null || !getAdaptedEditor().isProposalOpened()) {

				// only the arrow keys close the current editor and navigate
				if (keyEvent.keyCode == SWT.ARROW_LEFT
						|| keyEvent.keyCode == SWT.ARROW_RIGHT || keyEvent.keyCode == SWT.ARROW_UP
						|| keyEvent.keyCode == SWT.ARROW_DOWN) {
					// The adapted editor must not be null here; the guard above lets a null editor
					// through, and this call would fail on it.
					setValueValid(getAdaptedEditor().isValueValid());
					if (isValueValid()) {
						fireApplyEditorValue();
					} else {
						fireCancelEditor();
					}
					// make the container editor disappear
					deactivate();

					// Use effect since asynchronously the navigate to method have to be called, since a
					// "run in main..." results in a "widget disposed" exception.
					if (_keyListenerNavigable != null) {
						// Navigation runs later on the UI thread because the editor widget was
						// just disposed by deactivate; running it now raises a widget disposed
						// error.
						PlatformUI.getWorkbench().getDisplay()
								.asyncExec(new NavigateEffect(_keyListenerNavigable, keyEvent));
					}
				}
			}
		}
	}

	/**
	 * The effect calling navigate method on {@link Navigable} and using {@code Runnable}.
	 */
	private static final class NavigateEffect implements Runnable {
		private final Navigable _navigateEffectNavigable;
		private final KeyEvent _event;

		/**
		 * Instantiate Object with parameters.
		 * 
		 * @param navigable
		 *            The Object holding the navigation method to use
		 * 
		 * @param event
		 *            The key event.
		 */
		private NavigateEffect(final Navigable navigable, final KeyEvent event) {
			super();
			_navigateEffectNavigable = navigable;
			_event = event;

		}

		/**
		 * The effect of inner class doing the navigation on {@link Navigable} by calling its navigate method
		 * with the key code of the given {@link KeyEvent}.
		 * 
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {
			// Only the key code is read from the event when the runnable finally runs.
			_navigateEffectNavigable.doNavigate(_event.keyCode);
		}
	}

	/**
	 * Listener implementation of {@link AbstractEditorListener2} used to adapt the
	 * {@link AbstractEditorListener} functionality implemented and rebounded by {@link ContainerCellEditor} itself.
	 */
	private final class NestedEditorListener implements AbstractEditorListener2 {
		/**
		 * {@inheritDoc}
		 * 
		 * Set the value valid information explicitly before applying the value.
		 * 
		 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener2#applyEditorValue(AbstractEditor)
		 */
		@Override
		public void applyEditorValue(final AbstractEditor editor) {
			// Validity is copied from the editor first because fireApplyEditorValue reports the
			// cell editor's own valid state.
			setValueValid(editor.isValueValid());
			fireApplyEditorValue();

			// Navigate down after the value was applied
			if (getNavigable() != null) {
				// After applying, navigation always moves down, synchronously, unlike arrow key
				// navigation.
				getNavigable().doNavigate(SWT.ARROW_DOWN);
			}
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener2#cancelEditor(AbstractEditor)
		 */
		@Override
		public void cancelEditor(final AbstractEditor editor) {
			fireCancelEditor();
			// Cancel fires before deactivate so listeners still see the adapted editor.
			deactivate();
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener#editorValueChanged(AbstractEditor,
		 *      boolean, boolean)
		 */
		@Override
		public void editorValueChanged(final AbstractEditor editor, final boolean oldValidState,
				final boolean newValidState) {
			// The first set flag is passed as the second argument, so listeners learn whether this
			// change came from the first value setting.
			fireEditorValueChanged(isAppendModeUsed(), isFirstSetMarksModified());
		}

	}
}
