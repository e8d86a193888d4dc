/*
 * Decides whether a ConfigElement has problems of the severities the user picked, given as
 * localized severity names. setSearchedValue turns a list into strings and falls back to an empty
 * list for any other input. compare returns false for an empty selection. When the selection holds
 * three names it makes one check at the default severity. Otherwise it maps each name to ERROR,
 * WARNING or INFO and asks the presentation problem manager per severity. The comparator ignores
 * feature names and sub-word matching.
 */
package com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace;

import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationProblemManager;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.List;

/**
 * Implementation of ISearchComparator to search for configElements according to problems
 * 
 */
public class ProblemsComparator implements ISearchComparator
{
    /***************************************************************************
     * Module fields
     **************************************************************************/
    /** number of all problem types */
    private static final int ALL_PROBLEM_TYPES = 3;

    /***************************************************************************
     * Instance fields
     **************************************************************************/
    private static final Log  LOGGER                    = LogFactory
                                                                  .getLog(
                                                                          UIPlugin
                                                                                  .getDefault(),
                                                                          ProblemsComparator.class);

    /**
     * the searched problem criteria: names of the selected problem types
     */
    private List<String>      _searchedCriterium        = null;

    /***************************************************************************
     * Instance interface
     **************************************************************************/
    /**
     * @see com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace.ISearchComparator#compare(Object)
     */
    @Override
    public boolean compare(Object obj)
    {
        // Stays false for input that is not a ConfigElement.
        boolean result = false;
        // Reassigned for each recognized name inside the loop; unrecognized names skip the problem
        // check before it is used.
        Severity severity = null;

        // check whether the element is ConfigElement with problems
        if (obj instanceof ConfigElement)
        {
            // Null occurs before the first setSearchedValue call; an empty list follows a non-list
            // value or a failed conversion.
            if ((_searchedCriterium == null) || (_searchedCriterium.isEmpty()))
            {
                return false;
            }

            // if all possible problems are selected...
            if (_searchedCriterium.size() == ALL_PROBLEM_TYPES)
            {
                // Only the count of the selection is checked here, so any three names lead to a
                // single check at ModelProblem.DEFAULT_SEVERITY.
                result = PresentationFilteringUtils.hasProblems(obj,
                        ModelProblem.DEFAULT_SEVERITY, PresentationProblemManager.getInstance());
            }
            else
            {
                // for each selected problem type check if the element has a problem of this type
                PresentationProblemManager presentationProblemManager = PresentationProblemManager.getInstance();

                // Names are tried in list order, e.g. the localized ["Error", "Info"] checks ERROR
                // first and tests INFO only if no error is found.
                for (String name : _searchedCriterium)
                {
                    // The comparison is against the localized label, so the names must be in the
                    // UI language returned by CoreUIUtils.getI18NSeverity.
                    if (name.equals(CoreUIUtils.getI18NSeverity(Severity.ERROR)))
                    {
                        severity = Severity.ERROR;
                    }
                    else if (name.equals(CoreUIUtils.getI18NSeverity(Severity.WARNING)))
                    {
                        severity = Severity.WARNING;
                    }
                    else if (name.equals(CoreUIUtils.getI18NSeverity(Severity.INFO)))
                    {
                        severity = Severity.INFO;
                    }
                    else
                    {
                        // Unknown names are logged and skipped rather than failing the whole
                        // comparison.
                        LOGGER.error(".compare: Unknown value used: <" //$NON-NLS-1$
                                + name + ">"); //$NON-NLS-1$
                        // Skips the problem check so that the severity of an earlier name is not
                        // tested again.
                        continue;
                    }
                    if (presentationProblemManager.hasProblems((ConfigElement) obj, severity)) {
                        // One matching severity is enough, so the loop stops here.
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace.ISearchComparator#setSearchedValue(Object)
     */
    @Override
    public boolean setSearchedValue(Object newValue)
    {
        // True unless the list conversion fails; a non-list value also returns true but selects
        // nothing.
        boolean result = true;

        // Reset before conversion so that a non-list value or a failure leaves an empty selection,
        // and compare then returns false.
        _searchedCriterium = Collections.emptyList();

        // we expect a list of strings
        if (newValue instanceof List)
        {
            try
            {
                _searchedCriterium = PresentationUtils
                        .convertToListOfStrings((List<?>)newValue);
            }
            catch (ConvertException convertException)
            {
                result = false;
                // The exception is handed to the shared handler and not rethrown; the selection
                // stays empty.
                ExceptionHandlerService.getInstance().handleException(convertException);
            }
        }

        return result;
    }

    /**
     * @see ISearchComparator#getSearchedValue()
     */
    @Override
    public Object getSearchedValue()
    {
        // The selected names are not returned; callers get null.
        return null;
    }

    /**
     * The search is not tied to a feature, so no name is returned.
     */
    @Override
    public String getSearchedFeature()
    {
        return null;
    }

    /**
     * Sub-word matching does not apply to severity names, so the flag is ignored.
     */
    @Override
    public void setSubWordCondition(boolean isSubWord)
    {
    }

    /**
     * Always false, in line with the ignored setter above.
     */
    @Override
    public boolean getSubWordCondition()
    {
        return false;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace.ISearchComparator#translateValue(java.lang.Object)
     */
    @Override
    public Object translateValue(Object value)
    {
        // Values are returned unchanged.
        return value;
    }

}
