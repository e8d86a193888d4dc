package com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.generic;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesData;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesPostProcessor;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesResourceKeys;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.migration.log.MigrationProtocolClerk;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Removes all converter problems from the DiError log and replaces the problem EIDs so that the protocol entries can be
 * found.
 * 
 */
public class ImportLinesProtocolPostProcessor extends ImportLinesPostProcessor
{

    /** The symbolic name of the converter plugin, used as prefix of the converter problem keys. */
    private static final String CONVERTER_PREFIX = ConverterPlugin.getDefault().getBundle().getSymbolicName();

    /**
     * A whitelist of localization keys of problems that are always kept during normalization. This is the list:
     * <ul>
     * <li>{@link ImportLinesResourceKeys#LOG_ELEMENT_CREATED}</li>
     * <li>{@link ImportLinesResourceKeys#LOG_ELEMENT_MIGRATED}</li>
     * <li>{@link ConverterPlugin#getDefault()}.getFullKey("base.problems.conversioninformation")</li>
     * </ul>
     */
    private static final Collection<String> PROBLEM_WHITELIST = createProblemWhitelist();

    /** A set of all problems that contain a normalized EID. Used to find the obsolete problems. */
    private Set<ModelProblem> _normalizedProblems = new HashSet<ModelProblem>();

    @Override
    protected void doPostprocess(ImportLinesData migrationData) throws ToolBaseException
    {
        // The order matters: converter problems are dropped first, then EIDs are normalized.
        // Obsolete removal depends on the set filled during normalization, and duplicates are
        // removed last so they are compared after EID rewriting.
        MigrationProtocolClerk clerk = getServiceProvider().getProtocolClerk();

        cleanupConverterProblems(clerk);
        normalizeProblems(clerk);
        removeObsoleteProblems(clerk);
        removeDuplicateProblems(clerk);

        clerk.serialize((Site) getItem());
    }

    /**
     * Creates an instance of {@link #PROBLEM_WHITELIST}.
     * 
     * @return a collection of the localization keys of the problems that are always kept.
     */
    private static Collection<String> createProblemWhitelist()
    {
        Collection<String> result = new ArrayList<String>();

        result.add(ImportLinesResourceKeys.LOG_ELEMENT_CREATED.getLocalizationKey());
        result.add(ImportLinesResourceKeys.LOG_ELEMENT_MIGRATED.getLocalizationKey());
        result.add(ConverterPlugin.getDefault().getFullKey("base.problems.conversioninformation"));

        return result;
    }

