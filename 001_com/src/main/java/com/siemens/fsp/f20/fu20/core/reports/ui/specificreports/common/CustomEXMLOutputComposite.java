package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common;

import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;
import com.siemens.fsp.turia.security.passwordmanager.OTPManager;

import java.io.IOException;
import java.util.Collections;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Composite to output report in EXML format
 * 
 */
public class CustomEXMLOutputComposite extends CustomXMLOutputComposite {

   private final static Log LOGGER = LogFactory.getLog(CoreUIPlugin.getDefault(), CustomEXMLOutputComposite.class);

   /** Echo char to show the password text in plain */
   private static final char PASSWORD_VISIBLE = (char) 0;
   private static final char PASSWORD_ASTERIX = '*';
   /** Pattern regex to find SintesoTest string into the String */
   private static final Pattern SINTESO_TEST = Pattern.compile("SintesoTest");
   /** Fixed width for password text field */
   private static final int PASSWORD_TEXTFIELD_WIDTH = 200;
   // number of columns for password text field and show/hide label
   private static final int PASSWORD_COMPOSITE_COLUMN_NUMBER = 2;
   // number of columns to set in password group
   private static final int PASSWORD_COLUMN_NUMBER = 5;
   private static final String STORE_VALUES_ERROR_WITH_CRYPTO_STORE = ".storeValues: error with crypto store."; //$NON-NLS-1$

   /** button to use encryption */
   private Button _useEncryptionCheckbox;
   private Text _passwordTextField;
   private Button _savePasswordButton;
   /** button for password manager */
   private Button _generatePassword = null;

   /** password saved in the crypto store */
   private String _encryptionPassword = ""; //$NON-NLS-1$
   /** Context composite for showhidePassword */
   private Composite _passwordFieldComposite;
   /** plain text label for image */
   private Label _showPasswordLabel;

   /** Extension for encrypted file */
   public final static String EXML_EXTENSION = ".exml";
   public final static String XML_EXTENSION = ".xml";

   // images to show/hide the password
   protected Image _imageEyeHide = CoreUIPlugin.getDefault().getResourceImage("eye.hidden.password.image"); //$NON-NLS-1$
   protected Image _imageEyeShow = CoreUIPlugin.getDefault().getResourceImage("eye.show.password.image"); //$NON-NLS-1$

   // additional image for the error-mark
   private Image _imageErrorMark = CoreUIPlugin.getDefault().getResourceImage("global.resources.common.error"); //$NON-NLS-1$
   private Label _labelErrorMark;

   /**
    * Creates a composite for the EXML output UI
    * 
    * @param parent
    * @param style
    * @param config
    */
   public CustomEXMLOutputComposite(Composite parent, int style, CustomXMLOutputConfiguration config) {
      super(parent, style, config);
      // The superclass constructor runs first and already receives the configuration, so this
      // check happens only after it has used it.
      Assert.isNotNull(config);
      // add new components to XML
      createUIPassword();

      // The parent is laid out again because the password group is added after the superclass has
      // built its layout.
      parent.layout();
   }

