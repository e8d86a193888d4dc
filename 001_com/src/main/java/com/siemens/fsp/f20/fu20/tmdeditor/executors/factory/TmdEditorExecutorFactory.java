package com.siemens.fsp.f20.fu20.tmdeditor.executors.factory;

import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;
import com.siemens.fsp.f20.fu20.core.executor.Executor;

import java.util.Collection;

/**
 * Factory for the command pattern.
 * 
 * 
 */
public interface TmdEditorExecutorFactory {
	/**
	 * Creates an executor for the generating properties. If the properties already defined, nothing
	 * will be generated.
	 * 
	 * @return executor of generating properties.
	 */
	Executor getGeneratePropetries();

	/**
	 * Creates an executor for renaming tmd type nodes.
	 * 
	 * @param renameElements
	 *            The elements which must rename.
	 * @return Executor for renaming elements.
	 */
	Executor getRenameElementsExecutor(Collection<ExtendedBaseNode> renameElements);
	
	/**
	 * Creates an executor for deleting tmd type nodes.
	 * 
	 * @param deleteElements
	 *     The elements which must be deleted.
	 * @return Executor for deleting elements.
	 */
	Executor getDeleteElementsExecutor(Collection<ExtendedBaseNode> deleteElements);

}
