/*
 * Provides a contribution that has no text and takes its image and tooltip from plugin resources.
 * Its runnable opens LicenseInfoDialog on the active workbench window. If
 * LRCServiceCallbackInstaller.dialogSuppressed was set when the runnable started, it then flips
 * the plugin's shared invertFlag. That flag in turn decides whether the LRC confirmation callback
 * flips dialogSuppressed the next time it runs.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.RunnableContribution;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs.LicenseInfoDialog;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * Contribution with image and tooltip which launches the {@link LicenseInfoDialog}.
 * 
 */
public class LicenseInfoContribution implements RunnableContribution {

    /**
     * Index 0 is the tooltip resource key and index 1 is the image resource key.
     */
    private static final String[] resourceKeys = { decode(""), decode("") };

    /** Decodes a string that is stored XOR-masked in the class file. */
    private static String decode(final String encoded) {
        // Uses the same cycling five-key XOR as the other classes, but with its own keys.
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 7;
                break;
            case 1:
                key = 76;
                break;
            case 2:
                key = 108;
                break;
            case 3:
                key = 100;
                break;
            default:
                key = 21;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Override
    public String getText() {
        // The text is always empty, so image and tooltip are the only members that come from
        // resources.
        return "";
    }

    @Override
    public Image getImage() {
        return LicenseManagmentUIPlugin.getDefault().getResourceImage(resourceKeys[1]);
    }

    @Override
    public String getToolTipText() {
        return LicenseManagmentUIPlugin.getDefault().getResourceString(resourceKeys[0]);
    }

    @Override
    public Runnable getRunnable() {
        return new Runnable() {

            @Override
            public void run() {
                // The flag is read before the dialog opens, so a change made while the dialog runs
                // does not affect the toggle below.
                boolean dialogSuppressed = LRCServiceCallbackInstaller.dialogSuppressed;
                // This needs an active workbench window; the shell is fetched again on every run.
                new LicenseInfoDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()).open();
                if (dialogSuppressed)
                    LicenseManagmentUIPlugin.invertFlag = !LicenseManagmentUIPlugin.invertFlag;
            }
        };
    }

}
