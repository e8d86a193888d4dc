/*
 * Hosts one replaceable inner editor inside a one-column composite and presents it to callers as a
 * single editor. A ChameleonEditorFactory supplies the inner editor; when the factory reports
 * editorChanged, handleEditorChanged disposes the old inner editor and asks the factory for a new
 * one on the same composite and label. Most getters and setters pass straight through to the
 * current inner editor and do nothing, or return null, while there is none. The class also listens
 * to the inner editor and forwards its apply, cancel and value-changed events as its own, so outer
 * listeners see a single editor.
 */
package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.core.presentation.behaviors.FillBehavior;
import com.siemens.fsp.f20.fu20.core.presentation.validators.AbstractEditorValidator;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.validators.AbstractEditorVerifier;

import java.util.Collection;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Without a factory no inner editor is ever created, so every delegating method becomes a no-op:
 * getters return null, isValueValid returns true and isContinuous returns false.
 */
public class ChameleonEditor extends AbstractEditor implements AbstractEditorListener2 {
	
	private ChameleonEditorFactory _chameleonFactory;
	private AbstractEditor _innerEditor;
	
	private static final int INNER_COMPOSITE_COL_NUM = 1;

	
	public ChameleonEditor(Composite parent, ChameleonEditorFactory chameleonFactory, int style) {
		super(parent, style);
		
		if(chameleonFactory != null) {
			this._chameleonFactory = chameleonFactory;
			// The listener rebuilds only while this editor's control still exists, so a late
			// factory notification after disposal is ignored.
			this._chameleonFactory.setListener(new ChameleonEditor.ChameleonFactoryListener() {
				@Override
				public void editorChanged() {
					if(CoreUIUtils.isWidgetAvailable(getControl())) {
						handleEditorChanged(true);
					}
				}
			});
			// The initial build passes false, so the factory's create flag is false and the editor
			// is neither marked modified nor focused at construction.
			this.handleEditorChanged(false);
		}
	}


	@Override
	public void applyEditorValue(AbstractEditor abstractEditor) {
		// An apply from the inner editor marks this editor modified first, so the outer apply
		// reports a changed value.
		this.setModified(true);
		this.applyEditorValue();
	}

	@Override
	public void cancelEditor(AbstractEditor abstractEditor) {
		this.cancelEditor();
	}

	@Override
	public void editorValueChanged(AbstractEditor abstractEditor, boolean oldValidState, boolean newValidState) {
		this.editorValueChanged(oldValidState, newValidState);
	}

	
	@Override
	protected Control createControl(Composite parent) {
		// The composite becomes the parent for every inner editor that handleEditorChanged
		// creates, so its single-column grid holds one inner editor at a time.
		Composite innerComposite = new Composite(parent, this.getStyle());
		
		GridLayoutFactory.swtDefaults().numColumns(INNER_COMPOSITE_COL_NUM).equalWidth(false).applyTo(innerComposite);
		return innerComposite;
	}

	
	@Override
	public void dispose() {
		/*
		 * Don't listen to factory changes anymore...
		 */
		if(this._chameleonFactory != null) {
			// The listener is cleared before the factory is disposed, so the factory cannot
			// trigger a rebuild while this editor is being torn down.
			this._chameleonFactory.setListener(null);
			this._chameleonFactory.dispose();
			this._chameleonFactory = null;
		}
		
		/*
		 * Dispose the delegate
		 */
		if(this._innerEditor != null) {
			this._innerEditor.dispose();
		}
		
		super.dispose();
	}
	
	@Override
	protected void doCleanIgnoredValue() {
		this.doSetDefaultLook();
	}

	@Override
	protected void doCleanMixedValue() {
		this.doSetDefaultLook();
	}

	@Override
	protected void doEditorValueChanged(boolean oldValidState, boolean newValidState) {
		//Intentionally blank: 
		//handleEditorChanged() sets the valueValid flag.
		//There is no actual action to perform here.
	}
	
	
	@Override
	protected Object doGetValue() {
		Object value = null;
		// There is no value of its own; with no inner editor the value is null.
		if(this._innerEditor != null) {
			value = this._innerEditor.getValue();
		}
		return value;
	}

