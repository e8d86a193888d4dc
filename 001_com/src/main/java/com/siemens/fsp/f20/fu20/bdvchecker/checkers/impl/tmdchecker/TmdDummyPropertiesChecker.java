package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.tmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.bl.bdvchecker.TmdBlCheckerService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.properties.EditorTypeID;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.properties.TmdPresentationPropertiesService;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;
import java.util.Map;

/**
 * Checks the use of dummy properties, i.e. properties shown with the dummy editor, in the tool data property groups.
 */
public class TmdDummyPropertiesChecker
{
    private static final int MAX_DUMMY_PROPERTIES_IN_ROW = 3;

    private final BDVCheckLogger _logger;
    /**
     * Starts from the severity passed in, so warnings logged here never lower an ERROR reported
     * before.
     */
    private Severity _maxSeverity;

    private TmdBlCheckerService _blCheckerService;
    private TmdPresentationPropertiesService _presentationPropertiesService;

    public TmdDummyPropertiesChecker(BDVCheckLogger logger, Severity maxSeverity, TmdServices services)
    {
        _logger = logger;
        _maxSeverity = maxSeverity;
        _blCheckerService = services.getTmdBlService().getTmdBlCheckerService();
        _presentationPropertiesService = services.getTmdPresentationServices().getTmdPresentationPropertiesService();
    }

    /**
     * Checks that no property group starts with a dummy property and that no property group contains more than 2
     * dummy properties in a row. Each violation is logged as a warning.
     * 
     * @return the maximum severity after the check.
     */
    public Severity checkDummyTmdProperties()
    {
        Map<String, List<SIProperty>> propertyGroups = _blCheckerService.getPropertyGroups();
        for (Map.Entry<String, List<SIProperty>> group : propertyGroups.entrySet()) {
            List<SIProperty> properties = group.getValue();

            if (properties.size() > 0) {
                SIProperty firstProperty = properties.get(0);
                // The editor widget is looked up per property name and element type, unlike the
                // global check in TmdCheckUtils, which passes null.
                if (EditorTypeID.DUMMY_EDITOR.equals(_presentationPropertiesService.getEditorWidget(
                        firstProperty.getName(), firstProperty.getElementType()))) {
                    _logger.log(Severity.WARNING.toString(), BDVCheckers.TMD_CHECKER.getID(), "meta_tooldata.xml",
                            "Group <" + group.getKey() + "> must not start with a dummy property with ID <"
                                    + firstProperty.getId() + ">!");
                    if (!Severity.ERROR.equals(_maxSeverity)) {
                        _maxSeverity = Severity.WARNING;
                    }
                }
            }

            // a group is reported at most once for too many dummy properties in a row
            int dummyPropertiesInRow = 0;
            for (SIProperty property : properties) {
                final boolean isDummyProperty = EditorTypeID.DUMMY_EDITOR.equals(_presentationPropertiesService
                        .getEditorWidget(property.getName(), property.getElementType()));
                dummyPropertiesInRow = isDummyProperty ? dummyPropertiesInRow + 1 : 0;
                if (dummyPropertiesInRow >= MAX_DUMMY_PROPERTIES_IN_ROW) {
                    _logger.log(Severity.WARNING.toString(), BDVCheckers.TMD_CHECKER.getID(), "meta_tooldata.xml",
                            "Group <" + group.getKey() + "> must not contain more than "
                                    + (MAX_DUMMY_PROPERTIES_IN_ROW - 1) + " dummy properties in a row!");
                    if (!Severity.ERROR.equals(_maxSeverity)) {
                        _maxSeverity = Severity.WARNING;
                    }
                    // Leaving the loop early means a group is reported at most once for runs of
                    // dummies, even if it has several runs. The start-of-group warning above is
                    // logged separately, so one group can get two warnings.
                    break;
                }
            }
        }

        return _maxSeverity;
    }
}
