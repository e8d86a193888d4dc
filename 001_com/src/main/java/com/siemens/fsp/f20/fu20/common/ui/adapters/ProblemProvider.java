package com.siemens.fsp.f20.fu20.common.ui.adapters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Content of a tree of elements and their problems.
 */
public interface ProblemProvider extends ITreeContentProvider
{
    /**
     * Tells for a subtree that is not loaded (read only) whether it has problems of the severities, without
     * loading it.
     *
     * @param element the root of the subtree
     * @param severities the severities
     * @return true if the subtree has a problem of one of the severities
     */
    boolean checkReadOnlySubtree(ConfigElement element, List<Severity> severities);
}
