/*
 * Shows severities in a JFace viewer by their translated name, falling back to the default label
 * text when an element resolves to no severity.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.actions;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.common.problem.Severity;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Shows a severity key (e.g. <code>ERROR</code>) as the translated severity name.
 */
public class SeverityLabelProvider extends LabelProvider
{
    @Override
    public String getText(final Object element)
    {
        // A null element skips the key lookup; any other object that is not a Severity is looked
        // up by its toString text.
        final Severity severity = element instanceof Severity ? (Severity) element
            : element == null ? null : Severity.getSeverity(element.toString());
        return severity == null ? super.getText(element) : CoreUIUtils.getI18NSeverity(severity);
    }
}
