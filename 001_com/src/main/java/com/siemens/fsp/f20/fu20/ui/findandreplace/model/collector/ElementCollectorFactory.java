package com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector;

import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRValues;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.impl.ElementCategoryMatcher;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.impl.FeatureMatcher;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.impl.NotLinkedMatcher;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.impl.ProblemsMatcher;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * This factory creates instances of the Element Collector and its sub-parts.
 */
public class ElementCollectorFactory {
    private static final ElementCollectorFactory INSTANCE = new ElementCollectorFactory();

    private ElementCollectorFactory() {
        // Private constructor to force the neutral instantiation.
    }

    /**
     * Provides a singleton instance of the Find and Replace collector factory.
     *
     * @return Instance of the Find and Replace collector factory.
     */
    public static ElementCollectorFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Creates an element collector defined according to the parameters passed
     * by the user in the UI dialog. This method includes also assembling the
     * collection of matchers to be used by the created instance.
     *
     * @param parameters
     *            Dialog-collected set of parameters used for the search.
     * @param modelProvider
     *            Model provider to be used by the search engine.
     * @return Instance of the element collector with set search criteria.
     */
    public ElementCollector createElementCollector(final ElementCollectorParameters parameters, final ModelProvider modelProvider) {
        final Collection<ElementMatcher> matchers = createMatchers(parameters);
        final String name = UIPlugin.getDefault().getResourceString(UIResourceKeys.ELEMENT_COLLECTOR_TASK_NAME);
        final String description = UIPlugin.getDefault().getResourceString(UIResourceKeys.ELEMENT_COLLECTOR_TASK_DESCRIPTION);
        final ModelManager modelManager = ModelHolder.getInstance().getModelManager();
        return new ElementCollector(name, description, matchers, modelProvider, modelManager, parameters);
    }

    /**
     * Creates a particular set of filters that provide particular conditions
     * and constraints to be checked for the search. These are most important
     * the searched feature, its value, search type (exact/partial match,...)
     * and special conditions such as search by the type of problems. Every set
     * of the search conditions has to have at least one object of the
     * {@link ElementMatcher} interface.
     *
     * @param parameters
     *            Parameters of the search defined in the UI dialog.
     * @return List of matching criteria conditions.
     */
    private List<ElementMatcher> createMatchers(final ElementCollectorParameters parameters) {
        final List<ElementMatcher> matchers = new LinkedList<ElementMatcher>();

        final ElementCollectorCriteria criterion = parameters.getFaRCriterion();
        // Exactly one criterion matcher is always added. Unknown types fall through to the FEATURE
        // handling.
        switch (criterion.getType()) {
        case ElementCollectorCriteria.Type.PROBLEMS:
            final Object valueObject = parameters.getFaRValues().getSearchedValue();
            matchers.add(new ProblemsMatcher(createSeverities(valueObject)));
            break;

        case ElementCollectorCriteria.Type.NOTLINKED:
            matchers.add(new NotLinkedMatcher((String) parameters.getFaRValues().getSearchedValue()));
            break;

        case ElementCollectorCriteria.Type.PARAMETER_SET:
            matchers.add(new FeatureMatcher(criterion.getFeatureModelName(), parameters.getFaRValues().getSearchedValue()));
            break;

        case ElementCollectorCriteria.Type.FEATURE:
        default:
            final FaRValues values = parameters.getFaRValues();
            // "Any value" takes priority over "not defined", and both take priority over a
            // concrete value. The boolean argument distinguishes the two special modes.
            if (values.isAnyValueEnabled()) {
                matchers.add(new FeatureMatcher(criterion.getFeatureModelName(), false));
            }
            else if (values.isNotDefined()) {
                matchers.add(new FeatureMatcher(criterion.getFeatureModelName(), true));
            }
            else {
                final Object value = parameters.getFaRValues().getSearchedValue();
                matchers.add(new FeatureMatcher(criterion.getFeatureModelName(), value, parameters.isExact()));
            }
        }

        // The category filter is added as an extra matcher, and it must hold together with the
        // criterion matcher.
        if (parameters.getElementCategory() != null) {
            matchers.add(new ElementCategoryMatcher(parameters.getElementCategory()));
        }

        return matchers;
    }

    /**
     * This method eliminates sure knowledge about the input parameter of the
     * method by determining the types of the severities.
     *
     * The input parameter is a <code>List<Object></code> type because of the
     * architecture of the search mechanism according to which the parameters
     * are symbolized as objects (severities in this case) so some, normally the
     * input object is an object of the List type. Constraining oneself to this
     * knowledge, the object in the list is assumed to be a String so
     * the severity instances can be created.
     *
     * @param severitiesObject
     *            The presumably List object with selected severities to be
     *            searched by the search (or created dialog).
     * @return List of severities given by the list elements.
     */
    private Collection<Severity> createSeverities(final Object severitiesObject) {
        // The searched value must be a List of Strings. Any other shape fails an assertion rather
        // than being skipped.
        Assert.isTrue(severitiesObject instanceof List);
        List<Severity> severities = new LinkedList<Severity>();
        for (Object severityObject : (List<?>) severitiesObject) {
            Assert.isTrue(severityObject instanceof String);
            severities.add(Severity.getSeverity((String) severityObject));
        }
        return severities;
    }

}
