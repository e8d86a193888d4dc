package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.ui.adapters.AbstractEditorManager;
import com.siemens.fsp.f20.fu20.common.ui.adapters.ModelModifier;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.DetailsEditor;
import com.siemens.fsp.f20.fu20.common.ui.utils.EditorUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PathExpressionTargetWrapper;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationProblemManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationI18nUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Maps the selected elements and the editors used to edit and displays the
 * attribute values of its related elements in the editor.
 * 
 * 
 */
public class ElementModifier implements ModelListener, AbstractEditorManager, AbstractEditorListener {

    private static final Log LOGGER = LogFactory.getLog(UIPlugin
            .getDefault(), ElementModifier.class);
    
    /** Closing marker of a value in log messages. */
    protected static final String LOG_MSG_END = ">";

    private static final String EMPTY_STRING = "";

    /**
     * Editor that caused the change in model. If any other editor is answering
     * to change in model other edits won't be able to work properly.
     */
    private AbstractEditor _modifiedEditor = null;

    /**
     * Maps all existing editors in the details view to the ID of the
     * attribute that can be edited with the editor.
     */
    private final Map<AbstractEditor, String> _editorToAttribute 
    	= new HashMap<AbstractEditor, String>();

    /**
     * Maps all existing editors in the details view to their editable state.
     * This state is cached when they are added. Type: Editor, Value: Boolean.
     */
    private final Map<AbstractEditor, Boolean> _editorToEditableState 
    	= new HashMap<AbstractEditor, Boolean>();
    
    /**
     * Maps all existing editors in the details view to the list of the elements
     * whix can be edited with the editor.
     */
    private final Map<AbstractEditor, List<ConfigElement>> _editorToElement 
    	= new HashMap<AbstractEditor, List<ConfigElement>>();
    
    /**
     * Maps all added elements and the list of editors that can edit the
     * element.
     */
    private final Map<ConfigElement, List<AbstractEditor>> _elementToEditor 
                = new HashMap<ConfigElement, List<AbstractEditor>>();

    /**
     * Details editor which contains this element modifier. It displays the
     * status of the editors and is refreshed after model changes.
     */
    private DetailsEditor _detailsEditor = null;

    /**
     * Public constructor with one parameter.
     * 
     * @param detailsEditor
     *            Details Editor which contains this item editor.
     */
    public ElementModifier(DetailsEditor detailsEditor) {
        _detailsEditor = detailsEditor;
        ModelHolder.getInstance().addModelListener(this);
    }

    /**
     * Registers the editor for the attribute of the given elements and
     * displays the current value in the editor.
     * 
     * @param editor
     *            Editor to register. Editor should not be null, attName
     *            shoult not be null.
     * @param attName
     *            ID of the attribute.
     * @param editedElements
     *            List of edited elements.
     */
    public void addEditor(AbstractEditor editor, String attName,
            List<ConfigElement> editedElements) {

        // Null editor or attribute is ignored without effect; a null editedElements with non-null
        // editor would fail further down when copied.
        if ((editor == null) || (attName == null)) {
            return;
        }
        // Registering the same editor twice is a no-op, so the first attribute and element list
        // stay in force until removeEditor is called.
        if (!_editorToElement.containsKey(editor)) {
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(new StringBuilder(".addEditor: editor: <").
                    append(editor).append(">, attName: <").
                    append(attName).append(">").
                    append(", editedElements: <").append(editedElements).
                    append(LOG_MSG_END).toString());
            }
            // The list is copied so later changes to the caller's list do not alter which elements
            // this editor writes to.
            _editorToElement.put(editor, new ArrayList<ConfigElement>(
                    editedElements));
            _editorToAttribute.put(editor, attName);
            // Editable state is captured once here; setValue later restores read-only from this
            // cached value, not from the editor's current state.
            _editorToEditableState.put(editor, editor.isEditable());

            
            for (ConfigElement element : editedElements) {
                // An element already mapped keeps its existing editor list, whatever its status;
                // otherwise a new list holding only this editor is created.
                _elementToEditor.computeIfAbsent(element, key -> new ArrayList<AbstractEditor>()).add(editor);
                
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(new StringBuilder(".addEditor: element: <").
                        append(PresentationI18nUtils.getElementLongName(element)).
                        append(">").
                        toString());
                    ListIterator<AbstractEditor> editorIt = 
                    	getElementsEditors(element).listIterator();
                    while (editorIt.hasNext()) {
                        AbstractEditor elEditor =  editorIt.next();
                        LOGGER.trace(new StringBuilder(".addEditor: index: <").
                            append(editorIt.previousIndex()).append(">").
                            append(", editor: <").append(elEditor).
                            append(">").
                            toString());
                    }

                }
            }

