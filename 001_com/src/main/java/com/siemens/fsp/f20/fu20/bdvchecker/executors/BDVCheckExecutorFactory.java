package com.siemens.fsp.f20.fu20.bdvchecker.executors;

import com.siemens.fsp.f20.fu20.bdvchecker.interfaces.BDVCheckerService;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;

import java.util.Set;

/**
 * 
 * 
 * Creates a new {@link BDVCheckExecutor}
 * */
public interface BDVCheckExecutorFactory {

    /**
     * Creates a {@link BDVCheckExecutor} responsible for performing the BDV check
     * 
     * @param selectedCheckers the checkers on which the check is performed, never null
     * @param logFilePath the log file path, never null
     * @param currentBDV the bdv on which the check is performed, never null
     * @param service to access methods of other FUIs, never null 
     * 
     * @return an instance of {@link BDVCheckExecutor}, never null
     * */
    Executor getBDVCheckExecutor(final Set<?> selectedCheckers, final String logFilePath, final BDV currentBDV,
            final BDVCheckerService service);

}
