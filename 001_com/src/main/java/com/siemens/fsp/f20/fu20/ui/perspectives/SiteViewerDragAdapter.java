package com.siemens.fsp.f20.fu20.ui.perspectives;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationElementLifecycleUtils;

import java.util.Iterator;

import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DragSourceEvent;

/**
 * Adapter for drag operations in the Site Viewer
 */
public class SiteViewerDragAdapter extends ViewerDragAdapter  {

	/**
	 * @param siteViewer the viewer which is to manage this drag adapter
	 */
	public SiteViewerDragAdapter(Viewer siteViewer) {
		super(siteViewer);
	}

	/**
	 * Cancels the drag if the selection contains UI elements or
	 * config elements that must not be copied or moved.
	 */
	@Override
	public void dragStart(DragSourceEvent event) {
		// super.dragStart sets the selection field that is checked below.
		super.dragStart(event);
		if (!(selection instanceof StructuredSelection)) {
			return;
		}

		Iterator<?> selectionIt = ((StructuredSelection) selection).iterator();
		while (selectionIt.hasNext()) {
			Object element = selectionIt.next();

			// A single UI element, or a config element that must not be copied or moved, cancels
			// the whole drag.
			if (element instanceof UIElement
					||(element instanceof ConfigElement && PresentationElementLifecycleUtils.isCopyOrMoveNotAllowed((ConfigElement) element))) {
				event.doit = false;
				// The selection is cleared so that no partial data is transferred after the
				// cancel.
				selection = StructuredSelection.EMPTY;
				return;
			}
		}
	}

}
