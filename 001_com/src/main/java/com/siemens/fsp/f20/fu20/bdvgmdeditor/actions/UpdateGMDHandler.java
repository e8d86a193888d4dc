/*
 * Brings the tool-metadata elements that a GMD keeps in its replace list up to date with the
 * current tool metadata. doExecute gets the GMD of the active perspective, then calls
 * collectElementsToUpdate. That method takes pairs of GMD and TMD lists from createRelatedListsMap
 * and matches elements by the identifying values from getElementIdentification. It runs an
 * UpdateTMDElementsCommand with the matches on the tree view's editing domain. Any GMD element
 * without a counterpart is listed in a warning dialog built by showWarning. Matching uses no state
 * beyond the singleton GMDModelHolder, which supplies both the GMD info and the TMD root.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.actions;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.commands.UpdateTMDElementsCommand;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.dialogs.ScrollableMessageDialog;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GmdModelUtils;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.perspectives.GMDTreeView;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.editors.model.EditorModelInfo;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitle;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard;
import com.siemens.fsp.f20.fu20.services.tmd.plugin.TmdPlugin;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Action to update the ToolMetadata elements contained in a GMD with the corresponding data from the
 * ToolMetadata.
 *
 */
public class UpdateGMDHandler extends BaseAbstractHandler {

    /**
     * Goes between the EClass name and the first label/value pair of a warning line.
     */
    private static final String SEMICOLON = "; ";

    /**
     * Goes between a resource label and its value in a warning line.
     */
    private static final String COLON = ": ";

    /**
     * Goes between the second and any later label/value pairs of one warning line.
     */
    private static final String COMMA = ", ";

    /**
     * Read once when the class loads, so each warning line ends with the platform's own line
     * separator.
     */
    private static final String CR = System.getProperty("line.separator");

    /**
     * Ends silently with no change if there is no model info for the perspective, no editor root,
     * no active tree view, or the lifecycle behavior version check fails.
     */
    @Override
    protected void doExecute(final ExecutionEvent aExecutionEvent) throws ToolBaseException {
        // get instance of active tab and active tree inside the tab
        final String perspectiveID = CoreUIUtils.getActivePage().getPerspective().getId();
        // Model info is looked up by perspective ID, so the handler always works on the GMD shown
        // in the active perspective tab.
        final EditorModelInfo gmdInfo = GMDModelHolder.getInstance().getGmdInfo(perspectiveID);
        if (gmdInfo != null) {
            if (gmdInfo.getEditorRoot() == null) {
                return;
            }
            final GMDTreeView gmdTreeView = GmdModelUtils.getActiveGMDTreeView();
            // create command to update the GMD
            if (gmdTreeView != null) {
                // Output parameter: collectElementsToUpdate adds each GMD element it cannot match,
                // and the list decides whether a warning is shown.
                final List<TmdElement> notFoundElements = new ArrayList<TmdElement>();
                GmdRoot gmdRoot = null;
                if (gmdInfo.getEditorRoot() instanceof GmdRoot) {
                    gmdRoot = (GmdRoot) gmdInfo.getEditorRoot();
                } else {
                    // Eclipse's Assert.isTrue throws an AssertionFailedException when the
                    // condition is false, so a non-GmdRoot editor root ends the call here.
                    Assert.isTrue(false, "Casting failed! EditorModelRoot is not a GmdRoot.");
                }
                if (gmdRoot != null) {
                    if (GmdModelUtils.hasCompatibleLifecycleBehaviorVersion(gmdRoot)) {
                        // Matching must finish before the command is built, because the command
                        // takes the finished map; notFoundElements is filled as a side effect of
                        // this call.
                        final Map<TmdElement, TmdElement> elementsToUpdate = this.collectElementsToUpdate(gmdRoot,
                                notFoundElements);
                        final Command updateCommand = new UpdateTMDElementsCommand(elementsToUpdate,
                                GmdModelUtils.getGmdTmdReplaceList(gmdRoot),
                                gmdTreeView.getEditingDomain());
                        // Running through the command stack applies the update to the matched
                        // elements first; missing elements only trigger a warning and do not stop
                        // the others from being updated.
                        gmdTreeView.getEditingDomain().getCommandStack().execute(updateCommand);
                        if (!notFoundElements.isEmpty()) {
                            this.showWarning(notFoundElements);
                        }
                        // The view is refreshed after the command so the tree shows the replaced
                        // data, and the selection is then emptied.
                        gmdTreeView.refresh();
                        gmdTreeView.getViewer().setSelection(new StructuredSelection());
                    }
                }
            }
        }
    }

