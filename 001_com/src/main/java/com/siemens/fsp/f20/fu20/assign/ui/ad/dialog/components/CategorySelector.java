package com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.components;

import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModelNode;
import com.siemens.fsp.f20.fu20.common.toolmodel.ModelDetailStore;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * This class selects category.
 * 
 */
public class CategorySelector extends Composite implements Selector {

	/**
	 * Label provider for the category combo; it takes its text from the "label.text" entry of a
	 * ModelDetailStore and shows no images.
	 */
	private static class CategorySelectorLabelProvider implements
			ILabelProvider {

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
		 */
		public Image getImage(Object element) {

			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.
		 * Object )
		 */
		public String getText(Object element) {

			// default String
			String result = "!!! NOT TEXT FOR ELEMENT !!!"; //$NON-NLS-1$
			// Elements that are not a ModelDetailStore keep the placeholder text, so such items
			// stand out in the combo.
			if (element instanceof ModelDetailStore) {
				// The cast assumes "label.text" holds a String; any other type throws
				// ClassCastException, while a missing entry yields null.
				result = (String) ((ModelDetailStore) element)
						.get("label.text"); //$NON-NLS-1$
			}

			return result;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse
		 * .jface.viewers.ILabelProviderListener)
		 */
		public void addListener(ILabelProviderListener listener) {

			// nothing to do here

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
		 */
		public void dispose() {

			// nothing to do here

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java
		 * .lang.Object, java.lang.String)
		 */
		public boolean isLabelProperty(Object element, String property) {

			return false;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse
		 * .jface.viewers.ILabelProviderListener)
		 */
		public void removeListener(ILabelProviderListener listener) {

			// nothing to do here

		}

	}

	/**
	 * Non-static inner class because getElements reaches the enclosing _comboViewer to set its
	 * enabled state.
	 */
	private class CategorySelectorContentProvider implements
			IStructuredContentProvider {

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {
			// nothing to do here
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse
		 * .jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
			// nothing to do here
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IStructuredContentProvider#getElements(
		 * java.lang.Object)
		 */
		public Object[] getElements(Object inputElement) {

			// An input that is not an AssignModelNode, including null, gives an empty combo, which
			// then ends up disabled.
			Object[] result = new Object[] {};

			if (inputElement instanceof AssignModelNode) {
				// The children of the node become the combo entries; the viewer orders them with
				// PrioritySorter.
				result = ((AssignModelNode) inputElement).getChildren()
						.toArray();
			}

			// enable the combo only if there is more than one category
			_comboViewer.getControl().setEnabled(result.length > 1);

			return result;
		}
	}

	private ComboViewer _comboViewer = null;

	/**
	 * constructor
	 * 
	 * @param parent
	 *            parent composite
	 * @param style
	 *            widget style
	 * @param focusListener
	 *            the focus listener of the combo
	 */
	public CategorySelector(final Composite parent, final int style,
			final FocusListener focusListener) {

		super(parent, style);

		// init group
		this.setLayout(new FillLayout());

		// The combo starts disabled and only becomes usable once getElements finds at least two
		// categories.
		_comboViewer = new ComboViewer(this);
		_comboViewer.getControl().setEnabled(false);
		_comboViewer.setLabelProvider(new CategorySelectorLabelProvider());
		// The content provider must come after the viewer is assigned, since getElements reads
		// _comboViewer.
		_comboViewer.setContentProvider(new CategorySelectorContentProvider());
		_comboViewer.setSorter(new PrioritySorter());
		// The caller's focus listener is attached to the inner combo control, because the
		// composite itself never takes focus.
		_comboViewer.getControl().addFocusListener(focusListener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.core.ui.interfaces.Refreshable#refresh()
	 */
	public void refresh() {
		// Only redraws; refreshing the combo entries needs a new call to setInput.
		if (_comboViewer != null
		    && CoreUIUtils.isWidgetAvailable(_comboViewer.getControl())) {
			// redraw the composite
			this.redraw();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable#setInput(java
	 * .lang.Object)
	 */
	@Override
	public void setInput(final Object input) {
		// Calls on a disposed combo are ignored, so late calls while the dialog closes are
		// harmless.
		if (CoreUIUtils.isWidgetAvailable(_comboViewer.getControl())) {
			_comboViewer.setInput(input);
			// The parent is laid out again because a new set of entries can change the combo's
			// preferred width.
			getParent().layout();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#addSelectionListener
	 * (org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	public void addSelectionListener(
	    final ISelectionChangedListener selectionListener) {
		if (CoreUIUtils.isWidgetAvailable(_comboViewer.getControl())) {
			_comboViewer.addSelectionChangedListener(selectionListener);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#removeSelectionListener
	 * (org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	public void removeSelectionListener(
	    final ISelectionChangedListener selectionListener) {
		if (CoreUIUtils.isWidgetAvailable(_comboViewer.getControl())) {
			_comboViewer.removeSelectionChangedListener(selectionListener);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#getSelection()
	 */
	@Override
	public ISelection getSelection() {
		// Stays null when the combo is gone, so callers must handle null as well as an empty
		// selection.
		ISelection result = null;
		if (CoreUIUtils.isWidgetAvailable(_comboViewer.getControl())) {
			result = _comboViewer.getSelection();
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#setSelection(org
	 * .eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void setSelection(final ISelection selection) {
		if (CoreUIUtils.isWidgetAvailable(_comboViewer.getControl())) {
			_comboViewer.setSelection(selection);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.assign.ui.ad.interfaces.Filterable
	 * #filterValue(java.lang.String, java.lang.String)
	 */
	public void filterValue(final String valueId, final String value) {
		// NOP
	}
}
