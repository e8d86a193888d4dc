/*
 * Contract for creating import executors from a source file, the resource types to import and an
 * overwrite-confirmation handler.
 */
package com.siemens.fsp.f20.fu20.externals.resources.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.ConfirmOverwriteHandler;

import java.io.File;
import java.util.Collection;

public interface ImportResourceExecutorFactory {

	Executor getImportResource(File source, Collection<String> resourceTypes,
	ConfirmOverwriteHandler overwriteHandler);
}
