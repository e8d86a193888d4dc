package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.DetailMessageDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.ErrorDetailsComposite;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagementUIResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;

public class ErrorPage
    extends WizardPage
{
    public static final String NAME;

    private CLabel messageLabel = null;
    private ErrorDetailsComposite detailsComposite;
    private Composite contentComposite = null;

    private static final String productIdKey;

    static {
    	char[] data = "".toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "WaF\u000eg".charAt(j % 5));
    	productIdKey = new String(data).intern();
    	data = "".toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "WaF\u000eg".charAt(j % 5));
    	NAME = new String(data).intern();
	}

    public ErrorPage()
    {
        super( NAME );

        Map<String, String> map = new HashMap<String, String>();
        map.put( productIdKey, CommonUtils.getProductId() );

        this.setTitle( LicenseManagmentUIPlugin.getDefault().getResourceString( LicenseManagementUIResourceKeys.KEY_WIZARD_ERRORPAGE_TITLE, map ) );
        this.setPageComplete( true );
    }

    /**
     * @see WizardPage#createControl(Composite)
     */
    public void createControl( Composite parent )
    {
    	boolean tmp = LicenseMainPage.flag;

        contentComposite = new Composite( parent, SWT.NULL );

        GridLayoutFactory.swtDefaults().numColumns( 1 ).equalWidth( false ).spacing( 5, 20 ).margins( 10, 10 ).applyTo( contentComposite );
        GridDataFactory.swtDefaults().align( GridData.FILL, GridData.FILL ).grab( true, true ).applyTo( contentComposite );

        messageLabel = new CLabel( contentComposite, SWT.NONE );
        GridDataFactory.swtDefaults().align( SWT.BEGINNING, SWT.CENTER ).applyTo( messageLabel );
        messageLabel.setText( "" ); //$NON-NLS-1$
        messageLabel.setImage( messageLabel.getDisplay().getSystemImage( SWT.ICON_ERROR ) );

        ExpandBar expandBar = new ExpandBar( contentComposite, SWT.NONE );
        expandBar.setBackground( contentComposite.getBackground() );
        GridDataFactory.swtDefaults().align( GridData.FILL, GridData.FILL ).grab( true, true ).applyTo( expandBar );
        ExpandItem item = new ExpandItem( expandBar, SWT.NONE );
        item.setText( CoreUIPlugin.getDefault().getResourceString( GlobalResourceKeys.BUTTON_SHOW_DETAILS_RESOURCE_KEY ) );
        item.setImage( DetailMessageDialog.getEmptyImage( expandBar.getBackground(), this.getShell().getDisplay() ) );

        detailsComposite = new ErrorDetailsComposite( expandBar, item );
        ErrorDetailsComposite.setCorrectDetailsItemHeight( expandBar, item );

        expandBar.addControlListener(new ErrorPageResizeListener(this,expandBar,item));
        expandBar.addExpandListener(new ErrorPageExpandListener(this,expandBar,item));
        this.setControl( contentComposite );
        if(LicenseManagmentUIPlugin.dialogFlag){
			if(tmp){
				LicenseMainPage.flag=false;
			}
			else
				LicenseMainPage.flag=true;
		}
    }

    @Override
    public boolean isPageComplete()
    {
        return true;
    }


    public void showError( final String messageText, final String errorCodePrefix, final Throwable error )
    {
        CoreUIUtils.ensureExecOnUIThread( new ShowErrorRunnable( this, messageText, errorCodePrefix, error ) );
    }

	static ErrorDetailsComposite getDetailsComposite( ErrorPage page ) {
		return page.detailsComposite;
	}

	static CLabel getMessageLabel( ErrorPage page ) {
		return page.messageLabel;
	}

	static Composite getContentComposite( ErrorPage page ) {
		return page.contentComposite;
	}

}
