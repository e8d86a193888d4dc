/*
 * Stateless helpers that the assign controller calls to answer questions about the type and
 * destination trees and the current selection, to build an empty model, and to format dates with
 * one shared formatter whose pattern comes from a presentation resource string. Tree questions are
 * answered by walking getParent links upward, never by scanning children.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal;

import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModel;
import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModelNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationEntryNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.ModelStateReason;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeEntryNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeNode;
import com.siemens.fsp.f20.fu20.assign.filters.FilterUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.PresentationResourceKeys;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/** Helper methods of the assign controller to calculate or display values. */
public abstract class AssignControllerUtils {

    /** Default date formatter */
    private static final DateFormat DATE_FORMAT =
            new SimpleDateFormat(ServicesPresentationPlugin.getDefault()
                                                            .getResourceString(
                                                                    PresentationResourceKeys.KEY_WIDGETS_ADAPTERS_DATETIMEFORMAT));

    /**
     * Every caller receives the same SimpleDateFormat instance. That class keeps mutable parsing
     * state and is not synchronized, so a change to its pattern or time zone is seen by all
     * callers.
     */
    public static DateFormat getDefaultDateFormat() {
        return DATE_FORMAT;
    }

    /**
     * Counts the selected entries that have typeNode anywhere among their ancestors. The walk
     * starts at the entry's parent, so an entry equal to typeNode is not counted, and the break
     * counts each entry at most once. Example: entries a (a child of typeNode), b (two levels
     * below it) and c (elsewhere) give 2. A null typeNode gives 0 without reading the set.
     */
    public static int countSelectedChidren(final TypeNode typeNode, final Set<TypeEntryNode> selectedTypes) {

        int count = 0;
        if (typeNode != null) {
            for (final TypeEntryNode typeEntryNode : selectedTypes) {
                AssignModelNode parentNode = typeEntryNode.getParent();
                while (parentNode != null) {
                    if (typeNode.equals(parentNode)) {
                        count++;
                        break;
                    }
                    parentNode = parentNode.getParent();
                }
            }

        }
        return count;
    }

    /**
     * @return true if all selected {@link TypeEntryNode}s allow linking of customer texts, false otherwise
     */
    public static boolean isLinkCTSelectionAllowed(final Set<TypeEntryNode> selectedTypes) {
        // An empty selection yields false, not true.
        boolean isLinkCTSelectionEnabled = !selectedTypes.isEmpty();

        if (isLinkCTSelectionEnabled) {
            for (final TypeEntryNode typeEntry : selectedTypes) {
                if (!typeEntry.isLinkCustomerTextAllowed()) {
                    isLinkCTSelectionEnabled = false;
                    break;
                }
            }
        }
        return isLinkCTSelectionEnabled;
    }

    /**
     * Only the state reason and the standard title from the item's assign metadata service are
     * set; item must not be null.
     */
    public static AssignModel getEmptyModel(final BaseItem item, final ModelStateReason modelStateReason) {
        Assert.isNotNull(item);
        final AssignModel model = new AssignModel();
        model.setModelStateReason(modelStateReason);
        model.setTitleId(item.getBDV().getToolMetadataServices().getTmdBlService().getTmdBlAssignService().getStandardTitle());
        return model;
    }

    /**
     * Returns null unless the node's element is a ConfigElement; the node itself must not be null.
     */
    public static String getSerialNr(final DestinationEntryNode destinationEntryNode) {
        String serialNr = null;
        final Object element = destinationEntryNode.getElement();
        if (element instanceof ConfigElement) {
            final ConfigElement configElement = (ConfigElement) element;
            serialNr = FilterUtils.getSerialNr(configElement);
        }
        return serialNr;
    }

    /** Walks up from the parent of the node to the ancestor whose grandparent is the root. */
    public static AssignModelNode getSubtreeRoot(final TypeNode node) {
        // The loop stops when the current node's parent has no parent, so the result is a direct
        // child of the top node. For N under B under A under top R, it returns A. node needs at
        // least a parent and a grandparent, or the first loop test dereferences null.
        AssignModelNode typeOfTypeNode = node.getParent();
        while (typeOfTypeNode.getParent().getParent() != null) {
            typeOfTypeNode = typeOfTypeNode.getParent();
        }
        return typeOfTypeNode;
    }

}