    /**
     * Removes all converter problems, unless the migration is done in engineering mode.
     * 
     * @param clerk
     *            the clerk that is used to remove the problems from the DiError log
     */
    private void cleanupConverterProblems(MigrationProtocolClerk clerk)
    {
        // In engineering mode converter problems stay visible in the protocol.
        if (!AuthorizationUtils.isInEngineeringMode())
        {
            for (ModelProblem problem : clerk.get())
            {
                // Converter problems are recognized by their localization key starting with the
                // converter bundle's symbolic name.
                if (problem.getMessage().getKey().toString().startsWith(CONVERTER_PREFIX))
                {
                    clerk.remove(problem);
                }
            }
        }
    }
    /**
     * Normalizes the problem EIDs. <br>
     * Problems without element ID and whitelisted problems are kept as they are. Problems referring to the source
     * element of a legacy ID are moved to the migrated target element, problems already referring to the target
     * element are kept. All other problems are not marked as normalized.
     * 
     * @param clerk
     *            the clerk that is used to update the problems in the DiError log
     */
    private void normalizeProblems(MigrationProtocolClerk clerk)
    {
        // Problems without an element ID or with a whitelisted key are kept as they are. All
        // others are kept only if they match a legacy source or target element; anything left
        // unmarked is deleted later by removeObsoleteProblems.
        List<ModelProblem> problems = clerk.get();
        Collection<String> legacyIDs = ImportLinesModelUtils.getLegacyIDs(getItem());
        ElementType legacyInfoET = getRootElement().getConfigMetadata().getElementType("LegacyInfoElem");
        Collection<ConfigElement> legacyElements = getRootElement().getElementsOfElementType(legacyInfoET);

        for (ModelProblem problem : problems)
        {
            if (problem.getElementID() == null)
            {
                _normalizedProblems.add(problem);
            }
            else if (PROBLEM_WHITELIST.contains(problem.getMessage().getKey().getValue().toString()))
            {
                _normalizedProblems.add(problem);
            }
            else
            {
                for (String legacyID : legacyIDs)
                {
                    Collection<ElementId> sourceEIDs = getServiceProvider().getSourceElementId(legacyID);
                    // Only the first source EID for a legacy ID is compared. Any further source
                    // EIDs are not checked.
                    ElementId sourceEID = sourceEIDs.isEmpty() ? null : sourceEIDs.iterator().next();
                    // The code assumes every legacy ID has a LegacyInfoElem; a missing one would
                    // give a null targetElement, which is then dereferenced.
                    ConfigElement targetElement = ImportLinesModelUtils.findElementWithLegacyID(legacyElements, legacyID);
                    if (sourceEID != null && sourceEID.equals(problem.getElementID()))
                    {
                        // problem refers to the source element, move it to the target element
                        ModelProblem updatedProblem = updateProblem(problem, sourceEID, targetElement, clerk);
                        // The old problem object is replaced in the clerk, so the set must track
                        // the new instance instead. Otherwise the updated problem would count as
                        // obsolete.
                        _normalizedProblems.remove(problem);
                        _normalizedProblems.add(updatedProblem);
                    }
                    else
                    {
                        // When an earlier legacy ID has already moved the problem, later
                        // iterations keep testing the old problem object, not the replacement.
                        ElementId targetEID = (ElementId) targetElement.get("elementId");
                        if (targetEID != null && targetEID.equals(problem.getElementID()))
                        {
                            // problem already refers to the target element
                            _normalizedProblems.add(problem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Update the EID of a {@link ModelProblem}, replacing old one with the new one in all EID-containing parameters, of
     * the problem's {@link LocalizableText}.
     * 
     * @param oldProblem
     *            the problem to be updated
     * @param sourceEID
     *            the old EID
     * @param targetElement
     *            the element carrying the new EID
     * @param clerk
     *            the clerk that is used to update the problem in the DiError log
     * @return the new problem
     */
    private ModelProblem updateProblem(ModelProblem oldProblem, ElementId sourceEID,
            ConfigElement targetElement, MigrationProtocolClerk clerk)
    {
        // clone params
        LocalizableText oldLocalizableText = oldProblem.getMessage();
        // A copy is made so the old problem's parameters are left untouched.
        Map<String, Object> newParams = new HashMap<String, Object>(oldLocalizableText.getParams());
        // replace source EIDs
        for (Map.Entry<String, Object> param : newParams.entrySet())
        {
            Object value = param.getValue();
            // Parameters are matched by their string form, so any value whose text equals the
            // source EID is rewritten, including non-ElementId values.
            if (value != null && sourceEID.toString().equals(value.toString()))
            {
                param.setValue(targetElement.get("elementId").toString());
            }
        }
        // set params
        LocalizableText newLocalizableText = ImportLinesPlugin.getDefault().createLocalizableText(
                oldLocalizableText.getLocalizerId(), oldLocalizableText.getKey().toString(), newParams);
        // create new problem
        ModelProblem newProblem = new ModelProblem(targetElement, oldProblem.getFeature(), oldProblem.getSeverity(),
                null, null, newLocalizableText);
        // replace in protocol
        clerk.replace(oldProblem, newProblem);
        return newProblem;
    }

    /**
     * Remove obsolete problems. See how {@link #_normalizedProblems} is created in
     * {@link #normalizeProblems(MigrationProtocolClerk)}.
     * 
     * @param clerk
     *            the clerk that is used to remove the problems from the DiError log
     */
    private void removeObsoleteProblems(MigrationProtocolClerk clerk)
    {
        // Assumes clerk.get returns a separate list, because elements are removed from it before
        // the clerk itself is modified.
        Collection<ModelProblem> obsoleteProblems = clerk.get();
        obsoleteProblems.removeAll(_normalizedProblems);
        for (ModelProblem obsoleteProblem : obsoleteProblems)
        {
            clerk.remove(obsoleteProblem);
        }
    }

    /**
     * Remove duplicate problems.
     * 
     * @param clerk
     *            the clerk that is used to remove duplicate problems from the DiError log
     */
    private void removeDuplicateProblems(MigrationProtocolClerk clerk)
    {
        // remove duplicates, use local list of found problems
        List<ModelProblem> processedProblems = new LinkedList<ModelProblem>();
        // Each duplicate value is stored once. Adding them back after the loop leaves one entry
        // per duplicate beyond the first occurrence kept.
        Set<ModelProblem> removedProblems = new HashSet<ModelProblem>();
        for (ModelProblem problem : clerk.get())
        {
            // Duplicates are detected with equals on ModelProblem and a linear list search, which
            // makes this quadratic in the number of problems.
            if (processedProblems.contains(problem))
            {
                clerk.remove(problem);
                removedProblems.add(problem);
            }
            else
            {
                processedProblems.add(problem);
            }
        }
        // The re-added copies are appended at the end of the protocol, not in their original
        // place.
        clerk.add(new LinkedList<ModelProblem>(removedProblems));
    }
}
