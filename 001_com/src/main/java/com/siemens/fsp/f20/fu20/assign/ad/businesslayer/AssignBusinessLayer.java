package com.siemens.fsp.f20.fu20.assign.ad.businesslayer;

import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModel;
import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModelNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationEntryNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeEntryNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeNode;
import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * The business layer of the assign dialog: computes the {@link AssignModel} for a source element and the selected
 * types and categories, and makes the executors of the assignments.
 */
public interface AssignBusinessLayer
{
    /** @return the current model */
    AssignModel getModel();

    /**
     * @param sourceElement the selected source element, <code>null</code> for none
     * @param childGroupNames the names of the child groups of the source that were selected, empty for all
     * @param calculationType what to select for the new source
     */
    void sourceSelected(ConfigElement sourceElement, Collection<?> childGroupNames, CalculationType calculationType);

    /**
     * Checks type groups: the entries of the groups are evaluated for the current source.
     *
     * @param typeGroups the groups
     * @return {@link ChangeHint#TYPE_FLAGS_CHANGED} if the active state of an entry changed
     */
    ChangeHint typeGroupsSelected(Collection<TypeNode> typeGroups);

    /** @param typeEntries the selected type entries */
    void typesSelected(Set<TypeEntryNode> typeEntries);

    /**
     * @param taskcard the category to show, <code>null</code> for the default one
     * @param destinationType the tree
     */
    void categoryChanged(Taskcard taskcard, DestinationType destinationType);

    /**
     * Recalculates the model after the configuration changed.
     *
     * @param notifications the changes
     * @param checkedTypeGroups the checked type groups
     * @param isAfterAssign <code>true</code> if the change follows an assignment
     * @param selectedTypeEntries the selected type entries
     */
    void configurationChanged(ConfigurationChangedNotification[] notifications, Set<TypeNode> checkedTypeGroups,
        boolean isAfterAssign, Set<TypeEntryNode> selectedTypeEntries);

    /**
     * @return <code>true</code> if the types can be assigned to the destinations (and sub destinations)
     */
    boolean isAssignPossible(ConfigElement sourceElement, Set<TypeEntryNode> typeEntries,
        List<DestinationEntryNode> destinations, List<DestinationEntryNode> subDestinations);

    /**
     * @return <code>true</code> if an element can be created from the template
     */
    boolean isAssignPossible(ConfigElement sourceElement, Set<TypeEntryNode> typeEntries, AssignModelNode template);

    /**
     * @return the executor assigning the destinations (and sub destinations) to the source for the types
     */
    Executor getAssignExecutor(ConfigElement sourceElement, Set<TypeEntryNode> typeEntries,
        List<DestinationEntryNode> destinations, List<DestinationEntryNode> subDestinations,
        boolean linkCustomerText);

    /**
     * @return the executor creating an element from the template below the source
     */
    Executor getAssignExecutor(ConfigElement sourceElement, AssignModelNode template);

    /**
     * @return the executor removing the current destinations of the types from the source and assigning the new
     *         ones
     */
    Executor getReassignExecutor(ConfigElement sourceElement, Set<TypeEntryNode> typeEntries,
        List<DestinationEntryNode> destinations, List<DestinationEntryNode> subDestinations,
        boolean linkCustomerText);

    /** Releases the model and the source. */
    void dispose();
}
