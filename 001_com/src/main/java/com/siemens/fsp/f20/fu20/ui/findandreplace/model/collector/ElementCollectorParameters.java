package com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRParameters;

/**
 * Class containing parameters of the Element Collector related to a selected
 * element and settings for search synchronization.
 */
public class ElementCollectorParameters extends FaRParameters {
    private boolean _isCollectAll;

    /**
     * Constructs new collector parameters objects from the given FaR
     * parameters.
     *
     * @param parameters
     *            Source FaR parameters.
     * @param collectAll
     *            <code>true</code> if all matching elements should be
     *            collected, <code>false</code> if a single search step
     *            starting from the last (or original) element is performed.
     */
    public ElementCollectorParameters(final FaRParameters parameters, final boolean collectAll) {
        // Only the criteria, values and element references are copied from the source parameters.
        // The collect-all flag comes from the caller.
        setFindAndReplaceCriteria(parameters.getFaRCriterion());
        setFindAndReplaceCriteriaModifiers(parameters.getFaRCriteriaModifiers());
        setFindAndReplaceValues(parameters.getFaRValues());
        setRootElementCEID(parameters.getRootElementCEID());
        setLastElementCEID(parameters.getLastElementCEID());
        setOriginalElementCEID(parameters.getOriginalElementCEID());

        setCollectAll(collectAll);
    }

    /**
     * Provides the flag for collecting all matching elements.
     *
     * @return The flag for collecting elements.
     */
    public boolean isCollectAll() {
        return _isCollectAll;
    }

    /**
     * Setter of the flag for collecting all matching elements.
     *
     * @param collectAll
     *            Flag for collecting all matching elements. When
     *            <code>true</code> then a simple collector instance doing just
     *            the filtering/matching operation is used, otherwise a
     *            particular search step (next or previous one) is assumed.
     */
    public void setCollectAll(final boolean collectAll) {
        _isCollectAll = collectAll;
    }

    /**
     * Explicit "get method" for this one parameter which indicates that also
     * inactivated (unloaded) panels should be searched by the search (instead
     * of being just ignored).
     *
     * @return <code>true</code> if also the inactivated panels should be taken
     *         into account, <code>false</code> when only active ones should be
     *         searched.
     */
    public boolean includeUnloadedStations() {
        return getFaRCriteriaModifiers().includeUnloadedStations();
    }

    /**
     * Explicit "get method" for this one parameter which defines the down is
     * the search level.
     *
     * @return The defined search depth at the initial selection of an instance
     *         in the model.
     */
    public int getSearchDepth() {
        final int searchDepth = getFaRCriteriaModifiers().getLevelsDown();

        // A value of 0 is interpreted as unlimited depth.
        return searchDepth == 0 ? Integer.MAX_VALUE : searchDepth;
    }

    /**
     * Explicit "get method" for this one parameter which indicates that the
     * whole site should be searched by the search.
     *
     * @return <code>true</code> if the entire site should be searched,
     *         <code>false</code> if only the defined depth count of
     *         successors should be checked only.
     */
    public boolean searchEntireSite() {
        return getFaRCriteriaModifiers().isEntireSiteUsed();
    }

    /**
     * Explicit "get method" for this one parameter which indicates that the
     * parameters of the search should be interpreted as the exact ones.
     * Otherwise a partial matching is assumed.
     *
     * @return <code>true</code> if exact matching should be performed,
     *         <code>false</code> if only a partial matching is requested by the
     *         user.
     */
    public boolean isExact() {
        return getFaRCriteriaModifiers().isExact();
    }

    /**
     * Explicit "get method" for this one parameter which defined the eCategory
     * selected by the user.
     *
     * @return the eCategory if any is selected through the requesting dialog,
     *         otherwise null.
     */
    public ElementCategory getElementCategory() {
        // Any object that is not an ElementCategory, including null, means no category filter is
        // applied.
        final Object eCategoryObject = getFaRCriteriaModifiers().getElementCategory().getObject();
        return eCategoryObject instanceof ElementCategory ? (ElementCategory) eCategoryObject : null;
    }

}
