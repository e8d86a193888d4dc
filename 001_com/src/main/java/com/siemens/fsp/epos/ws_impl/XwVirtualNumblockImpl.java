package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.EnVnType;
import com.siemens.fsp.epos.ws.Rectangle;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Virtual numblock dialog widget: an edit box plus a keypad matrix whose key layout depends on the
 * numblock type.
 */
public class XwVirtualNumblockImpl extends XwVirtualKeyDeviceImpl {
    /**
     * The constructor for numblock creation by using default parameter
     *
     * @param id
     * @param vnblkType    - defines for width and hight of bitmap
     * @param parent
     * @param posX
     * @param posY
     * @param dialogName
     */
    XwVirtualNumblockImpl( String id, EnVnType vnblkType, XwContainer parent,
            int posX, int posY, String dialogName ) {

        // Only COL3ROW4 and COL3ROW5 are handled; any other type is only logged, leaving the
        // object uninitialised with no name, edit box or widget.
        if ( vnblkType.equals(EnVnType.COL3ROW4) ) {
            initialize (id,
                    // bitmap default names of the virtual numblock's background
                    "NUMBLK1_N.PNG", "NUMBLK1_S.PNG",
                    // font default
                    "DejaVuSans-Bold.ttf", 24,
                    parent,
                    // rectangle of edi-field which is related to the natural field
                    62, 109, 200, 36,
                    // position of the numblock
                    posX, posY,
                    // matrix parameter
                    10, 8, 60, 60,
                    // layout of the keyboard (number-based)
                    new KeycodesNumblockType1(),
                    dialogName
            );
        }
        else if ( vnblkType.equals(EnVnType.COL3ROW5) ) {
            initialize (id,
                    // bitmap default names of the virtual numblock's background
                    "NUMBLK2_N.PNG", "NUMBLK2_S.PNG",
                    // font default
                    "DejaVuSans-Bold.ttf", 24,
                    parent,
                    // rectangle of edi-field which is related to the natural field
                    210, 80, 200, 36,
                    // position of the numblock
                    posX, posY,
                    // matrix parameter
                    10, 8, 60, 60,
                    // layout of the keyboard (number-based)
                    new KeycodesNumblockType2(),
                    dialogName
           );
        }
        else {
            Widgets.LOGGER.logp(Level.ERROR, this.getClass().getName(),
                    "Constructor 1: ", "unsupported numblock type "
                    + vnblkType);
        }
    }

    /**
     * The constructor for numblock creation by using also special parameter for creation
     *
     * @param id
     * @param vnblkType
     * @param nameBitmapNormal
     * @param nameBitmapPressed
     * @param nameFont
     * @param sizeFont
     * @param parent
     * @param posEditFieldX
     * @param posEditFieldY
     * @param widthEditField
     * @param heightEditField
     * @param posX
     * @param posY
     * @param offsetX
     * @param offsetY
     * @param widthCol
     * @param heightRow
     * @param dialogName
     */
    XwVirtualNumblockImpl( String id, EnVnType vnblkType,
            String nameBitmapNormal, String nameBitmapPressed,
            String nameFont, int sizeFont, XwContainer parent,
            int posEditFieldX, int posEditFieldY, int widthEditField, int heightEditField,
            int posX, int posY,
            int offsetX, int offsetY, int widthCol, int heightRow,
            String dialogName ) {

        // Same type dispatch as the default constructor, but every layout value comes from the
        // caller.
        if ( vnblkType.equals(EnVnType.COL3ROW4) ) {
            initialize (id,
                    nameBitmapNormal, nameBitmapPressed,
                    nameFont, sizeFont,
                    parent,
                    posEditFieldX, posEditFieldY, widthEditField, heightEditField,
                    posX, posY,
                    offsetX, offsetY, widthCol, heightRow,
                    // layout of the keyboard (number-based)
                    new KeycodesNumblockType1(),
                    dialogName
            );
        }
        else if ( vnblkType.equals(EnVnType.COL3ROW5) ) {
            initialize (id,
                    nameBitmapNormal, nameBitmapPressed,
                    nameFont, sizeFont,
                    parent,
                    posEditFieldX, posEditFieldY, widthEditField, heightEditField,
                    posX, posY,
                    offsetX, offsetY, widthCol, heightRow,
                    // layout of the keyboard (number-based)
                    new KeycodesNumblockType2(),
                    dialogName
           );
        }
        else {
            Widgets.LOGGER.logp(Level.ERROR, this.getClass().getName(),
                    "Constructor 2: ", "unsupported numblock type "
                    + vnblkType);
        }
    }

