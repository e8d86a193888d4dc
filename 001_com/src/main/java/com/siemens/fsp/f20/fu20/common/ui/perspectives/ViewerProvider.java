package com.siemens.fsp.f20.fu20.common.ui.perspectives;

import org.eclipse.jface.viewers.StructuredViewer;

/**
 * A part showing its content in a viewer.
 */
public interface ViewerProvider
{
    /**
     * @return the viewer of the part
     */
    StructuredViewer getViewer();
}
