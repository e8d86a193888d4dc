package com.siemens.fsp.f20.fu20.common.ui.sp.utils;

import com.siemens.fsp.f20.fu20.common.sp.model.ConfigElemNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemViewNode;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.GotoElementEffect;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.DetailsEditor;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.util.Collections;

/**
 * Shows the element (and parameter) a node of a problems view refers to, in the active editing perspective (or
 * the first base perspective when another one is active).
 */
public final class ProblemNavigationUtils
{
    private ProblemNavigationUtils()
    {
    }

    /**
     * @param node a problem node (holding a model problem)
     */
    public static void showProblemNodeTarget(final ProblemNode node)
    {
        // Nodes holding anything other than a ModelProblem are ignored.
        if (node.getObject() instanceof ModelProblem)
        {
            final ModelProblem problem = (ModelProblem)node.getObject();
            show(problem.getElement(), problem.getFeatureName());
        }
    }

    /**
     * @param node an element node (holding a config element)
     */
    public static void showConfigElemNodeTarget(final ConfigElemNode node)
    {
        if (node.getObject() instanceof ConfigElement)
        {
            show((ConfigElement)node.getObject(), null);
        }
    }

    /**
     * Shows the element whose problems are listed, at the parameter of the selected problem.
     *
     * @param element the element
     * @param node the selected node
     */
    public static void showConfigElementProblemTarget(final ConfigElement element, final ProblemViewNode node)
    {
        final Object problem = node == null ? null : node.getObject();
        // Without a model problem no parameter is known, so only the element is shown.
        show(element, problem instanceof ModelProblem ? ((ModelProblem)problem).getFeatureName() : null);
    }

    private static void show(final ConfigElement element, final String featureName)
    {
        // A node without an element shows nothing.
        if (element == null)
        {
            return;
        }
        String perspectiveId = CoreUIUtils.getActivePerspectiveId();
        // A perspective with no category is not an editing perspective, so the first base
        // perspective is used instead.
        if (AbstractPerspective.toCategory(perspectiveId) == null)
        {
            perspectiveId = AbstractPerspective.BASE_PERSPECTIVES.get(0);
        }
        GotoElementEffect.gotoElement(perspectiveId, Collections.singletonList(element));
        // The jump to the parameter is made only when that perspective has a details editor.
        final DetailsEditor detailsEditor = UIUtils.getDetailsEditor(perspectiveId);
        if (detailsEditor != null)
        {
            // When no parameter is known, an empty name is passed instead of null.
            detailsEditor.jumpToParameter(element, featureName == null ? "" : featureName); //$NON-NLS-1$
        }
    }
}
