/*
 * Reads the icon mapping TMX from the extracted BDV and warns for every key whose last
 * dot-separated segment matches neither an EOI type name nor a child group name in the
 * ConfigMetadata. A single call to checkIconDefinitions builds a resource manager for that one
 * file, loads its English bundle and walks the keys against the metadata, using
 * trimEOITypeNameFromKey to get the name to compare. The severity passed to the constructor is the
 * starting level. A finding raises it to WARNING unless it is already ERROR, and a failure to
 * build the URL or the loader sets ERROR.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.localizationchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.bdvchecker.plugin.BDVCheckerPlugin;
import com.siemens.fsp.f20.fu20.global.resources.processors.ToolTMXProcessor;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.extensions.keys.SimpleStringKey;
import com.siemens.fsp.turia.i18n.extensions.resourcedocuments.FileResourceDocumentProvider;
import com.siemens.fsp.turia.i18n.resourcemanagement.ReloadableResourceManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceBundle;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceLoader;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceManager;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Locale;

/**
 * This class contains a method to check the icon_bdv.tmx file. If an EOI Type is defined there but is not used in the configmetadata a warning
 * message is logged. This is to avoid outdated definitions in the icon_bdv.tmx
 * 
 */
public class IconDefinitionsCheck {
    /**
     * Technical log for exceptions; problems meant for the check report go to _logger instead.
     */
    private static final Log TECH_LOGGER = LogFactory.getLog(BDVCheckerPlugin.getDefault(), IconDefinitionsCheck.class);

    private final ConfigMetadata _cmd;
    /**
     * Seeded by the caller and overwritten with WARNING or ERROR as problems are found; the method
     * returns it.
     */
    private Severity _maxSeverity;
    private final BDV _bdv;
    private final BDVCheckLogger _logger;

    /**
     * The Constructor.
     * 
     * @param logger -
     *        the logger to write the problems.
     * @param maxSeverity -
     *        the maxSeverity occurred until a specific point of time.
     * @param bdv -
     *        the family which is to be checked.
     * @param cmd -
     *        the ConfigMetadata of which is to be checked.
     */
    public IconDefinitionsCheck(BDVCheckLogger logger, Severity maxSeverity, BDV bdv, ConfigMetadata cmd) {
        this._cmd = cmd;
        this._maxSeverity = maxSeverity;
        this._bdv = bdv;
        this._logger = logger;
    }

    /**
     * Checks if there are EOI Types defined in the icon_bdv.tmx which do no longer exist.
     * 
     * @return the Maximum Severity occurred while running the check.
     */
    public Severity checkIconDefinitions() {
        
        try {
            // The relative path is joined to the extract location by plain string concatenation,
            // so the result must form a valid URL. If it does not, the URL constructor throws
            // MalformedURLException, which is handled below as an ERROR.
            final String url = _bdv.getBDVInfo().getExtractLocation() + "tool/element_icons/icon_bdv.tmx"; 
            URL iconMappingURL = new URL(url);
            ToolTMXProcessor processor = new ToolTMXProcessor();
            FileResourceDocumentProvider provider = new FileResourceDocumentProvider(Collections.singleton(iconMappingURL));
            ResourceLoader loader = new ResourceLoader(processor, provider);
            // The manager is built over this single file, so the bundle below holds only the icon
            // mapping keys and none of the BDV's other resources.
            ResourceManager createMappingResourceManager = new ReloadableResourceManager("MappingMediaManager", loader);

            // Keys are read from the English bundle only, with a string key factory, so
            // key.getValue().toString() gives the raw key text.
            ResourceBundle bundle = createMappingResourceManager.obtainForLocale(Locale.ENGLISH,
                    I18NComponent.createKeyFactory(SimpleStringKey.class, SimpleStringKey.CONSTUCTOR, null));
            for (Key key : bundle.getKeySet()) {
                // Once any EOI type or child group matches, found stays true. The inner break
                // leaves only the child-group loop, so the outer loop may keep scanning but cannot
                // reset the flag.
                boolean found = false;
                String eoiTypeNameToCheck = trimEOITypeNameFromKey(key.getValue().toString());
                for (EOIType eoiType : _cmd.getEOITypes()) {
                    if (eoiType.getTypeName().equals(eoiTypeNameToCheck)) {
                        found = true;
                        break;
                    }
                    for (ChildGroup childGroup : eoiType.getAllChildGroups()) {
                        if (childGroup.getName().equals(eoiTypeNameToCheck)) {
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    // Add problem to logger
                    _logger.log(Severity.WARNING.toString(), BDVCheckers.LOCALIZATION_CHECKER.getID(), "icon_bdv.tmx",
                            "The icon definition for the Element <" + eoiTypeNameToCheck
                                    + "> is outdated"
                                    + ", this element no longer exists in the ConfigMetadata. Please remove the definition with Key <"
                                    + key.getValue().toString() + "> from the icon_bdv.tmx file.");
                    // Keeps an earlier ERROR from being lowered to WARNING.
                    if (!Severity.ERROR.equals(this._maxSeverity)) {
                        this._maxSeverity = Severity.WARNING;
                    }
                }
            }
        } catch (MalformedURLException e) {
            TECH_LOGGER.error(".checkIconDefinitions: Wrong URL specified for the icon tmx file", e);
            _logger.log(Severity.ERROR.toString(), BDVCheckers.LOCALIZATION_CHECKER.getID(), "",
                    "Wrong URL specified for the icon tmx file");
            // A loader or URL failure means no key was checked, so the whole check is reported as
            // ERROR.
            _maxSeverity = Severity.ERROR;
        } catch (BaseException bExc) {
            TECH_LOGGER.error(".checkIconDefinitions: Failed to create resource loader", bExc);
            _logger.log(Severity.ERROR.toString(), BDVCheckers.LOCALIZATION_CHECKER.getID(), "",
                    "Failed to create resource loader");
            _maxSeverity = Severity.ERROR;
        }

        return _maxSeverity;
    }

    /**
     * Returns the text after the last dot, e.g. "icons.element.Valve" gives "Valve". For a key
     * without a dot, lastIndexOf gives -1, so substring(0) returns the key unchanged.
     */
    private String trimEOITypeNameFromKey(String key) {

        key = key.substring(key.lastIndexOf(".") + 1);
        return key;
    }

}
