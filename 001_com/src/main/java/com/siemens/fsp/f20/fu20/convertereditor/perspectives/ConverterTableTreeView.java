package com.siemens.fsp.f20.fu20.convertereditor.perspectives;

import com.siemens.fsp.f20.fu20.convertereditor.model.ConverterTableModelHolder;
import com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.BDVEditorTreeView;
import com.siemens.fsp.f20.fu20.core.editors.ui.plugin.DirtyFlagAction;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.widgets.Composite;

/**
 * <pre>
 * ConverterTableTreeView
 * 
 * A class about the Tree View of the Converter Table.
 * </pre>
 *
 * @see BDVEditorTreeView
 */
public class ConverterTableTreeView extends BDVEditorTreeView {

	/**
	 * Both the perspective and the filter listener find this view by this id.
	 */
	public static final String TREEVIEWID = "ConverterEditorTreeMetadataViewID";
	/**
	 * The sorter is created lazily on first use and then reused.
	 */
	private ViewerSorter _sorter = null;
	
	//-----------------------------------------------------------------
	// @see org.eclipse.ui.IWorkbenchPart#createPartControl (org.eclipse.swt.widgets.Composite)
	/** 
	 * @param parent
	 *  A Tree has been created for the EMF model edition.
	 *  A TreeViewer looks at the model and display it into this previous Tree.
	 */
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		// The image key joins a fixed prefix with the perspective id, so the two must stay in
		// step.
		setTitleImage(CoreUIPlugin.getDefault().getResourceImage("global.resources.taskcard." + ConverterTablePerspective.PERSPECTIVEID));
	}
	
	// I: modelable
	//-----------------------------------------------------------------
	/** 
	 * @return AdapterFactory 
	 */
	protected AdapterFactory getAdapterFactory() {
		return ConverterTableModelHolder.getInstance().getAdapterFactory();
	}

	// I: modelable
	//-----------------------------------------------------------------
	/**
	 * @see com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.BDVEditorTreeView#getModel()
	 * @return object
	 */
	protected Object getModel() {
		return ConverterTableModelHolder.getInstance().getModel();
	}

	// @see com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.BDVEditorTreeView#getViewerSorter()
	/** 
	 * @return 
	 */
	protected ViewerSorter getViewerSorter() {
		// Creating the sorter only once keeps the same sorter instance across calls.
		if (_sorter==null) {
			_sorter = new ConverterTreeViewerSorter();
		}
		return _sorter;
	}
	
	// I: dirtiable
	//-----------------------------------------------------------------
	/** 
	 * @return boolean
	 */
	public boolean isDirty() {
		// The dirty state lives in the model holder, not in the view.
		return ConverterTableModelHolder.getInstance().isDirty();
	}
	
	// @see com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.BDVEditorTreeView#getEditingDomain()
	/**
	 * @return EditingDomain 
	 */
	public EditingDomain getEditingDomain() {
		return ConverterTableModelHolder.getInstance().getDomain();
	}

	//-----------------------------------------------------------------
	// @see com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.BDVEditorTreeView#registerAsModelListener()
	/** 
	 *  registerAsModelListener
	 */
	protected void registerAsModelListener() {
		// Registering with the shared holder lets model changes reach modelChanged; it must be
		// paired with the removal below.
		ConverterTableModelHolder.getInstance().addModelListener(this);
	}

	// @see com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.BDVEditorTreeView#unRegisterAsModelListener()
	/** 
	 * unRegisterAsModelListener
	 */ 
	protected void unRegisterAsModelListener() {
		ConverterTableModelHolder.getInstance().removeModelListener(this);
	}
	/**
	 * Only clearing is passed on: a true value is ignored here, so marking the model dirty has to
	 * happen elsewhere.
	 */
	protected void setDirtyForModel(boolean isDirty) {
		if (!isDirty) {
			ConverterTableModelHolder.getInstance().unSetDirty();
		}
	}
	
	
	//-----------------------------------------------------------------
	// @see com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.BDVEditorTreeView#modelChanged(com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent)
	/** 
	 * @param evt
	 */
	public void modelChanged(ModelEvent evt) {
		// Events raised by this view's own holder refresh the tree without touching the dirty
		// flag; events from any other source go through the parent's handling.
		if (ConverterTableModelHolder.getInstance().equals(evt.getSource())) {
			updateModelInTree(DirtyFlagAction.DO_NOTHING);
		} else {
			super.modelChanged(evt);
		}
	}
//End of class		
}
