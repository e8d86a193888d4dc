package com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal;

import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModelNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationEntryNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeNode;
import com.siemens.fsp.f20.fu20.assign.ui.ad.AssignViewComponents;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * DESCRIPTION : UIInfoUpdater class. Used to update the displayed UI data for every node (used in the tree)
 * 
 */
public class UIInfoUpdater {
    
    /** Static instance of the logger. */
    private static final Log LOGGER = LogFactory.getLog(AssignUIPlugin.getDefault(), UIInfoUpdater.class);
    
    /** Initial destination nodes capacity. Theoretically one node per view part */
    private static final int INITIAL_DEST_NODES_CAPACITY = 2;
    
    /** Closing sign of a logged value. */
    private static final String LOG_MSG_CLOSING_SIGN = ">"; //$NON-NLS-1$
    
    /** Log message part introducing the label text. */
    private static final String MSG_LOG_TEXT = LOG_MSG_CLOSING_SIGN + ", TEXT: <"; //$NON-NLS-1$
    
    /** Length of nameId String, if more than one property hast to be regarded. */
    private static final int COMPOSITE_NAME_ID_LENGTH = 3;
    
    /** Length of nameId String if only one property hast to be regarded. */
    private static final int SIMPLE_NAME_ID_LENGTH = 1;
    
    /** Reference to the BDVResourceManager. */
    private BDVResourceManager _bdvResourceManager;
    
    /** Flag that indicates if problems should be displayed or not. */
    private boolean _isProblemDisplayActive;
    
    /** Currently generated assignable destination nodes map. */
    private Map<AssignViewComponents, List<DestinationEntryNode>> _assignableDestinationNodesMap;
    
    /**
     * CONSTRUCTOR: UIInfoUpdate(bdvResourceManager, isProblemDisplayActive).
     * 
     * @param bdvResourceManager
     *            The common class for BDV resource access.
     * @param isProblemDisplayActive
     *            Flag if problems should be displayed.
     */
    public UIInfoUpdater(final BDVResourceManager bdvResourceManager, final boolean isProblemDisplayActive) {
        super();
        this._bdvResourceManager = bdvResourceManager;
        this._isProblemDisplayActive = isProblemDisplayActive;
    }
    
    /**
     * Updates the whole tree with UI info for a given part node.
     * 
     * @param component
     *            The part component
     * @param parentNode
     *            The node on which we should update info
     * @return Map containing the list of assignable destination nodes
     */
    public Map<AssignViewComponents, List<DestinationEntryNode>> updateUIInfo(final AssignViewComponents component, final AssignModelNode parentNode) {
        // A new map is made on every call, so a returned map is never changed by a later update.
        this._assignableDestinationNodesMap = new HashMap<AssignViewComponents, List<DestinationEntryNode>>(UIInfoUpdater.INITIAL_DEST_NODES_CAPACITY);
        // Only destination nodes reached in this walk create a list for the component; if none is
        // found the map stays empty.
        updateUIInfoOnSubTree(component, parentNode);
        return this._assignableDestinationNodesMap;
    }
    
    /**
     * Updates UI info on a sub tree, based on node type. If it's <code>DestinationEntryNode</code> it also stores it in the assignableDestinationNodes list.
     * 
     * @param component
     *            The part component
     * @param parentNode
     *            The node on which we should update UI info
     */
    private void updateUIInfoOnSubTree(final AssignViewComponents component, final AssignModelNode parentNode) {
        // Dispatch is by node type; any node that is not a type, destination or destination entry
        // node falls through to the base handler.
        if (parentNode instanceof TypeNode) {
            updateUIInfo((TypeNode) parentNode);
        } else if (parentNode instanceof DestinationNode) {
            updateUIInfo(component, (DestinationNode) parentNode);
        } else if (parentNode instanceof DestinationEntryNode) {
            updateUIInfo(component, (DestinationEntryNode) parentNode);
        } else {
            updateAMNodeUIInfo(component, parentNode);
        }
    }
    
