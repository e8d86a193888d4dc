package com.siemens.fsp.f20.fu20.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationIBABusinessUtils;

/**
 * This class will be called to decide for example if menu items will be enabled or disabled.
 * 
 * 
 */
public class SiteIdTester extends BaseConsolidatedTester {

    public static final String SITE_ID = "siteId"; //$NON-NLS-1$

    /**
     * This method is returning true or false depending on if the property can be fulfilled.<br>
     * 
     * Check different criteria here and returns a boolean depending on if the property could be fulfilled or not.
     * 
     * @param receiver
     *            The receiver is currently not holding any defined object. Instead this is done statically to the Model
     *            class.
     * @param property
     *            Verify that it is one of the defined properties whom are defined by constants in this class.
     * @param args
     *            Never, no arguments can be passed from the expression.
     * 
     * @return True if the intended action can be enabled else false
     */
    @Override
    public boolean doTest(final Object receiver, final String property, final Object[] args, final Object expectedValue) {
        boolean test = false;

        // Any other property answers false.
        if (SITE_ID.equals(property)) {
            // The receiver is ignored. The test always reads the model currently held by
            // ModelHolder, even if that is null.
            ConfigElement currentModel = ModelHolder.getInstance().getModel();
            test = PresentationIBABusinessUtils.hasSiteUniqeID(currentModel);
        }
        return test;
    }
}
