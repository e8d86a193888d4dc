/*
 * Ties the shared tree view behaviour to the TMD model: the model, editing domain, adapter factory
 * and dirty flag are all read through the TMDModelHolder singleton, and the view registers itself
 * there as a model listener. The superclass calls these hooks, while this view only adds its title
 * image and a sorter created on demand.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.ui.perspectives;

import com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.BDVEditorTreeView;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.widgets.Composite;

/**
 * Tree Viewer that presents the content of a TMD
 * @see com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.EditorTreeView
 */
public class TMDEditorTreeView extends BDVEditorTreeView {
	
    /**
     * Unique Identifier of the the TreeView
     */
	public final static String TREEVIEWID = "FU20TMDEditorTreeMedatadaViewID";
    
    
	/**
	 * Created on the first getViewerSorter call and reused for every later call.
	 */
	private ViewerSorter tmdTreeViewerSorter = null;
	
    /** 
     * Creates and sets title image in addition to super partControl creation.
     * 
     * @see org.eclipse.ui.part.ViewPart#createPartControl(org.eclipse.swt.widgets.Composite)
     */
    public void createPartControl(Composite parent)
    {
        super.createPartControl(parent);
        // Applied once the superclass has built the part controls.
        setTitleImage(CoreUIPlugin.getDefault().getResourceImage("global.resources.taskcard.TMDEditorPerspective"));
    }
 
	@Override
	public EditingDomain getEditingDomain() {
		return TMDModelHolder.getInstance().getDomain();
	}
	
	@Override
	protected ViewerSorter getViewerSorter() {
		if(tmdTreeViewerSorter == null) {
			tmdTreeViewerSorter = new TMDTreeViewerSorter();
		}		
		return tmdTreeViewerSorter;
	}
		
	@Override
	public boolean isDirty() {
		// With no model loaded the view reports not dirty instead of failing on the null model.
		if((TMDModelHolder.getInstance().getModel() != null) && 
			TMDModelHolder.getInstance().getModel().isDirty()) {
			return true;
		}		
		return false;	
	}
	
	@Override
	protected Object getModel() {
		return TMDModelHolder.getInstance().getModel();
	}

	@Override
	protected void registerAsModelListener() {
		TMDModelHolder.getInstance().addModelListener(this);
	}

	@Override
	protected void unRegisterAsModelListener() {
		TMDModelHolder.getInstance().removeModelListener(this);
	}

	@Override
	protected void setDirtyForModel(boolean isDirty) {
		// Requires a loaded model, since there is no null check here as there is in isDirty.
		TMDModelHolder.getInstance().getModel().setDirty(isDirty);
	}

	@Override
	protected AdapterFactory getAdapterFactory() {
		return TMDModelHolder.getInstance().getAdapterFactory();
	}

}
