package com.siemens.fsp.f20.fu20.convertereditor.perspectives;

import com.siemens.fsp.f20.fu20.convertereditor.model.ConverterTableModelHolder;
import com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.EditorPropertyView;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.ui.IWorkbenchPart;

/**
 * <pre>
 * ConverterTablePropertyView
 * 
 * A class about the View of the properties of the Converter Table.
 * </pre>
 *
 * @see EditorPropertyView
 */
public class ConverterTablePropertyView extends EditorPropertyView {

	/**
	 * This id must match the view declared for the plugin, because the perspective places the view
	 * by this string.
	 */
	public static final String PROPERTYVIEWID = "ConverterEditorPropertyMetadataViewID";
	
	//-----------------------------------------------------------------
	// @see com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.EditorPropertyView#getAdapterFactory()
	/** 
	 * @return AdapterFactory
	 */
	protected AdapterFactory getAdapterFactory() {
		// The adapter factory is shared with the tree view through the same holder, so both views
		// label the model the same way.
		return ConverterTableModelHolder.getInstance().getAdapterFactory();
	}

	// @see com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.EditorPropertyView#isWorkbenchPartCorrect(org.eclipse.ui.IWorkbenchPart)
	/** 
	 * @param part
	 * @return 
	 */
	protected boolean isWorkbenchPartCorrect( IWorkbenchPart part ) {
		// Only selections coming from the converter tree view drive this property view; other
		// parts are ignored.
		return part instanceof ConverterTableTreeView;
	}

	// @see com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.EditorPropertyView#getPartId()
	/** 
	 * @return String
	 */
	protected String getPartId() {
		// The part id must be the tree view's id, so the property view follows that view.
		return ConverterTableTreeView.TREEVIEWID;
	}
//End of class	
}
