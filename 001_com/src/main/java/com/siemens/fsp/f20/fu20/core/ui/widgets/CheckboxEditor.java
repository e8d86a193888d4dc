/*
 * Edits a boolean through an SWT checkbox, with the value stored as the string "true" or "false".
 * A user toggle reaches the selection listener, then editOccured, then editorValueChanged, which
 * leads to doEditorValueChanged marking the editor modified and valid and writing the value to the
 * model. The ignored and mixed states show a grayed, checked box, and cleaning either state
 * restores a normal, unchecked box.
 */
package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.common.utils.BehaviouralProperties;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.effects.SetFocusToControlEffect;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Editor for a checkbox.
 */
public class CheckboxEditor extends AbstractEditor {
	
	/**
	 * DEBUG_GRAPHICS is read once when the class loads; when true, the default and mixed looks
	 * force a black foreground.
	 */
	private static final Log LOGGER = LogFactory.getLog(CoreUIPlugin.getDefault(), CheckboxEditor.class);
	
	private Button _checkbox;
	private SelectionListener _selectionListener;

	private static final boolean DEBUG_GRAPHICS = BehaviouralProperties.isDebugGraphicsEnabled();

	public static final int DEFAULT_CHECKBOXEDITOR_MASK = 0x20;
	
	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            The owning widget for the editor (composite).
	 * @param style
	 *            The widget style
	 */
	public CheckboxEditor(Composite parent, int style) {
		super(parent, style);
		
		this._selectionListener = null;

		// The cast relies on createControl returning a Button.
		this._checkbox = (Button) this.getControl();
		// getSelectionListener creates the listener lazily, which is why the field is set to null
		// just before.
		this._checkbox.addSelectionListener(this.getSelectionListener());
	}


	@Override
	protected Control createControl(Composite parent) {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(".createControl");
		}

		final Button checkbox = new Button(parent, this.getStyle());

		checkbox.setBackground(parent.getBackground());

