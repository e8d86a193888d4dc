package com.siemens.fsp.f20.fu20.commissioning.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20LicenseManager;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManager;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerListener;
import com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerEvent;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

/**
 * The Commissioning Initializer is a {@link Runnable} that keeps the handover license context
 * in line with the current license data.
 *
 */
public final class CommissioningInitializer implements Runnable {

	/**
	 * Constant for the id of the handover license context.
	 */
    public static final String COM_SIEMENS_FSP_F20_FU20_HANDOVER_LICENSE_CONTEXT = "com.siemens.fsp.f20.fu20.handoverLicenseContext";


	/**
	 * A private class whose run modifies the handover license context.
	 */
	private final class ContextModifier implements Runnable {
		/**
		 * Wrapped so that the context change can be handed to the UI thread.
		 */
		@Override
		public void run() {
			modifyHandoverLicenseContext();
		}
	}

    /**
     * Reference to the active context. Required for being able to un-activate it.
     */
    private  IContextActivation _contextActivation = null;

    /**
     * Applies the current license state once and then reapplies it on every license change, always
     * on the UI thread because the context service belongs to the workbench.
     */
    @Override
    public void run() {

        // modify handover context on context service
        CoreUIUtils.ensureExecOnUIThread(new ContextModifier());

        // check also when the license data was changed
        LicenseManagerFactory.getInstance().register(new LicenseManagerListener() {
            @Override
            public void handle(@SuppressWarnings("unused") LicenseManagerEvent event) {
                // License events may come from any thread, so the change is handed over to the UI
                // thread.
                CoreUIUtils.ensureExecOnUIThread(new ContextModifier());
            }
        });
    }


    /**
     * Helper method: Gets the context service from current PlatformUI and activates or
     * deactivates the 'Handover Licence' context, depending on the license data.
     */
    protected void modifyHandoverLicenseContext() {
        // Stays false when the license manager is not an FU20LicenseManager, so the context is
        // then never activated.
        boolean handoverLicenseAvailable = false;

        // get the context service from current workbench
        IContextService contextService =
            PlatformUI.getWorkbench().getService(IContextService.class);

        // always deactivate before activating
        if (_contextActivation != null) {
            // Without this, every license event would add another activation and the context could
            // stay active after the license was removed.
            contextService.deactivateContext(_contextActivation);
        }

        // Looked up on each call, not cached, so the result follows whatever instance the factory
        // hands out.
        LicenseManager licenseManager = LicenseManagerFactory.getInstance();

        // Only this type knows about the handover license; any other manager counts as having
        // none.
        if (licenseManager instanceof FU20LicenseManager) {
            handoverLicenseAvailable = ((FU20LicenseManager)licenseManager).hasHandoverLicense();
        }
        
        // activate the context only if we have a handover license
        if (handoverLicenseAvailable) {
            // When no license is present the old activation is kept in the field even though it
            // was deactivated; the next call deactivates it again before going on.
            _contextActivation = contextService.activateContext(COM_SIEMENS_FSP_F20_FU20_HANDOVER_LICENSE_CONTEXT);
        }
	}
}
