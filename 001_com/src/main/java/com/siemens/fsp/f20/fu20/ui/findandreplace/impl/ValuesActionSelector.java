package com.siemens.fsp.f20.fu20.ui.findandreplace.impl;

import com.siemens.fsp.f20.fu20.core.ui.adapters.BaseActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Spinner;

/**
 * Simple passive action selector, which converts events to action fired
 * events
 */
public class ValuesActionSelector extends BaseActionSelector
{
    /** Key which is set on the editor to identify associations between editors and model values */
    private String _editorIdKey = "";

    
    /** selection listener */
    private SelectionListener _selectionListener = new SelectionListener()
        {
            public void widgetSelected(SelectionEvent e)
            {
                processSelection(e);
            }


            public void widgetDefaultSelected(SelectionEvent e)
            {
                processSelection(e);
            }


            protected void processSelection(SelectionEvent se)
            {
                // Events from widgets that are no longer available are ignored, so no action fires
                // during disposal.
                if (CoreUIUtils.isWidgetAvailable(se.widget))
                {
                    doFire();
                }
            }
        };


    /** Editor listener */
    private final AbstractEditorListener _editorListener = new AbstractEditorListener()
        {
            @Override
            public void cancelEditor(AbstractEditor editor)
            {
                doFire();
            }


            @Override
            public void applyEditorValue(AbstractEditor editor)
            {
                doFire();
            }
        };


    /** Identifies the action */
    private int _actionId;

    /** Controls attached to selector */
    private Collection<Control> _controls = Collections.emptyList();

    /** Editors attached to selector */
    private Collection<AbstractEditor> _editors = Collections.emptyList();


    /**
     * Default CTOR
     * 
     * @param actionId
     *            SelectionAction Id
     * @param controls
     *            collection of controls
     * @param editors
     *            collection of editors
     * @param editorIdKey key of the editor id stored in the editor controls
     */
    public ValuesActionSelector(int actionId, Collection<Control> controls, Collection<AbstractEditor> editors, String editorIdKey)
    {
        _actionId = actionId;
        _editorIdKey = editorIdKey;
        // The field is assigned inside the loop header, so the given collection is stored as is,
        // not copied. Only spinners and buttons get the selection listener; other controls fire
        // nothing.
        for (Control control : _controls = controls)
        {
            if (control instanceof Spinner)
            {
                ((Spinner)control).addSelectionListener(_selectionListener);
            }
            else if (control instanceof Button)
            {
                ((Button)control).addSelectionListener(_selectionListener);
            }
        }
        // The editors still hold the empty default list here, so nothing is unregistered before
        // the new editors are attached.
        setEditors(editors);
    }


    /** Selection occurred */
    protected void doFire()
    {
        fireActionSelected(_actionId);
    }


    /**
     * Call this method for activating or refreshing the control.
     * 
     * @param controls
     *            collection of controls
     */
    public void setControls(Collection<Control> controls)
    {
        // The listener is removed from the previous controls before it is added to the new ones,
        // and each control carries it at most once.
        for (Control control : _controls)
        {
            if (control == null || control.isDisposed())
            {
                continue;
            }
            if (control instanceof Spinner)
            {
                ((Spinner)control).removeSelectionListener(_selectionListener);
            }
            else if (control instanceof Button)
            {
                ((Button)control).removeSelectionListener(_selectionListener);
            }
        }
        for (Control control : _controls = controls)
        {
            if (control instanceof Spinner)
            {
                ((Spinner)control).removeSelectionListener(_selectionListener);
                ((Spinner)control).addSelectionListener(_selectionListener);
            }
            else if (control instanceof Button)
            {
                ((Button)control).removeSelectionListener(_selectionListener);
                ((Button)control).addSelectionListener(_selectionListener);
            }
        }
    }


    /**
     * Setting of the editor belonging to the current selector
     * 
     * @param editors
     *            parameter editors
     */
    public final void setEditors(Collection<AbstractEditor> editors)
    {
        // reset old editors as we prepare to replace them by the new editors
        for (Iterator<AbstractEditor> iterator = _editors.iterator(); iterator.hasNext();)
        {
            // The old editors are unhooked before the list is replaced, so a removed editor no
            // longer fires actions or runs a stale focus behaviour.
            AbstractEditor singleEditor = iterator.next();
            singleEditor.removeListener(_editorListener);
            singleEditor.setSetFocusBehavior(null);
        }

        // The editors are copied, so later changes to the caller's collection do not affect this
        // selector.
        _editors = new LinkedList<AbstractEditor>(editors);
        for (Iterator<AbstractEditor> iterator = _editors.iterator(); iterator.hasNext();)
        {
            AbstractEditor singleEditor = iterator.next();
            singleEditor.addListener(_editorListener);
            // Every editor control must carry an Integer under the editor id key. A missing value
            // fails the assertion, and a value of another type throws ClassCastException.
            final Integer editorData = (Integer)singleEditor.getControl().getData(_editorIdKey);
            Assert.isNotNull(editorData, ".setEditors(Collection<AbstractEditor>), editors must contain Editor ID Key");
            singleEditor.setSetFocusBehavior(new Runnable()
            {
                @Override
                public void run()
                {
                    // Reads the controls at focus time rather than at registration, so it sees the
                    // latest collection passed to setControls.
                    for (Iterator<Control> iterator = _controls.iterator(); iterator.hasNext();)
                    {
                        Control singleControl = iterator.next();
                        if (singleControl instanceof Button)
                        {
                            // focusing the editor with id 1134 deselects all buttons
                            if (editorData == 1134) {
                                ((Button)singleControl).setSelection(false);
                            }
                        }
                    }
                    // Focusing any editor fires the action, whatever its id.
                    doFire();
                }
            });
        }
    }

}
