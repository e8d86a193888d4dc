package com.siemens.fsp.f20.fu20.services.presentation.sp;

import com.siemens.fsp.turia.common.problem.Severity;

/**
 * Gives the texts a problems model shows: of the elements and of the severities.
 */
public interface LabelTextProvider
{
    /**
     * @param element an element (or another object) a problem belongs to
     * @return its text
     */
    String getText(Object element);

    /**
     * @return the text of the severity in the language of the user
     */
    String getSeverityText(Severity severity);
}