	@Override
	protected void doMouseUpOccured() {
		//Intentionally blank (delegate)
	}

	
	@Override
	protected void doReleaseFocus() {
		//Intentionally blank (delegate)
	}

	@Override
	protected void doSetDefaultLook() {
		if(this._innerEditor != null) {
			this._innerEditor.doSetDefaultLook();
		}
	}

	@Override
	protected void doSetFocus() {
		if(this._innerEditor != null) {
			this._innerEditor.setFocus();
		}
	}

	@Override
	protected void doSetIgnoredValue() {
		if(this._innerEditor != null) {
			this._innerEditor.setIgnoredValue();
		}
	}

	@Override
	protected void doSetMixedValue() {
		if(this._innerEditor != null) {
			this._innerEditor.setMixedValue();
		}
	}

	@Override
	protected void doSetValue(Object value) {
		if(this._innerEditor != null) {
			this._innerEditor.setValue(value);
		}
	}

	@Override
	public String getIgnoredValueFill() {
		// The fill strings, label provider, paste area, validator and verifier all come from the
		// current inner editor, so they change whenever the factory swaps it.
		return this._innerEditor != null ? this._innerEditor.getIgnoredValueFill() : null; 
	}

	@Override
	public ILabelProvider getLabelProvider() {
		return this._innerEditor != null ? this._innerEditor.getLabelProvider() : null; 
	}
	

	@Override
	public String getMixedValueFill() {
		return this._innerEditor != null ? this._innerEditor.getMixedValueFill() : null; 
	}

	@Override
	public String getNullValueFill() {
		return this._innerEditor != null ? this._innerEditor.getNullValueFill() : null; 
	}

	
	
	@Override
	public Control getPasteArea() {
		return this._innerEditor != null ? this._innerEditor.getPasteArea() : null; 
	}

	@Override
	public AbstractEditorValidator getValidator() {
		return this._innerEditor != null ? this._innerEditor.getValidator() : null; 
	}
	
	@Override
	public AbstractEditorVerifier getVerifier() {
		return this._innerEditor != null ? this._innerEditor.getVerifier() : null; 
	}

	@Override
	protected void initializeEditor() {
		// Listeners are attached only when the control is not a Composite; the control made by
		// createControl is a Composite, so no key, traverse or mouse listener is attached here.
		if(CoreUIUtils.isWidgetAvailable(this.getControl()) && !(this.getControl() instanceof Composite)) {
			this.getControl().addKeyListener(this.getKeyListener());
			this.getControl().addTraverseListener(this.getTraverseListener());
			this.getControl().addMouseListener(this.getMouseListener());
		}
	}

