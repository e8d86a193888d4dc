package com.siemens.fsp.f20.fu20.convertereditor.perspectives;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * ConverterTablePerspective is the special layout of views and actionsets for a particular context.
 * 
 * 
 * @see IPageLayout
 */
public class ConverterTablePerspective implements IPerspectiveFactory {

    /**
     * The tree view's title image key is built from this id, so renaming it also changes which
     * image is loaded.
     */
    public static final String PERSPECTIVEID = "ConverterEditorPerspective";
    // The ratios set to the views of this perspective, the sum must be one.
    private static final float CONVERTER_TREE_LAYOUT_RATIO = 0.3f;

    /**
     * The two ratios, 0.3 and 0.70, add up to 1.0, so the tree takes the left 30% and the property
     * view the remaining 70%.
     */
    private static final float CONVERTER_PROPERTY_LAYOUT_RATIO = 0.70f;

    /**
     * @see org.eclipse.ui.IPerspectiveFactory#createInitialLayout(org.eclipse.ui.IPageLayout)
     * 
     */
    public void createInitialLayout(IPageLayout layout) {
	// The editor area is hidden but still serves as the anchor that both views are placed against.
	layout.setEditorAreaVisible(false);
	// A fixed layout together with non-closeable, non-moveable views keeps the tree and property
	// panes always in this arrangement.
	layout.setFixed(true);

	// Add Converter Tree View
	layout.addView(ConverterTableTreeView.TREEVIEWID, IPageLayout.LEFT, CONVERTER_TREE_LAYOUT_RATIO, IPageLayout.ID_EDITOR_AREA);
	layout.getViewLayout(ConverterTableTreeView.TREEVIEWID).setCloseable(false);
	layout.getViewLayout(ConverterTableTreeView.TREEVIEWID).setMoveable(false);

	// Add Property Editor View
	layout.addView(ConverterTablePropertyView.PROPERTYVIEWID, IPageLayout.RIGHT, CONVERTER_PROPERTY_LAYOUT_RATIO, IPageLayout.ID_EDITOR_AREA);
	layout.getViewLayout(ConverterTablePropertyView.PROPERTYVIEWID).setCloseable(false);
	layout.getViewLayout(ConverterTablePropertyView.PROPERTYVIEWID).setMoveable(false);

    }
}
// End of class
