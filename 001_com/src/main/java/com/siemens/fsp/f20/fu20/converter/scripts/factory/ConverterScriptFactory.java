package com.siemens.fsp.f20.fu20.converter.scripts.factory;

import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionMethodDefinition;
import com.siemens.fsp.f20.fu20.converter.scripts.FilterMethodDefinition;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 *  The Class ConverterScriptFactory.
 */
public final class ConverterScriptFactory {

    /**
     * The Extension Point Identifier for Filter Methods
     */
    private static final String EXTENSION_POINT_FILTER_SCRIPT = "com.siemens.fsp.f20.fu20.converter.filterScript"; //$NON-NLS-1$

    /**
     * The Extension Point Identifier for Action Methods
     */
    private static final String EXTENSION_POINT_ACTION_SCRIPT = "com.siemens.fsp.f20.fu20.converter.actionScript"; //$NON-NLS-1$

    /**
     * The attribute name class.
     */
    private static final String ATTRIBUTE_CLASS = "class"; //$NON-NLS-1$

    /**
     * The attribute name name.
     */
    private static final String ATTRIBUTE_NAME = "name"; //$NON-NLS-1$

    /**
     * The logger instance to use.
     */
    private static final Log logger = LogFactory.getLog(ConverterPlugin.getDefault(), ConverterScriptFactory.class);

    /**
     * The instance of this singleton.
     */
    private static volatile ConverterScriptFactory _instance;

    /**
     * Instance of registered filter scripts.
     */
    private Map<String, FilterMethodDefinition> _filterMethods;

    /**
     * Instance of registered action scripts.
     */
    private Map<String, ActionMethodDefinition> _actionMethods;

    /**
     * Returns the instance of the ConverterScriptFactory.
     *
     * @return the the instance of the ConverterScriptFactory
     */
    public static ConverterScriptFactory getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance, with both
        // maps filled, visible to threads that skip the lock.
        if (_instance == null) {
            synchronized (ConverterScriptFactory.class) {
                if (_instance == null) {
                    // The constructor reads every registered extension, so the first call pays for
                    // loading all script classes.
                    _instance = new ConverterScriptFactory();
                }
            }
        }
        return _instance;
    }

    /**
     * Disposes static instance of ConverterScriptFactory.
     */
    public static void disposeInstance() {
        // Clearing and nulling under the same lock as creation means a later getInstance builds a
        // fresh factory and reloads the extensions.
        synchronized (ConverterScriptFactory.class) {
            if (_instance != null) {
                // Clears the maps in place, so key sets already handed out by getFilterScripts or
                // getActionScripts become empty too.
                _instance.dispose();
                _instance = null;
            }
        }
    }

    /**
     * Returns the set of filter script identifiers.
     *
     * @return the scripts
     */
    public Set<String> getFilterScripts() {
        // Returns the live key view of the map, not a copy; it changes if the instance is
        // disposed.
        return _filterMethods.keySet();
    }

    /**
     * Returns the set of action script identifiers.
     *
     * @return the scripts
     */
    public Set<String> getActionScripts() {
        return _actionMethods.keySet();
    }

    /**
     * Gets the filter method with given {@code name}.
     *
     * @param name
     *            the name
     * @return the filter method
     */
    public FilterMethodDefinition getFilterScript(final String name) {
        // Returns null for an unknown name, and after dispose for every name.
        return _filterMethods.get(name);
    }

    /**
     * Gets the action method with given {@code name}.
     *
     * @param name
     *            the name
     * @return the action method.
     */
    public ActionMethodDefinition getActionScript(final String name) {
        return _actionMethods.get(name);
    }

    /**
     * Dispose.
     */
    private void dispose() {
        _actionMethods.clear();
        _filterMethods.clear();
    }

    /**
     * Initialize all script methods
     */
    private void initalizeScriptMethods() {
        // Filter scripts are loaded before action scripts; the two kinds live in separate maps, so
        // one name may be both a filter and an action.
        IConfigurationElement[] elts = ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT_FILTER_SCRIPT);
        for (IConfigurationElement s : elts) {
            String name = s.getAttribute(ATTRIBUTE_NAME);
            // The first contribution of a name wins and later ones are only logged, so which one
            // wins depends on the order the extension service returns them.
            if (!_filterMethods.containsKey(name)) {
                try {
                    // The instance is created only after the duplicate check, so ignored
                    // duplicates are never instantiated.
                    Object obj = s.createExecutableExtension(ATTRIBUTE_CLASS);
                    if (obj instanceof FilterMethodDefinition) {
                        _filterMethods.put(name, (FilterMethodDefinition) obj);
                    } else {
                        logger.error(String.format(".initalizeScriptMethods(): Filter script %s is not an instance if FilterMethodDefinition class", //$NON-NLS-1$
                                        name));
                    }
                } catch (CoreException e) {
                    logger.error(String.format(".initalizeScriptMethods(): Failed to instantiate filter script definition %s in '%s'.", //$NON-NLS-1$
                                    name, s.getContributor().getName()), e);
                }
            } else {
                logger.warn(String.format(".initalizeScriptMethods(): Duplicated definition for filter script %s in '%s' is ignored", //$NON-NLS-1$
                                name, s.getContributor().getName()));
            }

        }
        elts = ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT_ACTION_SCRIPT);
        for (IConfigurationElement s : elts) {
            String name = s.getAttribute(ATTRIBUTE_NAME);
            // The same first-wins duplicate rule as for filter scripts applies here.
            if (!_actionMethods.containsKey(name)) {
                try {
                    Object obj = s.createExecutableExtension(ATTRIBUTE_CLASS);
                    if (obj instanceof ActionMethodDefinition) {
                        _actionMethods.put(name, (ActionMethodDefinition) obj);
                    } else {
                        logger.error(String.format(".initalizeScriptMethods(): Action script %s is not an instance if ActionMethodDefinition class", //$NON-NLS-1$
                                        name));
                    }
                } catch (CoreException e) {
                    logger.error(String.format(".initalizeScriptMethods(): Failed to instantiate action script definition %s in '%s'.", //$NON-NLS-1$
                                    name, s.getContributor().getName()), e);
                }
            } else {
                logger.warn(String.format(".initalizeScriptMethods(): Duplicated definition for action script %s in '%s' is ignored", //$NON-NLS-1$
                                name, s.getContributor().getName()));
            }

        }
    }

    /**
     * Instantiates a new converter script factory.
     */
    private ConverterScriptFactory() {
        // Both maps must exist before initalizeScriptMethods runs, because the loading loops write
        // into them.
        _filterMethods = new HashMap<String, FilterMethodDefinition>();
        _actionMethods = new HashMap<String, ActionMethodDefinition>();
        initalizeScriptMethods();
    }

}
