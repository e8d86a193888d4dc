package com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.plugin.ConfigdataPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.turia.common.utils.Pair;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This is a basic implementation of path expressions with support for absolute and relative navigation to configuration elements.
 * This class restricts the navigation to very basic path expression steps.<br>
 * A path expression consists of relative path expressions separated by a "/" character (e.g. a/b/c/d).<br>
 * Absolute path expressions are path expressions starting with a "/" character (e.g. /a/b/c/d)
 * 
 * Relative path expressions are essentially defined by <code>Path ::= STEP ("/" STEP)* </code>, with <code>STEP</code> being defined by:
 * 
 * <pre>
 * STEP ::= (PROPERTY_NAME | CHILD_NAME | "parent")STEP_FILTER
 *  
 * whereas
 *  
 * PROPERTY_NAME:= valid String 
 * CHILD_NAME:= valid String 
 * STEP_FILTER ::= ( "["FILTER_TYPE"]" )?
 * FILTER_TYPE := ( "!"? TYPE_NAME)
 * TYPE_NAME := name of an element type 
 * 
 * ( optional )
 * </pre>
 * 
 * The <code>parent</code> keyword is intended to support navigation to the next (optional) parent element in a configuration hierarchy. <br>
 * <br>
 * A <code>FILTER_TYPE</code> is intended to define filter conditions for the resulting path expressions.
 * The <code>parent</code> is a reserved key word and cannot be filtered, for example.
 */
public final class PathExpressionUtils {

    private static final int INIT_SIZE_OF_PATHELEMENTS_LIST = 4;

    private static final String LOGGER_TEXT_FEATURE = "Feature '";
    private static final String DOT = ".";

    /** The {@link Log} for this class. */
    private static final Log LOGGER = LogFactory.getLog(ConfigdataPlugin.getDefault(), PathExpressionUtils.class);

    /** The character as path separator. */
    private static final char PATH_SEPARATOR_CHAR = '/';

    /** Keyword for navigating to the parent element. */
    public static final String PARENT_NAVIGATOR = "parent";

    /** Indicating begin of a filter string */
    public static final String FILTER_BEGIN = "[";

    /** Indicating end of a filter string */
    public static final String FILTER_END = "]";

    /** Indicating negation in a filter string */
    public static final String FILTER_NEGATION = "!";

    /** The string for path element separation. */
    public static final String PATH_SEPARATOR = String.valueOf(PATH_SEPARATOR_CHAR);

    private static final String EMPTY_STRING = "";

    /**
     * Helper Classes should have private Constructors.
     */
    private PathExpressionUtils() {
        // helper class
    }

    /**
     * Searches and returns the target {@link ConfigElement} for the given expression (path) starting from a specified root configuration
     * element.<br>
     * If no target can be found for the given expression path then {@code null} will be returned.<br>
     * If the expression refers to a configuration element with a element value set to {@code null} this configuration element
     * will be returned.<br>
     * If the path points to multiple elements, only one of them is returned. If this situation can occur you must call
     * {@link #getPathExpressionTargets(ConfigElement, String)}.
     * 
     * @param element is element to start search from, must not be null
     * @param path is path expression to find element in element tree.<br>
     * An element of the expression path can refer to an property/element or for a relation (parent,container,...) to a configuration element.
     * @return element with last named element in path expression or null if not found
     */
    public static PathExpressionTarget getPathExpressionTarget(final ConfigElement element, final String path) {
        // With several matches, which one is returned depends on HashSet iteration order and is
        // arbitrary.
        Set<PathExpressionTarget> results = findPathExpressionTargets(element, path, true, null);
        // Returns null both for an invalid path and for a valid path with no match.
        return results.isEmpty() ? null : results.iterator().next();
    }

    /**
     * Searches and returns the set of target information objects of {@link ConfigElement} classes for a given path expression starting
     * from a specified root configuration element.<br>
     * If no target can be found for the given expression path (e.g. if a 0..1 container is not instantiated),
     * then an <b>empty set will be returned</b>.<br>
     * 
     * @param element is element to start search from, must not be null
     * @param path is path expression to find element in element tree
     * @return A set of {@link PathExpressionTarget} information objects
     */
    public static Set<PathExpressionTarget> getPathExpressionTargets(final ConfigElement element, final String path) {
        return findPathExpressionTargets(element, path, true, null);
    }
    