    /**
     *
     * The Initialisation of the virtual numblock
     *
     * @param id
     * @param nameBitmapNormal
     * @param nameBitmapPressed
     * @param nameFont
     * @param sizeFont
     * @param parent
     * @param posEditFieldX
     * @param posEditFieldY
     * @param widthEditField
     * @param heightEditField
     * @param posX
     * @param posY
     * @param offsetX
     * @param offsetY
     * @param widthCol
     * @param heightRow
     * @param keyCodeDefs
     * @param dialogName
     */
    private void initialize (String id, String nameBitmapNormal, String nameBitmapPressed,
            String nameFont, int sizeFont, XwContainer parent,
            int posEditFieldX, int posEditFieldY, int widthEditField, int heightEditField,
            int posX, int posY,
            int offsetX, int offsetY, int widthCol, int heightRow,
            KeycodesNumblock keyCodeDefs,
            String dialogName ) {

        // Name and parent are set before the dialog lookup, so they stay set even when the dialog
        // is missing and initialisation stops early.
        name = id;
        this.parent = parent;
        this.dialogName = dialogName;
        // The dialog must already be registered under dialogName; otherwise nothing is created and
        // the widget stays unusable.
        XwDialogImpl dlg = (XwDialogImpl) widgetServer.mapDialogs.get( dialogName );
        if (dlg == null) {
            Widgets.LOGGER.logp( Level.ERROR,
                    this.getClass().getName(),"initialize", name +
                            " dlg == null");
            return;
        }
        // Registered in the dialog before creation finishes, so a later failure leaves a
        // half-built entry in the dialog.
        dlg.getGlobalWidgets().put( getName(), this );
        // The id includes the numblock id and the dialog name, so equal numblock ids in different
        // dialogs get distinct edit boxes.
        String editBoxId = "LineEditOfVirtualNumblock_"+id+"_"+dialogName;


        // create edit field
        xwEditbox = new XwEditboxImpl( editBoxId, parent);
        dlg.getGlobalWidgets().put( xwEditbox.getName(), xwEditbox );
        // currently only masked edit field is supported
        xwEditbox.setMasked( true );
        // rectangle size and pos (always depending on the related virtual keyboard)
        xwEditbox.setRect( new Rectangle( posEditFieldX, posEditFieldY,
                widthEditField, heightEditField ) );
        // always with border
        xwEditbox.setBorder( 1 );
        xwEditbox.setDialogName( dialogName );

        // create NUMBLOCK
        mdVirtualKeyboard = xwEditbox.getIEditFieldMD().setVirtualKeyboard(
                posX, posY );
        // The keyboard widget becomes this object's widget, so later calls act on the keypad and
        // not on the edit box.
        setWidget( mdVirtualKeyboard );

        // bitmap id: file name without extension and without the character before it
        String BITMAP_NAME = nameBitmapNormal.substring( 0,
                nameBitmapNormal.lastIndexOf(".") - 1 );


        // Both images share one base id, e.g. "NUMBLK1_N.PNG" gives "NUMBLK1" and the ids
        // "NUMBLK1NORMAL" and "NUMBLK1ARMED". A name without a dot or with a dot at index 0 makes
        // substring throw.
        widgetServer.registerImageChecked( nameBitmapNormal, BITMAP_NAME + "NORMAL" );
        widgetServer.registerImageChecked( nameBitmapPressed, BITMAP_NAME + "ARMED" );

        // Font id is size then name, e.g. "24DejaVuSans-Bold.ttf", matching the id used by
        // setFontName in the keyboard class.
        String idFont = sizeFont+nameFont;
        widgetServer.registerFont(nameFont, sizeFont, idFont);

        // A single definition, so one key matrix built from the offsets and cell size.
        NumblockDefinition[] arNumblockDefinition = new NumblockDefinition[1];
        arNumblockDefinition[0] = new NumblockDefinition( BITMAP_NAME,
                offsetX, offsetY, widthCol, heightRow, keyCodeDefs );
        // defines the logical keys
        mdVirtualKeyboard.defineKeyboards( arNumblockDefinition );

        // set font for the keys
        mdVirtualKeyboard.getAttributes().setFontName( idFont );

        // no gray frame
        mdVirtualKeyboard.setDrawEdged( false );
        // Called last so the parent lays out the completed edit box and keypad.
        parent.manage();
    }
}
