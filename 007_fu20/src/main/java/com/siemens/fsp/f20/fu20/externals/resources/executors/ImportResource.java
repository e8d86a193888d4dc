/*
 * Executor that imports a resource package. The constructor stores the source file, the resource
 * types and the overwrite handler, and perform hands all three to importPackage on the
 * ResourceServices instance. Import failures are rewrapped as ExecutorException, and the executor
 * identifies itself with a fixed string.
 */
package com.siemens.fsp.f20.fu20.externals.resources.executors;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceServices;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.ConfirmOverwriteHandler;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;

import java.io.File;
import java.util.Collection;

public class ImportResource extends AuthorizedExecutor {

	private static final String IMPORT_RESOURCE_GUARD_ID = "ImportResource";

	private File _source = null;

	private final ConfirmOverwriteHandler _overwriteHandler;

	private final Collection<String> _resourceTypes;

	public ImportResource(final File source, final Collection<String> resourceTypes,
			final ConfirmOverwriteHandler overwriteHandler) {
		this._source = source;
		this._resourceTypes = resourceTypes;
		this._overwriteHandler = overwriteHandler;
	}

	@Override
	public final void perform() throws ExecutorException {
		// ImportResourceException is wrapped so that callers only see the ExecutorException that
		// perform declares.
		try {
			ResourceServices.getInstance().importPackage(_source, _resourceTypes, _overwriteHandler);
		} catch (final ImportResourceException ere) {
			throw new ExecutorException(ere);
		}
	}

	@Override
	protected final String getDefaultIdentification() {
		return IMPORT_RESOURCE_GUARD_ID;
	}

}
