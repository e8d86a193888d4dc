/*
 * Supplies new Executor instances for the merge-lines workflow. Each factory method constructs the
 * matching executor class from its arguments, marks it cancelable and returns it under the
 * Executor type. The factory is a lazily created singleton reached through getInstance, which
 * AbstractMergeLinesExecutorFactory wraps before callers see it. It keeps no state besides that
 * instance, so its methods can be called in any order.
 */
package com.siemens.fsp.f20.fu20.mergelines.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.mergelines.executors.ClearMergeLinesModel;
import com.siemens.fsp.f20.fu20.mergelines.executors.MergeLines;
import com.siemens.fsp.f20.fu20.mergelines.executors.PrepareMerge;
import com.siemens.fsp.f20.fu20.mergelines.executors.RetrieveMergeLinesModel;
import com.siemens.fsp.f20.fu20.migration.commands.MigrationInformation;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Comparator;

public final class MergeLinesExecutorFactoryImpl implements MergeLinesExecutorFactory {
    
    /**
     * Stays null until the first getInstance call creates the instance.
     */
    private static MergeLinesExecutorFactory _executorFactory = null;
    
    /**
     * The first call creates the instance; every later call returns that same object.
     */
    public static MergeLinesExecutorFactory getInstance() {
        if (_executorFactory == null) {
            _executorFactory = new MergeLinesExecutorFactoryImpl();
        }
        return _executorFactory;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private MergeLinesExecutorFactoryImpl() {
        
    }
    
    @Override
    public Executor getMergeLines(MigrationInformation migrationInformation) {
        MergeLines mergeLines = new MergeLines(migrationInformation);
        // Every executor from this factory is flagged cancelable before it is returned, so callers
        // receive it already configured.
        mergeLines.setCancelable(true);
        return mergeLines;
    }
    
    @Override
    public Executor getRetrieveMergeLinesModel(ModelCategory category, Collection<SourceNode> sourceNodes,
            TargetNode targetNode, Comparator<Node> comparator) {
        RetrieveMergeLinesModel retrieveModel = new RetrieveMergeLinesModel(category, sourceNodes, targetNode,
                comparator);
        retrieveModel.setCancelable(true);
        return retrieveModel;
    }

    @Override
    public Executor getClearMigrationModel() {
        ClearMergeLinesModel clearMigrationModel = new ClearMergeLinesModel();
        clearMigrationModel.setCancelable(true);
        return clearMigrationModel;
    }

    @Override
    public Executor getPrepareMerge(BaseItem selectedItem, Collection<ConfigElement> elements) {
        PrepareMerge prepareMerge = new PrepareMerge(selectedItem, elements);
        prepareMerge.setCancelable(true);
        return prepareMerge;
    }
}
