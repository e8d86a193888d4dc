/*
 * Adapts an APTHyperlinkTable to the ExtendedSelector interface. Input and refresh go to the
 * table, and the selector registers itself as the table's removal callback. Each removed element
 * is sent to every soft-selection listener as a one-element selection. Regular selection calls do
 * nothing, and both selection getters return an empty selection.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview.view.impl;

import com.siemens.fsp.f20.fu20.applicationtemplates.ui.widgets.APTHyperlinkTable;
import com.siemens.fsp.f20.fu20.core.ui.adapters.StaticSelectionProvider;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ExtendedSelector;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

public class APTLinkElementSelector implements ExtendedSelector, ElementRemovedCallback
{
    private final APTHyperlinkTable _table;

    /**
     * Soft-selection listeners, which here receive removals. The copy-on-write list allows
     * listeners to be added or removed while an event is being delivered.
     */
    private List<ISelectionChangedListener> _deleteLinkListeners = new CopyOnWriteArrayList<ISelectionChangedListener>();


    public APTLinkElementSelector(APTHyperlinkTable table)
    {
        _table = table;
        // Registers this selector so the table reports removed elements through elementRemoved.
        _table.setDeleteListener(this);
    }


    @Override
    public void setInput(Object input)
    {
        _table.setInput(input);
    }


    public void refresh()
    {
        _table.fillTable(true);
    }


    @Override
    public void setSelection(ISelection selection)
    {

    }


    public void removeSelectionListener(ISelectionChangedListener selectionListener)
    {

    }


    public ISelection getSelection()
    {
        return StructuredSelection.EMPTY;
    }


    public void filterValue(String valueId, String value)
    {

    }


    public void addSelectionListener(ISelectionChangedListener selectionListener)
    {

    }


    @Override
    public void removeSoftSelectionListener(ISelectionChangedListener softSelectionListener)
    {

        _deleteLinkListeners.remove(softSelectionListener);
    }


    public ISelection getSoftSelection()
    {
        return StructuredSelection.EMPTY;
    }


    @Override
    public void addSoftSelectionListener(ISelectionChangedListener softSelectionListener)
    {
        _deleteLinkListeners.add(softSelectionListener);
    }


    public void addSoftSelection(ISelection selection, int state)
    {

    }


    @Override
    public void elementRemoved(ConfigElement element)
    {
        // Each removal fires one event that carries exactly that element.
        fireSoftSelectionChanged(Collections.singletonList(element));
    }


    protected void fireSoftSelectionChanged(List<?> elements)
    {
        // A null or empty list yields StructuredSelection.EMPTY rather than a new selection with
        // no items.
        ISelection selection = (elements != null) && !elements.isEmpty() ? new StructuredSelection(elements) :
            StructuredSelection.EMPTY;

        // The event's source is a StaticSelectionProvider that holds the same selection.
        SelectionChangedEvent event = new SelectionChangedEvent(new StaticSelectionProvider(selection), selection);

        for (ISelectionChangedListener listener : _deleteLinkListeners)
        {
            listener.selectionChanged(event);
        }
    }

}
