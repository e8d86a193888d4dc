package com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIPlugin;
import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIResourceKeys;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * <p>
 * Class represents site merge wizard/window ...
 * </p>
 */
public class SiteMergeWizardDialog extends WizardDialog implements SMShareControl
{
  /**
   * Information flag back step for pages flipping
   */
  private boolean _backStep = false;


  /**
   * Information flag recalculateAddresses
   */
  private boolean _recalculateAddressesFlag = true;


  /**
   * Set when the dialog has been closed
   */
  private Boolean _isCanceled = false;


  /**
   * Wizard
   */
  private IWizard _wizard;


  /**
   * c'tor
   * 
   * @param parentShell shell from parent window
   * @param newWizard new wizard for this dialog
   */
  public SiteMergeWizardDialog( Shell parentShell, IWizard newWizard )
  {
    super( parentShell, newWizard );
    _wizard = newWizard;
    // create() builds the shell and buttons, and it must run before updateWindowTitle, which needs
    // the created window.
    super.create(); // call Super.create() before updateWindowTitle()
    updateWindowTitle();
  }


  /**
   * @see org.eclipse.jface.wizard.WizardDialog#createButtonsForButtonBar( org.eclipse.swt.widgets.Composite)
   */
  protected void createButtonsForButtonBar( Composite parent )
  {
    super.createButtonsForButtonBar( parent );
    // initial state
    getButton( IDialogConstants.FINISH_ID ).setEnabled( false );
    getButton( IDialogConstants.CANCEL_ID ).setEnabled( true );
    getButton( IDialogConstants.NEXT_ID ).setEnabled( true );
    getButton( IDialogConstants.BACK_ID ).setEnabled( false );
    // set Buttons properties depend on Wizard state
    // Ok button
    getButton( IDialogConstants.FINISH_ID ).setText(
        SiteMergeUIPlugin.getDefault().getResourceString( SiteMergeUIResourceKeys.KEY_WIZARD_DIALOG_FINISHBUTTON ) );
    updateLayoutData( getButton( IDialogConstants.FINISH_ID ) );
    // Cancel button
    getButton( IDialogConstants.CANCEL_ID ).setText(
        SiteMergeUIPlugin.getDefault().getResourceString( SiteMergeUIResourceKeys.KEY_WIZARD_DIALOG_CANCELBUTTON ) );
    updateLayoutData( getButton( IDialogConstants.CANCEL_ID ) );
    // Next button
    getButton( IDialogConstants.NEXT_ID ).setText(
        SiteMergeUIPlugin.getDefault().getResourceString( SiteMergeUIResourceKeys.KEY_WIZARD_DIALOG_NEXTBUTTON )
            + " >" );
    updateLayoutData( getButton( IDialogConstants.NEXT_ID ) );
    // Back button
    getButton( IDialogConstants.BACK_ID ).setText(
        "< " + SiteMergeUIPlugin.getDefault().getResourceString( SiteMergeUIResourceKeys.KEY_WIZARD_DIALOG_PREVIOUSBUTTON ) );
    updateLayoutData( getButton( IDialogConstants.BACK_ID ) );
  }


  /*
   * =================================================== Public Methods ===================================================
   */
  /**
   * Enable and disable Finish button according to the flag
   * 
   * @param enablement (true -enable / false -disable)
   */
  public void setFinishButtonEnablement( boolean enablement )
  {
    getButton( IDialogConstants.FINISH_ID ).setEnabled( enablement );
  }


  /*
   * =================================================== Private Methods ===================================================
   */
  /**
   * Updates the given button's layout data according to its text size.
   * 
   * @param button Reference to the button.
   */
  private void updateLayoutData( Button button )
  {
    Object layoutDataObj = button.getLayoutData();
    if ( layoutDataObj instanceof GridData )
    {
      GridData layouData = (GridData) layoutDataObj;
      // The button keeps the standard dialog width, but widens when a localized label is longer
      // than that.
      int widthHint = convertHorizontalDLUsToPixels( IDialogConstants.BUTTON_WIDTH );
      Point minSize = button.computeSize( SWT.DEFAULT, SWT.DEFAULT, true );
      layouData.widthHint = Math.max( widthHint, minSize.x );
    }
  }