		return checkbox;
	}


	@Override
	protected Object doGetValue() {
		String result = null;

		// Returns null once the checkbox is disposed, otherwise "true" or "false".
		if (CoreUIUtils.isWidgetAvailable(this._checkbox)) {
			final boolean value = this._checkbox.getSelection();

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(new StringBuilder(".doGetValue: <").append(value).append(">").toString());
			}

			result = Boolean.toString(value);
		}
		return result;
	}

	@Override
	protected void doMouseUpOccured() {
		//Intentionally blank
	}

	@Override
	protected void doReleaseFocus() {
		//Intentionally blank
	}

	@Override
	protected void doSetDefaultLook() {
		if (CoreUIUtils.isWidgetAvailable(this._checkbox)) {
			this._checkbox.setGrayed(false);
			if (DEBUG_GRAPHICS) {
				this._checkbox.setForeground(this._checkbox.getDisplay().getSystemColor(SWT.COLOR_BLACK));
			}
		}
	}


	@Override
	protected void doSetFocus() {
		if (CoreUIUtils.isWidgetAvailable(this.getControl())) {
			// Focus is set later through asyncExec, after the current event processing. The
			// setFocusTriggered flag is cleared even if the widget was disposed in the meantime.
			this.getControl().getDisplay().asyncExec(new Runnable() {
				@Override
				public void run() {
					if (CoreUIUtils.isWidgetAvailable(CheckboxEditor.this.getControl())) {
						SetFocusToControlEffect.setFocusToControl(CheckboxEditor.this.getControl());
					}
					CheckboxEditor.this.setSetFocusTriggered(false);
				}
			});
		}
	}


	@Override
	protected void doSetIgnoredValue() {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(".doSetIgnoredValue");
		}
		if (CoreUIUtils.isWidgetAvailable(this._checkbox)) {
			this._checkbox.setGrayed(true);
		}
		// The ignored state sets the grayed look and also checks the box.
		this.doSetValue(Boolean.TRUE.toString());
	}


	@Override
	protected void doSetValue(Object value) {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(new StringBuilder(".doSetValue: <").append(value).append(">").toString());
		}

		if (CoreUIUtils.isWidgetAvailable(this._checkbox)) {
			final boolean valueToSet;

			// Null and the empty string mean unchecked. Other values are cast to String, so a
			// non-String value throws ClassCastException. parseBoolean ignores case, so "TRUE"
			// checks the box, while "yes" or "1" leaves it unchecked.
			if (value == null || "".equals(value)) {
				valueToSet = false;
			}
			else {
				valueToSet = Boolean.parseBoolean((String) value);
			}

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(new StringBuilder(".doSetValue: <").append(valueToSet).append(">").toString());
			}

			this._checkbox.setSelection(valueToSet);
		}
	}


	private SelectionListener getSelectionListener() {
		if (this._selectionListener == null) {
			// The listener is created once and reused, so adding it again cannot add a second
			// instance.
			this._selectionListener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					if (LOGGER.isTraceEnabled()) {
						LOGGER.trace(".widgetSelected");
					}
					editOccured(event);
				}
			};
		}
		return this._selectionListener;
	}


	@Override
	protected void doCleanIgnoredValue() {
		this.doCleanValue();
	}


	@Override
	protected void doCleanMixedValue() {
		this.doCleanValue();
	}

	
	/**
	 * Cleaning removes the grayed look and leaves the box unchecked.
	 */
	private void doCleanValue() {
		this.doSetDefaultLook();
		this.doSetValue(Boolean.FALSE.toString());
	}

	@Override
	protected void doSetMixedValue() {
		if (CoreUIUtils.isWidgetAvailable(this._checkbox)) {
			this._checkbox.setGrayed(true);
			if (DEBUG_GRAPHICS) {
				this._checkbox.setForeground(this._checkbox.getDisplay().getSystemColor(SWT.COLOR_BLACK));
			}
		}
		this.doSetValue(Boolean.TRUE.toString());
	}

	
	/**
	 * Handles an edit occurrence in the checkbox.
	 */
	protected void editOccured(SelectionEvent event) {
		if (CoreUIUtils.isWidgetAvailable(this._checkbox)) {
			final boolean value = this._checkbox.getSelection();

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(new StringBuilder(".editOccured: <").append(value).append(">").toString());
			}

			final boolean oldValidState = this.isValueValid();
			// A checkbox selection is always a valid value, so the new state is fixed at true.
			final boolean newValidState = true;

			this.editorValueChanged(oldValidState, newValidState);
		}
	}

	@Override
	protected void doEditorValueChanged(boolean oldValidState, boolean newValidState) {
		this.setModified(true);
		this.setValueValid(newValidState);
		// The checkbox's current value is read back and set through setValue before the model is
		// updated.
		this.setValue(this.getValue(), true);
		
		//Write the value back into model...
		this.applyEditorValue();
	}


	@Override
	protected void initializeEditor() {
		// initializeEditor and unInitializeEditor add and remove the same four listeners, key,
		// traverse, focus and mouse, and only while the control exists.
		if (CoreUIUtils.isWidgetAvailable(this.getControl())) {
			this.getControl().addKeyListener(this.getKeyListener());
			this.getControl().addTraverseListener(this.getTraverseListener());
			this.getControl().addFocusListener(this.getFocusListener());
			this.getControl().addMouseListener(this.getMouseListener());
		}
	}

	@Override
	protected void unInitializeEditor() {
		if (CoreUIUtils.isWidgetAvailable(this.getControl())) {
			this.getControl().removeKeyListener(this.getKeyListener());
			this.getControl().removeTraverseListener(this.getTraverseListener());
			this.getControl().removeFocusListener(this.getFocusListener());
			this.getControl().removeMouseListener(this.getMouseListener());
		}
	}


	@Override
	public void setDefaultValue() {
		// The default value is unchecked.
		this.setValue(Boolean.FALSE.toString());
	}


	@Override
	public void setWidth(int width, boolean updateLayout) {
		//Intentionally blank...
	}
}