   /**
    * Password user interface objects in group
    */
   private void createUIPassword() {
      /*
       * Password Group
       */
      Group passwordGroup = new Group(this, SWT.NONE);
      GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(false, false).applyTo(passwordGroup);
      passwordGroup.setText(CoreReportsUIPlugin.getDefault().getResourceString(
            CoreReportsUIResourceKeys.GROUP_ENCRYPTION_LABEL));
      // set up the grid layout
      GridLayoutFactory.swtDefaults().numColumns(PASSWORD_COLUMN_NUMBER).margins(0, 0).applyTo(passwordGroup);
      // button for enable/disable encryption
      _useEncryptionCheckbox = new Button(passwordGroup, SWT.CHECK);
      _useEncryptionCheckbox.setEnabled(false);
      _useEncryptionCheckbox.setText(CoreReportsUIPlugin.getDefault().getResourceString(
            CoreReportsUIResourceKeys.USE_ENCRYPTION_LABEL));
      CoreUIUtils.setCustomToolTip(
            _useEncryptionCheckbox,
            CoreReportsUIPlugin.getDefault().getResourceString(
                  CoreReportsUIResourceKeys.ENCRYPTION_REQUIREMENTS_TOOLTIPTEXT));
      // button for password manager
      _generatePassword = new Button(passwordGroup, SWT.NO_FOCUS);
      _generatePassword.setText(CoreReportsUIPlugin.getDefault().getResourceString(
            CoreReportsUIResourceKeys.GENERATE_PASSWORD_BUTTON));
      // label for error mark
      _labelErrorMark = new Label(passwordGroup, SWT.NONE);
      // password composite
      createPasswordComposite(passwordGroup);
      // button for storing password
      _savePasswordButton = new Button(passwordGroup, SWT.NO_FOCUS);
      _savePasswordButton.setText(CoreReportsUIPlugin.getDefault().getResourceString(
            CoreReportsUIResourceKeys.SAVE_PASSWORD_BUTTON));
      // disable the components for password
      setEnabledPasswordGroup(false);
      layout();
   }