  /*
   * (non-Javadoc) Method declared in org.eclipse.jface.wizard.WizardDialog
   */
  public void showPage( IWizardPage page )
  {
    // After close() sets the cancel flag, page switching is skipped, and only the resize below
    // still runs.
    if ( !_isCanceled )
    {
      // set back step variable according back state
      setBackStep( page.equals( getCurrentPage().getPreviousPage() ) );
      // execute parent
      super.showPage( page );
      // switch button
      Assert.isTrue( getWizard() instanceof SiteMergeWizard, "_wizard must be instance of SiteMergeWizard" );
      Button finishButton = getButton( IDialogConstants.FINISH_ID );
      Button cancelButton = getButton( IDialogConstants.CANCEL_ID );
      Button nextButton = getButton( IDialogConstants.NEXT_ID );
      Button backButton = getButton( IDialogConstants.BACK_ID );
      // set Buttons properties depend on Wizard state
      // Welcome page properties
      if ( page instanceof SMWelcomePage )
      {
        backButton.setEnabled( false );
        nextButton.setEnabled( true );
        finishButton.setEnabled( false );
        cancelButton.setEnabled( true );
        // recalculate addresses on readdressing page
        _recalculateAddressesFlag = true;
      }
      // Precheck page properties
      else if ( page instanceof SMPrecheckPage )
      {
        // Back is allowed only when arriving from the readdressing page. Next is left as it is,
        // for the page to control.
        backButton.setEnabled( isBackStep() ); // only in the case we flip FROM Readdressing page(FROM forward TO
        // back)
        finishButton.setEnabled( false );
        cancelButton.setEnabled( false );
      }
      // Readdressing page properties
      else if ( page instanceof SMReaddressingPage )
      {
        // Back is blocked while addresses still need recalculating.
        backButton.setEnabled( !isRecalculateAddressesFlag() );
        nextButton.setEnabled( false );
        finishButton.setEnabled( page.isPageComplete() );
        cancelButton.setEnabled( false );
      }
      else if ( page instanceof SMSuccesfulPage || page instanceof SMErrorPage )
      {
        backButton.setEnabled( false );
        nextButton.setEnabled( false );
        finishButton.setEnabled( false );
        cancelButton.setEnabled( true );
        // On the result pages, Cancel is relabelled OK and becomes the only way to close;
        // setReturnCode maps it by the current page.
        cancelButton.setText( SiteMergeUIPlugin.getDefault().getResourceString( GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY ) );
      }
    }
    optimizeSize( getShell() );
  }


  /**
   * Method to get boolean part of SiteMergeWizard to control recalculation on readdressing page<br>
   * Set default value as true to recalculate addresses at first page opening
   * 
   * @return boolean value / true value by enter to page / otherwise false
   */
  public boolean isRecalculateAddressesFlag()
  {
    return _recalculateAddressesFlag;
  }


  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs.SMShareControl
   */
  public void setRecalculateAddressesFlag( boolean recalculateAddressesFlag )
  {
    _recalculateAddressesFlag = recalculateAddressesFlag;
  }


  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs.SMShareControl
   */
  public void setBackStep( boolean backStep )
  {
    _backStep = backStep;
  }


  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs.SMShareControl
   */
  public boolean isBackStep()
  {
    return _backStep;
  }


  /**
   * Sets the return code for this dialog
   * 
   * @param code it must be standard return code defined in {@link org.eclipse.jface.window.Window}
   * @see org.eclipse.jface.window.Window#open()
   */
  protected void setReturnCode( int code )
  {
    //
    // OK pressed ---> successfull page
    //
    if ( getCurrentPage() instanceof SMSuccesfulPage )
    {
      // Closing from the success page reports OK; closing from the error page reports CANCEL.
      super.setReturnCode( WizardDialog.OK );
    }
    //
    // OK pressed ---> error page
    //
    else if ( getCurrentPage() instanceof SMErrorPage )
    {
      super.setReturnCode( WizardDialog.CANCEL );
    }
    //
    // closed while the wizard is busy executing the finish operation
    //
    else if ( getCurrentPage() instanceof SMReaddressingPage && ( ( SiteMergeWizard ) _wizard ).isPerformFinishStarted()
            ) // readdressing
    {
      super.setReturnCode( WizardDialog.CANCEL );
    }
    //
    // NORMAL case ---> if exit button program will be normally canceled.
    //
    else
    {
      // Any other close returns 3. This value is neither OK (0) nor CANCEL (1), so callers can
      // tell an ordinary exit apart.
      super.setReturnCode( 3 );
    }
  }


  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs.SMShareControl
   */
  public void setButtonsDisabled()
  {
    // Only the Finish button is checked for disposal; the four buttons are assumed to be created
    // and disposed together.
    if ( CoreUIUtils.isWidgetAvailable( getButton( IDialogConstants.FINISH_ID ) ) )
    {
      getButton( IDialogConstants.FINISH_ID ).setEnabled( false );
      getButton( IDialogConstants.CANCEL_ID ).setEnabled( false );
      getButton( IDialogConstants.NEXT_ID ).setEnabled( false );
      getButton( IDialogConstants.BACK_ID ).setEnabled( false );
    }
  }


  /**
   * @see com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs.SMShareControl#setCancelButtonEnabled()
   */
  public void setCancelButtonEnabled()
  {
    if ( CoreUIUtils.isWidgetAvailable( getButton( IDialogConstants.CANCEL_ID ) ) )
    {
      getButton( IDialogConstants.CANCEL_ID ).setEnabled( true );
    }
  }


