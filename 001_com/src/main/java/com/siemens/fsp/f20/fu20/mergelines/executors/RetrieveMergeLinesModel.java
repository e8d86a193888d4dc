/*
 * Builds and fills the merge-lines migration model inside a transaction and exposes it as this
 * executor's result. transactionPerform sets the static Node comparator and initializes the shared
 * MergeLinesModelManager singleton for the given category. It then takes the model and adds the
 * target node, followed by the source nodes, when they are present. ClearMergeLinesModel empties
 * the same singleton, so manager state carries over between executors until that one runs.
 */
package com.siemens.fsp.f20.fu20.mergelines.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.mergelines.model.impl.MergeLinesModelManager;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModel;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import org.eclipse.core.runtime.Assert;

public class RetrieveMergeLinesModel extends TransactionExecutor
{
    /**
     * guard ID identifying this executor.
     */
    private static final String RETRIEVE_MIGRATION_MODEL_GUARD_ID = "RetrieveMergeLinesModel"; //$NON-NLS-1$

    /** the model category identifying the model to build */
    private final ModelCategory _category;
    /** The source nodes to add to the model. */
    private final Collection<SourceNode> _sourceNodes;
    /** The target node to add to the model. */
    private final TargetNode _targetNode;
    /** the model retrieved after this operation. */
    private MigrationModel _model;
    /** a comparator comparing two nodes. */
    private final Comparator<Node> _nodeComparator;

    /**
     * category must be non-null. sourceNodes and targetNode may be null, in which case the
     * matching update is skipped.
     */
    public RetrieveMergeLinesModel( final ModelCategory category,
                                    final Collection<SourceNode> sourceNodes,
                                    final TargetNode targetNode,
            final Comparator<Node> nodeComparator )
    {
        Assert.isNotNull( category );
        _category = category;
        _sourceNodes = sourceNodes;
        _targetNode = targetNode;
        _nodeComparator = nodeComparator;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void transactionPerform() throws ExecutorException
    {
        final MergeLinesModelManager manager = MergeLinesModelManager.getInstance();
        // The comparator is set statically on Node before initialize runs. It therefore governs
        // every Node comparison, not just this model's, and it is not reset here.
        Node.setComparator( _nodeComparator );
        manager.initialize( _category );

        try
        {
            // The reference is taken before any update. A ToolBaseException from getModel is
            // rethrown as an ExecutorException, and then no nodes are added.
            _model = manager.getModel();
        }
        catch ( final ToolBaseException e )
        {
            throw new ExecutorException( e );
        }

        // fill model if set
        if ( _targetNode != null )
        {
            // The target node is added before the sources.
            manager.updateModel( _targetNode );
        }

        // An empty source collection is treated the same as null.
        if ( ( _sourceNodes != null ) && !_sourceNodes.isEmpty() )
        {
            manager.updateModel( _sourceNodes );
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<?> getResult()
    {
        // If transactionPerform has not completed, this list holds a single null element.
        return Collections.singletonList( _model );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDefaultIdentification()
    {
        return RETRIEVE_MIGRATION_MODEL_GUARD_ID;
    }

}
