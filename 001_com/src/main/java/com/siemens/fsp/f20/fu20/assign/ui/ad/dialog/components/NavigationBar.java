package com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.components;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Navigation bar composite; its selector methods do nothing.
 *
 */
public class NavigationBar extends Composite implements Selector {

	/**
	 * This is the number of columns needed in {@link NavigationBar}
	 */
	private static final int GRID_LAYOUT_NUM_COL = 3;
	
	/** constructor.
	 * 
	 * @param parent the parent of this class.
	 * @param style the style of this class.
	 */
	public NavigationBar(final Composite parent, final int style) {
		
		// Only sets up a three-column grid; no child controls are created here.
		super(parent, style);
			
		final GridLayout gridLayout = new GridLayout();		
		// set layout columns 
		gridLayout.numColumns = GRID_LAYOUT_NUM_COL;		
		this.setLayout(gridLayout);
		final GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.verticalAlignment = SWT.CENTER;
		// The GridData assumes the parent uses a GridLayout; under another layout SWT can throw a
		// ClassCastException when laying out.
		this.setLayoutData(data);
		this.setVisible(true);
		
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Refreshable#refresh()
	 */
	public void refresh() {
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable#setInput(java.lang.Object)
	 */
	@Override
	public void setInput(Object input) {

	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#addSelectionListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	public void addSelectionListener(final ISelectionChangedListener selectionListener) {
		
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#removeSelectionListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	public void removeSelectionListener(
			final ISelectionChangedListener selectionListener) {
		
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#getSelection()
	 */
	@Override
	public ISelection getSelection() {
		// Always null; this bar offers no selection, and the other Selector methods do nothing.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#setSelection(org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void setSelection(final ISelection selection) {
		
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.assign.ui.ad.interfaces.Filterable#filterValue(java.lang.String, java.lang.String)
	 */
	public void filterValue(final String valueId, final String value) {
		
	}
}
