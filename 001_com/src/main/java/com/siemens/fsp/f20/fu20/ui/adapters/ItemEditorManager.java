package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The manager for item editors.
 *
 */
public class ItemEditorManager implements ModelListener {

    private static final Log LOGGER = LogFactory.getLog(UIPlugin
            .getDefault(), ItemEditorManager.class);
    
    /** Maps editors to the elements, which they edit. */
    private Map<ItemEditor, List<ConfigElement>> _editorToElement 
        = new HashMap<ItemEditor, List<ConfigElement>>();

    /** Maps elements to the editors, which edit them. */
    private Map<ConfigElement, List<ItemEditor>> _elementToEditor 
    = new HashMap<ConfigElement, List<ItemEditor>>();

    /**
     * Public constructor.
     */
    public ItemEditorManager() {
        ModelHolder.getInstance().addModelListener(this);
    }

    /**
     * Adds the item editor and maps it to the elements that it controls.
     * 
     * @param editor
     *            Editor, which controls the elements.
     * @param editedElements
     *            Elements, which should be controlled by the editor.
     */
    public void addEditor(ItemEditor editor, List<ConfigElement> editedElements) {
        if (editor == null) {
            return;
        }
        // An editor already added keeps its first element list; a second add is ignored.
        if (!_editorToElement.containsKey(editor)) {
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(new StringBuilder(".addEditor: editor: <").
                    append(editor).append(">, editedElements: <").
                    append(editedElements).append(">").toString());
            }
            // The list is copied so changes to the caller's list do not alter the mapping; a null
            // list fails here.
            _editorToElement.put(editor, new ArrayList<ConfigElement>(
                    editedElements));
            for (ConfigElement element : editedElements) {
                List<ItemEditor> editors;
                if (_elementToEditor.containsKey(element)) {
                    editors = _elementToEditor.get(element);
                } else {
                    editors = new LinkedList<ItemEditor>();
                    _elementToEditor.put(element, editors);    
                }
                editors.add(editor);
            }
            editor.refresh(editedElements);
        }
    }
    
    /**
     * Returns editors related to the given element. The returned list
     * may be empty.
     * 
     * @param element
     *           Element related to the returned editors. 
     * @return List of editors of all editors for the given element.
     */
    public List<ItemEditor> getEditors(ConfigElement element) {
        List<ItemEditor> usedEditors = Collections.emptyList();
        if (element != null) {
            if (_elementToEditor.containsKey(element)) {
                // The stored list itself is returned, so callers see later additions and must not
                // modify it.
                usedEditors = _elementToEditor.get(element);
            }
        }
        return usedEditors;
    }

    /**
     * Removes all references from the current editor manager to the objects
     * which should be removed. Plus removes the element modifier from the model
     * listeners.
     */
    public void dispose() {
        removeAllEditors();
        ModelHolder.getInstance().removeModelListener(this);
    }
    
    /**
     * Removes all editors stored by this object. Applied when the model is 
     * changed and editors are not valid any more.
     */
    public void removeAllEditors() {
        _editorToElement.clear();
        _elementToEditor.clear();
    }

    /**
     * Removes all stored data about editors. Applied when the model is changed
     * and editors are not valid any more.
     * 
     * @param evt
     *            Modelevent which invoked model changes and model removal.
     */
    public void modelChanged(ModelEvent evt) {
        removeAllEditors();
    }

    
    /**
     * Update editor values or application if a change in the model handled over
     * a not implemented update method.
     * 
     * @param msgs
     *            notification that contain the Configuration elements which
     *            changed status.
     */
    public void modelDetailChanged(ConfigurationChangedNotification[] msgs) {
        // Once an invalid element is found, this and all later editors are skipped, and remaining
        // editors are not refreshed in this call.
        boolean isUpdateRequired = true;
        for (Map.Entry<ItemEditor, List<ConfigElement>> editorEntry 
                : _editorToElement.entrySet()) {
            for (ConfigElement element : editorEntry.getValue()) {
                /*
                 * Model has been changed and the detailsview must not acces to
                 * the element over his URI, because the element where deleted.
                 */
                if (!PresentationUtils.isValidStatus(element.getStatus())
                        || (element.getAncestor("SiteElem") == null)) {
                    isUpdateRequired = false;
                    break;
                }
            }
            if (isUpdateRequired) {
                ItemEditor editor = editorEntry.getKey();
                editor.refresh(editorEntry.getValue());
            } else {
                break;
            }
        }
    }
}
