package com.siemens.fsp.f20.fu20.common.ui.adapters;

import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationProblemManager;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label of the status line for the selected elements (a list): the problems of a single selected element, with
 * the image of their highest severity. Otherwise the text is {@value #CLEAR_MESSAGE}, which clears the line.
 */
public class StatusLineProblemsLabelProvider extends LabelProvider
{
    /** Text telling the status line to clear its message. */
    public static final String CLEAR_MESSAGE = "#CLEAR_MESSAGE#"; //$NON-NLS-1$

    private static final String SEPARATOR = "; "; //$NON-NLS-1$

    @Override
    public String getText(final Object element)
    {
        return getTextForProblems(getProblems(element));
    }

    @Override
    public Image getImage(final Object element)
    {
        final ConfigElement configElement = getSingleElement(element);
        final Severity severity = configElement == null ? null
            : PresentationProblemManager.getInstance().getMaxSeverity(configElement);
        // No image unless there is a single element with a severity other than NONE and at least
        // one problem, so the image never shows while the text clears the line.
        return severity == null || Severity.NONE.equals(severity) || getProblems(element).isEmpty() ? null
            : CoreUIUtils.getImageSeverity(severity);
    }

    /**
     * @param problems the problems
     * @return their messages, most severe first, separated by "; "; {@value #CLEAR_MESSAGE} for none
     */
    public static String getTextForProblems(final List<? extends ModelProblem> problems)
    {
        if (problems == null || problems.isEmpty())
        {
            return CLEAR_MESSAGE;
        }
        final StringBuilder text = new StringBuilder();
        // Messages are grouped by severity, most severe first, keeping the given order within each
        // group. For example, [warning W, error E, error F] gives "E; F; W".
        for (final Severity severity : new Severity[] {Severity.ERROR, Severity.WARNING, Severity.INFO})
        {
            for (final ModelProblem problem : problems)
            {
                // Problems of any severity other than these three are left out. If all are, the
                // line is cleared.
                if (severity.equals(problem.getSeverity()))
                {
                    text.append(text.length() == 0 ? "" : SEPARATOR).append(problem.toString()); //$NON-NLS-1$
                }
            }
        }
        return text.length() == 0 ? CLEAR_MESSAGE : text.toString();
    }

    private static ConfigElement getSingleElement(final Object element)
    {
        Object single = element;
        if (element instanceof List<?>)
        {
            // A list counts only with exactly one entry. Empty or longer lists give no element, so
            // several selected elements clear the line.
            single = ((List<?>)element).size() == 1 ? ((List<?>)element).get(0) : null;
        }
        return single instanceof ConfigElement ? (ConfigElement)single : null;
    }

    private static List<? extends ModelProblem> getProblems(final Object element)
    {
        final ConfigElement configElement = getSingleElement(element);
        return configElement == null ? Collections.<ModelProblem>emptyList()
            : PresentationProblemManager.getInstance().getProblems(configElement, Severity.INFO);
    }
}