    public static Set<PathExpressionTarget> getPathExpressionTargets(final ConfigElement element, final String path,
            final GetComparableElement getCompareElement) {
        // Invalid paths are logged at trace level here, not as errors.
        return findPathExpressionTargets(element, path, false, getCompareElement);
    }

    /**
     * Searches and returns the target {@link ConfigElement} for the given expression (path) starting from a specified root configuration
     * element.<br>
     * If no target can be found for the given expression path then {@code null} will be returned.<br>
     * If the expression refers to a configuration element with a element value set to {@code null} this configuration element
     * will be returned.<br>
     * If the path points to multiple elements, only one of them is returned. If this situation can occur you must call
     * {@link #getPathExpressionTargets(ConfigElement, String)}.
     * 
     * @param element is element to start search from, must not be null
     * @param path is path expression to find element in element tree.<br>
     * An element of the expression path can refer to an property/element or for a relation (parent,container,...) to a configuration element.
     * @return element with last named element in path expression or null if not found
     */
    public static PathExpressionTarget searchPathExpressionTarget(final ConfigElement element, final String path) {
        // Same as getPathExpressionTarget, except that invalid paths are logged only at trace
        // level.
        Set<PathExpressionTarget> results = findPathExpressionTargets(element, path, false, null);
        return results.isEmpty() ? null : results.iterator().next();
    }

    /**
     * Searches and returns the set of target information objects of {@link ConfigElement} classes for a given path expression starting
     * from a specified root configuration element.<br>
     * If no target can be found for the given expression path (e.g. if a 0..1 container is not instantiated),
     * then an <b>empty set will be returned</b>.<br>
     * 
     * @param element is element to start search from, must not be null
     * @param path is path expression to find element in element tree
     * @return A set of {@link PathExpressionTarget} information objects
     */
    public static Set<PathExpressionTarget> searchPathExpressionTargets(final ConfigElement element, final String path) {
        return findPathExpressionTargets(element, path, false, null);
    }

    /**
     * Searches and returns the set of target information objects of {@link ConfigElement} classes for a given path expression starting
     * from a specified root configuration element.<br>
     * If no target can be found for the given expression path (e.g. if a 0..1 container is not instantiated),
     * then an <b>empty set will be returned</b>.<br>
     * 
     * @param element is element to start search from, must not be null
     * @param path is path expression to find element in element tree
     * @param getCompareElement supplies the object used to identify duplicate targets, may be {@code null}
     * @return A set of {@link PathExpressionTarget} information objects
     */
    public static Set<PathExpressionTarget> searchPathExpressionTargets(final ConfigElement element, final String path,
            final GetComparableElement getCompareElement) {
        return findPathExpressionTargets(element, path, false, getCompareElement);
    }

