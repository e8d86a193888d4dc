/*
 * Contract for building Executor objects for the merge-lines workflow. Each method takes exactly
 * the inputs its executor needs. In MergeLinesExecutorFactoryImpl, every call returns a new
 * cancelable executor.
 */
package com.siemens.fsp.f20.fu20.mergelines.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.migration.commands.MigrationInformation;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Comparator;

public interface MergeLinesExecutorFactory {

    public Executor getMergeLines(MigrationInformation migrationInformation);

    /**
     * The category, source nodes, target node and comparator are passed unchanged into the
     * executor's constructor; how the comparator orders nodes is decided there.
     */
    public Executor getRetrieveMergeLinesModel(ModelCategory category, Collection<SourceNode> sourceNodes,
            TargetNode targetNode, Comparator<Node> comparator);

    public Executor getClearMigrationModel();
    
    /**
     * The selected item and the config elements travel together into the prepare-merge executor.
     */
    public Executor getPrepareMerge(BaseItem selectedItem, Collection<ConfigElement> elements);
}