    /**
     * Collects elements from the GMD to their relating counterparts in the ToolMetadata.
     *
     * @param gmdRoot
     *            The complete GMD which contains the elements from the ToolMetadata to update.
     * @param notFoundElements
     *            List which will be filled with GMD elements for which the corresponding ToolMetadata
     *            entry could not be found.
     * @return {@link Map}<{@link TmdElement}:{@link TmdElement}> containing as key the elements contained
     *         in the GMD
     *         and as value the corresponding element from the ToolMetadata.
     */
    private Map<TmdElement, TmdElement> collectElementsToUpdate(final GmdRoot gmdRoot,
            final List<TmdElement> notFoundElements) {
        // Keys are GMD elements and values are their TMD counterparts; a GMD element that matches
        // nothing gets no entry.
        final Map<TmdElement, TmdElement> elementsToUpdate = new HashMap<TmdElement, TmdElement>();
        final Map<List<? extends TmdElement>, List<? extends TmdElement>> relatedListsMap = this
                .createRelatedListsMap(gmdRoot);
        // search corresponding counterpart in tool metadata for every element in the GMD
        for (final Entry<List<? extends TmdElement>, List<? extends TmdElement>> relatedLists : relatedListsMap
                .entrySet()) {
            final List<? extends TmdElement> gmdTmdList = relatedLists.getKey();
            final List<? extends TmdElement> tmdList = relatedLists.getValue();
            // Compares each GMD element with the TMD list in order and keeps only the first match
            // (break). Two GMD elements that both match the same TMD element each map to it.
            for (final TmdElement gmdTmdElement : gmdTmdList) {
                boolean found = false;
                for (final TmdElement tmdElement : tmdList) {
                    if (tmdElementsEqual(gmdTmdElement, tmdElement)) {
                        found = true;
                        elementsToUpdate.put(gmdTmdElement, tmdElement);
                        break;
                    }
                }
                // Only elements with no match in the whole paired TMD list are reported, so they
                // are not touched by the command.
                if (!found) {
                    notFoundElements.add(gmdTmdElement);
                }
            }
        }
        return elementsToUpdate;
    }

