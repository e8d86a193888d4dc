/*
 * Validates the assign-dialog definitions of the tool metadata against the configuration metadata
 * and the BDV's EMF config-data package. Each problem is logged to the BDV check logger and raises
 * a running maximum severity. checkTmdAssignDialogType walks every filter of every assign entry
 * from the assign service and passes it to two checks. The first confirms that the connector
 * element type resolves and, for double assigns, that the child connector type resolves and fits
 * the parent's child groups. The second validates the name and value of property filters.
 * Structural problems raise ERROR, filter-content problems raise WARNING without ever lowering an
 * earlier ERROR, and the caller gets back the severity it passed in merged with those found.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.tmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.interfaces.BDVCheckerConstants;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.bdvchecker.plugin.BDVCheckerPlugin;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.bl.assign.TmdBlAssignService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.assign.models.AssignEntry;
import com.siemens.fsp.f20.fu20.services.tmd.bl.assign.models.AssignFilter;
import com.siemens.fsp.f20.fu20.services.tmd.bl.assign.models.AssignPropertyFilter;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EFactory;

/**
 * Helper class for the TMDChecker, to separate the functionality of checking the assignDialog type from the main class.
 */
public class TmdAssignDialogTypeChecker {

    /**
     * Technical log kept apart from the BDV check logger; it is used only when the config-data
     * package is missing.
     */
    private static final Log TECH_LOGGER = LogFactory.getLog(BDVCheckerPlugin.getDefault(),
            TmdAssignDialogTypeChecker.class);
    /**
     * Shared message fragment that closes the previous angle-bracketed value and opens the
     * property name.
     */
    private static final String LOG_MSG_PROPERTY_NAME = ">, propertyName = <";
    private final BDVCheckLogger _logger;
    /**
     * Supplies the config-data EMF package that the value format check converts against.
     */
    private final BDV _bdv;
    /**
     * Running severity that starts at the value handed in by the caller, so earlier checks'
     * results are carried through and returned merged with this checker's findings.
     */
    private Severity _maxSeverity;
    private TmdBlAssignService _assignService;

    /**
     * The assign service is resolved once here from the service chain, and each call to
     * checkTmdAssignDialogType reads its entries again.
     */
    public TmdAssignDialogTypeChecker(BDVCheckLogger logger, Severity maxSeverity, ConfigMetadata cmd,
            BDV bdv, TmdServices services) {
        _logger = logger;
        _maxSeverity = maxSeverity;
        _bdv = bdv;
        _assignService = services.getTmdBlService().getTmdBlAssignService();
    }