            // The value is shown before the listener is attached, so filling the editor does not
            // feed back into applyEditorValue.
            setValue(editor, true);

            editor.addListener(this);

        }

    }


    /**
     * Sets new value for each element presented by the editor. If the element
     * is the same model object as the value for the model is changed.
     * 
     * @param editor
     *            Editor which generated the change.
     */
    public void applyEditorValue(AbstractEditor editor) {
        if ((editor != null) && (editor.isEditable()) 
                && (editor.getValue() != null)) {
            
            Object value = editor.getValue();
            String attName = _editorToAttribute.get(editor);
            
            
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(new StringBuilder(".applyEditorValue: ").
                    append("attName: <").append(attName).append(">").
                    append(", new value: <").append(value).append(">").
                    toString());
            }
            // Marks the source editor so modelDetailChanged skips refreshing it while the model
            // change it caused is being handled; cleared again at the end.
            _modifiedEditor = editor;

            // Assumes the editor was registered through addEditor; an unregistered editor gives a
            // null list here and fails.
            List<ConfigElement> elements = _editorToElement.get(editor);
            if (!elements.isEmpty()) {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(new StringBuilder(".applyEditorValue: ").
                        append("TTTTT: <").
                        append(System.currentTimeMillis()).append(">, ").
                        append("element: <").append(
                        PresentationI18nUtils.getElementLongName(
                                elements.get(0))).append(">").
                        toString());
                }                
                getElemsAndChangeValue(value, attName, elements);
            }
            // The widget may have been disposed by the model change, so the editor is only
            // refreshed when its control still exists.
            if (CoreUIUtils.isWidgetAvailable(editor.getControl())) {
                setValue(editor, false);
            }
            _modifiedEditor = null;
        }
    }

    /**
     * This method determines elements and their features. 
     * 
     * @param value
     *            Value that should be set to the edited feature.
     * @param attName
     *            Name of the attribute that was edited.
     * @param elements
     *            Elements to edit.
     */
    private void 
    getElemsAndChangeValue(Object value, String attName,
            List<ConfigElement> elements) {
        
        List<ConfigElement> modifiedElements = elements;
        String featureName = attName;

        // For virtual properties the written elements and feature name come from the
        // path-expression target, not from the edited elements themselves.
        if (isVirtualProperty(attName)) {
            modifiedElements = new LinkedList<ConfigElement>();

            PathExpressionTargetWrapper targetWrapper = 
                addAllModifiedElements(attName, elements, modifiedElements);
            if (targetWrapper != null) {
                featureName = targetWrapper.getFeatureName();
            }
        }

        // Requires at least one modified element; an empty target list makes get(0) fail. The
        // feature is looked up on the first element's type only and applied to all.
        Feature feature = 
                modifiedElements.get(0).getElementType().
                getFeature(featureName);
        
        if (feature == null) {
            String elementLongName = 
                    PresentationI18nUtils.getElementLongName(elements.get(0));
            LOGGER.error(new StringBuilder(".applyEditorValue: The feature: <").
                    append(attName).append("> doesn't exists on the element: <").
                    append(elementLongName).append(">").toString());
        } else {
            ModelModifier.changeValueInModel(modifiedElements, feature, value);
        }
    }

    /**
     * Collects all elements modified with the simple change.
     * Virtual properties using PathExpression might change values on other
     * elements, so all such related elements must be identified and modified.
     * 
     * @param attName
     *            Attribute name used by the editor.
     * @param elements
     *            Element edited with the editor.
     * @param modifiedElements 
     *            List of the modified elements.
     * @return targetWrapper
     *          PathExpressionTargetWrapper containing information about the
     *          modified elements.
     */
    private PathExpressionTargetWrapper
    addAllModifiedElements(String attName, List<ConfigElement> elements,
            List<ConfigElement> modifiedElements) {
        
        PathExpressionTargetWrapper targetWrapper = null;
        
        // Each element's targets are appended, so duplicates are possible; only the last element's
        // wrapper is returned and supplies the feature name.
        for (ConfigElement element : elements) {
            targetWrapper = PresentationUtils.getPathExpressionTargetWrapper(element, attName);
            modifiedElements.addAll(targetWrapper.getAllElements());
        }
        return targetWrapper;
    }

    /**
     * set last valid value in case of invalid input value for an editor and
     * log a message.
     * 
     * @param editor
     *            editor which validate user input.
     */
    public void cancelEditor(AbstractEditor editor) {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(".cancelEditor");
        }
        // Setting _modifiedEditor keeps model notifications raised during the reset from
        // refreshing this same editor again.
        _modifiedEditor = editor;
        setValue(editor, true);
        _modifiedEditor = null;
    }

    /**
     * Removes all reference from the current element modifier to the objects
     * which should be removed. Plus removes the element modifier from the model
     * listeners.
     */
    public void dispose() {
        removeAllEditors();
        _detailsEditor = null;
        ModelHolder.getInstance().removeModelListener(this);
    }

    /**
     * Forces all editors stored by this managet to end their editing state.
     * 
     * @param applyChanges
     *            True if all the changes applied in the editors should be
     *            applied in the model, false otherwise.
     */
    public void forceEndOfEditing(boolean applyChanges) {
        for (AbstractEditor editor : _editorToElement.keySet()) {            
            editor.forceEndOfEditing(applyChanges);
        }
    }

    /**
     * Finds attribute editor for a given element and attribute.
     * 
     * The catched attribute editor must not be set at each time, but
     * has to be calculate.
     * 
     * @param element
     *            Element which is edited in the attribute editor.
     * @param attName
     *            Attribute which is editedin the given editor.
     * @return AbstractEditor which edit the given attribute of the given
     *         element.
     */
    public AbstractEditor getEditor(ConfigElement element, String attName) {

        AbstractEditor editor = null;

        Assert.isNotNull(element);
        Assert.isNotNull(attName);

        // Returns null unless the element is READ_WRITABLE and mapped; for an unknown non-empty
        // attribute it also returns null.
        if (isElementEdited(element)) {
            if (isFeatureEdited(attName)) {
                editor = getEditedFeatureEditor(element, attName);
            } else {

                // Element editor
                if (EMPTY_STRING.equals(attName)) {
                    
                    for (AbstractEditor testedEditor : getElementsEditors(element)) {
                        if (testedEditor.isEditable()) {
                            editor = testedEditor;
                            break;
                        }
                        // Falls back to the first editor in the list when none is editable; an
                        // editable one later in the list still wins.
                        if (editor == null) {
                            editor = testedEditor;
                        }
                    }
                }
            }
        }
        return editor;
    }

    /**
     * Finds attribute editor for a given element and attribute. This 
     * method is called if the feature is edited. 
     * 
     * @param element
     *            Element edited by the editor.
     * @param attName
     *            Attribute name edited by the editor.
     * @return Editor which corresponds to the element and the attribute.
     */
    private AbstractEditor getEditedFeatureEditor(ConfigElement element, 
            String attName) {
        AbstractEditor editor = null;
        for (AbstractEditor testedEditor : getElementsEditors(element)) {
            if (!_editorToAttribute.containsKey(testedEditor)) {
                continue;
            }
            String testedAttName = _editorToAttribute.get(testedEditor);

            if (testedAttName.equals(attName)) {
                editor = testedEditor;
                break;
            }
        }
        return editor;
    }

    /**
     * Get all editors used to edit attributes on the element.
     * 
     * @param element
     *            Element modified by the editors.
     * @return All editors which modify the element.
     */
    private List<AbstractEditor> getElementsEditors(ConfigElement element) {
        return _elementToEditor.containsKey(element) ? _elementToEditor
                .get(element) : Collections.<AbstractEditor> emptyList();
    }

    /**
     * Test if the feature is edited by any editor on any element.
     * 
     * @param attName
     *            Attribute tested if it is edited.
     * @return True if anys editor modifies the feature value, false otherwise.
     */
    private boolean isFeatureEdited(String attName) {
        return _editorToAttribute.containsValue(attName);
    }

    /**
     * Test if the element is edited by any editor on any attribute.
     * 
     * @param element
     *            Element tested if it is edited.
     * @return True if anys editor modifies the element, false otherwise.
     */
    private boolean isElementEdited(ConfigElement element) {

        // Elements in any status other than READ_WRITABLE are treated as not edited even when
        // editors are mapped to them.
        boolean result = (element != null)
                && (ConfigElement.Status.READ_WRITABLE.equals(element.getStatus()));

        return (result && (_elementToEditor.containsKey(element)));
    }

    /**
     * Returns whether the feature value should be ignored.
     * @param elements
     *            Editor elements.
     * @param attName
     *            Attribute's name for which value is checked
     * @return true or false
     */
    private static boolean isValueIgnored(Collection<?> elements, String attName) {
        boolean result = false;
        Iterator<?> elementIt = elements.iterator();
        // Stops at the first element that lists the attribute among its ignored features, so one
        // match marks the whole selection as ignored.
        while (elementIt.hasNext()) {
            ConfigElement singleElement = (ConfigElement) elementIt.next();
            for (Feature ignoredFeature 
            		: PresentationProblemManager.getInstance().getIgnoredFeatures(singleElement)) {
            	 if (ignoredFeature.getName().equals(attName)) {
            		 result = true;
            		 break;
            	 }
            }
            if (result) {
                break;
            }
        }
        return result;
    }

  
    /**
     * Update editor values or application if a change in the model handled over
     * a not implemented update method
     * 
     * @param msgs
     *            notification that contain the Configuration elements which
     *            changed status.
     */
    public void modelDetailChanged(ConfigurationChangedNotification[] msgs) {
        if (msgs.length == 0) {
            return;
        }
        boolean isUpdateRequired = false;

        for (int i = 0; i < msgs.length; i++) {
            // One notification needing an update is enough; the rest are not inspected.
            isUpdateRequired = isUpdateRequired(msgs[i]);
            if (isUpdateRequired) {
                break;
            }
        }

        if (isUpdateRequired) {
            // Even when an update is needed, nothing is refreshed if any shown element has been
            // removed from the model.
            isUpdateRequired = areEditedElemValid();
        }

        if (isUpdateRequired) {
            for (AbstractEditor editor : _editorToAttribute.keySet()) {
                // The editor whose change triggered this notification is skipped so its
                // in-progress input is not overwritten.
                if (!editor.equals(_modifiedEditor)) {
                    setValue(editor, true);
                }
            }
            refreshDetailsEditor();
        }
    }

    /**
     * Tells if the elements handled by all editors are still valid and not
     * removed from the model.
     * 
     * @return True if all elements are valid, false otherwise.
     */
    private boolean areEditedElemValid() {
        boolean isUpdateRequired = true;

        /*
         * Model has been changed and the detailsview must not acces to the
         * element over his URI, because the element where deleted
         */
        for (ConfigElement element : _elementToEditor.keySet()) {
            // An element without a SiteElem ancestor is taken as detached from the model, so the
            // view is stale and must not be refreshed.
            if (!PresentationUtils.isValidStatus(element.getStatus())
                    || (element.getAncestor("SiteElem") == null)) {

                isUpdateRequired = false;
                LOGGER
                        .debug(".modelDetailChanged: Details editor is outdated - do not refresh.");
                break;

            }
        }
        return isUpdateRequired;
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
     * Refresh title and layout of the details view.
     */
    private void refreshDetailsEditor() {
        _detailsEditor.refreshTitle();
        _detailsEditor.refreshLayout();
    }

    /**
     * Removes all stored data about editors.
     */
    public void removeAllEditors() {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".removeAllEditors: elements: <").
                    append(_elementToEditor.keySet()).append(LOG_MSG_END).
                    toString());
        }
        _editorToAttribute.clear();
        _editorToEditableState.clear();
        _editorToElement.clear();
        _elementToEditor.clear();
    }

    /**
     * Removes hashtable for given editor in DetailsEditor.
     * 
     * @param editor
     *            Editor for which its data should be removed from all caches.
     */
    public void removeEditor(AbstractEditor editor) {
        _editorToAttribute.remove(editor);
        _editorToEditableState.remove(editor);

        // Throws if the editor was never added, because get returns null for unknown editors.
        for (ConfigElement element : _editorToElement.get(editor)) {
            List<AbstractEditor> editorsForElement = _elementToEditor
                    .get(element);

            Iterator<AbstractEditor> editorIt = editorsForElement.iterator();
            while (editorIt.hasNext()) {
                if (editor.equals(editorIt.next())) {
                    editorIt.remove();
                }
            }
            
            // Elements with no remaining editors are dropped so isElementEdited reports them as no
            // longer edited.
            if (editorsForElement.isEmpty()) {
                _elementToEditor.remove(element);
            }
        }
        _editorToElement.remove(editor);
    }

    /**
     * Sets new value to the given attribute. Depending on elements
     * used by the editor, where there are the same values the new value
     * will be displayed (or it will be checked, or the combo will be
     * with the proper element, etc). If the values are mixed, then
     * the editor will be set in mixed state.
     * 
     * @param editor
     *            Editor for which we display the value.
     * @param refreshEditor 
     *            Flag setting if the method is called by other object
     *            (e.g. by another editor).
     */
    private void setValue(AbstractEditor editor, boolean refreshEditor) {

        boolean sortValues = false;
        Assert.isNotNull(editor);
        // Only registered editors may be filled; callers must add the editor before calling this.
        Assert.isTrue(_editorToElement.containsKey(editor));

        String attName = _editorToAttribute.get(editor);
        
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".setValue: attName: <").
                append(attName).append(LOG_MSG_END).
                toString());
        }
        List<ConfigElement> editedElements = _editorToElement.get(editor);
        ModelHolder modelHolder = ModelHolder.getInstance();
        if ((editedElements != null) && (modelHolder.getModel() != null)) {
        	List<String> allowedValues = PresentationFilteringUtils.getAllowedValues(editedElements, attName);
            // Virtual properties never show the ignored state, even if the attribute is ignored on
            // the elements.
            if (!isVirtualProperty(attName) && isValueIgnored(editedElements,attName)) {
                editor.setAllowedValues(allowedValues, sortValues);
                editor.setIgnoredValue();
                _detailsEditor.displayStatus(editor, Collections.emptyList());
            } else {
                Object value = getValueToBeDispalyed(editedElements, attName);
                if (!(value instanceof PresentationUtils.MixedValue)) {
                    if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".setValue: value: <").
                            append(value).append(LOG_MSG_END).
                            toString());
                    }
                    // A current value not among the allowed values is appended so the editor can
                    // still show it.
                    if (value instanceof String && !allowedValues.contains(value)) {
                        allowedValues.add((String) value);
                    }
                    editor.setAllowedValues(allowedValues, sortValues);
                    // The editor that made the change (refreshEditor false) keeps its own input
                    // unless it was showing the ignored marker.
                    if (refreshEditor || editor.isValueIgnored()) {
                        editor.setValue(value);
                        editor.setReadOnly(!_editorToEditableState.get(editor)
                                .booleanValue());
                    }
                    EditorUtils.refreshErrorStatus(editor, editedElements,
                            attName, _detailsEditor);
                } else {
                    editor.setAllowedValues(allowedValues, sortValues);
                    editor.setMixedValue();
                }
            }
        }
    }


    /**
     * Tests if the attribute name contains a few attribute names.
     * Such a property name would indicate that virtual property is needed
     * to modify the values in the model.
     * 
     * @param attName  Attributes name. 
     * @return True if this is virtual property.
     */
    private static boolean isVirtualProperty(String attName) {
        // True when the name splits on "||" into several parts, e.g. "a||b" gives two parts, or
        // when it is a path expression.
        return (attName.split("[|]{2}").length > 1) 
                || (PathExpressionUtils.isPathExpression(attName));
    }
    
    /**
     * Returns the converted value shared by all the elements, or a mixed
     * value marker if the values differ.
     * 
     * @param editedElements  - list of elements to calculate the value to display
     * @param attName  - attribute name which will check
     * @return the common value or a mixed value
     */
    private static Object getValueToBeDispalyed(final List<?> editedElements, final String attName) {
        boolean stillTheSame = true;
        Object value = null;
        boolean isNull = false;

        ListIterator<?> elementsIt = editedElements.listIterator();
        // Stops at the first difference; a mix of null and non-null values, e.g. null then "5",
        // also ends as mixed.
        while (elementsIt.hasNext() && stillTheSame) {
            ConfigElement element
            	= (ConfigElement) elementsIt.next();
            Assert.isNotNull(element);
                PathExpressionTargetWrapper targetWrapper = 
                    PresentationUtils.getPathExpressionTargetWrapper(element, attName);
                Object objValue = targetWrapper.getValue();
                if (objValue == null) {
                    if (value == null) {
                        isNull = true;
                    } else {
                        value = null;
                        stillTheSame = false;
                    }
                } else if (objValue instanceof PresentationUtils.MixedValue) {
                    stillTheSame = false;
                } else if (isNull) {
                    stillTheSame = false;
                    value = null;
                } else {
                    // This conversion result is only traced and then discarded; the value used is
                    // converted again below.
                    if (objValue instanceof List<?>) {
                        try {
                            Object newValue 
                            	= TypeConverterService.getInstance().convertToType(objValue, EMPTY_STRING);
                            if (LOGGER.isTraceEnabled()) {
                                LOGGER.trace(new StringBuilder(".getValueToBeDispalyed: newValue: <").
                                    append(newValue).append(LOG_MSG_END).
                                    toString());
                            } 
                        } catch (ConvertException convertException) {
                            ExceptionHandlerService.getInstance().
                                handleException(convertException);
                        }
                    }
                    Object newValue = null;
                    // A failed conversion is reported and leaves newValue null, which then counts
                    // as no value for this element.
                    try {
                        newValue = TypeConverterService.getInstance().
                            convertToType(objValue, EMPTY_STRING);
                    } catch (ConvertException convertException) {
                        ExceptionHandlerService.getInstance().
                            handleException(convertException);
                    }
                    if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".getValueToBeDispalyed: Converted value: <").
                            append(newValue).append(LOG_MSG_END).
                            toString());
                    }
                    // A null converted value cannot serve as the reference, so the next element's
                    // value becomes the reference instead.
                    if (value == null) {
                        value = newValue;
                    } else {
                        if (!value.equals(newValue)) {
                            value = null;
                            stillTheSame = false;
                        }
                    }
                }
            
        }
        // An anonymous subclass is returned so callers detect the mixed state with instanceof.
        return (stillTheSame) ? value : new PresentationUtils.MixedValue() { };
    }
    
    /**
     * Checks, if the change of the model requires the application of new
     * values in the editor fields.
     * 
     * @param notification
     *            Notification object which gives information about changes of
     *            the model elements.
     * @return True if the update is necessary, false otherwise.
     */
    protected boolean isUpdateRequired(
            ConfigurationChangedNotification notification) {

        boolean isUpdateRequired = false;

        int eventType = notification.getEventType();
        ConfigElementID notifier = notification.getNotifier();

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".isUpdateRequired: ").
                append("eventType: <").append(eventType).
                append("> , notifier: <").append(notifier).
                append(LOG_MSG_END).toString());
        }

        // Only event types 1 to 6 with a notifier trigger a refresh; every other type is ignored.
        switch (eventType) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
            if (notifier != null) {
                isUpdateRequired = true;
            }
            break;
        default:
            break;
        }
        return isUpdateRequired;
    }

}