    /**
     * Creates a map containing a {@link List} of {@link TmdElement}s from the GMD as key, and a list
     * containing the relating {@link TmdElement}s from the ToolMetadata as value.
     *
     * @param gmdRoot
     *            The complete GMD which contains the elements from the ToolMetadata
     * @return {@link HashMap} containing {@link List}s of related elements from GMD and ToolMetadata.
     */
    protected Map<List<? extends TmdElement>, List<? extends TmdElement>> createRelatedListsMap(
            final GmdRoot gmdRoot) {
        // Each GMD list is paired with the TMD list of the same kind. A missing replace list or
        // sublist gives no pair, so those elements are neither updated nor reported. For every GMD
        // sublist that is present, the matching TMD list chain is dereferenced directly and must
        // exist.
        final TmdRoot tmdRoot = GMDModelHolder.getInstance().getToolMetadata();
        final Map<List<? extends TmdElement>, List<? extends TmdElement>> relatedListsMap = new HashMap<List<? extends TmdElement>, List<? extends TmdElement>>();

        // get all replace lists from the GMD and put the contained list of elements together with
        // that list from the TMD into the relatedListsMap
        final GmdTmdReplaceList gmdTmdReplaceList = GmdModelUtils.getGmdTmdReplaceList(gmdRoot);
        // A null replace list leaves the map empty, so the command gets no elements and no warning
        // appears.
        if (gmdTmdReplaceList != null) {
            if (gmdTmdReplaceList.getTmdelementtypelist() != null) {
                relatedListsMap.put(gmdTmdReplaceList.getTmdelementtypelist().getElementTypes(), tmdRoot
                        .getElementTypeList().getElementTypes());
            }
            if (gmdTmdReplaceList.getTmdpropertylist() != null) {
                relatedListsMap.put(gmdTmdReplaceList.getTmdpropertylist().getProperties(), tmdRoot
                        .getPropertyList().getProperties());
            }
            if (gmdTmdReplaceList.getTmdassigndialogtypemainselectorlist() != null) {
                relatedListsMap.put(gmdTmdReplaceList.getTmdassigndialogtypemainselectorlist()
                        .getMainSelectors(), tmdRoot
                        .getAssignDialogDefs().getMainSelectorList().getMainSelectors());
            }
            if (gmdTmdReplaceList.getTmdcreateandassigndialogtypemainselectorlist() != null) {
                relatedListsMap.put(gmdTmdReplaceList.getTmdcreateandassigndialogtypemainselectorlist()
                        .getTmdCreateAndAssignDialogTypeMainGroupSelector(), tmdRoot
                        .getAssignDialogDefs().getTmdCreateAndAssignDialogTypeMainSelectorList()
                        .getTmdCreateAndAssignDialogTypeMainGroupSelector());
            }
            if (gmdTmdReplaceList.getTmdreportlist() != null) {
                relatedListsMap.put(gmdTmdReplaceList.getTmdreportlist().getReports(), tmdRoot.getReportList()
                        .getReports());
            }
            if (gmdTmdReplaceList.getTmdtaskcardlist() != null) {
                relatedListsMap.put(gmdTmdReplaceList.getTmdtaskcardlist().getTaskCards(), tmdRoot
                        .getTaskCardList().getTaskCards());
            }
            // Referenced elements can be properties or assign-dialog titles, so their candidate
            // list joins both TMD lists.
            if (gmdTmdReplaceList.getGmdreferencedtmdelementlist() != null) {
                final List<TmdProperty> tmdProperties = tmdRoot.getPropertyList().getProperties();
                final List<TmdAssignDialogTitle> tmdAssignDialogTitles = tmdRoot.getAssignDialogDefs()
                        .getTitleList().getTitles();
                // Presized to the total. For example, 3 properties and 2 titles give capacity 5.
                // Properties are added first, so they are tried before titles during matching.
                final List<TmdElement> tmdReferencedElements = new ArrayList<TmdElement>((tmdProperties.size() + tmdAssignDialogTitles.size()));
                tmdReferencedElements.addAll(tmdProperties);
                tmdReferencedElements.addAll(tmdAssignDialogTitles);
                relatedListsMap.put(gmdTmdReplaceList.getGmdreferencedtmdelementlist().getTmdelement(),
                        tmdReferencedElements);
            }
        }
        return relatedListsMap;
    }