	@Override
	public boolean isContinuous() {
		// Continuous only if an inner editor exists and is itself continuous.
		if(this._innerEditor != null && this._innerEditor.isContinuous()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isValueValid() {
		// Invalid only when an inner editor exists and reports an invalid value; no inner editor
		// counts as valid.
		if(this._innerEditor != null && ! this._innerEditor.isValueValid()) {
			return false;
		}
		return true;
	}

	@Override
	public void setContinuous(boolean continuous) {
		if(this._innerEditor != null) {
			this._innerEditor.setContinuous(continuous);
		}
	}

	
	@Override
	public void setAllowedValues(Collection<String> allowedValues, boolean sortValues) {
		if(this._innerEditor != null) {
			this._innerEditor.setAllowedValues(allowedValues, sortValues);
		}
	}
	
	@Override
	public void setDefaultValue() {
		if(this._innerEditor != null) {
			this._innerEditor.setDefaultValue();
		}
	}

	@Override
	public void setIgnoredFillBehavior(FillBehavior ignoreFillBehavior) {
		if(this._innerEditor != null) {
			this._innerEditor.setIgnoredFillBehavior(ignoreFillBehavior);
		}
	}

	@Override
	public void setInvalidValueBehavior(InvalidValueBehavior invalidValueBehavior) {
		if(this._innerEditor != null) {
			this._innerEditor.setInvalidValueBehavior(invalidValueBehavior);
		}
	}

	@Override
	public void setLabel(CLabel label) {
		super.setLabel(label);
		// The label is shown only while an inner editor exists, matching the rule applied in
		// handleEditorChanged.
		label.setVisible(this._innerEditor != null);
		if(this._innerEditor != null) {
			this._innerEditor.setLabel(label);
		}
	}

	@Override
	public void setLabelProvider(ILabelProvider labelProvider) {
		if(this._innerEditor != null) {
			this._innerEditor.setLabelProvider(labelProvider);
		}
	}

	@Override
	public void setMixedFillBehavior(FillBehavior mixedFillBehavior) {
		if(this._innerEditor != null) {
			this._innerEditor.setMixedFillBehavior(mixedFillBehavior);
		}
	}

	@Override
	public void setNullFillBehavior(FillBehavior nullStringBehavior) {
		if(this._innerEditor != null) {
			this._innerEditor.setNullFillBehavior(nullStringBehavior);
		}
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		if(this._innerEditor != null) {
			this._innerEditor.setReadOnly(readOnly);
		}
	}

	/**
	 * The validator and verifier setters do nothing; the getters report the ones the inner editor
	 * holds.
	 */
	@Override
	public void setValidator(AbstractEditorValidator validator) {
		//Intentionally Empty
	}
	
	@Override
	public void setVerifier(AbstractEditorVerifier verifier) {
		//Intentionally Empty
	}

	@Override
	public void setWidth(int width, boolean updateLayout) {
		if(this._innerEditor != null) {
			// The inner editor is told not to lay out, so at most one layout runs, on this
			// editor's parent, and only when updateLayout is true.
			this._innerEditor.setWidth(width, false);
		}
		if(updateLayout) {
			this.callLayoutOnParent(this.getParent());
		}
	}
	
	
	/**
	 * The initialize flag is false from the constructor and true from a factory notification, and
	 * it is passed to the factory as its create argument. The old inner editor is unregistered
	 * before it is disposed, so none of its callbacks reach this editor during teardown. The label
	 * is captured first so the same label goes to the new inner editor.
	 */
	private void handleEditorChanged(boolean initialize) {
		/*
		 * If there is an editor already present, dispose it and unregister the listener.
		 */
		CLabel label = this.getLabel() instanceof CLabel ? (CLabel) this.getLabel() : null; 
		if(this._innerEditor != null) {
			this._innerEditor.removeListener(this);
			this._innerEditor.dispose();
			this._innerEditor = null;
		}
		
		/*
		 * Create a new Editor.
		 */
		if(this.getControl() instanceof Composite) {
			// The factory may return null; this editor then stays empty and hides its label.
			this._innerEditor = this._chameleonFactory.getEditor((Composite) this.getControl(), label, initialize);
			if(this._innerEditor != null) {
				this._innerEditor.addListener(this);
			}
		}
		
		
		/*
		 * The label is only visible if there is an inner editor
		 */
		if(CoreUIUtils.isWidgetAvailable(label) && label != null) {
			label.setVisible(this._innerEditor != null);
		}
		
		// After a factory-driven swap that produced an editor, the editor is marked modified and
		// the new inner editor gets focus. Otherwise, at construction or when no editor was
		// produced, the width is reset and the value is marked valid.
		if(initialize && this._innerEditor != null) {
			this.setModified(true);
			this._innerEditor.setFocus();
		} else {
			this.setWidth(-1);
			this.setValueValid(true);
		}
	}
	

	
	/*
	 * nested classes
	 */
	
	
	public interface ChameleonEditorFactory {
		/**
		 * The editor registers its listener here and passes null on dispose to stop notifications.
		 */
		void setListener(ChameleonEditor.ChameleonFactoryListener listener);
		
		/**
		 * Returns the editor to embed in the owner composite, or null for none.
		 */
		AbstractEditor getEditor(Composite owner, CLabel label, boolean create);
		
		void dispose();
	}
	
	/**
	 * Called by the factory whenever the editor it would supply has changed.
	 */
	public interface ChameleonFactoryListener {
		void editorChanged();
	}
}
