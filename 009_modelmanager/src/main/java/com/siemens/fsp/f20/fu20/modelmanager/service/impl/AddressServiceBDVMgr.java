/*
 * Address service manager variant that turns off address conflict checks and can tolerate failed
 * reservations. Checks report no conflicting ids or elements. Reservation defers to the base
 * class, and a ModelManagerException from it becomes a ModelAddress built from the element when
 * the settings allow ignoring such errors.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;

import java.util.Collection;
import java.util.Collections;

/**
 * This class is used in BDV module instead of {@link AddressServiceMgr}. It
 * skips address checks and may ignore address reservation errors.
 * 
 */
@LimitUsage(LimitUsage.To.BDV_ONLY)
class AddressServiceBDVMgr extends AddressServiceMgr {

    AddressServiceBDVMgr(ModelManager master) {
        super(master);
    }

    @Override
    public Collection<ElementId> checkAddress(ConfigElement elt) throws ModelManagerException {
        // An empty list means callers see no conflicts for any element.
        return Collections.emptyList(); // no address-related checks
    }

    @Override
    public boolean hasConflictingElements(ConfigElement panel) {
        return false;
    }

    @Override
    public ModelAddress reserveAddress(ConfigElement elt, Integer desiredAddress, boolean useHints) throws ModelManagerException {
        try {
            return super.reserveAddress(elt, desiredAddress, useHints);
        } catch (ModelManagerException e) {
            // The cast fails with ClassCastException if the model manager is not an
            // AbstractModelManager.
            if (((AbstractModelManager) getModelManager()).getSettings().canIgnoreBDVAddressErrors()) {
                return new ModelAddress(elt);
            } else {
                throw e;
            }
        }
    }

}
