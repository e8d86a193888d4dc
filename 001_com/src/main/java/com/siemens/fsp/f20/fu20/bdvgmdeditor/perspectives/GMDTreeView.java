/*
 * Tree view for the GMD model of its perspective. Every model access (root, editing domain,
 * adapter factory, file name, dirty flag, save) goes through GMDModelHolder, keyed by the
 * perspective id. The dirty flag lives in the holder's EditorModelInfo, and the view fires
 * PROP_DIRTY when a save succeeds or the flag actually changes, so the workbench can update its
 * dirty marker.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.perspectives;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.core.editors.model.EditorModelInfo;
import com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.MultiEditorTreeView;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReferencedTmdElementList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorPart;

public class GMDTreeView extends MultiEditorTreeView {
	public static final String TREEVIEWID = "GMDEditorTreeMetadataViewID"; //$NON-NLS-1$

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		// Hides every GmdReferencedTmdElementList node, and with it that node's subtree, since the
		// tree does not expand a filtered element.
		final ViewerFilter[] filters = new ViewerFilter[] {
				new ViewerFilter() {
					@Override
					public boolean select(Viewer viewer, Object parentElement, Object element) {
						return !(element instanceof GmdReferencedTmdElementList);
					}
				}
		};
		getViewer().setFilters(filters);
		// Registering with the holder lets model changes reach this view's dirty-model listener.
		GMDModelHolder.getInstance().addGmdListener(getDirtyModelListener());
	}

	protected void updateModelInTree() {
		EditorModelInfo gmdInfo = GMDModelHolder.getInstance().getGmdInfo(getPerspectiveId());
		if (null != gmdInfo) {
			EObject gmdRootObj = gmdInfo.getEditorRoot();
			if (gmdRootObj instanceof GmdRoot) {
				GmdRoot gmdRoot = (GmdRoot) gmdInfo.getEditorRoot();
				if (null != gmdRoot) {
					setViewerInput(gmdRoot);
				}
			} else {
				// A root of any other type fails the assertion instead of being shown.
				Assert.isTrue(false, "Casting failed! EditorModelRoot is not a GmdRoot."); //$NON-NLS-1$
			}
		}
	}

	@Override
	public EditingDomain getEditingDomain() {
		return GMDModelHolder.getInstance().getDomain(getPerspectiveId());
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// PROP_DIRTY is fired only when saveGMD reports success, so a failed save sends no
		// notification.
		if (GMDModelHolder.getInstance().saveGMD(getPerspectiveId())) {
			firePropertyChange(IEditorPart.PROP_DIRTY);
		}
	}

	@Override
	public boolean isDirty() {
		EditorModelInfo gmdInfo = GMDModelHolder.getInstance().getGmdInfo(getPerspectiveId());
		// Without model info for this perspective, the view reports itself clean.
		return null == gmdInfo ? false : gmdInfo.isDirtyFlag();
	}

	public void refresh() {
		getViewer().refresh();
	}

	@Override
	protected ViewerSorter getViewerSorter() {
		return new GMDTreeViewerSorter();
	}

	@Override
	protected AdapterFactory getAdapterFactory() {
		return GMDModelHolder.getInstance().getAdapterFactory(getPerspectiveId());
	}

	@Override
	protected String getFileName() {
		EditorModelInfo gmdInfo = GMDModelHolder.getInstance().getGmdInfo(getPerspectiveId());
		return null == gmdInfo ? "" : gmdInfo.getFileName(); //$NON-NLS-1$
	}

	@Override
	protected void setDirty(boolean dirty) {
		EditorModelInfo gmdInfo = GMDModelHolder.getInstance().getGmdInfo(getPerspectiveId());
		// Fires only on a real change, so repeated setDirty(true) calls send a single
		// notification.
		if (null != gmdInfo && dirty != gmdInfo.isDirtyFlag()) {
			gmdInfo.setDirtyFlag(dirty);
			firePropertyChange(IEditorPart.PROP_DIRTY);
		}
	}
}
