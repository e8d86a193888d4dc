/*
 * Adds a red label with yellow text to a status line area, but only while AuthorizationUtils
 * reports engineering mode; otherwise fill adds nothing. The label's text and tooltip come from
 * UIPlugin resource strings. Its layout data is sized to the label's preferred size and matches
 * whichever of GridLayout or RowLayout the parent uses.
 */
package com.siemens.fsp.f20.fu20.ui.plugin;

import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class EngineeringModeStatusLineContributor extends ContributionItem {
	
	@Override
	public void fill(Composite parent) {
		// The mode is checked each time fill runs, so the label appears only if engineering mode
		// is active when the contribution is filled.
		if (!AuthorizationUtils.isInEngineeringMode()) {
			return;
		}
		
		final CLabel engineeringModeLabel = new CLabel(parent, SWT.SHADOW_NONE);
		engineeringModeLabel.setText(UIPlugin.getDefault().getResourceString(UIResourceKeys.ENGINEERING_MODE_LABEL_TEXT));
		engineeringModeLabel.setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_RED));
		engineeringModeLabel.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_YELLOW));
		engineeringModeLabel.setToolTipText(UIPlugin.getDefault().getResourceString(UIResourceKeys.ENGINEERING_MODE_LABEL_TOOLTIP));
		
		// Depending on surrounding layout manager it might be necessary to set grid dimensions accordingly.
		// Currently supported  are: GridLayout, RowLayout
		if (engineeringModeLabel.getParent().getLayout() instanceof GridLayout) {
			GridData laneLabelGridData = new GridData();
			// The preferred size is computed after the text is set, so the hints fit the text.
			// With any other parent layout, no layout data is set.
			Point computeSize = engineeringModeLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			laneLabelGridData.verticalAlignment = SWT.CENTER;			
			laneLabelGridData.widthHint = computeSize.x;
			laneLabelGridData.heightHint = computeSize.y;
			engineeringModeLabel.setLayoutData(laneLabelGridData);
		} 
		else if (engineeringModeLabel.getParent().getLayout() instanceof RowLayout) {
			Point computedSize = engineeringModeLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			RowData rowData = new RowData(computedSize);
			engineeringModeLabel.setLayoutData(rowData);
		}

		// Re-lays out the parent and flushes cached sizes so the newly created label gets a
		// position and size.
		parent.layout(true);
	}
}