    /**
     * Update UI Info on a TypeNode.
     * 
     * @param parentNode
     *            The type node on which we should update UI info
     */
    private void updateUIInfo(final TypeNode parentNode) {
        String text = null;
        
        final String[] nameIdParts;
        // Only a type node with a grandparent splits its name id; nodes nearer the root take the
        // default branch and use the plain resource string.
        if ((parentNode.getParent() != null) && (parentNode.getParent().getParent() != null)) {
            // A name id "a/b/c" splits into three parts and takes the composite branch; one with
            // no slash gives one part. Other counts, like two parts, take the default.
            nameIdParts = parentNode.getNameId().split("[/]");
        } else {
            nameIdParts = new String[0];
        }
        
        switch (nameIdParts.length) {
        
        case SIMPLE_NAME_ID_LENGTH:
            text = _bdvResourceManager.getToolmetadataText(nameIdParts[0]);
            break;
        case COMPOSITE_NAME_ID_LENGTH:
            text = handleCompositeNameIdLength(nameIdParts);
            break;
        default:
            text = AssignUIPlugin.getDefault().getResourceString(parentNode.getNameId());
            break;
        }
        // Every branch must yield a label; a composite name id with an unknown property type
        // returns null here and fails this assertion.
        Assert.isNotNull(text);
        parentNode.store("label.text", text);
        
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".updateUIInfo: For TypeNode: <").append(parentNode.getNameId()).append(MSG_LOG_TEXT).append(text).append(">, isActive: <")
                    .append(parentNode.isActive()).append(">, isSelectable: <").append(parentNode.isSelectable()).append(LOG_MSG_CLOSING_SIGN).toString());
        }
        // Children of a type node are cast to TypeNode, so a type node is assumed to hold only
        // type nodes; anything else throws ClassCastException.
        for (final AssignModelNode node : parentNode.getChildren()) {
            updateUIInfo((TypeNode) node);
        }
    }
    
    /**
     * @param nameIdParts
     *            The nameId parts to set for the type node
     * @return The text for the type Node
     */
    private String handleCompositeNameIdLength(final String[] nameIdParts) {
        final String text1;
        final String nameId = nameIdParts[0];
        final String propType = nameIdParts[1];
        final String propValue = nameIdParts[2];
        // The "##IS_NULL##" marker in either property part makes the label come from the name id
        // alone, whatever the property type says.
        if (("##IS_NULL##".equals(propType)) || ("##IS_NULL##".equals(propValue))) {
            text1 = _bdvResourceManager.getToolmetadataText(nameId);
        } else if ("command".equals(propType)) {
            text1 = _bdvResourceManager.getCommandText(propValue);
        } else if ("eventCategory".equals(propType)) {
            text1 = _bdvResourceManager.getEventCategoryText(propValue);
        } else {
            text1 = null;
        }
        return text1;
    }
    
    /**
     * Update UI Info on a DestinationNode.
     * 
     * @param component
     *            The part component
     * @param parentNode
     *            The destination node on which we should update UI info
     */
    private void updateUIInfo(final AssignViewComponents component, final DestinationNode parentNode) {
        // The list is created here, before the entry children are walked, because the entry
        // handler reads it with get and would fail on null.
        if (!this._assignableDestinationNodesMap.containsKey(component)) {
            this._assignableDestinationNodesMap.put(component, new ArrayList<DestinationEntryNode>());
        }
        final String text = EOMElementLabelProvider.getInstance().getText(parentNode.getElement());
        parentNode.store("label.text", text);
        
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".updateUIInfo: For DestinationNode: <").append(parentNode.getNameId()).append(MSG_LOG_TEXT).append(text)
                    .append(">, isSerialNumberAvailable: <").append(parentNode.isSerialNumberAvailable()).append(LOG_MSG_CLOSING_SIGN).toString());
        }
        
        // update all destination entry nodes
        for (final AssignModelNode node : parentNode.getChildren()) {
            // Children go through the general dispatch, so entries nested under a destination node
            // are gathered into this component's list.
            updateUIInfoOnSubTree(component, node);
        }
    }
    
    /**
     * Update UI Info on a DestinationEntryNode.
     * 
     * @param component
     *            The part component
     * @param parentNode
     *            The destination entry node on which we should update UI info
     */
    private void updateUIInfo(final AssignViewComponents component, final DestinationEntryNode parentNode) {
        final String text = EOMElementLabelProvider.getInstance().getText(parentNode.getElement());
        String iconKey = PresentationFilteringUtils.getElementImageKey(parentNode.getElement(), this._isProblemDisplayActive, true);
        
        // With problem display off, a count of 0 is added to the key; for example key "x" becomes
        // "x.0", which selects the default icon.
        if (!this._isProblemDisplayActive) {
            // append a problem count of 0 to get the default icon
            iconKey = new StringBuffer(iconKey).append(".").append(0).toString();
        }
        
        parentNode.store("label.text", text);
        parentNode.store("label.icon.key", iconKey);
        
        // This list is null unless a destination node for the component was visited first; an
        // entry reached without one would throw here.
        final List<DestinationEntryNode> assignableDestinationNodes = this._assignableDestinationNodesMap.get(component);
        // An entry already in the list is not added again, so the list keeps each assignable entry
        // once.
        if (parentNode.isAssignable() && !assignableDestinationNodes.contains(parentNode)) {
            assignableDestinationNodes.add(parentNode);
        }
        
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".updateUIInfo: For DestinationEntryNode: <").append(parentNode.getNameId()).append(MSG_LOG_TEXT).append(text)
                    .append(">, isAssignable: <").append(parentNode.isAssignable()).append(">, isQuickAssignable: <").append(parentNode.isQuickAssignable())
                    .append(">, isUnloaded: <").append(parentNode.isUnloaded()).append(LOG_MSG_CLOSING_SIGN).toString());
        }
        
        for (final AssignModelNode node : parentNode.getChildren()) {
            updateUIInfoOnSubTree(component, node);
        }
    }
    
    /**
     * Update UI Info on a base node.
     * 
     * @param component
     *            The part component
     * @param parentNode
     *            The base node on which we should update UI info
     */
    private void updateAMNodeUIInfo(final AssignViewComponents component, final AssignModelNode parentNode) {
        final String text;
        // Names with this prefix are shown as given, with the prefix removed; all others are
        // looked up as resource keys.
        if (parentNode.getNameId().startsWith("notTranslatable:")) {
            text = parentNode.getNameId().substring("notTranslatable:".length());
        } else {
            text = AssignUIPlugin.getDefault().getResourceString(parentNode.getNameId());
        }
        parentNode.store("label.text", text);
        
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".updateAMNodeUIInfo: For AssignModelNode: <").append(parentNode.getNameId()).append(MSG_LOG_TEXT).append(text).append(">")
                    .toString());
        }
        
        // Only this handler guards against null children; the typed handlers iterate without a
        // check.
        if (parentNode.getChildren() != null) {
            for (final AssignModelNode node : parentNode.getChildren()) {
                updateUIInfoOnSubTree(component, node);
            }
        }
    }
}