   /**
    * Create composite to contain both passwordField, label button for see the password. This composite is needed to set
    * different background for password text field and label.
    * 
    * @param passwordGroup
    */
   private void createPasswordComposite(Group passwordGroup) {
      // compose show password text-field and label
      _passwordFieldComposite = new Composite(passwordGroup, SWT.BORDER);
      GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).applyTo(_passwordFieldComposite);
      GridLayoutFactory.swtDefaults().numColumns(PASSWORD_COMPOSITE_COLUMN_NUMBER).margins(0, 0)
            .applyTo(_passwordFieldComposite);
      // The text field and eye label share this composite so they look like one field; the
      // background is changed for all three together.
      _passwordFieldComposite.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
      // password textfield
      _passwordTextField = new Text(_passwordFieldComposite, SWT.NONE);
      _passwordTextField.setText(""); //$NON-NLS-1$
      _passwordTextField.setEchoChar(PASSWORD_ASTERIX);
      GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.FILL).hint(PASSWORD_TEXTFIELD_WIDTH, SWT.DEFAULT)
            .applyTo(_passwordTextField);
      _passwordTextField.setBackground(getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
      CoreUIUtils.setCustomToolTip(
            _passwordTextField,
            CoreReportsUIPlugin.getDefault().getResourceString(
                  CoreReportsUIResourceKeys.PASSWORD_REQUIREMENTS_TOOLTIPTEXT));
      // label for show/hide the password
      _showPasswordLabel = new Label(_passwordFieldComposite, SWT.NONE);
      GridDataFactory.swtDefaults().align(SWT.CENTER, SWT.CENTER).grab(true, true).applyTo(_showPasswordLabel);
      _showPasswordLabel.setBackground(_passwordFieldComposite.getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
      _showPasswordLabel.setImage(_imageEyeHide);
   }

   /**
    * Sets background in same moment for all the components of password on composite
    * 
    * @param color
    */
   private void setPasswordBackground(int color) {
      _passwordFieldComposite.setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(color));
      _passwordTextField.setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(color));
      _showPasswordLabel.setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(color));
   }

   /**
    * Set the error mark when passwordtextfield is not valid, or remove it, when textfield is valid or when encryption
    * is false.
    */
   @Override
   public void showPasswordError(boolean isValid) {
      // The error mark and red background show only while encryption is selected; with encryption
      // off, an invalid password is not flagged.
      if (!isValid && _useEncryptionCheckbox.getSelection()) {
         _labelErrorMark.setImage(_imageErrorMark);
         // error
         setPasswordBackground(SWT.COLOR_RED);
         _savePasswordButton.setEnabled(false);
      }
      else {
         _labelErrorMark.setImage(null);
         // reset background
         setPasswordBackground(SWT.COLOR_LIST_BACKGROUND);
         _savePasswordButton.setEnabled(true);

      }
      // The parent is laid out again because setting or removing the image changes the label's
      // size.
      _labelErrorMark.getParent().layout();

   }

   /**
    * Enable/disable password group
    */
   private void setEnabledPasswordGroup(boolean enable) {
      _generatePassword.setEnabled(enable);
      _passwordTextField.setEnabled(enable);
      _savePasswordButton.setEnabled(enable);
      _showPasswordLabel.setEnabled(enable);
      _passwordFieldComposite.setEnabled(enable);
   }

   /**
    * Replaces the extension of the file name in the file editor and sets the matching file filter.
    * 
    * @param stringBuilder
    *           receives the new file name
    * @param extension
    *           the new extension
    */
   private void setCorrectExtensionFileEditor(StringBuilder stringBuilder, String extension) {
      // set extension file filter
      getExtensionValidator().setExtensions(new String[] { "*" + extension });
      // set filename
      String old = (String) getFileEditor().getValue();
      // Only the part after the last dot is replaced, for example "report.v1.xml" becomes
      // "report.v1.exml"; a name without a dot just gets the extension added.
      int index = old.lastIndexOf('.');
      String newName = index >= 0 ? old.substring(0, index) : old;
      stringBuilder.append(newName).append(extension);
      getFileEditor().setValue(stringBuilder.toString());
      // The file editor then accepts only the one extension that matches the encryption state.
      getFileEditor().setAllowedValues(Collections.singletonList(extension), false);
   }

   @Override
   public void set(CustomDynamicValues cdv) {
      super.set(cdv);
      if (getXsltBdvCombo().getItemCount() > 0) {
         // The stored index is used without a range check, so it must be valid for the current
         // combo items.
         setBehaviorEncryptionCheckbox(getXsltBdvCombo().getItem(cdv.getBdvSelectedIndex()));
      }
      // Setting the text fires the modify listener, which passes the password on to the
      // controller.
      _passwordTextField.setText(cdv.getPassword());
      getFileEditor().getControl().getParent().layout();

   }

   private void setBehaviorEncryptionCheckbox(String item) {
      // Encryption from a BDV source is offered only when the selected stylesheet name contains
      // this marker; a source from the file system always allows it.
      boolean allowedEncryption = SINTESO_TEST.matcher(item).find(); // contains SintesoTest string?
      if (!isTotallyDisabled()) {
         // The XSLT option buttons are indexed by the ordinal of the source enum, so the button
         // order must match the enum order.
         if (getXsltOptionButtons()[ActionController.XsltSource.FromFileSystem.ordinal()].getSelection()
               || (allowedEncryption && getXsltOptionButtons()[ActionController.XsltSource.FromBdv.ordinal()]
                     .getSelection())) {
            _useEncryptionCheckbox.setEnabled(true);
         }
         else {
            _useEncryptionCheckbox.setEnabled(false);
            _useEncryptionCheckbox.setSelection(false);
         }
      }
      // The listener fires even when nothing changed, so the password group, the file extension
      // and the controller always match the checkbox state.
      _useEncryptionCheckbox.notifyListeners(SWT.Selection, new Event());
   }

   @Override
   public void bindController(final ActionController controller) {
      super.bindController(controller);
      // mouse listener to hide/show password text-field
      _showPasswordLabel.addMouseListener(new MouseAdapter() {
         private boolean _checked = false;

         private boolean isMouseInButton(MouseEvent e) {
            Point buttonSize = _showPasswordLabel.getSize();
            // A release outside the label's bounds is ignored, so dragging off the eye icon
            // cancels the toggle.
            if ((e.x >= 0) && (e.x < buttonSize.x) && (e.y >= 0) && (e.y < buttonSize.y)) {
               return true;
            }
            return false;
         }

         @Override
         public void mouseUp(MouseEvent e) {
            // test if mouse is still in button bounds
            if (isMouseInButton(e)) {
               if (_checked) { // it's pressed, now toggle to not pressed state
                  _passwordTextField.setEchoChar(PASSWORD_ASTERIX);
                  _showPasswordLabel.setImage(_imageEyeHide);
                  _checked = false;
               }
               else { // password text field not visible
                  // An echo char of zero shows the text in plain form.
                  _passwordTextField.setEchoChar(PASSWORD_VISIBLE);
                  _showPasswordLabel.setImage(_imageEyeShow);
                  _checked = true;
               }
            }
         }
      });

      // button to enable/disable encryption
      _useEncryptionCheckbox.addSelectionListener(new SelectionListener() {
         @Override
         public void widgetSelected(SelectionEvent e) {
            StringBuilder stringBuilder = new StringBuilder();
            // test if encrypted file
            if (_useEncryptionCheckbox.getSelection() && _useEncryptionCheckbox.getEnabled()) {
               setEnabledPasswordGroup(true);
               setCorrectExtensionFileEditor(stringBuilder, EXML_EXTENSION);
            }
            else {
               setEnabledPasswordGroup(false);
               setCorrectExtensionFileEditor(stringBuilder, XML_EXTENSION);
            }
            getFileEditor().getControl().getParent().layout();

            _useEncryptionCheckbox.getParent().layout();
            // The encryption flag is sent before the new path so the controller has the current
            // state when it gets the file name.
            controller.action("actionXmlCustomencrypted", _useEncryptionCheckbox.getSelection());
            controller.action("actionXmlCustomfilePath", stringBuilder.toString());
         }

         @Override
         public void widgetDefaultSelected(SelectionEvent e) {
            // nothing happens
         }
      });
      // checkbox to create XML file
      getCreateXMLCheckbox().addSelectionListener(new SelectionListener() {
         @Override
         public void widgetSelected(SelectionEvent e) {
            // Encryption can be chosen only while an XML file is being created; unchecking also
            // clears the encryption selection.
            if (getCreateXMLCheckbox().getSelection()) {
               _useEncryptionCheckbox.setEnabled(true);
            }
            else {
               _useEncryptionCheckbox.setEnabled(false);
               _useEncryptionCheckbox.setSelection(false);
            }
            _useEncryptionCheckbox.notifyListeners(SWT.Selection, new Event());
         }

         @Override
         public void widgetDefaultSelected(SelectionEvent e) {
            // Nothing happens
         }
      });

      // encrypt and save password with cryptostore
      _savePasswordButton.addSelectionListener(new SelectionListener() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            // keep the entered password
            _encryptionPassword = _passwordTextField.getText();
            // crypto store
            try {
               // The save button is disabled only after a successful store; on failure it stays
               // enabled so the user can try again.
               CryptoStoreFactory.getUserCryptoStore().put("savedPassword", _encryptionPassword);
               setPasswordButtonEnabled(false);

            }
            catch (CryptoServiceException | IOException e1) {
               LOGGER.error(STORE_VALUES_ERROR_WITH_CRYPTO_STORE, e1);
            }
         }

         @Override
         public void widgetDefaultSelected(SelectionEvent e) {
            // Nothing happens
         }

      });

      // button for password manager
      _generatePassword.addSelectionListener(new SelectionListener() {
         @Override
         public void widgetSelected(SelectionEvent e) {
            // on widget selection generate and set new password
            String generatedPassword = OTPManager.generateOTPPassword();
            _passwordTextField.setText(generatedPassword);
            // The modify listener already reports the new text, so the controller is told about
            // the generated password twice.
            controller.action("actionXmlCustompassword", generatedPassword);
         }

         @Override
         public void widgetDefaultSelected(SelectionEvent e) {
            // Nothing happens
         }
      });

      _passwordTextField.addModifyListener(new ModifyListener() {

         @Override
         public void modifyText(ModifyEvent e) {
            // notify the controller about the changed password
            controller.action("actionXmlCustompassword", _passwordTextField.getText());

         }
      });

   }

   /**
    * @param isEnabled
    */
   private void setPasswordButtonEnabled(boolean isEnabled) {
      _savePasswordButton.setEnabled(isEnabled);
   }

}
