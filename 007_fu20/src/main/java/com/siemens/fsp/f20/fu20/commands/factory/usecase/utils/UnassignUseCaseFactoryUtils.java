package com.siemens.fsp.f20.fu20.commands.factory.usecase.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Holds common functions for unassign use cases.
 */
public abstract class UnassignUseCaseFactoryUtils {
    /*
     * Static access only
     */
    private UnassignUseCaseFactoryUtils() {
    }

    /**
     * Holds two (different) types of elements. The two arrays must be
     * disjunctive. This class is used in case both single and proxy elements
     * should be unassigned.
     */
    public static class ElementHolder {
        /**
         * Not proxies
         */
        private Collection<ConfigElement> _elements = Collections.emptyList();

        /**
         * Proxies only
         */
        private Collection<ConfigElement> _proxyElements = Collections
        .emptyList();

        /**
         * Creates an empty ElementHolder.
         */
        public ElementHolder() {
            // Intentionally empty
        }

        /**
         * Creates a new ElementHolder with two given {@link ConfigElement}
         * arrays.
         * 
         * @param elements
         *            element array which will NOT hold any proxy elements
         * @param proxyElements
         *            element array which will hold only proxy elements
         */
        public ElementHolder(Collection<ConfigElement> elements,
        Collection<ConfigElement> proxyElements) {
            // Both collections are stored as given, without a copy or a null check, so later
            // changes by the caller show through and a null argument only fails later in isEmpty.
            _elements = elements;
            _proxyElements = proxyElements;
        }

        /**
         * Returns the elements. This array will NOT hold any proxy elements.
         * 
         * @return the elements
         */
        public Collection<ConfigElement> getElements() {
            return _elements;
        }

        /**
         * Returns the proxy elements. This array will hold only proxy elements.
         * 
         * @return the proxyElements
         */
        public Collection<ConfigElement> getProxyElements() {
            return _proxyElements;
        }

        /**
         * Returns true if there are no elements to unassign, otherwise returns
         * false.
         * 
         * @return true if there are no elements to unassign, otherwise returns
         *         false
         */
        public boolean isEmpty() {
            // True only when both collections are empty; a holder with proxies alone still counts
            // as work to unassign.
            if (_elements.isEmpty() && _proxyElements.isEmpty()) {
                return true;
            }
            return false;
        }
        
        /**
         * Sets the elements. This array will NOT hold any proxy elements.
         * 
         * @param elements
         *            the elements
         */
        public void setElements(Collection<ConfigElement> elements) {
            // The disjointness from the proxy collection is not checked here; the caller has to
            // keep the two sets apart.
            _elements = elements;
        }

        /**
         * Sets the proxy elements. This array will hold only proxy elements.
         * 
         * @param proxyElements
         *            the proxyElements
         */
        public void setProxyElements(Collection<ConfigElement> proxyElements) {
            _proxyElements = proxyElements;
        }
    }

    /*
     * Collection usage
     */
    /**
     * Wraps the given parameters in a map, which can be used in unassign use
     * case constructors.
     * 
     * @param sourceElement
     *            source element of unassign operation
     * @param destinationElements
     *            destination elements of unassign operation
     * @return given elements in a map
     */
    public static Map<ConfigElement, Collection<ConfigElement>> getUnassignMap(
    ConfigElement sourceElement,
    Collection<ConfigElement> destinationElements) {
        // A fresh mutable HashMap is returned each time, so callers may add further source entries
        // to it.
        Map<ConfigElement, Collection<ConfigElement>> unassignMap = new HashMap<ConfigElement, Collection<ConfigElement>>();
        unassignMap.put(sourceElement, destinationElements);

        return unassignMap;
    }

    /**
     * Wraps the given parameters in a map, which can be used in unassign use
     * case constructors.
     * 
     * @param sourceElement
     *            source element of unassign operation
     * @param elementHolder
     *            destination elements of unassign operation
     * @return given elements in a map
     */
    public static Map<ConfigElement, ElementHolder> getUnassignMap(
    ConfigElement sourceElement, ElementHolder elementHolder) {
        Map<ConfigElement, ElementHolder> unassignMap = new HashMap<ConfigElement, ElementHolder>();
        unassignMap.put(sourceElement, elementHolder);

        return unassignMap;
    }

    /**
     * Checks the given map and its parameters.
     * 
     * @param elementsToUnassign
     *            elements to check
     */
    public static void checkParameters(
    Map<ConfigElement, Collection<ConfigElement>> elementsToUnassign) {
        // Only the map itself is checked; null keys or null destination collections inside it pass
        // unnoticed.
        Assert.isNotNull(elementsToUnassign);
    }

    /*
     * Help functions
     */
    /**
     * Returns a collection of cleaned {@link ConfigElement} linked elements. This
     * means the returned collection only contains elements assigned to the given
     * {@link ConfigElement} via <b>primary</b> {@link Reference}s.
     * 
     * @param sourceElement
     *            element holding all linked elements
     * @param proxy
     *            null if proxies or normal elements should be returned, true if
     *            only proxies should be returned, false if only non-proxies
     *            should be returned
     * @return a collection of {@link ConfigElement} which are assigned to
     *         sourceElement via primary {@link Reference}s
     */
    public static Collection<ConfigElement> prepareDestinationElements(
    ConfigElement sourceElement, Boolean proxy) {
        // A set is used so each linked element is returned at most once, and the result has no
        // defined order.
        Set<ConfigElement> destinationElementsSet = new HashSet<ConfigElement>();

        Map<ConfigElement, Reference> linkedElements = sourceElement
        .getLinkedElementsMap();

        // Only primary references qualify; elements linked by non-primary references are never
        // returned for unassigning.
        for (Map.Entry<ConfigElement, Reference> entry : linkedElements
        .entrySet()) {
            // A null proxy flag accepts every primary link; otherwise the element's isProxy must
            // equal the flag, which is unboxed for the comparison.
            if (entry.getValue().isPrimary() && // find all primary links
                    // unassign elements
                    (proxy == null || entry.getKey().isProxy() == proxy)) {
                destinationElementsSet.add(entry.getKey());
            }
        }

        return destinationElementsSet;
    }
}
