/*
 * Builds the problems model of a single config element by reusing ListBasedModelBuilder. It
 * supplies labels from EOMElementLabelProvider and CoreUIUtils, the show-problems dialog title,
 * and its own column order. The element's problems are read through PresentationFilteringUtils
 * with Severity.INFO. A source that is not a ConfigElement gives an INVALID model.
 */
package com.siemens.fsp.f20.fu20.services.presentation.sp.usecases;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.PresentationResourceKeys;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;
import com.siemens.fsp.f20.fu20.services.presentation.sp.LabelTextProvider;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;

/**
 * Builds the problems model of one element: its visible problems of all shown severities.
 */
public class ShowProblemsModelBuilder extends ListBasedModelBuilder
{
    public ShowProblemsModelBuilder()
    {
        // The title is looked up once, when the builder is created, and stays fixed for that
        // instance.
        super(new LabelTextProvider()
        {
            @Override
            public String getText(final Object element)
            {
                return EOMElementLabelProvider.getInstance().getText(element);
            }

            @Override
            public String getSeverityText(final Severity severity)
            {
                return CoreUIUtils.getI18NSeverity(severity);
            }
        }, ServicesPresentationPlugin.getDefault().getResourceString(
            PresentationResourceKeys.SHOW_PROBLEMS_DIALOG_TITLE_TEXT),
            new String[] {PROBLEM_TYPE, PROBLEM_ATTRIBUTE, PROBLEM_ELEMENT, PROBLEM_DESCRIPTION});
    }

    /**
     * @param source the element
     */
    @Override
    protected List<?> getProblems(final Object source)
    {
        // Any other source gives null, so prepareFullModel marks the model INVALID.
        return source instanceof ConfigElement ? PresentationFilteringUtils.getProblems(source, Severity.INFO) : null;
    }
}
