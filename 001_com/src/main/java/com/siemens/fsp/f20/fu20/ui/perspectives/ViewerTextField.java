package com.siemens.fsp.f20.fu20.ui.perspectives;

import com.siemens.fsp.f20.fu20.common.ui.adapters.UIFilter;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * Abstract base type for text fields filtering viewer elements
 * 
 */

public abstract class ViewerTextField extends PatternFilter
{

    /**
     * The filter message used for filtering
     */
    private String          _filterMessage   = ""; //$NON-NLS-1$

    /**
     * Viewer filter implementing the element visibility filtering
     */
    private final ViewerFilter  _uiFilter;

    /**
     * @return the filter message used for filtering the viewer elements
     */
    public String getFilterMessage()
    {
        // Starts as the empty string and is replaced by the constructor argument, so it is null
        // only if a null message is passed in.
        return _filterMessage;
    }

    /**
     * Constructor
     * 
     * @param aPerspectiveId
     *            the perspective ID the filter message is used
     * @param aFilterMessage
     *            the filter message to be used
     */
    public ViewerTextField(String aPerspectiveId, String aFilterMessage)
    {
        // The message is stored before setPattern so getFilterMessage and the active pattern
        // always agree after construction.
        _filterMessage = aFilterMessage;
        // Built once per instance from the perspective's category; a later change of perspective
        // needs a new text field.
        _uiFilter = getUIFilter(aPerspectiveId);
        setPattern(_filterMessage);
    }

    /**
     * Get the UI filter used for this viewer
     * 
     * @param aPerspectiveId
     *            the actual perspective
     * @return the UI filter
     */
    protected UIFilter getUIFilter(String aPerspectiveId)
    {
        return new UIFilter(//
                ModelHolder
                        .getInstance()
                        .getPresentationModelUtils()
                        .getFilter(
                                AbstractPerspective
                                        .toCategory(aPerspectiveId)));
    }

    @Override
    public boolean isElementVisible(Viewer aViewer, Object aElement)
    {
        // Final matching is left to subclasses, which bypasses the PatternFilter default match on
        // label text.
        return doIsElementVisible(aViewer, aElement);
    }

    /**
     * @param aViewer
     *            viewer to check element
     * @param aElement
     *            element to check
     * @return true if element is visible
     */
    protected abstract boolean doIsElementVisible(Viewer aViewer, Object aElement);

    /**
     * @param aViewer viewer where the filter is set
     * @return the appropriate content provider
     */
    protected ITreeContentProvider getContentProvider(Viewer aViewer)
    {
        // The provider is looked up only on the first call and then cached, so the viewer passed
        // on later calls is ignored once a value is stored.
        if (_contentProvider == null)
        {
            // Stays null when the viewer is not structured or its content provider is not a tree
            // provider; a null result is not cached, so the lookup repeats on the next call.
            _contentProvider = (aViewer instanceof StructuredViewer)
                    && (((StructuredViewer) aViewer).getContentProvider() instanceof ITreeContentProvider) ? //
                    (ITreeContentProvider) ((StructuredViewer) aViewer)
                                    .getContentProvider()
                    : null;
        }
        return _contentProvider;

    }

    /**
     * @param aViewer
     *            viewer where the filter is set
     * @return the appropriate label provider
     */
    protected ILabelProvider getLabelProvider(Viewer aViewer)
    {
        if (_labelProvider == null)
        {
            // The cast assumes any label provider of a structured viewer is an ILabelProvider;
            // other kinds fail with a ClassCastException here.
            _labelProvider = (aViewer instanceof StructuredViewer) ? //
                    (ILabelProvider) ((StructuredViewer) aViewer)
                            .getLabelProvider()
                    : null;
        }
        return _labelProvider;

    }

    /**
     * @return The filter used for designer
     */
    public ViewerFilter getUIFilter()
    {
        return _uiFilter;
    }

    /** content provider cache, never call directly use getContentProvider() instead */
    private ITreeContentProvider _contentProvider;

    /** label provider cache, never call directly use getLabelProvider() instead */

    private ILabelProvider       _labelProvider;

}