    /**
     * Searches and returns the set of target information objects of {@link ConfigElement} objects for a given path expression starting
     * from a specified root configuration element.<br>
     * 
     * If an expression is invalid, the set will <b>not</b> contain anything as well as for instance an expression is pointing to an 0..1
     * ConfigElement that has not been instantiated, so to avoid true errors with null pointer exceptions.<br>
     * Returns for a null or empty path expression a set with the first argument element.
     * 
     * @param element is element to start search from, must not be null
     * @param path is path expression to find element in element tree
     * @param logErrors if set logs any invalid path expression as error, otherwise as trace
     * @param comparableElementGetter supplies the object used to identify duplicate targets, may be {@code null}
     * @return empty set if path is no valid expression, the expression root element is a proxy or expression
     *         refers to elements which could not be realized.
     *         If element c is reachable by multiple paths from the referenced object and all of these targets result in the same elementId
     *         and feature then result set comes only with one result because {@link PathExpressionTarget#equals(Object)} will be used
     *         to identify duplicate targets.
     */
    private static Set<PathExpressionTarget> findPathExpressionTargets(final ConfigElement element, final String path,
            final boolean logErrors, final GetComparableElement comparableElementGetter) {
        // A null start element fails here even when the path is empty.
        Assert.isNotNull(element, "Argument <element> must not be null!");
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(DOT + "findPathExpressionTarget: Looking up path '" + path + "' starting from " + element);
        }
        String localPath = path;
        Set<PathExpressionTarget> results = null;
        // A null or blank path points at the start element itself, with no feature and no value.
        if ((localPath == null) || (localPath.trim().isEmpty())) {
            results = new HashSet<PathExpressionTarget>(1);
            results.add(new PathExpressionTarget(element, null, null, comparableElementGetter));
        } else {
            // Only the whole path is trimmed; spaces next to a "/" stay in the segment names.
            localPath = localPath.trim();
            final StringBuilder errorMessage = new StringBuilder(128);
            // pass in empty string buffer to write error message to it, if any
            results = processPathExpression(element, localPath, errorMessage, comparableElementGetter);
            if (results == null) {
                if (logErrors) {
                    if (LOGGER.isErrorEnabled()) {
                        final String errMsg = new StringBuilder(".findPathExpressionTarget: Invalid path expression '").append(localPath).
                                append("' for ").append(ConfigDataUtils.toString(element)).append("!: ").append(errorMessage).toString();
                        LOGGER.error(errMsg);
                    }
                } else {
                    if (LOGGER.isTraceEnabled()) {
                        final String logMsg = new StringBuilder(".findPathExpressionTarget: Invalid path expression '").append(localPath).
                                append("' for ").append(ConfigDataUtils.toString(element)).append("!: ").append(errorMessage).toString();
                        LOGGER.trace(logMsg);
                    }
                }
                // Invalid paths become an empty set, so callers see the same result as for a valid
                // path with no match.
                results = Collections.emptySet();
            }
        }
        return results;
    }

    /**
     * Returns {@link PathExpressionTarget objects}
     * for an expression path or adds an error message to the given {@link StringBuilder} and returns {@code null}.<br>
     * If the path expression starts with a <b>"/"</b> character the path will be navigated relative
     * to the root of the containing configuration model.<br>
     * 
     * @param element starting point to navigate relative to
     * @param path to navigate relative to the given element, must not be empty or null.<br>
     * @param errorMessage will be filled if navigation is not successful and this may be empty coming in.
     * @param comparableElementGetter supplies the object used to identify duplicate targets, may be {@code null}
     * @return empty list if navigation does not find any target elements, a list with one or more
     *         {@link PathExpressionTarget objects} or null if path expression is invalid.<br>
     */
    protected static Set<PathExpressionTarget> processPathExpression(final ConfigElement element, final String path,
            final StringBuilder errorMessage, final GetComparableElement comparableElementGetter) throws IllegalArgumentException {

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(DOT + "processPathExpression: Evaluating path expression '" + path + "' ...");
        }

        Set<PathExpressionTarget> result = new HashSet<PathExpressionTarget>(2);
        ConfigElement startElement = element;
        String pathExpression = path;
        // set the current element back to the root model if
        // the start character is '/'
        if (pathExpression.startsWith(PATH_SEPARATOR)) {
            // An absolute path starts at the root container of the model; this cast assumes the
            // root is a ConfigElement.
            startElement = (ConfigElement) EcoreUtil.getRootContainer(element);
            pathExpression = pathExpression.substring(PATH_SEPARATOR.length());
        }

        // Sets remove duplicate candidates reached along different routes, so each element is
        // walked only once per step.
        Set<ConfigElement> candidates = new HashSet<ConfigElement>();
        Set<ConfigElement> processedCandidates = new HashSet<ConfigElement>();
        candidates.add(startElement);

        // split the given path with the PATH_SEPARATOR
        final List<String> pathParts = splitPathExpression(pathExpression);
        // the index of the navigation step in the complete expression path
        int index = 0;
        for (final String pathElement : pathParts) {
            String navigateTo = pathElement;
            Pair<PathFilter, String> filteredSegment = getFilter(navigateTo);
            PathFilter filter = filteredSegment.getLeft();
            if (filter != null) {
                // a filter was found, thus reset the navigation string ( path element)
                // to the one without filter
                navigateTo = filteredSegment.getRight();
            }
            // Only the last segment adds results; earlier segments only produce the candidates for
            // the next step.
            final boolean isFinalSegment = ((index + 1) == pathParts.size());

            // Toggle between the two sets to avoid re-populating the processedCandidates:
            // the new candidates become the processed ones for the next step
            Set<ConfigElement> exchange = processedCandidates;
            processedCandidates = candidates;
            candidates = exchange;

            // ensure we start with an empty set (instead of instantiating a new one)
            candidates.clear();

            for (Iterator<ConfigElement> iterator = processedCandidates.iterator(); iterator.hasNext();) {
                ConfigElement currentElement = iterator.next();


                // Proxies are skipped without any error, so an unresolved element just adds
                // nothing.
                if (currentElement.isProxy()) {
                    continue;
                } else if (PARENT_NAVIGATOR.equals(navigateTo)) {
                    ConfigElement parent = currentElement.getParent();
                    // An element with no parent makes the whole expression invalid, even if other
                    // candidates could still navigate.
                    if (parent == null) {
                        errorMessage.append("Could not navigate from ").append(currentElement).append(" to parent!");
                        return null;
                    } else if (isFinalSegment) {
                        result.add(new PathExpressionTarget(parent, null, null, comparableElementGetter));
                    } else {
                        candidates.add(parent);
                    }
                    continue;
                }

                final ElementType elementType = currentElement.getElementType();
                final Feature currentFeature = elementType.getFeature(navigateTo);
                if (currentFeature == null) {

                    // When a feature is missing, this is fatal only for the last candidate of the
                    // step, and only if nothing has been found yet.
                    if (iterator.hasNext()) {
                        StringBuilder text = new StringBuilder(EMPTY_STRING);
                        text.append(LOGGER_TEXT_FEATURE).append(elementType.getTypeName()).append(DOT).append(navigateTo).
                                append("' not found but we continue with next candidate!");
                        LOGGER.debug(text.toString());
                        // continue with the next iteration in the for loop
                        continue;
                    } else if (!result.isEmpty()) {
                        // Results already gathered are returned early, and any remaining segments
                        // are left unevaluated.
                        return result;
                    } else if (!candidates.isEmpty()) {
                        // other candidates of this step already supplied elements for the next step
                        continue;
                    } else {
                        errorMessage.append(LOGGER_TEXT_FEATURE).append(elementType.getTypeName()).append(DOT).append(navigateTo).
                                append("' not found!");
                        return null;
                    }
                }

                // add the data for this eventually more than one resulting child element
                final Object featureValue = currentElement.get(currentFeature.getName());
                // A property can only end a path; navigating through it makes the expression
                // invalid.
                if (! (currentFeature instanceof ChildGroupOrReference)) {
                    if (isFinalSegment) {
                        result.add(new PathExpressionTarget(currentElement, currentFeature, featureValue, comparableElementGetter));
                    } else {
                        errorMessage.append(LOGGER_TEXT_FEATURE).append(elementType.getTypeName()).append(DOT).append(navigateTo).
                                append("' cannot be navigated because it is a property!");
                        return null;
                    }
                } else if (featureValue == null) {
                    if (isFinalSegment) {
                        result.add(new PathExpressionTarget(currentElement, currentFeature, null, comparableElementGetter));
                    }
                } else if (currentFeature.isMany()) {
                    // this is a list, so create an list appropriate for the feature
                    final List<ConfigElement> featureValues = new ArrayList<ConfigElement>();
                    // A filter on a many-valued feature narrows the list; the final target holds
                    // the filtered list as its value.
                    for (final ConfigElement value : (List<ConfigElement>) featureValue) {
                        if (selectElement(value, filter)) {
                            featureValues.add(value);
                        }
                    }
                    if (isFinalSegment) {
                        // Because equality ignores the value, one target per element and feature
                        // is kept, with the list as its value.
                        result.add(new PathExpressionTarget(currentElement, currentFeature, featureValues, comparableElementGetter));
                    } else {
                        candidates.addAll(featureValues);
                    }
                } else {
                    // this element is not a list, so create single element with filter check
                    final ConfigElement targetElement = (ConfigElement) featureValue;
                    // Proxy children fail the check in selectElement even when no filter is given.
                    if (selectElement(targetElement, filter)) {
                        if (isFinalSegment) {
                            result.add(new PathExpressionTarget(currentElement, currentFeature, targetElement, comparableElementGetter));
                        } else {
                            candidates.add(targetElement);
                        }
                    }
                }
            }
            index++;
        }

        return result;
    }

    /**
     * @param element element to check for filter condition.
     * @param filter filter to apply to element, may be null.
     * @return whether the given element shall be selected by the given filter if any
     */
    protected static boolean selectElement(final ConfigElement element, final PathFilter filter) {
        boolean selectElement = (!element.isProxy());
        if (selectElement && (filter != null)) {
            // XOR turns the type test around for negated filters: "[!T]" keeps only elements that
            // are not instances of T.
            selectElement = filter.isNegative() ^ element.isInstanceOf(filter.getTypeName());
        }
        return selectElement;
    }

    /**
     * Split the given path, eventually returning an empty list.
     * Will never return {@code null}.
     * 
     * @param path to split
     * @return list of path segments
     */
    public static List<String> splitPathExpression(final String path) {
        if (path == null) {
            return Collections.emptyList();
        }
        // initial capacity for a typical number of steps
        final List<String> pathElements = new ArrayList<String>(INIT_SIZE_OF_PATHELEMENTS_LIST);
        int start = 0;
        int end = 0;
        // Empty segments are dropped, so "a//b" and "a/b/" both split into [a, b], and a leading
        // "/" is ignored here.
        while (end < path.length()) {
            final char p = path.charAt(end);
            if (p == PATH_SEPARATOR_CHAR) {
                final String pathElement = path.substring(start, end);
                if (!pathElement.isEmpty()) {
                    pathElements.add(pathElement);
                }
                start = end + 1;
            }
            end++;
        }

        if (start < path.length()) {
            pathElements.add(path.substring(start));
        }
        return pathElements;
    }

    /**
     * Removes the {@link PathFilter} from a path element.
     * @param pathElement element where a {@link PathFilter} can be contained.
     * @return pair with the extracted filter (or {@code null}) as left and the path element without filter as right.
     */
    protected static Pair<PathFilter, String> getFilter(final String pathElement) {
        String typeName = null;
        String segment = pathElement;
        PathFilter filter = null;
        final int startOfFilter = pathElement.indexOf(FILTER_BEGIN);
        // the filter string must start not at position 0
        if ((startOfFilter > 0) && pathElement.endsWith(FILTER_END)) {
            // The type name is used as it is, so "a[]" gives a filter with an empty type name.
            typeName = pathElement.substring(startOfFilter + 1, pathElement.length() - 1);
            boolean isNegative = typeName.startsWith(FILTER_NEGATION);
            if (isNegative) {
                typeName = typeName.substring(1, typeName.length());
            }
            filter = new PathFilter(typeName, isNegative);
            segment = pathElement.substring(0, startOfFilter);
        }
        return new Pair(filter, segment);
    }
    /**
     * Determines whether the given candidate string represents a path expression (not just a PROPERTY_NAME)
     * 
     * @param candidate string to check
     * @return true if it is candidate is not {@code null} and a complete path expression according to this class
     */
    public static boolean isPathExpression(final String candidate) {
        // A single name without a "/" counts as a path expression only when it is the "parent"
        // keyword.
        if ((candidate != null) && (PARENT_NAVIGATOR.equals(candidate) || candidate.contains(PATH_SEPARATOR))) {
            return true;
        }
        return false;
    }

    /**
     * Determines whether the given candidate string represents an absolute path expression
     * 
     * @param candidate string to check
     * @return true if it is candidate is not {@code null}, a complete path expression according to this class
     *         and starts with a {@link #PATH_SEPARATOR}
     */
    public static boolean isAbsolutePathExpression(final String candidate) {
        if (isPathExpression(candidate) && candidate.startsWith(PATH_SEPARATOR)) {
            return true;
        }
        return false;
    }

}
