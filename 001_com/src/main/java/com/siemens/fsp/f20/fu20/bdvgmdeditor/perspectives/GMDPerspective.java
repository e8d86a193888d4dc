/*
 * Lays out a fixed perspective with the editor area hidden and two views that cannot be closed or
 * moved: a tree view split off on the left and a property view on the right.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.perspectives;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class GMDPerspective implements IPerspectiveFactory {
	public static final String PERSPECTIVEID = "GMDEditorPerspective"; //$NON-NLS-1$
	private static final float HIGHER_RATIO = 0.7F;
	private static final float LOWER_RATIO = 0.3F;

	@Override
	public void createInitialLayout(IPageLayout layout) {
		String perspectiveId = layout.getDescriptor().getId();

		layout.setEditorAreaVisible(false);
		layout.setFixed(true);

		// Appending the perspective id after a colon makes it the secondary id, so each
		// perspective built by this factory gets its own view instances.
		String treeViewId = GMDTreeView.TREEVIEWID + ":" + perspectiveId; //$NON-NLS-1$
		layout.addView(treeViewId, IPageLayout.LEFT, LOWER_RATIO, IPageLayout.ID_EDITOR_AREA);
		layout.getViewLayout(treeViewId).setCloseable(false);
		layout.getViewLayout(treeViewId).setMoveable(false);

		String propertyViewId = GMDPropertyView.PROPERTYVIEWID + ":" + perspectiveId; //$NON-NLS-1$
		layout.addView(propertyViewId, IPageLayout.RIGHT, HIGHER_RATIO, IPageLayout.ID_EDITOR_AREA);
		layout.getViewLayout(propertyViewId).setCloseable(false);
		layout.getViewLayout(propertyViewId).setMoveable(false);
	}
}
