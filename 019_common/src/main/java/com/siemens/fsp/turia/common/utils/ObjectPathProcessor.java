package com.siemens.fsp.turia.common.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Processes object paths like
 * <code>someRootObject.child.grandchild</code>. Path fields separator, by
 * default <code>.</code> can be also escaped to be liable as a part of the
 * field name. <br/>
 * There are two basic default supported types of objects, <code>List</code> and
 * <code>Map</code>, for which values are obtained using <code>get()</code>
 * method where index or key respectively is a string in path. Also for other
 * object types like simple javabeans, <code>get</code> is assumed followed by
 * camel-cased field name. For example <code>userName</code> is translated to
 * <code>getUserName()</code>; Also arrays are supported, where field has to
 * be integer number, but at this moment only reading is implemented, without
 * setting.
 * <p />
 * To extend object path processor with project dependent functionality, e.g.
 * like getting values of environment variables, use
 * {@link #addKeyWordHandler(String, ObjectPathValueProvider)} or
 * {@link #addFallbackHandler(ObjectPathValueProvider)}.
 */
public class ObjectPathProcessor {

    public static final String DEFAULT_PATH_SEPARATOR_EXPRESSION = "\\."; //$NON-NLS-1$
    public static final String DEFAULT_ESCAPED_PATH_SEPARATOR_REPLACEMENT = "."; //$NON-NLS-1$
    public static final String DEFAULT_ESCAPE_SEQUENCE = "'"; //$NON-NLS-1$

    private static final Object NULL_OBJECT = new Object();

    private static final Pattern INDEX_PATTERN = Pattern.compile("^[0-9]+$"); //$NON-NLS-1$
    private static final Pattern FLOATING_NUMBER_PATTERN = Pattern
            .compile("^[-+]{0,1}[0-9]+(([\\.,][0-9]+)*)$"); //$NON-NLS-1$
    private static final Pattern INTEGER_NUMBER_PATTERN = Pattern
            .compile("^[-+]{0,1}[0-9]+$"); //$NON-NLS-1$

    private Map<String, ObjectPathValueProvider> _keyWordHandlers =
            new LinkedHashMap<String, ObjectPathValueProvider>();
    private Set<ObjectPathValueProvider> _fallbackHandlers =
            new LinkedHashSet<ObjectPathValueProvider>();
    private String _pathSeparatorExpression = DEFAULT_PATH_SEPARATOR_EXPRESSION;
    private String _pathSeparatorReplacement =
            DEFAULT_ESCAPED_PATH_SEPARATOR_REPLACEMENT;
    private String _escapeSequence = DEFAULT_ESCAPE_SEQUENCE;

    /**
     * Creates an instance of object path processor with default parameters.
     */
    public ObjectPathProcessor() {
    }

    /**
     * Creates an instance of object path processor with given path separator
     * expression put in respective <code>String.split()</code>-accordant
     * postfix, like <code>Pattern.quote(".")</code> or <code>"\\."</code>.
     * 
     * @param pathSeparatorExpression
     *            value for path separator
     */
    public ObjectPathProcessor(String pathSeparatorExpression) {
        this._pathSeparatorExpression = pathSeparatorExpression;
    }

    /**
     * Creates an instance of object path processor with given parameters.
     * 
     * @param pathSeparatorExpression
     *            value for path separator
     * @param escapeSequence
     *            value for escape sequence
     * @param pathSeparatorReplacement
     *            value for path separator replacement used in escapes
     */
    public ObjectPathProcessor(String pathSeparatorExpression,
            String escapeSequence, String pathSeparatorReplacement) {
        this._pathSeparatorExpression = pathSeparatorExpression;
        this._escapeSequence = escapeSequence;
        this._pathSeparatorReplacement = pathSeparatorReplacement;
    }

    /**
     * Adds fallback handler. Called, when keyword handler or default support
     * for object type performed lookup has failed. An extension point for more
     * sophisticated pre-processing where object falls out of default
     * supported value hierarchies or if there is a need for overriding default
     * support of default hierarchies. Fallback is called for every path element
     * and it's result is used for subsequent lookup of the next path element.
     * 
     * @param provider
     *            fallback handler
     */
    public void addFallbackHandler(ObjectPathValueProvider provider) {
        _fallbackHandlers.add(provider);
    }

    /**
     * Removes fallback handler.
     * 
     * @param provider
     *            fallback handler to be removed
     */
    public void removeFallbackHandler(ObjectPathValueProvider provider) {
        _fallbackHandlers.remove(provider);
    }

    /**
     * Removes keyword handler.
     * 
     * @param keyWord
     *            keyword for which handler is to be removed
     */
    public void removeKeyWordHandler(String keyWord) {
        _keyWordHandlers.remove(keyWord);
    }

    /**
     * Adds keyword handler. Called for path elements when object path
     * processor enters processing the path element that equals the keyword.
     * If the value returned by the handler is not <code>null</code>, it is
     * used as the lookup value, else normal processing is performed.
     * 
     * @param keyWord
     *            key for which keyword handler is provided
     * @param provider
     *            keyword handler
     */
    public void addKeyWordHandler(String keyWord, ObjectPathValueProvider provider) {
        _keyWordHandlers.put(keyWord, provider);
    }

    /**
     * Processes the path on an internal placeholder root object, so that the
     * path is resolved mainly by keyword and fallback handlers.
     * 
     * @param path
     *            path for processing
     * @return object under the given path
     * @see #process(String, Object, boolean)
     */
    public Object process(String path) {
        return process(path, NULL_OBJECT, false);
    }

    /**
     * Processes given path starting from root object, optionally including the
     * root object as first path element.
     * 
     * @param path
     *            path for processing
     * @param rootObject
     *            object on top of the path hierarchy, if not specified
     *            <code>null</code> is returned regardless of the path.
     *            Additionally, if the path consists of a single element and
     *            <code>pathIncludesRootObject == true</code>, then root
     *            object is returned without any further path processing
     * @param pathIncludesRootObject
     *            <code>true</code>, when root object is included in the path
     *            as the first element for matching
     * @return object lying on the end of the path, starting from root object
     */
    public Object process(String path, Object rootObject,
            boolean pathIncludesRootObject) {
        // The separator is a regular expression, so a literal dot needs escaping; split drops
        // trailing empty elements, and a path of only separators yields none, which returns null.
        String[] pathElements = path.split(_pathSeparatorExpression);
        if (rootObject == null || pathElements.length == 0) {
            return null;
        }
        // Checked before unescaping, so a single element here is returned as the root without any
        // lookup.
        if (pathElements.length == 1 && pathIncludesRootObject) {
            return rootObject;
        }
        // Unescaping runs after the single-element check, so an escaped separator can add elements
        // that are then joined back, e.g. "a.'b.c'" splits into three and unescapes to "a" and
        // "b.c".
        pathElements = unescapedPath(pathElements);

        Object currentObject = rootObject;
        Object resultObject = null;
        // When the root is part of the path its element is skipped, not matched against the root.
        int p = pathIncludesRootObject ? 1 : 0;
        // A null at any step ends the walk and the method returns null.
        while(p < pathElements.length && currentObject != null) {
            String pathElement = pathElements[p];

            resultObject =
                    processResultObject(pathElement, resultObject, currentObject);

            // Fallbacks run in insertion order and the first non-null answer wins.
            if (resultObject == null && !_fallbackHandlers.isEmpty()) {
                for (ObjectPathValueProvider provider : _fallbackHandlers) {
                    resultObject = provider.provideValue(pathElement, currentObject);
                    if (resultObject != null) {
                        break;
                    }
                }
            }

            // The value found becomes the object for the next element; resultObject is reset so a
            // stale value never carries into the next step.
            currentObject = resultObject;
            resultObject = null;
            p++;
        }

        return currentObject;
    }

    /**
     * Lookup order is keyword handler, map, list, array, getter, then a method with the element's
     * own name; each later stage runs only while the result is still null, so a null value stored
     * in a map also falls through to the getter lookups.
     */
    private Object processResultObject(String pathElement, Object resultObject,
            Object currentObject) {
        Object result = resultObject;

        if (_keyWordHandlers.containsKey(pathElement)) {
            ObjectPathValueProvider provider = _keyWordHandlers.get(pathElement);
            result = provider.provideValue(pathElement, currentObject);
        }

        // Checked even after a keyword handler returned null, so keyword handlers override but do
        // not block default lookup.
        if (result == null && isMap(currentObject)) {
            result = getFromMap(currentObject, pathElement);
        }

        // Only digit-only elements index a list; an index past its size throws
        // IndexOutOfBoundsException rather than yielding null.
        if (result == null && isList(currentObject) &&
                matchesPattern(pathElement, INDEX_PATTERN)) {
            result = getFromList(currentObject, pathElement);
        }

        if (result == null && isArray(currentObject) &&
                matchesPattern(pathElement, INDEX_PATTERN)) {
            result = getFromArray(currentObject, pathElement);
        }

        // The getter name is built from the element, e.g. "userName" becomes "getUserName"; an
        // empty element throws from substring.
        if (result == null && isMethodName(currentObject, getterName(pathElement))) {
            result = invokeMethod(currentObject, getterName(pathElement));
        }

        if (result == null && isMethodName(currentObject, pathElement)) {
            result = invokeMethod(currentObject, pathElement);
        }

        return result;
    }

    /**
     * An element opening with the escape sequence starts a joined name, and elements are appended,
     * rejoined with the replacement, until one ends with the escape sequence. An escape never
     * closed drops the collected text, and an element both starting and ending with it, like
     * "'a'", keeps the trailing escape and stays open.
     */
    private String[] unescapedPath(String[] escapedPath) {
        if (_escapeSequence == null || _escapeSequence.isEmpty()) {
            return escapedPath;
        }

        List<String> unescapedPath = new LinkedList<String>();

        StringBuilder unescapedPathElement = null;

        for (String pathElement : escapedPath) {
            // Inside an escape, the replacement stands in for the separator that split removed.
            if (unescapedPathElement != null) {
                // reserved for escaped elements, add path separator that was
                // originally there,
                // then treat non-terminal and terminal elements separately
                unescapedPathElement.append(_pathSeparatorReplacement);
                if (pathElement.endsWith(_escapeSequence)) {
                    unescapedPathElement.append(pathElement.substring(0, pathElement
                            .length() - _escapeSequence.length()));
                    unescapedPath.add(unescapedPathElement.toString());
                    unescapedPathElement = null;
                } else {
                    unescapedPathElement.append(pathElement);
                }
            } else {
                if (pathElement.startsWith(_escapeSequence)) {
                    unescapedPathElement = new StringBuilder();
                    unescapedPathElement.append(pathElement
                            .substring(_escapeSequence.length()));
                } else {
                    unescapedPath.add(pathElement);
                }
            }
        }

        return unescapedPath.toArray(new String[unescapedPath.size()]);
    }

    private boolean isList(Object object) {
        return object instanceof List;
    }

    @SuppressWarnings("rawtypes")
    private Object getFromList(Object list, String index) {
        return ((List) list).get(Integer.parseInt(index));
    }

    @SuppressWarnings("rawtypes")
    private Object getFromMap(Object map, String pathElement) {
        Object mapKey = null;
        Object object = null;
        // The floating pattern also matches plain integers, so "5" is looked up as Double 5.0,
        // then as Long 5, then as the String "5" itself. A comma decimal, like "1,5", is read as
        // 1.5; an element that is no valid number is looked up as a String.
        if (matchesPattern(pathElement, FLOATING_NUMBER_PATTERN)) {
            try {
                mapKey = Double.valueOf(pathElement.replace(',', '.'));
            } catch (NumberFormatException e) {
                mapKey = pathElement;
            }
        } else if (matchesPattern(pathElement, INTEGER_NUMBER_PATTERN)) {
            mapKey = Long.valueOf(pathElement);
        } else {
            mapKey = pathElement;
        }
        // mapKey is set on every branch, so this test always passes.
        if (mapKey != null) {
            object = ((Map) map).get(mapKey);
        }
        if (object == null && matchesPattern(pathElement, INTEGER_NUMBER_PATTERN)) {
            try {
                object = ((Map) map).get(Long.valueOf(pathElement));
            } catch (NumberFormatException e) {
                // beyond the Long range, so no Long key can match
            }
        }
        if (object == null && !pathElement.equals(mapKey)) {
            object = ((Map) map).get(pathElement);
        }
        return object;
    }

    private boolean isMap(Object object) {
        return object instanceof Map;
    }

    private boolean isArray(Object object) {
        return object.getClass().isArray();
    }

    private Object getFromArray(Object array, String pathElement) {
        Integer index = null;
        Object object = null;

        // Only digit-only elements reach here, so the sign allowed by this pattern never applies;
        // an index out of range throws ArrayIndexOutOfBoundsException.
        if (matchesPattern(pathElement, INTEGER_NUMBER_PATTERN)) {
            index = Integer.valueOf(pathElement);
        }
        if (index != null) {
            object = Array.get(array, index);
        }
        return object;
    }

    private boolean matchesPattern(String pathElement, Pattern pattern) {
        Matcher numberMatcher = pattern.matcher(pathElement);
        return numberMatcher.matches();
    }

    private String getterName(String pathElement) {
        return new StringBuilder().append("get").append(pathElement.substring(0, 1).toUpperCase()) //$NON-NLS-1$
                .append(pathElement.substring(1)).toString();
    }

    /**
     * Only public no-argument methods, inherited ones included, are found by getMethod.
     */
    private boolean isMethodName(Object object, String pathElement) {
        Class<?> clazz = object.getClass();
        try {
            clazz.getMethod(pathElement);
            return true;
        } catch (SecurityException e) {
            return false;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * Reflection failures, including exceptions thrown by the invoked method itself, are printed
     * and turned into null, so the walk goes on to fallbacks.
     */
    private Object invokeMethod(Object object, String methodName) {
        Class<?> clazz = object.getClass();
        try {
            Method method = clazz.getMethod(methodName);
            method.setAccessible(true);
            return method.invoke(object);
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
