package com.siemens.fsp.f20.fu20.importlines.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelManager;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModel;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModelUtils;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import org.eclipse.core.runtime.Assert;

/**
 * An executor that prepares the migration model and retrieves it for usage.
 */
public class RetrieveImportLinesModel extends TransactionExecutor {
	/** The retrieve migration model guard id */
	private static final String RETRIEVE_MIGRATION_MODEL_GUARD_ID = "RetrieveImportLinesModel"; //$NON-NLS-1$

	/** The model category */
	private final ModelCategory _category;

	/** The source nodes that will be initialized */
	private final Collection<SourceNode> _sourceNodes;

	/** The target node */
	private TargetNode _targetNode;

	/** The complete model */
	private MigrationModel _model;

	/** The node comparator */
	private final Comparator<Node> _nodeComparator;

	/**
	 * Constructor.
	 *
	 * @param category
	 *            The import lines model category (see {@link ModelCategory})
	 * @param sourceNodes
	 *            The collection of source nodes
	 * @param targetNode
	 *            The target node
	 * @param nodeComparator
	 *            A comparator of the {@link Node} objects
	 */
	public RetrieveImportLinesModel(final ModelCategory category,
			final Collection<SourceNode> sourceNodes, final TargetNode targetNode,
			final Comparator<Node> nodeComparator) {
		Assert.isNotNull(category);
		_category = category;
		_sourceNodes = sourceNodes;
		_targetNode = targetNode;
		_nodeComparator = nodeComparator;
	}

	@Override
	protected void transactionPerform() throws ExecutorException {
		// initialize the model
		ImportLinesModelManager manager = ImportLinesModelManager.getInstance();
		// The comparator is set on Node as a whole, not per instance, so it affects every later
		// node ordering, and it must be set before the manager is initialized.
		Node.setComparator(_nodeComparator);
		manager.initialize(_category);

		try {
			_model = manager.getModel();
		} catch (ToolBaseException e) {
			throw new ExecutorException(e);
		}

		// Whatever updateModel returns replaces the given target node, and the use case type is
		// later read from that returned node.
		if (null != _targetNode) {
			_targetNode = manager.updateModel(_targetNode);
		}

		// A null or empty source collection leaves the model's sources untouched.
		if (null != _sourceNodes && !_sourceNodes.isEmpty()) {
			manager.updateModel(_sourceNodes);
		}

		// This runs even when the target node is null, so getUseCaseType receives null in that
		// case.
		_model.setUseCaseType(MigrationModelUtils.getUseCaseType(_targetNode));
	}

	@Override
	public Collection<?> getResult() {
		// The result is null until transactionPerform has run, and it is also null if getModel
		// threw.
		return Collections.singletonList(_model);
	}

	@Override
	protected String getDefaultIdentification() {
		return RETRIEVE_MIGRATION_MODEL_GUARD_ID;
	}
}