    /**
     * Null-safe equality. Two nulls are equal through the == check, a null and a non-null value
     * are not equal, and otherwise the first value's equals decides.
     */
    private static boolean valuesEqual(final Object value1, final Object value2) {
        boolean result;

        if (value1 == value2) {
            result = true;
        } else if (value1 != null) {
            result = value1.equals(value2);
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Elements match only when both have an identification map of the same size and every value is
     * equal under the same key. A type with no identification (null map) never matches anything.
     */
    private static boolean tmdElementsEqual(final TmdElement element1, final TmdElement element2) {
        boolean result = false;

        final Map<String, Object> elementIdentification1 = getElementIdentification(element1);
        final Map<String, Object> elementIdentification2 = getElementIdentification(element2);

        // A size check plus a walk over the first map's keys covers both directions: a key that
        // the second map lacks reads as null there. So it only matches when the first map also
        // holds null for that key.
        if ((elementIdentification1 != null) && (elementIdentification2 != null)
                && (elementIdentification1.size() == elementIdentification2.size())) {
            // Example: two properties named "Weight" have two pairs each. If their element types
            // differ, the second pair fails and the result is false. If the types are equal, the
            // result is true.
            result = true;
            for (final Entry<String, Object> identificationPair : elementIdentification1.entrySet()) {
                final String key = identificationPair.getKey();
                final Object value1 = identificationPair.getValue();
                final Object value2 = elementIdentification2.get(key);

                // Once any value differs the result stays false, and the break skips the remaining
                // pairs.
                result &= UpdateGMDHandler.valuesEqual(value1, value2);

                if (!result) {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Builds the key/value pairs that identify an element across GMD and TMD. The keys are
     * resource keys, which showWarning also uses as display labels. The identity features differ
     * by type, and a property needs both name and element type. Any other type gets null.
     */
    private static Map<String, Object> getElementIdentification(final TmdElement element) {
        Map<String, Object> identification = null;

        if (element instanceof TmdElementType) {
            identification = new HashMap<String, Object>(1);
            String key = "metadataeditor.feature.name";
            Object value = ((TmdElementType) element).getName();
            identification.put(key, value);
        } else if (element instanceof TmdProperty) {
            final TmdProperty tmdProperty = (TmdProperty) element;
            // A property is the only type with two identifying pairs, so two properties of the
            // same name on different element types stay distinct.
            identification = new HashMap<String, Object>(2);
            String key = "metadataeditor.feature.name";
            Object value = tmdProperty.getName();
            identification.put(key, value);
            key = "metadataeditor.feature.elementtype";
            value = tmdProperty.getElementType();
            identification.put(key, value);
        } else if (element instanceof TmdAssignDialogTypeMainSelector) {
            identification = new HashMap<String, Object>(1);
            String key = "metadataeditor.feature.name";
            Object value = ((TmdAssignDialogTypeMainSelector) element).getName();
            identification.put(key, value);
        } else if (element instanceof TmdCreateAndAssignDialogTypeMainGroupSelector) {
            identification = new HashMap<String, Object>(1);
            String key = "metadataeditor.feature.name";
            Object value = ((TmdCreateAndAssignDialogTypeMainGroupSelector) element).getName();
            identification.put(key, value);
        } else if (element instanceof TmdReport) {
            identification = new HashMap<String, Object>(1);
            String key = "metadataeditor.feature.reporttype";
            Object value = ((TmdReport) element).getReportType();
            identification.put(key, value);
        } else if (element instanceof TmdTaskCard) {
            identification = new HashMap<String, Object>(1);
            String key = "metadataeditor.feature.category";
            Object value = ((TmdTaskCard) element).getCategory();
            identification.put(key, value);
        } else if (element instanceof TmdAssignDialogTitle) {
            identification = new HashMap<String, Object>(1);
            String key = "metadataeditor.feature.title";
            Object value = ((TmdAssignDialogTitle) element).getTitle();
            identification.put(key, value);
        }

        return identification;
    }

    /**
     * Each line has the form "<EClass name>; <label>: <value>, <label>: <value>". A HashMap gives
     * the pairs in no fixed order. A type without identification shows only its class name.
     */
    private void showWarning(final List<TmdElement> notFoundElements) {
        final StringBuilder message = new StringBuilder();
        for (final TmdElement element : notFoundElements) {
            message.append(element.eClass().getName());
            // Identification is rebuilt here only to label the line. Both the keys and the values
            // come from the GMD element, not from the tool metadata.
            final Map<String, Object> elementIdentification = UpdateGMDHandler.getElementIdentification(element);
            if ((elementIdentification != null) && !elementIdentification.isEmpty()) {
                boolean first = true;
                for (final Entry<String, Object> identificationPair : elementIdentification.entrySet()) {
                    final String key = identificationPair.getKey();
                    final Object value = identificationPair.getValue();
                    // The first pair is preceded by "; " and later pairs by ", ". For example, a
                    // property gives "TmdProperty; <label>: Weight, <label>: Part".
                    if (first) {
                        first = false;
                        message.append(UpdateGMDHandler.SEMICOLON);
                    } else {
                        message.append(UpdateGMDHandler.COMMA);
                    }
                    // The key is turned into display text through the TMD plugin's resource
                    // strings, so the labels follow that plugin's resources.
                    message.append(TmdPlugin.getDefault().getResourceString(key));
                    message.append(UpdateGMDHandler.COLON);
                    // A null identifying value is written as "null", since
                    // StringBuilder.append(Object) does that.
                    message.append(value);
                }
            }
            // Each element's line ends with a separator, including the last one.
            message.append(UpdateGMDHandler.CR);
        }
        // show warning in UI Thread
        CoreUIUtils.ensureExecOnUIThread(new Runnable() {

            // The builder is complete before the runnable is handed to ensureExecOnUIThread and is
            // only read inside it. The dialog is created through that helper because SWT widgets
            // must be created on the UI thread.
            @Override
            public void run() {
                // Display a message box to notify the user
                final String warningMessage = "The following elements were not found in toolmetadata and therefore cannot be updated:";
                ScrollableMessageDialog.warning(CoreUIUtils.getWorkbenchWindowShell(), warningMessage,
                        message.toString());
            }
        });
    }
}
