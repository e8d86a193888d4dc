package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagementUIResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class LicenseInfoDialog
    extends BaseDialog
{
    private String title;
	private static final String dialogSettingsSectionId;
    static {
    	char[] data = "".toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "\u0004\u0013{-f"
    				.charAt(j % 5));
    	dialogSettingsSectionId = new String(data).intern();
	}

    public LicenseInfoDialog( final Shell shell )
    {
        this( shell, LicenseManagmentUIPlugin.getDefault().getResourceString( LicenseManagementUIResourceKeys.KEY_DEFAULT_SHELL_TITLE ) );
    }

    public LicenseInfoDialog( final Shell shell, final String title )
    {
        super( shell );
        this.setShellStyle( SWT.APPLICATION_MODAL | SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.RESIZE );
        this.title = title;
    }

    @Override
    protected void createButtonsForButtonBar( Composite parent )
    {
        this.createButton( parent, IDialogConstants.OK_ID, LicenseManagmentUIPlugin.getDefault().getResourceString( GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY ), true );
        changeSize();
    }

    @Override
    protected void configureShell( Shell shell )
    {
        shell.setText( title );
        super.configureShell( shell );
    }

    @Override
    protected Control createDialogArea( Composite parent )
    {
        Composite dialogArea = new Composite( parent, SWT.NONE );
        GridLayoutFactory.swtDefaults().numColumns( 1 ).equalWidth( true ).applyTo( dialogArea );
        GridDataFactory.swtDefaults().align( GridData.FILL, GridData.FILL ).grab( true, true ).applyTo( dialogArea );

        LicenseInfoComposite licenceInfoComposite = new LicenseInfoComposite( dialogArea, SWT.NONE );

        GridDataFactory.swtDefaults().align( GridData.FILL, GridData.FILL ).grab( true, true ).applyTo( licenceInfoComposite );

        return dialogArea;
    }

    @Override
    protected String getExtendedCycleViewHandlerId()
    {
        return null;
    }

    @Override
	protected String getDialogSettingsSectionId()
	{
		return dialogSettingsSectionId;
	}
}
