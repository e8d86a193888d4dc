package com.siemens.fsp.f20.fu20.tmdeditor.ui.perspectives;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * Initial Perspective of TMD Editor: tree view and property view, editor area hidden
 * 
 */
public class TMDEditorPerspective implements IPerspectiveFactory {

	private final static float PROPERTY_VIEW_RATIO = .7f;
	/**
	 * The ratios are fractions of the hidden editor area each view takes, so the tree view gets
	 * 0.3 of the width on its left.
	 */
	private final static float TREE_VIEW_RATIO = .3f;
	
	/**
	 * Unique Identifier of the Perspective
	 */
	public final static String PERSPECTIVEID = "TMDEditorPerspective";
	
	@Override
	public void createInitialLayout(IPageLayout layout) {
		
		// Both views are placed relative to the editor area, so it must stay in the layout even
		// though it is hidden.
		final String ID_EDITOR_AREA = IPageLayout.ID_EDITOR_AREA;
		
		//hide default editor area provided by eclipse
		layout.setEditorAreaVisible(false);
		//fix tree view and property view on left hand side of perspective
		layout.setFixed(true);
		
		//TMDEditorTreeView
		layout.addView(TMDEditorTreeView.TREEVIEWID, IPageLayout.LEFT, TREE_VIEW_RATIO, ID_EDITOR_AREA);
		// disable close and move facility
		layout.getViewLayout(TMDEditorTreeView.TREEVIEWID).setCloseable(false);
		layout.getViewLayout(TMDEditorTreeView.TREEVIEWID).setMoveable(false);
		
		//TMDEditorPropertyView 
		layout.addView(TMDEditorPropertyView.PROPERTYVIEWID, IPageLayout.RIGHT, PROPERTY_VIEW_RATIO, ID_EDITOR_AREA);
		// disable close and move facility
		layout.getViewLayout(TMDEditorPropertyView.PROPERTYVIEWID).setCloseable(false);
		layout.getViewLayout(TMDEditorPropertyView.PROPERTYVIEWID).setMoveable(false);
	}
}
