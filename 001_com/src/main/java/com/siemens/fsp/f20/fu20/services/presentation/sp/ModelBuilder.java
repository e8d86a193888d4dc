package com.siemens.fsp.f20.fu20.services.presentation.sp;

import com.siemens.fsp.f20.fu20.common.sp.model.ShowProblemsModel;

/**
 * Builds the full (unfiltered) problems model of a source.
 */
public interface ModelBuilder
{
    /**
     * @param source the source of the problems (e.g. a log, a list of problems, an element)
     * @return the model with all problems, in state NOT_CALCULATED; INVALID if the source could not be read
     */
    ShowProblemsModel prepareFullModel(Object source);
}
