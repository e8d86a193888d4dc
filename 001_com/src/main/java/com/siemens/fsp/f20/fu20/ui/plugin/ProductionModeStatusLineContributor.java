/*
 * Adds a status-line label that appears only when the authorization check reports production mode.
 * fill creates a yellow CLabel with black text and a tooltip, both read from the UI plugin's
 * resource strings, and sizes it to its preferred size for the parent's layout. When production
 * mode is off, fill adds nothing to the parent.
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

/**
 * A contribution item which displays the fact that the tool runs in production mode.
 */
public class ProductionModeStatusLineContributor extends ContributionItem {
	
	@Override
	public void fill(final Composite parent) {
					
		if (AuthorizationUtils.isInProductionMode()) {
			CLabel productionModeLabel = new CLabel(parent, SWT.SHADOW_NONE);
			productionModeLabel.setText(UIPlugin.getDefault().getResourceString(UIResourceKeys.PRODUCTION_MODE_LABEL_TEXT));
			productionModeLabel.setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_YELLOW));
			productionModeLabel.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_BLACK));
			productionModeLabel.setToolTipText(UIPlugin.getDefault().getResourceString(UIResourceKeys.PRODUCTION_MODE_LABEL_TOOLTIP));
			
			// A grid or row layout gets an explicit size hint equal to the label's computed
			// preferred size; any other parent layout leaves the label without layout data.
			if (productionModeLabel.getParent().getLayout() instanceof GridLayout) {
				final GridData gridData = new GridData();
				Point size = productionModeLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT);
				gridData.verticalAlignment = SWT.CENTER;
				gridData.widthHint = size.x;
				gridData.heightHint = size.y;
				productionModeLabel.setLayoutData(gridData);
			} else if (	productionModeLabel.getParent().getLayout() instanceof RowLayout) {
				Point size = productionModeLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT);
				RowData rowData = new RowData(size);
				productionModeLabel.setLayoutData(rowData);
			} 
			// Lays out the parent again so the new label takes its place in the status line.
			parent.layout(true);
		}
	}
}
