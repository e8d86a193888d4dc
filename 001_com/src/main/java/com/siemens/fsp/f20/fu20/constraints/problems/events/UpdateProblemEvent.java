package com.siemens.fsp.f20.fu20.constraints.problems.events;

import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collections;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This event is used to notify a listener that new {@link ConstraintsProblem}s
 * have been created or {@link ConstraintsProblem}s have been removed.
 */
public class UpdateProblemEvent extends EventObject {

    /** Serial version */
    private static final long serialVersionUID = 8187402286193644445L;

    /**
     * Map of new {@link ConfigElement}s with the {@link ConstraintsProblem}s
     * that have been created for it.
     */
    private Map<ConfigElement, List<ConstraintsProblem>> _addedProblems = null;

    /**
     * Map of all {@link ConfigElement}s with the {@link ConstraintsProblem}s
     * that have been removed for it.
     */
    private Map<ConfigElement, List<ConstraintsProblem>> _removedProblems = null;

    /** Set of {@link ConfigElement}s that have been updated */
    private Set<ConfigElement> _updatedElements = null;

    /**
     * Constructor of {@link UpdateProblemEvent}
     * 
     * @param eventSource
     *            the {@link Object} where the event originated from
     */
    public UpdateProblemEvent(final Object eventSource) {
        // All three collections start as null; each getter turns null into an empty collection, so
        // callers never see null.
        super(eventSource);
    }

    /**
     * Gets the immutable {@link Map} of new {@link ConfigElement}s with the
     * {@link ConstraintsProblem}s that have been created for it.
     * 
     * @return the {@link Map} of new {@link ConfigElement} to
     *         {@link ConstraintsProblem}s added
     */
    public Map<ConfigElement, List<ConstraintsProblem>> getAddedProblems() {
        // A never-set map is replaced by an empty one, so a listener can iterate it without a null
        // check.
        if (_addedProblems == null) {
            _addedProblems = Collections.emptyMap();
        }
        // The wrapper is read-only, but it is a view of the map the setter received, so later
        // changes the caller makes to that map are still visible through it.
        return Collections.unmodifiableMap(_addedProblems);
    }

    /**
     * Gets the immutable {@link Map} of {@link ConfigElement}s with the
     * {@link ConstraintsProblem}s that have been removed.
     * 
     * @return the {@link Map} of old {@link ConfigElement}s to
     *         {@link ConstraintsProblem}s removed
     */
    public Map<ConfigElement, List<ConstraintsProblem>> getRemovedProblems() {
        if (_removedProblems == null) {
            _removedProblems = Collections.emptyMap();
        }
        // Same null handling and read-only view as for the added problems.
        return Collections.unmodifiableMap(_removedProblems);
    }

    /**
     * Gets the immutable {@link Set} of updated {@link ConfigElement}s.
     * 
     * @return the {@link Set} of updated {@link ConfigElement}s
     */
    public Set<ConfigElement> getUpdatedElements() {
        if (_updatedElements == null) {
            _updatedElements = Collections.emptySet();
        }
        // Same null handling and read-only view as for the maps above.
        return Collections.unmodifiableSet(_updatedElements);
    }

    /**
     * Sets the {@link Map} of new {@link ConfigElement}s with the
     * {@link ConstraintsProblem}s that have been created for it.
     * 
     * @param addedProblems
     *            the {@link Map} of {@link ConfigElement}s and their
     *            corresponding {@link ConstraintsProblem}s to set
     */
    public void setAddedProblems(
        final Map<ConfigElement, List<ConstraintsProblem>> addedProblems) {
        // The map is stored as given, not copied; passing null resets it to empty on the next get.
        _addedProblems = addedProblems;
    }

    /**
     * Set the {@link Map} of {@link ConfigElement}s with the
     * {@link ConstraintsProblem}s that have been removed.
     * 
     * @param removedProblems
     *            the {@link Map} of {@link ConfigElement}s and their
     *            corresponding {@link ConstraintsProblem}s to set
     */
    public void setRemovedProblems(
        final Map<ConfigElement, List<ConstraintsProblem>> removedProblems) {
        _removedProblems = removedProblems;
    }

    /**
     * Sets the {@link Set} of updated {@link ConfigElement}s.
     * 
     * @param updatedElements
     *            the {@link Set} of updated {@link ConfigElement}s to set
     */
    public void setUpdatedElements(final Set<ConfigElement> updatedElements) {
        _updatedElements = updatedElements;
    }
}