  /**
   * @see com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs.SMShareControl#isCanceled()
   */
  public Boolean isCanceled()
  {
    return _isCanceled;
  }


  /**
   * @see org.eclipse.jface.window.Window#close()
   */
  public boolean close()
  {
    // signalize that SM Wizard is Canceled
    _isCanceled = true;
    // cancel monitored work if necessary
    ( ( SiteMergeWizard ) _wizard ).cancelMonitoredWork();
    return super.close();
  }


  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs.SMShareControl
   */
  public void setNextButtonEnablement( boolean canFlipToNextPage )
  {
    if ( CoreUIUtils.isWidgetAvailable( getButton( IDialogConstants.NEXT_ID ) ) )
    {
      getButton( IDialogConstants.NEXT_ID ).setEnabled( canFlipToNextPage );
    }
  }


  /**
   * @see com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs.SMShareControl
   */
  public void setBackButtonEnablement( boolean canFlipToBackPage )
  {
    if ( CoreUIUtils.isWidgetAvailable( getButton( IDialogConstants.BACK_ID ) ) )
    {
      getButton( IDialogConstants.BACK_ID ).setEnabled( canFlipToBackPage );
    }
  }


  /**
   * @see com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs.SMShareControl
   */
  public void cancelWizard()
  {
    // This goes through the normal cancel path, which leads to close() and so sets the cancel
    // flag.
    cancelPressed();
  }


  /**
   * These method is set the Shell object size. This method resets the WIzard Windows size to that required to display all
   * controls in window.
   * 
   * @param shell Shell to optimize the size of
   */
  public static void optimizeSize( Shell shell )
  {
    if ( CoreUIUtils.isWidgetAvailable( shell ) )
    {
      boolean locationChanged = false;
      // get location
      Point locationPoint = shell.getLocation();
      // Preferred size of the shell.
      Point computedSize = shell.computeSize( SWT.DEFAULT, SWT.DEFAULT );
      // Will the given size for the Shell object fit within the screen
      // bounds ?
      if ( !shell.getSize().equals( computedSize ) )
      {
        Rectangle rect = shell.getDisplay().getPrimaryMonitor().getClientArea();
        Point clientAreaSize = new Point( rect.width, rect.height );
        // will the size extend off the right of the screen ?
        if ( ( locationPoint.x + computedSize.x ) > clientAreaSize.x )
        {
          // The window is moved left so its preferred width fits; for example, at x 900, width 500
          // on a 1280-wide screen, it moves to 780.
          locationPoint.x = clientAreaSize.x - computedSize.x;
          // Never allow the computed the coordinate to go negative.
          // Negative coordinate will fall off the top screen and
          // computer will accept them. This will cause the dialog
          // top be totally off screen!
          locationPoint.x = locationPoint.x < 0 ? 0 : locationPoint.x;
          locationChanged = true;
        }
        // will the size extend off the bottom of the screen ?
        if ( ( locationPoint.y + computedSize.y ) > ( clientAreaSize.y ) )
        {
          locationPoint.y = clientAreaSize.y - computedSize.y;
          // Never allow the computed the coordinate to go negative
          // negative coordinate will fall off the top screen and
          // computer will accept them. This will cause the dialog
          // top be totally off screen!
          locationPoint.y = locationPoint.y < 0 ? 0 : locationPoint.y;
          locationChanged = true;
        }
        if ( locationChanged )
        {
          shell.setLocation( locationPoint );
        }
        // Does the Shell object fit within the confine of the user's
        // screen ?
        if ( computedSize.x > ( clientAreaSize.x - locationPoint.x ) )
        {
          // If the window is still too large after moving, the minimum size is cut down to the
          // space left; it is never set beyond the screen.
          computedSize.x = ( clientAreaSize.x - locationPoint.x );
        }
        if ( computedSize.y > ( clientAreaSize.y - locationPoint.y ) )
        {
          computedSize.y = ( clientAreaSize.y - locationPoint.y );
        }
        shell.setMinimumSize( computedSize );
      }
      else
      // the preferred size equals the current size of the Wizard Window
      {
        // Now that the dimensions of the Wizard Window have been correctly
        // calculated, the resizable minimum dimensions of the Wizard Window
        // can only be set according to size of the window populated with
        // content
        shell.layout();
        shell.setMinimumSize( shell.getSize() );
      }
    }
  }


  /**
   * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
   */
  protected void buttonPressed( int buttonId )
  {
    if ( ( buttonId == IDialogConstants.NEXT_ID ) && ( getCurrentPage() instanceof SMWelcomePage ) )
    {
      //
      // Confirm result site name, so that automatic results site name manipulations as deletion of invalid chars will be made
      // user conform.
      // 
      if ( ( ( SMWelcomePage ) getCurrentPage() ).isResultSiteCorrectionNecessary() )
      {
        // stop here, because wizard will stay on welcome page
        return;
      }
    }
    super.buttonPressed( buttonId );
  }
}
