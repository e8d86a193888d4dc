package com.siemens.fsp.f20.fu20.importlines.executors;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelManager;

/**
 * Executor: Remove all data of the import lines model (site map)
 */
public class ClearImportLinesModel extends TransactionExecutor {

    /**
     * Guard id that identifies this executor; it is returned as the default identification.
     */
    private static final String	CLEAR_IMPORT_LINES_MODEL_GUARD_ID	= "ClearImportLinesModel";

    /**
     * Remove all data of this import lines model (site map)
     */
    @Override
    protected void transactionPerform() throws ExecutorException {
        // Clears the shared singleton model, so every user of the import lines model sees the data
        // removed.
        ImportLinesModelManager.getInstance().clear();
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.executor.executors.base.BaseExecutor#getDefaultIdentification()
     */
    @Override
    protected String getDefaultIdentification() {
        return CLEAR_IMPORT_LINES_MODEL_GUARD_ID;
    }

}
