/*
 * Modal dialog that collects a favorite's name, IP address, host id and PIN and returns them as
 * VisualizerConnectionParameters. Fields are prefilled from an optional input favorite, and for
 * TYPE_ADD_CURRENT the address, host id and PIN fields are read-only. One shared modify listener
 * revalidates all fields on every edit and enables OK only when isOkButtonEnabled passes;
 * createButtonsForButtonBar sets the first state. okPressed reads the fields into a new result
 * that getFavoritePanel returns, which stays null if the dialog is cancelled.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerConnectionParameters;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIPlugin;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIResourceKeys;
import com.siemens.fsp.f20.fu20.visualizer.ui.preferences.VisualizerPreferencesUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog to create/edit a favorite.
 */
public class FavoritePanelDialog extends BaseDialog {

   /**
    * Label in the first column, input field in the second.
    */
   private static final int CONTAINTER_NUM_COLUMNS = 2;

   private static final Log LOGGER = LogFactory.getLog(VisualizerUIPlugin.getDefault(), FavoritePanelDialog.class);

   /** Type to identify new Element */
   public static final int TYPE_ADD_NEW = 0;

   /** Type to identify valuce prepopulation */
   public static final int TYPE_ADD_CURRENT = 1;

   /** Type to identify edit */
   public static final int TYPE_EDIT = 2;

   /**
    * Masks the PIN as it is typed.
    */
   private static final char ECHO_CHARACTER = '*';

   /** Empty String */
   protected static final String EMPTY_STRING = "";

   private static final String FAVORITE_PANEL_DIALOG_SETTING_ID = "FavoritePanelDialogSettingId";

   /**
    * One of the three TYPE_ constants; it picks the shell title and whether the connection fields
    * can be edited.
    */
   private int _type;

   /**
    * Result of okPressed; null until OK is pressed.
    */
   private VisualizerConnectionParameters _favoritePanel = null;

   /**
    * Only read, to prefill the fields; may be null.
    */
   private VisualizerConnectionParameters _inputFavoritePanel = null;

   private Text _nameText = null;

   private Text _ipAddressText = null;

   private Text _hostIdText = null;

   private Text _pinText = null;

   /**
    * Created lazily by getModifyListener and shared by all four text fields.
    */
   private ModifyListener _modifyListener = null;

   /**
    * Default Constructor. This function opens the dialog without favorite to be edited (and without a default favorite).
    * @param parentShell Parent shell for the dialog.
    * @param aType to show
    */
   public FavoritePanelDialog(final Shell parentShell, final int aType) {
      // With no input favorite every field starts empty, so OK starts disabled.
      this(parentShell, aType, null);
   }

   /**
    * Constructor. This function opens the dialog with a favorite to be edited. For TYPE_ADD_CURRENT
    * the ip address, host id and pin are not editable.
    * @param parentShell Parent shell for the dialog.
    * @param aType to show
    * @param aInputFavoritePanel favorite to start optionaly
    */
   public FavoritePanelDialog(final Shell parentShell, final int aType, final VisualizerConnectionParameters aInputFavoritePanel) {
      super(parentShell);
      // Adds application modality to the base dialog's style.
      setShellStyle(getShellStyle() | SWT.APPLICATION_MODAL);
      _type = aType;
      _inputFavoritePanel = aInputFavoritePanel;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected Control createDialogArea(final Composite parent) {

      // create composite
      final Composite container = (Composite) super.createDialogArea(parent);

      // create layout for this dialog

      GridLayoutFactory.swtDefaults().numColumns(CONTAINTER_NUM_COLUMNS).equalWidth(false).applyTo(container);

      // name

      // Label
      final Label nameLabel = new Label(container, SWT.NONE);
      nameLabel.setText(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.KEY_NAME_TITLE));
      nameLabel.setToolTipText(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.KEY_NAME_TOOLTIP));
      GridDataFactory.swtDefaults().applyTo(nameLabel);

      // name field
      _nameText = new Text(container, SWT.BORDER);
      GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(_nameText);
      _nameText.addModifyListener(getModifyListener());

