package com.siemens.fsp.f20.fu20.services.presentation.sp;

import com.siemens.fsp.f20.fu20.common.sp.model.FilterModel;
import com.siemens.fsp.f20.fu20.common.sp.model.FilterViewNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemViewNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemsRootNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ShowProblemsModel;
import com.siemens.fsp.f20.fu20.common.sp.model.ShowProblemsModelState;
import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;

import java.util.HashSet;
import java.util.Set;

/**
 * Builds the model of a problems view: the full model from the source (through a {@link ModelBuilder}), then the
 * model shown, which holds the problems whose filter (severity key) is active. A problem of an element that is not
 * visible is shown only while the filter {@value #INVISIBLE_FILTER_ID} is active; a node holding problems is shown
 * while one of them is.
 */
public class ShowProblemsBusinessLayer
{
    /** The id of the filter showing the problems of elements that are not visible. */
    public static final String INVISIBLE_FILTER_ID = "invisible"; //$NON-NLS-1$

    /** Separates the severity keys in the problem id of a node summing up several severities. */
    private static final String PROBLEM_ID_SEPARATOR = ","; //$NON-NLS-1$

    private final ModelBuilder _modelBuilder;

    private ShowProblemsModel _fullModel;

    private ShowProblemsModel _model;

    /**
     * @param modelBuilder builds the full model from the source
     */
    public ShowProblemsBusinessLayer(final ModelBuilder modelBuilder)
    {
        _modelBuilder = modelBuilder;
        // Starts with an empty INVALID model, so getModel never returns null before the first
        // source is read.
        _fullModel = new ShowProblemsModel();
        _fullModel.setModelState(ShowProblemsModelState.INVALID);
        // The full model and the shown model are the same object until filters are applied.
        _model = _fullModel;
    }

    /**
     * @return the model shown: INVALID before the source was read, NOT_CALCULATED before filtering, else CALCULATED
     */
    public ShowProblemsModel getModel()
    {
        return _model;
    }

    /**
     * Reads the problems of the source anew.
     */
    public void sourceChanged(final Object source)
    {
        _fullModel = _modelBuilder.prepareFullModel(source);
        // A new source drops the last filter result; the unfiltered model is shown until
        // filterSelected runs again.
        _model = _fullModel;
    }

    /**
     * Applies the filters to the full model; the result becomes the model shown.
     */
    public void filterSelected(final FilterModel filterModel)
    {
        // Stored before the validity check, so an INVALID model still keeps the chosen filters.
        _fullModel.setFilterModel(filterModel);
        final ProblemsRootNode fullRoot = _fullModel.getProblemsModel();
        if (ShowProblemsModelState.INVALID.equals(_fullModel.getModelState()) || fullRoot == null)
        {
            _model = _fullModel;
            return;
        }
        final Set<String> activeIds = new HashSet<String>();
        // With no filter model, copyShown gets null and shows every problem. An empty set of
        // active ids shows none.
        if (filterModel != null)
        {
            for (final FilterViewNode node : filterModel.getFilterNodes())
            {
                if (node.isActive())
                {
                    activeIds.add(node.getId());
                }
            }
        }
        // The filtered tree is a new copy and the full tree is never changed, so each new filter
        // choice starts from all problems again.
        final ProblemsRootNode root = new ProblemsRootNode(fullRoot.getObject());
        root.setValueDefinitions(fullRoot.getValueDefinitions());
        // Copies the root's stored values, such as the column widths, to the new root.
        root.importDataStore(fullRoot.exportDataStore());
        copyShown(fullRoot, root, filterModel == null ? null : activeIds);
        final ShowProblemsModel model = new ShowProblemsModel();
        // Copies the model's stored values, such as the title, to the filtered model.
        model.importDataStore(_fullModel.exportDataStore());
        model.setFilterModel(filterModel);
        model.setColumnTypeFilterModel(_fullModel.getColumnTypeFilterModel());
        model.setProblemsModel(root);
        model.setModelState(ShowProblemsModelState.CALCULATED);
        _model = model;
    }

    /**
     * Copies the shown children of the node below the copy.
     *
     * @return <code>true</code> if a child is shown
     */
    private static boolean copyShown(final BaseNode node, final BaseNode copy, final Set<String> activeIds)
    {
        boolean shown = false;
        for (final BaseNode child : node.getChildren())
        {
            // Children that are not problem view nodes are left out of the copy.
            if (child instanceof ProblemViewNode)
            {
                final ProblemViewNode problemNode = (ProblemViewNode) child;
                // The copy is made first and is only attached if something below it, or the node
                // itself, is shown.
                final ProblemViewNode childCopy = problemNode.copyWithoutChildren(copy);
                // A node with children is shown when at least one of its descendants is shown; its
                // own problem id is not checked. Only leaves go through isShown.
                if (problemNode.hasChildren() ? copyShown(problemNode, childCopy, activeIds)
                    : isShown(problemNode, activeIds))
                {
                    copy.addChild(childCopy);
                    shown = true;
                }
            }
        }
        return shown;
    }

    private static boolean isShown(final ProblemViewNode node, final Set<String> activeIds)
    {
        if (activeIds == null)
        {
            return true;
        }
        // While filtering, a node without a problem id is hidden. A problem of an invisible
        // element is hidden unless the "invisible" filter is active.
        if (node.getProblemId() == null || !node.isElementVisible() && !activeIds.contains(INVISIBLE_FILTER_ID))
        {
            return false;
        }
        // A summing node with id "k1,k2" is shown if "k1" or "k2" is active. The parts are not
        // trimmed, so ids must be joined without spaces.
        for (final String id : node.getProblemId().split(PROBLEM_ID_SEPARATOR))
        {
            if (activeIds.contains(id))
            {
                return true;
            }
        }
        return false;
    }
}
