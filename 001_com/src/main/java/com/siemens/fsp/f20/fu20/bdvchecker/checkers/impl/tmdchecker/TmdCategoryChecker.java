/*
 * Requires every CMD property that carries the metadata feature category to have a read-only
 * definition in the tool metadata. checkTmdCategory walks each element type's properties and looks
 * up the matching TMD property by element type and name through the properties service. It logs an
 * ERROR when the definition is absent or its editor mode is not READ_ONLY. The returned severity
 * is the one passed in by the caller, raised to ERROR if any such problem was found.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.tmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SEEditorMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.turia.common.problem.Severity;

/**
 *Checks that all properties of category METADATA have a read-only TMD definition
 */
public class TmdCategoryChecker {

    private final BDVCheckLogger _logger;
    private TmdBlPropertiesService _blPropertiesService;
    /**
     * Supplies both the element types to scan and the category object that marks metadata
     * properties.
     */
    private ConfigMetadata _cmd;
    /**
     * Starts at the caller's running severity and is returned unchanged when every metadata
     * property passes.
     */
    private Severity _maxSeverity;

    public TmdCategoryChecker(BDVCheckLogger logger, Severity maxSeverity,
            ConfigMetadata cmd, TmdServices services) {
        _logger = logger;
        _cmd = cmd;
        _maxSeverity = maxSeverity;
        _blPropertiesService = services.getTmdBlService().getTmdBlPropertiesService();
    }
    
    /**
     * @return Return maxseverity
     */
    public Severity checkTmdCategory() {

        // Properties of other categories are skipped. Each matching property yields at most one
        // ERROR, either for a missing definition or for a wrong mode, never both.
        for (ElementType elementType: _cmd.getElementTypes()) {
            for (Property property : elementType.getAllProperties()) {
                if (property.getCategory().equals(_cmd.getFeatureCategoryMetadata())) {
                    // The TMD definition is requested per element type and property name, and a
                    // null result is reported as a missing definition.
                    SIProperty siProperty =_blPropertiesService.getProperty(elementType, property.getName());

                    if (siProperty== null) {
                        _logger.log(
                                Severity.ERROR.toString(), 
                                BDVCheckers.TMD_CHECKER.getID(), 
                                "meta_tooldata.xml", 
                                "The property < "
                                        + elementType.getTypeName()
                                        + "::"
                                        + property.getName()
                                        + " > must have a TMD definition because if is of category METADATA.");
                        if (!Severity.ERROR.equals(_maxSeverity)) {
                            _maxSeverity = Severity.ERROR;
                        }
                    } else if (!siProperty.getMode().equals(SEEditorMode.READ_ONLY)) {
                        // Any mode other than READ_ONLY is an ERROR, naming the property as
                        // Type::name.
                        _logger.log(
                                Severity.ERROR.toString(), 
                                BDVCheckers.TMD_CHECKER.getID(), 
                                "meta_tooldata.xml", 
                                "TheProperty  <"
                                        + elementType.getTypeName()
                                        + "::"
                                        + siProperty.getName()
                                        + ">  with category METADATA must be defined as readOnly mode but is not.");
                        if (!Severity.ERROR.equals(_maxSeverity)) {
                            _maxSeverity = Severity.ERROR;
                        }
                    }
                }
            }
        }
        return _maxSeverity;
    }
    

}
