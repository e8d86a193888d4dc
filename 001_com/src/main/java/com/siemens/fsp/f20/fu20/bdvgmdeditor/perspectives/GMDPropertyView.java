/*
 * A property view bound to the perspective that was active when it was created. It accepts only
 * GMD tree views as selection sources, and only while that perspective is still active, and it
 * takes its adapter factory from the model holder for that perspective.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.perspectives;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.EditorPropertyView;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.ui.IWorkbenchPart;

public class GMDPropertyView extends EditorPropertyView {
	public static final String PROPERTYVIEWID = "GMDEditorPropertyViewID"; //$NON-NLS-1$
	private String _perspectiveId = null;

	// ---------------------------------------------------------------------------

	public GMDPropertyView() {
		// Captured once at construction; later checks compare against it, so a view created in one
		// perspective ignores parts while another perspective is active.
		_perspectiveId = CoreUIUtils.getActivePerspectiveId();
	}

	@Override
	protected boolean isWorkbenchPartCorrect(IWorkbenchPart part) {
		if (false == _perspectiveId.equals(CoreUIUtils.getActivePerspectiveId())) {
			return false;
		}
		if (!(part instanceof GMDTreeView)) {
			return false;
		}
		return true;
	}

	@Override
	protected AdapterFactory getAdapterFactory() {
		return GMDModelHolder.getInstance().getAdapterFactory(_perspectiveId);
	}

	public void refresh() {
		if (null != getPropertySheetPage()) {
			getPropertySheetPage().refresh();
		}
	}
}