      // init favorite if provided
      if (_inputFavoritePanel != null && _inputFavoritePanel.getName() != null) {
         // Setting text here already fires the modify listener, before the button bar exists.
         _nameText.setText(_inputFavoritePanel.getName());
      }

      // ip address
      // Label
      final Label ipAddressLabel = new Label(container, SWT.NONE);
      ipAddressLabel.setText(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.KEY_IP_ADDRESS_TITLE));
      GridDataFactory.swtDefaults().applyTo(ipAddressLabel);
      ipAddressLabel
         .setToolTipText(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.KEY_IP_ADDRESS_TOOLTIP));

      // ip address field

      _ipAddressText = new Text(container, SWT.BORDER);
      GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(_ipAddressText);
      _ipAddressText.addModifyListener(getModifyListener());

      // init favorite if provided
      if (_inputFavoritePanel != null && _inputFavoritePanel.getToolAccessPointAddress() != null) {
         // Shows the address in its textual host form, for example 192.168.0.10.
         _ipAddressText.setText(_inputFavoritePanel.getToolAccessPointAddress().getHostAddress());
      }

      // Prefilled connection data stays fixed when adding the current connection; only the name
      // can change.
      if (_type == TYPE_ADD_CURRENT) {
         _ipAddressText.setEditable(false);
      }

      // host id
      // Label
      final Label hostIdLabel = new Label(container, SWT.NONE);
      hostIdLabel.setText(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.KEY_HOST_ID_TITLE));
      hostIdLabel.setToolTipText(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.KEY_HOST_ID_TOOLTIP));
      GridDataFactory.swtDefaults().applyTo(hostIdLabel);

      // host id field

      _hostIdText = new Text(container, SWT.BORDER);
      GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(_hostIdText);
      _hostIdText.addModifyListener(getModifyListener());

      // init favorite if provided
      if (_inputFavoritePanel != null) {
         // Unlike the other fields there is no null check, since the host id is an int; a value of
         // 7 is shown as the text 7.
         _hostIdText.setText(Integer.toString(_inputFavoritePanel.getHostId()));
      }

      if (_type == TYPE_ADD_CURRENT) {
         _hostIdText.setEditable(false);
      }

      // pin
      // Label
      final Label pinLabel = new Label(container, SWT.NONE);
      pinLabel.setText(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.KEY_PIN_TITLE));
      pinLabel.setToolTipText(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.KEY_PIN_TOOLTIP));
      GridDataFactory.swtDefaults().applyTo(pinLabel);

      // String pin
      _pinText = new Text(container, SWT.BORDER);
      GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(_pinText);
      _pinText.setEchoChar(ECHO_CHARACTER);
      _pinText.addModifyListener(getModifyListener());

      // init favorite if provided
      if (_inputFavoritePanel != null && _inputFavoritePanel.getPin() != null) {
         _pinText.setText(_inputFavoritePanel.getPin());
      }

      if (_type == TYPE_ADD_CURRENT) {
         _pinText.setEditable(false);
      }

      return container;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void createButtonsForButtonBar(final Composite parent) {
      super.createButtonsForButtonBar(parent);
      // Buttons exist only from here on, so the initial OK state is set here; a new favorite with
      // an empty name starts disabled.
      getButton(IDialogConstants.OK_ID).setEnabled(isOkButtonEnabled());
      changeSize();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void configureShell(final Shell newShell) {
      super.configureShell(newShell);

      // Both add types share the add title; any other type value gets no title from here and is
      // logged.
      switch (_type) {
         case TYPE_ADD_NEW:
         case TYPE_ADD_CURRENT:
            newShell.setText(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.KEY_EDIT_ADD));
            break;
         case TYPE_EDIT:
            newShell.setText(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.KEY_EDIT_TITLE));
            break;
         default:
            // should never occur
            LOGGER.error(".configureShell: Unssuported dialog type: <" + _type + ">");
            break;
      }
      // Uses the icon of the active workbench window's shell.
      newShell.setImage(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage());
   }

   /**
    * @return NULL if not OK.
    */
   public VisualizerConnectionParameters getFavoritePanel() {
      // Returns null if the dialog was cancelled or OK was never pressed.
      return _favoritePanel;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void okPressed() {

      // name
      String name = EMPTY_STRING;
      // Each field falls back to a default if its widget is gone: empty name, null address, host
      // id -1, empty PIN.
      if (CoreUIUtils.isWidgetAvailable(_nameText)) {
         name = _nameText.getText();
      }

      // ip address
      InetAddress toolAccessPointAddress = null;
      if (CoreUIUtils.isWidgetAvailable(_ipAddressText)) {
         final String ipAddressString = _ipAddressText.getText();
         // OK is enabled only when this parse gave a non-null address, so the result normally
         // holds a parsed address.
         toolAccessPointAddress = VisualizerPreferencesUtils.parseAddress(ipAddressString);
      }

      // host id
      int hostId = -1;
      if (CoreUIUtils.isWidgetAvailable(_hostIdText)) {
         try {
            // parseInt accepts a sign, so -5 passes, but text like 12a or a value above the int
            // range such as 3000000000 fails, is logged and leaves -1.
            hostId = Integer.parseInt(_hostIdText.getText());
         } catch (NumberFormatException nfe) {
            LOGGER.error(".okPressed: cannot convert hostID: ", nfe);
         }
      }

      // pin
      String pin = EMPTY_STRING;
      if (CoreUIUtils.isWidgetAvailable(_pinText)) {
         pin = _pinText.getText();
      }

      // Built before super.okPressed closes the dialog, since the text widgets are disposed after
      // that.
      _favoritePanel = new VisualizerConnectionParameters(toolAccessPointAddress, hostId, pin);
      _favoritePanel.setName(name);
      super.okPressed();
   }

   /**
    * @return TRUE if OK Button can be enabled. FALSE not.
    */
   protected boolean isOkButtonEnabled() {
      // Checks run in nested order: a non-blank name, an address that parseAddress accepts, a host
      // id that parses as an int, and an existing PIN widget. PIN content is not checked, so an
      // empty PIN is allowed; name Lab, host id 3 and an accepted address give true, while host id
      // x gives false.
      boolean result = false;

      if (CoreUIUtils.isWidgetAvailable(_nameText)) {
         String name = _nameText.getText();
         // A name of only spaces counts as empty.
         if (name == null || name.trim().isEmpty()) {
            result = false;
         } else {

            if (CoreUIUtils.isWidgetAvailable(_ipAddressText)) {
               String ipAddressString = _ipAddressText.getText();
               if (VisualizerPreferencesUtils.parseAddress(ipAddressString) == null) {
                  result = false;
               } else {

                  if (CoreUIUtils.isWidgetAvailable(_hostIdText)) {
                     try {
                        Integer.parseInt(_hostIdText.getText());
                     } catch (NumberFormatException e) {
                        // result is still false at this point, so an unparsable host id disables
                        // OK.
                        return result;
                     }

                     if (CoreUIUtils.isWidgetAvailable(_pinText)) {
                        result = true;
                     }

                  }

               }

            }
         }

      }

      return result;
   }

   private ModifyListener getModifyListener() {
      if (_modifyListener == null) {
         // One instance, so every field triggers the same revalidation.
         _modifyListener = new ModifyListener() {

            @Override
            public void modifyText(final ModifyEvent e) {
               // Prefilling in createDialogArea fires this before the OK button is created, so the
               // button is checked first.
               if (CoreUIUtils.isWidgetAvailable(getButton(IDialogConstants.OK_ID))) {
                  getButton(IDialogConstants.OK_ID).setEnabled(isOkButtonEnabled());
               }
            }
         };
      }
      return _modifyListener;
   }

   @Override
   protected String getExtendedCycleViewHandlerId() {
      return null;
   }

   @Override
   protected String getDialogSettingsSectionId() {
      // Section id for this dialog's stored dialog settings, kept apart from the PIN dialog's.
      return FAVORITE_PANEL_DIALOG_SETTING_ID;
   }

}