    /**
     * @return the Severity indicating the errors that where found during the check
     */
    public Severity checkTmdAssignDialogType() {
        // An empty entry list is itself an ERROR: no filter checks run, and the message is logged
        // against the tool metadata item.
        List<AssignEntry> mainSelectors = _assignService.getAllEntries();
        if (!mainSelectors.isEmpty()) {
            for (AssignEntry mainSelector : mainSelectors) {
                // The filter collection is iterated untyped, so every element must be an
                // AssignFilter or the cast throws ClassCastException.
                Iterator<?> filters = mainSelector.getAssignFilter().iterator();
                while (filters.hasNext()) {
                    AssignFilter tmdTypeFilter = (AssignFilter) filters.next();
                    // Both checks run on every filter. The second skips filters whose connector
                    // type did not resolve, so a missing type yields only the first check's error.
                    checkTmdTypeFilterAndChildrenExistInCMD(tmdTypeFilter);
                    checkTmdTypeFilterPropertyNameAndValue(tmdTypeFilter);
                }
            }
        } else {
            _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "meta_tooldata.xml",
                    "tmdRoot.getAssignDialogDefs().getMainSelectorList().getMainSelectors() is null");
            _maxSeverity = Severity.ERROR;
        }
        return _maxSeverity;
    }

    @SuppressWarnings("checkstyle:descendanthiding")
    private void checkTmdTypeFilterAndChildrenExistInCMD(final AssignFilter tmdTypeFilter) {
        // A null connector type means the filter's type was not resolved in the CMD. The error is
        // logged against both metadata items joined by the BDV item separator and names the parent
        // assign entry.
        ElementType cmdElementType = tmdTypeFilter.getConnectorElementType();
        if (cmdElementType == null) {
            StringBuffer bdvItem = new StringBuffer();
            bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR)
                    .append("meta_systemdata.xml");
            _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), bdvItem.toString(),
                    new StringBuilder().append("TMD typeFilter of assign entry: <")
                            .append(tmdTypeFilter.getParent().getNameId()).append(
                                    "> contains connector element type not found in the CMD. To correct this error you should check both the Tool MetaData and the Configuration MetaData and find out where the error is, sorry it isn't possible to log a more accurate solution.")
                            .toString());
            _maxSeverity = Severity.ERROR;
        }
        // Double assigns need a second, child connector type, and a missing one is a separate
        // ERROR. The parent/child fit is tested only when both types resolved.
        if (tmdTypeFilter.isDoubleAssign()) {
            ElementType childCmdElementType = tmdTypeFilter.getChildConnectorElementType();
            if (childCmdElementType == null) {
                StringBuffer bdvItem = new StringBuffer();
                bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR)
                        .append("meta_systemdata.xml");
                _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), bdvItem.toString(),
                        new StringBuilder().append("TMD typeFilter of assign entry: <")
                                .append(tmdTypeFilter.getParent().getNameId()).append(
                                        "> contains child connector element type not found in the CMD. To correct this error you should check both the Tool MetaData and the Configuration MetaData and find out where the error is, sorry it isn't possible to log a more accurate solution.")
                                .toString());
                _maxSeverity = Severity.ERROR;
            } else if (cmdElementType != null) {
                // need to check children
                boolean canBeElementTypeChild = false;
                // Scans all child groups of the connector type and stops at the first whose type
                // is assignable from the child type. For example, if connector type A has child
                // groups typed B and C and child type D is assignable to B, the loop ends at B and
                // nothing is logged; if no group matches, one ERROR names both types.
                for (ChildGroup childGroup : cmdElementType.getAllChildGroups()) {
                    if (childGroup.getType().isAssignableFrom(childCmdElementType)) {
                        // the child element type is allowed below the connector element type
                        canBeElementTypeChild = true;
                        break;
                    }
                }
                if (!canBeElementTypeChild) {
                    StringBuffer bdvItem = new StringBuffer();
                    bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR)
                            .append("meta_systemdata.xml");
                    _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), bdvItem.toString(),
                            new StringBuilder().append("TMD typeFilter ChildElementType: <")
                                    .append(childCmdElementType.getTypeName())
                                    .append("> can not be a child of Element type: <")
                                    .append(cmdElementType.getTypeName()).append(">.").toString());
                    _maxSeverity = Severity.ERROR;
                }
            }
        }
    }

    @SuppressWarnings("checkstyle:descendanthiding")
    private void checkTmdTypeFilterPropertyNameAndValue(final AssignFilter tmdTypeFilter) {
        // Only property filters with a resolved connector type are checked; other filter kinds
        // pass untouched.
        ElementType cmdElementType = tmdTypeFilter.getConnectorElementType();
        if (cmdElementType != null && tmdTypeFilter instanceof AssignPropertyFilter) {
            String propertyName = ((AssignPropertyFilter) tmdTypeFilter).getPropertyName();
            String propertyValue = ((AssignPropertyFilter) tmdTypeFilter).getPropertyValue();
            // isBad collects any name or value problem, and the format conversion below runs only
            // when both name and value were usable.
            boolean isBad = false;
            if (propertyName != null && propertyName.length() != 0) {
                List<StringBuffer> availableProperties = new ArrayList<>();
                // findFeature looks up a Property of this name on the connector type and fills
                // availableProperties with the candidates, which are listed in the warning when no
                // match is found.
                Property prop = (Property) TmdCheckUtils.findFeature(Property.class, cmdElementType, propertyName,
                        availableProperties, _logger);
                if (prop == null) {
                    isBad = true;
                    StringBuffer bdvItem = new StringBuffer();
                    bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR)
                            .append("meta_systemdata.xml");
                    _logger.log(
                            Severity.WARNING.toString(), BDVCheckers.TMD_CHECKER.getID(), bdvItem.toString(),
                            new StringBuilder()
                                    .append("In TMD invalid TmdAssignDialogTypePropertyFilter.propertyName, cmdElementType = <")
                                    .append(cmdElementType.getTypeName()).append(LOG_MSG_PROPERTY_NAME)
                                    .append(propertyName)
                                    .append(">, validProperties = <")
                                    .append(availableProperties).append(
                                            "> bit found in CMD. To correct this error you should check both the Tool MetaData and the Configuration MetaData and find out where the error is, sorry it isn't possible to log a more accurate solution.")
                                    .toString());
                    // WARNING is raised only when no ERROR is already recorded, so the maximum
                    // never drops; the same guard follows each warning below.
                    if (!Severity.ERROR.equals(_maxSeverity)) {
                        _maxSeverity = Severity.WARNING;
                    }
                }

            } else {
                // A null or empty name cannot be resolved at all, so the lookup is skipped and
                // only the missing-name warning is logged.
                isBad = true;
                _logger.log(Severity.WARNING.toString(), BDVCheckers.TMD_CHECKER.getID(), "meta_tooldata.xml",
                        new StringBuilder()
                                .append("In TMD invalid TmdAssignDialogTypePropertyFilter.propertyName, tmdElementType = <")
                                .append(cmdElementType.getTypeName()).append(LOG_MSG_PROPERTY_NAME).append(propertyName)
                                .append(">. To correct this error you should set the name of that filter.").toString());
                if (!Severity.ERROR.equals(_maxSeverity)) {
                    _maxSeverity = Severity.WARNING;
                }
            }

            // The value is checked independently of the name, so a filter with neither a name nor
            // a value gets two warnings.
            if (propertyValue == null || propertyValue.length() == 0) {
                isBad = true;
                _logger.log(Severity.WARNING.toString(), BDVCheckers.TMD_CHECKER.getID(), "meta_tooldata.xml",
                        new StringBuilder()
                                .append("In TMD invalid TmdAssignDialogTypePropertyFilter.propertyValue (is empty), tmdElementType = <")
                                .append(cmdElementType.getTypeName()).append(">")
                                .append(">. To correct this error you should set the value of that filter.").toString());
                if (!Severity.ERROR.equals(_maxSeverity)) {
                    _maxSeverity = Severity.WARNING;
                }
            }
            if (!isBad) {
                // Assert.isNotNull throws AssertionFailedException for a missing package, which
                // the catch below turns into an ERROR. After that, the class is looked up by the
                // connector type's name and the attribute by the property name.
                ConfigDataEPackage configDataEPackage = _bdv.getConfigDataEPackage();
                try {
                    Assert.isNotNull(configDataEPackage);
                    EClass eClass = (EClass) configDataEPackage.getEClassifier(cmdElementType.getTypeName());
                    EAttribute eAttribute = (EAttribute) eClass.getEStructuralFeature(propertyName);
                    EDataType eDataType = eAttribute.getEAttributeType();
                    EFactory eFactory = eDataType.getEPackage().getEFactoryInstance();
                    // The string is converted with the factory of the attribute's data type. A
                    // null result or a failed conversion is treated as a value in the wrong format.
                    Object value;
                    try {
                        value = eFactory.createFromString(eDataType, propertyValue);
                    } catch (RuntimeException ex) {
                        value = null;
                    }
                    // Text the data type's factory cannot parse ends up here whether it threw or
                    // returned null. The WARNING names the data type, the property and the
                    // rejected value.
                    if (value == null) {
                        _logger.log(Severity.WARNING.toString(), BDVCheckers.TMD_CHECKER.getID(), "meta_tooldata.xml",
                                new StringBuilder()
                                        .append("In TMD invalid TmdAssignDialogTypePropertyFilter.propertyValue (bad format), tmdElementType = <")
                                        .append(cmdElementType.getTypeName()).append(">")
                                        .append(", dataType = <").append(eDataType.getName())
                                        .append(LOG_MSG_PROPERTY_NAME).append(propertyName).append(
                                                ">, propertyValue = <")
                                        .append(propertyValue).append(">").toString());
                        if (!Severity.ERROR.equals(_maxSeverity)) {
                            _maxSeverity = Severity.WARNING;
                        }

                    }
                } catch (AssertionFailedException e) {
                    // The failure is written both to the technical log and to the check log, with
                    // an empty item name, and forces ERROR regardless of earlier findings.
                    TECH_LOGGER.error(".checkTmdAssignDialog: Null configDataEPackage provided");
                    _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "", "Null configDataEPackage provided");
                    _maxSeverity = Severity.ERROR;
                }
            }

        }
    }

}
