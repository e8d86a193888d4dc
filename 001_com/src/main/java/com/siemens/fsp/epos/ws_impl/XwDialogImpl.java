package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.EnDialogType;
import com.siemens.fsp.epos.ws.EnLineStyle;
import com.siemens.fsp.epos.ws.EnOpacity;
import com.siemens.fsp.epos.ws.EnWidgetType;
import com.siemens.fsp.epos.ws.EnXwSelection;
import com.siemens.fsp.epos.ws.Rectangle;
import com.siemens.fsp.epos.ws.WidgetServerConfigurator;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.XwDialog;
import com.siemens.fsp.epos.ws.XwSensitive;
import com.siemens.fsp.epos.ws.com.CoverageEvent;
import com.siemens.fsp.epos.ws.com.EnDisplacementPriority;
import com.siemens.fsp.epos.ws.com.EventFactory;
import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.FocusEvent;
import com.siemens.fsp.epos.ws.com.FocusManager;
import com.siemens.fsp.epos.ws.com.PopDownInfoEvent;
import com.siemens.fsp.epos.ws.com.PopUpEvent;
import com.siemens.fsp.epos.ws.com.PopUpInfoEvent;
import com.siemens.fsp.epos.ws.mw.IAttributes;
import com.siemens.fsp.epos.ws.mw.IFocusWidget;
import com.siemens.fsp.epos.ws.mw.IScreen;
import com.siemens.fsp.epos.ws.mw.IWidgetContainer;
import com.siemens.fsp.epos.ws_impl.com.FocusManagerImpl;
import com.siemens.fsp.epos.ws_impl.watches.ATIWatchManager;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.epos.ws_impl.wla.WidgetVisitor;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Implementation of the base class for all dialogs in the
 * system. A dialog is identified by a name and can contain
 * any other widgets. A dialog has one of the states <code>
 * Displayed</code> or <code>Hidden</code>.
 *
 */
public class XwDialogImpl extends XwContainerImpl implements XwDialog
{
    private EventHandler         eventHandler;
    private EnXwSelection        selection;
    private final Rectangle      coverage;
    private EnDisplacementPriority displacementPriority = EnDisplacementPriority.MED;
    private boolean              expertOperation = false;
    private boolean              topMost = false;
    private EnDialogType         type;
    final List                   focusOrderByName    = new ArrayList();
    private XwSensitive[]        focusOrder;
    private boolean              isModal  = false;
    private boolean              isDimmed = false;
    private IScreen              screenMD;
    private Map                  mapDialogGlobals;
    protected String             nameForLayout;


    private EnOpacity opacity;

    public XwDialogImpl( String theName )
    {
        myClassName = this.getClass().getName();
        name        = theName;
        dialogName  = name;
        widgetType = EnWidgetType.WIDGET_TYPE_DIALOG;
        selection   = EnXwSelection.NORMAL;
        coverage    = new Rectangle();
        eventHandler = null;

        WidgetsImpl wFactory = (WidgetsImpl)Widgets.getWidgetFactory();
        screenMD = wFactory.getShell().addScreen( theName );
        
        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
            Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "XwDialogImpl",
                                 "XwDialog <" + name + "> constructed" );
    }

    /**
     * get the area covered by another dialog (without border)
     *
     * @return Rectangle containing the covered area in screen-coordinates
     */
    public Rectangle getCoverage()
    {
        return coverage;
    }

    /**
     * Sets the EventHandler, this is needed to handle focus
     * changes and other popup-specific stuff
     * @param theEventHandler handler to be addressed by
     * setVisible()
     */
    public void setEventHandler( EventHandler theEventHandler )
    {
        eventHandler = theEventHandler;
    }

    /**
     * displays a dialog on top of others. If its <code>
     * coverage</code> changes, it sends a <code>
     * CoverageEvent</code> via the EventHandler <br>
     * Attention: If popUp() is called during a focus-change (= during
     * the processing of a focusEvent), then the caller has to 
     * handle the focus-change itself.
     * 
     * @see #popUpLocal()
     * 
     */
    public void popUp()
    {
        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
            Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "popUp", name );

        show();
    }

    
    /**
     * This variant does no visualizer sync, no displacement of other dialogs and no pop-up or
     * refresh distribution. It only opens the screen, moves the focus and recalculates coverage.
     */
    public void popUpLocal()
    {
        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
            Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "popUpLocal", name );
    	
        
        // While the widget server is locked, nothing is opened. This differs from popDownLocal,
        // which still closes the screen.
        if(widgetServer.wsLocked) //no local update done
          return;
        	
        screenMD.open();
        
        if( eventHandler != null )
        {
            FocusManagerImpl fm = (FocusManagerImpl) FocusManager.getFocusManager();
            // The focus manager is updated before the widget server so that both refer to this
            // dialog afterwards. A dialog without a handler leaves the focus manager's dialog
            // unchanged.
            fm.setFocusedDialog(eventHandler);
        }
     
        widgetServer.setFocusedDlg( this );
        
        handleCoverageAfterOpening();

    }

    /**
     * Recomputes the coverage of every visible dialog after this one opened. Screen 0 of the
     * shell's list is taken as the newest dialog, and each later visible dialog gets the position
     * and size of the visible dialog before it as its coverage. For example, if screens A
     * (0,0,200,100) and B follow at indexes 0 and 1, B's coverage becomes (0,0,200,100). Only
     * dialogs whose coverage actually changed receive a CoverageEvent.
     */
    private void handleCoverageAfterOpening()
    {
        // Coverage designates the area NOT covered by any visible dialog that was popped up before this dialog,
        // so we start here with zero coverage and recalculate coverage for all visible dialogs in turn
        this.coverage.setRect( 0.0, 0.0, 0.0, 0.0 );
        // The screen list is copied, so screens opened or closed by event handlers during the loop
        // do not change the iteration.
        List vScreens = new Vector( widgetServer.rootShell.getScreens() );
        IScreen vScreen = (IScreen) vScreens.get( 0 );
        XwDialogImpl vDialog = (XwDialogImpl) widgetServer.mapScreensToDialogs.get( vScreen.getID() );
         
        // vCoverage is coverage found by current dialog
        // ATTENTION: assumes coverage = positionAndSize.
        Rectangle vCoverage = new Rectangle();
        // The walk starts at index 1 because screen 0 only supplies the starting rectangle. It
        // stops at the first index where the last dialog looked up is null or the last screen read
        // is not visible. Invisible screens therefore end the walk instead of being skipped.
        for( int idx = 1; vDialog != null && vScreen.isVisible() && idx < vScreens.size(); idx++ )
        {
            // start next visible dialog with our coverage from previous search
            vCoverage.setBounds( vDialog.posAndSize );
            vScreen = (IScreen) vScreens.get( idx );
            if( vScreen.isVisible() )
            {
                // search active dialog that belongs to current screen
                vDialog = (XwDialogImpl) widgetServer.mapScreensToDialogs.get( vScreen.getID() );
                // Rectangle equality suppresses redundant events. A dialog whose coverage is
                // unchanged gets no CoverageEvent.
                if( vDialog != null && ! vDialog.coverage.equals( vCoverage ) )
                {
                    // visible dialog which has recalculated coverage -> set coverage and send event
                    vDialog.coverage.setBounds( vCoverage );
                    // post coverageEvent for all visible dialogs the coverage of which has changed,
                    // and which are "listening" to coverage changes
                    CoverageEvent covEvent = EventFactory.createNewCoverageEvent( vDialog.eventHandler );
                    // The event goes to the dialog's own handler, which may be null. The event is
                    // created and posted regardless.
                    covEvent.postEvent();
                }
            }
        }
    }

    /**
     * This is the counterpart for closing. The walk starts at index 0 with an empty rectangle, so
     * the new top dialog gets empty coverage. Each later visible dialog whose coverage changes
     * gets the geometry of the visible dialog before it.
     */
    private void handleCoverageAfterClosure()
    {
        // Coverage designates the area NOT covered by any visible dialog that was popped up before this dialog,
        // so we start here with zero coverage and recalculate coverage for all visible dialogs in turn
        this.coverage.setRect( 0.0, 0.0, 0.0, 0.0 );
        List vScreens = new Vector( widgetServer.rootShell.getScreens() );
        IScreen vScreen = (IScreen) vScreens.get( 0 );
        XwDialogImpl vDialog = (XwDialogImpl) widgetServer.mapScreensToDialogs.get( vScreen.getID() );
        
        // vCoverage is remaining coverage from visible dialogs that have previously been stacked on screen
        Rectangle vCoverage = new Rectangle();
        // As in the opening case, a null dialog or an invisible screen from the previous step ends
        // the walk.
        for( int idx = 0; vDialog != null && vScreen.isVisible() && idx < vScreens.size(); idx++ )
        {
            vScreen = (IScreen) vScreens.get( idx );
            if( vScreen.isVisible() )
            {
                // search active dialog that belongs to current screen
                vDialog = (XwDialogImpl) widgetServer.mapScreensToDialogs.get( vScreen.getID() );
                if( vDialog != null && ! vDialog.coverage.equals( vCoverage ) )
                {
                    // visible dialog which has recalculated coverage -> set coverage and send event
                    vDialog.coverage.setBounds( vCoverage );
                    // post coverageEvent for all visible dialogs the coverage of which has changed,
                    // and which are "listening" to coverage changes
                    CoverageEvent covEvent = EventFactory.createNewCoverageEvent( vDialog.eventHandler );
                    covEvent.postEvent();
                }
                // now add this dialog's geometry to the coverage area for next dialog
                if( vDialog != null )
                    vCoverage.setBounds( vDialog.posAndSize );
            }
        }
    }

    /**
     * Hide a dialog. 
     * 
     * 
	 * <li>WidgetServer-API:
     * 
     * @see #popDownLocal()
     * 	popDown() ist eine Shortcut zu hide().
     * 
     */
    public void popDown()
    {
        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
            Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "popDown", name );

        hide();
    }

    /**
     * Hide a dialog.
     *
     * 
	 * <li>WidgetServer-API:
     * 
	 * @see com.siemens.fsp.epos.ws.XwDialog#popDown(java.lang.Object)
     */
    public void popDown( Object theHandle )
    {
        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
            Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "popDown", name );

        hide( theHandle );
    }

    /**
     * This is the local close path. The focus bookkeeping and the screen close run even when the
     * widget server is locked. Event distribution, refocusing and coverage recalculation run only
     * when it is unlocked.
     */
    public void popDownLocal()
    {
        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
            Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "popDownLocal", name );
        
        if(eventHandler!=null)
        {
          FocusManagerImpl focusManager = (FocusManagerImpl) FocusManager.getFocusManager();
          EventHandler dlgTopEVH = focusManager.getFocusedDialog();
          // The manager is marked as popped down only when this dialog currently holds the focus.
          // This flag makes show() skip the topmost re-pop-up.
          if(eventHandler==dlgTopEVH)
            focusManager.setFocusedDialogDownPoped(eventHandler);
        }

        screenMD.close();
        
        if(widgetServer.wsLocked) //no current update done
          return;

        // Are there many open dialogs?
        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
            Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "popDownLocal", "distributeDialogPopDownEvent " + dialogName );
        ATIWatchManager.getInstance().distributeEventPopDown( this );

        // Activate new dialog (top most dialog) and set the new focus to this dialog.
        List screens = widgetServer.rootShell.getScreens();
        
        // After closing, screen 0 is treated as the new top dialog and receives the focus and a
        // PopUpInfoEvent. If its dialog is unknown, the method returns before recalculating
        // coverage.
        if( screens.size() > 0 )
        {
            IScreen scr = (IScreen) screens.get( 0 );
            
            XwDialogImpl dlg = (XwDialogImpl) widgetServer.mapScreensToDialogs.get( scr.getID() );
            if( dlg == null )
                return;
            
            EventHandler evH = dlg.eventHandler;
            
            if( evH != null )
            {
                widgetServer.setFocusedDlg( dlg );
                FocusManagerImpl fm = (FocusManagerImpl) FocusManager.getFocusManager();
                fm.setFocusedDialog( evH );
                
                // send up-dialog-event
                PopUpInfoEvent popEvent = EventFactory.createNewPopUpInfoEvent( evH );
                popEvent.postEvent();
                
                if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
                    Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "popDownLocal", "distributeDialogPopUpEvent " + dlg.name );
                ATIWatchManager.getInstance().distributeEventPopUp( dlg );
                
                // if a new dialog is top, then update all it's events 
                if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
                    Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "popDownLocal", "distributeDialogRefreshEvent " + dialogName );
                // The refresh is distributed for the dialog being closed, not for the newly
                // focused one.
                ATIWatchManager.getInstance().distributeEventRefresh( this );                
            }

        }
        
        handleCoverageAfterClosure();
    }


    public String getName()
    {
        return name;
    }

    /**
     * The order of steps here matters. First, a topmost dialog that holds the focus is re-popped.
     * Next, the visualizer sync and the screen open run. Then the previous focus owner gets a
     * focus event before this handler takes the focus. Lower-priority dialogs are displaced after
     * that, and finally pop-up, refresh and coverage events are distributed.
     */
    public void show()
    {
    	
        // When locked, nothing at all happens. There is no visualizer sync and no change to the
        // screen or focus.
        if(widgetServer.wsLocked) //no current update done
    	  return;
        
        boolean theDoDistributePopUpEvent = true;
        
        
        if( eventHandler != null )
        {
            FocusManagerImpl focusManager = (FocusManagerImpl) FocusManager.getFocusManager();

            EventHandler dlgTopEVH = focusManager.getFocusedDialog();

            if( dlgTopEVH != null )
            {
                XwDialog dlgTop = widgetServer.getXwDialog( dlgTopEVH.getTargetId() );
                
                if( dlgTop != null )
                {
                    // If the focused dialog is topmost and this one is not, that dialog is
                    // re-popped so that it stays in front. This is skipped when the focus manager
                    // is in the popped-down state, meaning the focused dialog was just closed. In
                    // that case this dialog's own pop-up distribution is suppressed.
                    if( dlgTop.isTopMost() && !isTopMost() && !focusManager.isDownPoped() )
                    {
                        PopUpEvent popEvnt = EventFactory.createNewPopUpEvent( dlgTopEVH );
                        popEvnt.postEvent();
                        
                        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) ) 
                            Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "show", "distributeDialogPopUpEvent " + dlgTop.getName() );
                        ATIWatchManager.getInstance().distributeEventPopUp( dlgTop );
                        
                        theDoDistributePopUpEvent = false;
                    }
                }
            }
        }
        
        
        if( VisualizerWatchManager.getInstance().isVisualizerAcceptingData() )
        {
            syncShow();
        }

        // display
        screenMD.open();
     
        if( eventHandler != null )
        {
            FocusManagerImpl fm = (FocusManagerImpl) FocusManager.getFocusManager();
            
            // This line should be before setFocusedDialog of the new EH (postFocusOut could have opened dialog with new focus handler)
            EventHandler focusedDlgEvh = fm.getFocusedDialog();
            // This sends the focus-out to the previous owner only if it is a different handler.
            // The handler must be read before setFocusedDialog, as the existing note says.
            if( focusedDlgEvh != null && focusedDlgEvh != eventHandler )
            {
                FocusEvent focusEvent = EventFactory.createNewFocusEvent(focusedDlgEvh);
                focusEvent.postEvent();
            }
            
            // new EH is focused from now on
            fm.setFocusedDialog(eventHandler);
        }

        widgetServer.setFocusedDlg( this );
        
        // This is a copy, so dialogs hidden inside the loop do not change the list being walked.
        List screens = new Vector( widgetServer.rootShell.getScreens() );
        // start at 1, because the first dialog has already been opened, and we want to hide all other dialogs
        if( screens.size() > 1 )
        {
            IScreen scr = (IScreen) screens.get( 0 );
            int newDialogDisplacementPriority = this.getDisplacementPriority().toInt();
            
            for( int idx = 1; idx < screens.size(); idx++)
            {
                scr = (IScreen) screens.get( idx );
                if( scr.isVisible() )
                {
                    XwDialogImpl dlg = (XwDialogImpl) widgetServer.mapScreensToDialogs.get( scr.getID() );
                    // A visible dialog is displaced only when all three conditions hold. Its
                    // priority number must be no higher than this dialog's, it must not be
                    // NODISPL, and it must not be topmost. Equal priority displaces, so two MED
                    // dialogs replace one another.
                    if( dlg != null
                            && dlg.getDisplacementPriority().toInt() <= newDialogDisplacementPriority
                            && ! (dlg.getDisplacementPriority().equals( EnDisplacementPriority.NODISPL ))
                            && ! dlg.isTopMost() )
                    {
                        // The displaced dialog is closed without refocusing or coverage
                        // recalculation. That avoids a cascade of pop-ups of other dialogs while
                        // this one is being shown.
                        dlg.hideWithoutNewPopUp();
                    }
                }
            }
        }
        

        // The screen is opened again after displacement. This keeps it open in case hiding other
        // screens affected the screen order or state.
        screenMD.open();
        
        if(theDoDistributePopUpEvent)
        { 
          // if a new dialog has been opened, then update all it's events 
          if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
        	Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "show", "distributeDialogPopUpEvent " + dialogName );
        	ATIWatchManager.getInstance().distributeEventPopUp( this );
        }
        
        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
            Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "show", "distributeDialogRefreshEvent " + dialogName );
        ATIWatchManager.getInstance().distributeEventRefresh( this );

        // Coverage is recalculated last, after displaced dialogs are closed, so that they no
        // longer count.
        handleCoverageAfterOpening();
        
    }


    public void disconnectGlasPane()
    {
        screenMD.disconnectGlasPane();
    }


    public void hide()
    {
        hide( null );
    }
    
    /**
     * Hide this dialog.
     * <li>WidgetServer-API:
     * 
     */
    private void hide( Object theHandle )
    {
        FocusManagerImpl focusManager = (FocusManagerImpl) FocusManager.getFocusManager();
        EventHandler dlgTopEVH = focusManager.getFocusedDialog();

        if( eventHandler != null )
        {
            if( eventHandler == dlgTopEVH )
            {
                focusManager.setFocusedDialogDownPoped( eventHandler );
            }                
        }
        
        if(  VisualizerWatchManager.getInstance().isVisualizerAcceptingData() )
            syncHide();
        
        // hide all widgets
        screenMD.close();

        if(widgetServer.wsLocked) //no current update done
          return;
        
        // send pop-down-event
        if( eventHandler != null )
        {
            PopDownInfoEvent popDownInfoEvent = EventFactory.createNewPopDownInfoEvent( eventHandler );
            if( theHandle != null )
            	popDownInfoEvent.setClientHandle(theHandle);
            popDownInfoEvent.postEvent();
        }
        
        // if a new dialog has been closed, then update all it's events 
        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
        	Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "hide", "distributeDialogPopDownEvent " + dialogName );
        ATIWatchManager.getInstance().distributeEventPopDown( this );
        
        // Are there many open dialogs?
        // Activate new dialog (top most dialog) and set the new focus to this dialog.
        List screens = widgetServer.rootShell.getScreens();
        // This mirrors popDownLocal. Screen 0 becomes the focused dialog, and a missing dialog for
        // it skips coverage recalculation.
        if( screens.size() > 0 )
        {
            IScreen scr = (IScreen) screens.get( 0 );
            
            XwDialogImpl dlg = (XwDialogImpl) widgetServer.mapScreensToDialogs.get( scr.getID() );
            if( dlg == null )
                return;
            
            EventHandler evH = dlg.eventHandler;
            if( evH != null )
            {
                widgetServer.setFocusedDlg( dlg );
                FocusManagerImpl fm = (FocusManagerImpl) FocusManager.getFocusManager();
                fm.setFocusedDialog( evH );
                
                // send up-dialog-event
                PopUpInfoEvent popEvent = EventFactory.createNewPopUpInfoEvent( evH );
                popEvent.postEvent();
                
                if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
                	Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "hide", "distributeDialogPopUpEvent " + dlg.name );
                ATIWatchManager.getInstance().distributeEventPopUp( dlg );
                
                // if a new dialog is top, then update all it's events 
                if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
                	Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "hide", "distributeDialogRefreshEvent " + dialogName );
                ATIWatchManager.getInstance().distributeEventRefresh( this );                
            }

        }

        handleCoverageAfterClosure();

    }

    /**
     * This is used during displacement by show(). It closes the screen and posts the pop-down
     * events, but it deliberately leaves the focus and coverage untouched and ignores the server
     * lock.
     */
    public void hideWithoutNewPopUp()
    {
        if(Widgets.LOGGER.isLoggable(Level.DEBUG))
            Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "hideWithoutNewPopUp", name);

        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData())
        {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames( myClassName, "hideWithoutNewPopUp" );
            visWManager.distributeEventWidgetChange( data );                
        }
        
        // hide all widgets
        screenMD.close();

        EventHandler thisEvH = eventHandler;
        if( thisEvH != null )
        {
            PopDownInfoEvent popDownInfoEvent = EventFactory.createNewPopDownInfoEvent( thisEvH );
            popDownInfoEvent.postEvent();
        }
        
        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
        	Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "hideWithoutNewPopUp", "distributeDialogPopDownEvent " + dialogName );
        ATIWatchManager.getInstance().distributeEventPopDown( this );
    }

    public boolean isVisible()
    {
        return screenMD.isVisible();
    }

    public boolean isVisibilityChangeable()
    {
        return true;
    }

    public void normal()
    {
        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
            Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "normal", name );

        if( VisualizerWatchManager.getInstance().isVisualizerAcceptingData() )
            syncNormal();

        selection = EnXwSelection.NORMAL;

    }

    public boolean isNormal()
    {
        return selection == EnXwSelection.NORMAL;
    }

    public void disable()
    {
        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
            Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "disable", name );

        if( VisualizerWatchManager.getInstance().isVisualizerAcceptingData() )
            syncDisable();

        selection = EnXwSelection.DISABLED;
    }

    public boolean isDisabled()
    {
        return selection == EnXwSelection.DISABLED;
    }

    public void select()
    {
        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
            Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "select", name );

        if( VisualizerWatchManager.getInstance().isVisualizerAcceptingData() )
            syncSelect();

        selection = EnXwSelection.SELECTED;
    }

    public boolean isSelected()
    {
        return selection == EnXwSelection.SELECTED;
    }

    /**
     * used to set the border-width to <code>border</code>
     * 
     * @param border the width of the border; negative values are ignored.
     */
    public void setBorder( int border )
    {
        if( Widgets.LOGGER.isLoggable( Level.TRACE ) )
            Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "setBorder", "name: " + Integer.toString( border ) );

        // The equality check comes before the range check. Re-setting the current value is a
        // no-op, and a negative value leaves the old border in place.
        if( this.border == border )
            return;

        // check for allowed range
        if( border < 0 )
            return;

        this.border = border;
        screenMD.getScreenAttributes().setBorder( border );

        // The screen is managed immediately only outside parsing. During parsing, layout is
        // deferred.
        if(!isParsing())
          screenMD.manage();
        
    }

    /**
     * used to set the left position of the origin of the widget
     * 
     * @param leftPosition position in absolute screen coordinates
     */
    void setLeft( int leftPosition )
    {
        if( Widgets.LOGGER.isLoggable( Level.TRACE ) )
            Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "setLeft", name + ": " + leftPosition );

        posAndSize.setX( leftPosition );

        setOrigin();
    }

    /**
     * used to set the top position of the origin of the widget
     * 
     * @param topPosition position in absolute screen coordinates
     */
    void setTop( int topPosition )
    {
        if( Widgets.LOGGER.isLoggable( Level.TRACE ) )
            Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "setTop", name + ": " + topPosition );

        posAndSize.setY( topPosition );

        setOrigin();
    }


    private void setOrigin()
    {
        screenMD.setOrigin( posAndSize.getX(), posAndSize.getY() );
    }
    


    /**
     * used to set the origin of the widget
     * 
     * @param leftPosition left position in absolute screen coordinates
     * @param topPosition top position in absolute screen coordinates
     */
    public void setOrigin( int leftPosition, int topPosition )
    {
        posAndSize.setX( leftPosition );

        posAndSize.setY( topPosition );
        if( VisualizerWatchManager.getInstance().isVisualizerAcceptingData() )
            syncOrigin();

        if( Widgets.LOGGER.isLoggable( Level.TRACE ) )
            Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "setOrigin", name + ": " + posAndSize );

        setOrigin();
    }

    /**
     * used to set the Width of the Dialog
     * 
     * @param width the new Width of the Dialog
     */
    void setWidth( int width )
    {
        if( Widgets.LOGGER.isLoggable( Level.TRACE ) )
            Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "setWidth", name + ": " + width );

        posAndSize.setWidth( width );

        screenMD.getScreenAttributes().setExtent( width, posAndSize.getHeight() );
    }

    /**
     * used to set the height of the Dialog
     * 
     * @param height the new Height of the Dialog
     */
    void setHeight( int height )
    {
        if( Widgets.LOGGER.isLoggable( Level.TRACE ) )
            Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "setHeight", name + ": " + height );

        posAndSize.setHeight( height );
        screenMD.getScreenAttributes().setExtent( posAndSize.getWidth(), height );
    }

    /**
     * used to set the Rectangle (PosAndSize) of the Dialog.
     * 
     * @param rectPosAndSize the new position and size of the Dialog
     */
    public void setRect( Rectangle rectPosAndSize )
    {
        if( Widgets.LOGGER.isLoggable( Level.TRACE ) )
            Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "setRect", name + ": " + rectPosAndSize );

        // This stores the caller's Rectangle itself. Later changes the caller makes to that object
        // alter posAndSize without updating the screen attributes.
        posAndSize = rectPosAndSize;
        screenMD.getScreenAttributes().setBoundingBox( rectPosAndSize.getX(), rectPosAndSize.getY(),
                rectPosAndSize.getWidth(), rectPosAndSize.getHeight() );
    }

    /**
     * sets the foreground and background colours of the dialog for
     * the states normal, selected, focused and disabled.
     */
    public void setXwColors( XwColor colors )
    {
        if( Widgets.LOGGER.isLoggable( Level.TRACE ) )
            Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "setXwColors", colors.toString() );
        colorGroupName = colors.getName();
        // The indexes 0 to 3 are the states normal, selected, focused and disabled, in the order
        // that setBorderStyle documents.
        screenMD.getScreenAttributes().setColorForeground( IAttributes.STATE_DEFAULT, colors.getColFgColorNormal().getRed(),
                                                                colors.getColFgColorNormal().getGreen(),
                                                                colors.getColFgColorNormal().getBlue() );
        screenMD.getScreenAttributes().setColorForeground( IAttributes.STATE_SELECTED, colors.getColFgColorSelected().getRed(),
                                                                colors.getColFgColorSelected().getGreen(),
                                                                colors.getColFgColorSelected().getBlue() );
        screenMD.getScreenAttributes().setColorForeground( IAttributes.STATE_FOCUSSED, colors.getColFgColorFocused().getRed(),
                                                                colors.getColFgColorFocused().getGreen(),
                                                                colors.getColFgColorFocused().getBlue() );
        screenMD.getScreenAttributes().setColorForeground( IAttributes.STATE_DISABLED, colors.getColFgColorDisabled().getRed(),
                                                                colors.getColFgColorDisabled().getGreen(),
                                                                colors.getColFgColorDisabled().getBlue() );
        
        screenMD.getScreenAttributes().setColorBackground( IAttributes.STATE_DEFAULT, colors.getColBgColorNormal().getRed(),
                                                                colors.getColBgColorNormal().getGreen(),
                                                                colors.getColBgColorNormal().getBlue() );
        screenMD.getScreenAttributes().setColorBackground( IAttributes.STATE_SELECTED, colors.getColBgColorSelected().getRed(),
                                                                colors.getColBgColorSelected().getGreen(),
                                                                colors.getColBgColorSelected().getBlue() );
        screenMD.getScreenAttributes().setColorBackground( IAttributes.STATE_FOCUSSED, colors.getColBgColorFocused().getRed(),
                                                                colors.getColBgColorFocused().getGreen(),
                                                                colors.getColBgColorFocused().getBlue() );
        screenMD.getScreenAttributes().setColorBackground( IAttributes.STATE_DISABLED, colors.getColBgColorDisabled().getRed(),
                                                                colors.getColBgColorDisabled().getGreen(),
                                                                colors.getColBgColorDisabled().getBlue() );
    }

    public void setXwBorderColors( XwColor colors )
    {
        if( Widgets.LOGGER.isLoggable( Level.TRACE ) )
            Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "setXwBorderColors", colors.toString() );

        borderColorGroupName = colors.getName();
        
        screenMD.getScreenAttributes().setColorBorder( IAttributes.STATE_DEFAULT, colors.getColFgColorNormal().getRed(),
                                                            colors.getColFgColorNormal().getGreen(),
                                                            colors.getColFgColorNormal().getBlue() );
        screenMD.getScreenAttributes().setColorBorder( IAttributes.STATE_SELECTED, colors.getColFgColorSelected().getRed(),
                                                            colors.getColFgColorSelected().getGreen(),
                                                            colors.getColFgColorSelected().getBlue() );
        screenMD.getScreenAttributes().setColorBorder( IAttributes.STATE_FOCUSSED, colors.getColFgColorFocused().getRed(),
                                                            colors.getColFgColorFocused().getGreen(),
                                                            colors.getColFgColorFocused().getBlue() );
        screenMD.getScreenAttributes().setColorBorder( IAttributes.STATE_DISABLED, colors.getColFgColorDisabled().getRed(),
                                                            colors.getColFgColorDisabled().getGreen(),
                                                            colors.getColFgColorDisabled().getBlue() );
    }


    /**
     * used to set the ColorGroup of the Widget
     * 
     * @param colorGroupName the name of the new ColorGroup
     */
    public void setColorGroup( String colorGroupName )
    {
        if( Widgets.LOGGER.isLoggable( Level.TRACE ) )
            Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "setColorGroup", name + ": " + colorGroupName );

        // Setting the current group again is a no-op. Otherwise the group is looked up in the
        // globals of the dialog registered under this screen's ID, and an unknown name throws
        // without changing the current colours.
        if( this.colorGroupName.equals( colorGroupName ) )
            return;

        // If no dialog is registered under this screen ID, the dereference on the next line fails
        // with a NullPointerException.
        XwDialogImpl dlg = (XwDialogImpl) widgetServer.mapDialogs.get( screenMD.getID() );

        XwColor colorGroup = (XwColor) dlg.getMapDialogGlobals().get( colorGroupName );

        if( colorGroup != null )
        {
            this.colorGroupName = colorGroupName;
            setXwColors( colorGroup );
        }
        else
            throw new IllegalArgumentException( "setColorGroup(): ColorGroup <" + colorGroupName + "> not found" );
    }

    /**
     * used to set the border ColorGroup of the Widget
     * 
     * @param borderColorGroupName the name of the new ColorGroup
     */
    void setBorderColorGroup( String borderColorGroupName )
    {
        if( Widgets.LOGGER.isLoggable( Level.TRACE ) )
            Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "setBorderColorGroup", name + ": " + borderColorGroupName );

        if( this.borderColorGroupName.equals( borderColorGroupName ) )
            return;

        XwDialogImpl dlg = (XwDialogImpl) widgetServer.mapDialogs.get( screenMD.getID() );

        XwColor colorGroup = (XwColor) dlg.getMapDialogGlobals().get( borderColorGroupName );

        if( colorGroup != null )
        {
            this.borderColorGroupName = borderColorGroupName;
            setXwBorderColors( colorGroup );
        }
        else
            throw new IllegalArgumentException( "setBorderColorGroup(): ColorGroup <" + borderColorGroupName + "> not found" );
    }

    /**
     * used to set the StyleGroup of the Widget
     * 
     * @param borderStyleGroupName the name of the new StyleGroup
     */
    public void setBorderStyleGroup( String borderStyleGroupName )
    {
        if( Widgets.LOGGER.isLoggable( Level.TRACE ) )
            Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "setBorderStyleGroup", name + ": " + borderStyleGroupName );

        if( this.borderStyleGroupName.equals( borderStyleGroupName ) )
            return;

        XwDialogImpl dlg = (XwDialogImpl) widgetServer.mapDialogs.get( screenMD.getID() );

        XwLineStyle lineStyleGroup = (XwLineStyle) dlg.getMapDialogGlobals().get( borderStyleGroupName );

        if( lineStyleGroup != null )
        {
            this.borderStyleGroupName  = borderStyleGroupName;
            setBorderStyle( lineStyleGroup );
        }
        else
            throw new IllegalArgumentException( "setBorderStyleGroup(): StyleGroup <" + borderStyleGroupName + "> not found" );
    }



    /**
     * used to set the XwLineStyle of the Dialog
     * 
     * @param borderStyle the new XwLineStyle of the Dialog
     */
    public void setBorderStyle( XwLineStyle borderStyle )
    {
        if( Widgets.LOGGER.isLoggable( Level.TRACE ) )
            Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "setBorderStyle",
                                 borderStyle.getLineStyleNormal().toString() + " "
                                         + borderStyle.getLineStyleSelected().toString() + " "
                                         + borderStyle.getLineStyleFocused().toString() + " "
                                         + borderStyle.getLineStyleDisabled().toString() );
        borderStyleGroupName = borderStyle.getName();
        setBorderStyle( 0, borderStyle.getLineStyleNormal() );
        setBorderStyle( 1, borderStyle.getLineStyleSelected() );
        setBorderStyle( 2, borderStyle.getLineStyleFocused() );
        setBorderStyle( 3, borderStyle.getLineStyleDisabled() );
    }

    /**
     * maps the line style to the screen's border type for the given state
     * 
     * @param state 0 normal, 1 selected, 2 focused, 3 disabled
     * @param style the line style
     */
    private void setBorderStyle( int state, EnLineStyle style )
    {
        // Each known line style maps to a fixed screen border code. Any other style leaves that
        // state's border style unchanged.
        if( style == EnLineStyle.BROKEN )
            screenMD.getScreenAttributes().setBorderStyle( state, 11 );
        else if( style == EnLineStyle.DASHED )
            screenMD.getScreenAttributes().setBorderStyle( state, 12 );
        else if( style == EnLineStyle.FULL )
            screenMD.getScreenAttributes().setBorderStyle( state, 10 );
        else if( style == EnLineStyle.NONE )
            screenMD.getScreenAttributes().setBorderStyle( state, 13 );
    }

    /**
     * Type of dialog. Type determines the behaviour of the dialog on creating or popup.
     * 
     * @see EnDialogType
     * 
     * @return The current type of the dialog.
     */
    public EnDialogType getDialogType()
    {
        return type;
    }

    /** 
     * Set the type of this dialog.
     * 
     * @param type The new dialog type.
     */
    public void setDialogType( EnDialogType type )
    {
        if( Widgets.LOGGER.isLoggable( Level.TRACE ) )
            Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "setDialogType", name + ": "
                                         + type.toString() );

        this.type = type;
    }

    /**
     * get the array of widgets defining the DialogFocusOrder
     */
    public XwSensitive[] getFocusOrder()
    {
        return focusOrder;
    }

    /**
     * change Focus to next Sensitive widget in the List
     */
    public void setFocusNext()
    {
        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
            Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "setFocusNext", name );
        
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if( visWManager.isVisualizerAcceptingData())
        {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames( myClassName, "setFocusNext" );
            visWManager.distributeEventWidgetChange( data );
        }

        // The search first finds the current focus widget by name. If it is not in the order, the
        // search restarts as if the first entry were focused.
        int idx = 0;
        IFocusWidget focusW = screenMD.getFocusWidget();
        if( focusW != null )
        {
            String fWidgetName = focusW.getID();
            int count = focusOrder.length;
            
            // With fewer than two entries there is nothing to move to, which also covers an empty
            // order. focusOrder must have been set before this is called, because a null array
            // throws here.
            if( count < 2 )
                return; // no work to do
            
            boolean found = false;
            for( idx = 0; idx < count; idx++ )
            {
                if( fWidgetName.equals( focusOrder[idx].getName() ) )
                {
                    found = true;
                    break;
                }
            }
            
            if( !found )
            {
                // somthing is going wrong here
                idx = 0; // at lest the first will show something !
            }

            found = false;
            // This steps forward cyclically to the next visible, enabled widget. For example, with
            // 4 entries and the focus at index 3, the next candidate is index 0. The counter caps
            // the search at 50 steps. If no candidate qualifies within that limit, the last index
            // examined receives the focus anyway.
            for( int safetyCounter = 50; !found & safetyCounter > 0; safetyCounter-- )
            {
                if( ++idx == count )
                    idx = 0;
                XwBase widg = focusOrder[idx];
                if( widg.isVisible() && ! widg.isDisabled() )
                    found = true;
            }
            XwSensitive nextWidget = focusOrder[idx];
            nextWidget.focus();
        }
    }
    
    void setFocusOrder( XwSensitive[] focusOrder )
    {
        if( Widgets.LOGGER.isLoggable( Level.TRACE ) )
        {
            for( int i = 0; i < focusOrder.length; i++ )
            {
                String foi = "focusOrder[" + i + "] ";
                if( focusOrder[i] == null )
                    Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "setFocusOrder", foi + "null" );
                else
                    Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "setFocusOrder", foi + focusOrder[i].getName() );
            }
        }
        this.focusOrder = focusOrder;
    }

    /**
     * change Focus to prev Sensitive widget in the List
     */
    public void setFocusPrev()
    {
        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
            Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "setFocusPrev", name );
        
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if( visWManager.isVisualizerAcceptingData())
        {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames( myClassName, "setFocusPrev" );
            visWManager.distributeEventWidgetChange( data );
        }

        int idx = 0;
        IFocusWidget focusW = screenMD.getFocusWidget();
        if( focusW != null )
        {
            String fWidgetName = focusW.getID();
            int count = focusOrder.length;

            if( count < 2 )
                return; // no work to do
            
            boolean found = false;
            for( idx = 0; idx < count; idx++ )
            {
                if( fWidgetName.equals( focusOrder[idx].getName() ) )
                {
                    found = true;
                    break;
                }
            }
            
            if( !found )
            {
                idx = 0;
            }

            found = false;
            for( int safetyCounter = 50; !found & safetyCounter > 0; safetyCounter-- )
            {
                // This is the backward version of the same step. From index 0 with 4 entries, the
                // next candidate is index 3.
                if( --idx == -1 )
                    idx = count - 1;

                XwBase widg = focusOrder[idx];
                if( widg.isVisible() && ! widg.isDisabled() )
                    found = true;
            }
            XwSensitive nextWidget = focusOrder[idx];
            nextWidget.focus();
        }
    }

    public void refresh()
    {
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if( visWManager.isVisualizerAcceptingData())
        {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames( myClassName, "refresh" );
            visWManager.distributeEventWidgetChange( data );
        }

        if( Widgets.LOGGER.isLoggable( Level.DEBUG ) )
        	Widgets.LOGGER.logp( Level.DEBUG, getClass().getName(), "refresh", "distributeDialogRefreshEvent " + dialogName );
        ATIWatchManager.getInstance().distributeEventRefresh( this );

        screenMD.refresh();
    }

    public IWidgetContainer getMdWidgetContainer()
    {
        return screenMD;
    }


    public void manage()
    {
        VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData())
        {
            RPCDataContainerImpl data = getRPCDataContainer();
            data.setClassMethodNames( myClassName, "manage" );
            visWManager.distributeEventWidgetChange( data );                
        }
        screenMD.manage();
    }

    /**
     * used to set the DisplacementPriority of the Dialog
     * 
     * @param displacementPriority the new DisplacementPriority of the Dialog
     */
    public void setDisplacementPriority( EnDisplacementPriority displacementPriority )
    {
        // null is not rejected here. The displacement loop in show() calls toInt() on this value.
        this.displacementPriority = displacementPriority;
    }

    /**
     * used to get the DisplacementPriority of the Dialog
     * 
     * @return the current DisplacementPriority of the Dialog
     */
    public EnDisplacementPriority getDisplacementPriority()
    {
        return displacementPriority;
    }

    public void setExpertOperation( boolean expertOperation )
    {
        this.expertOperation = expertOperation;

        if( VisualizerWatchManager.getInstance().isVisualizerAcceptingData() )
            syncExpertOperation();
    }

    public boolean getExpertOperation()
            
    {
        return expertOperation;
    }

    public void setTopMost( boolean topMost )
    {

        this.topMost = topMost;
        
        if( VisualizerWatchManager.getInstance().isVisualizerAcceptingData() )
            syncTopMost();
    }

    public boolean isTopMost()
    {
        return topMost;
    }

    public void setModal( boolean isModal )
    {
        this.isModal = isModal;
    }

    public boolean isModal()
    {
        return isModal;
    }
    

    public void setOpacity( EnOpacity opacity )
    {
        this.opacity = opacity;
        // opacity must not be null, because its integer value is passed straight to the screen.
        screenMD.getScreenAttributes().setBackgroundOpacity( opacity.toInt() );
    }

    /**
     * 
     * 
	 * <li>WidgetServer-API:
     * 
     */
    public EnOpacity getOpacity() 
    {
        return opacity;
    }
    
    /**
     * get the current dimmed-state
     *
     * @return dimmed
     */
    public boolean isDimmed()
    {
        return isDimmed;
    }

    /**
     * Switch dimming on or off for the dialog
     *
     * @param dimmed switch
     */
    public void setDimmed( boolean dimmed )
    {
        isDimmed = dimmed;
        // The screen's glass-pane state is changed before the visualizer is told, so the local
        // state leads.
        screenMD.setUnderGlasPane( dimmed );
        
        if( VisualizerWatchManager.getInstance().isVisualizerAcceptingData() )
            syncDimmed();
    }

    
    public void syncWithVisualizer()
    {
        if( Widgets.LOGGER.isLoggable( Level.TRACE ) )
            Widgets.LOGGER.logp( Level.TRACE, getClass().getName(), "SynchVisWidgets: synchXwDialog", this.toString() );
        
        String dlgId = getName();
        String dlgIdForLayout = nameForLayout;
        EnDialogType type = getDialogType();

        RPCDataContainerImpl data = new RPCDataContainerImpl();
        data.setClassMethodNames( widgetServer.widgetsImplClassName, "createXwDialog" );

        // The visualizer creates the dialog under its layout name. When that name differs from the
        // dialog name, the real name is sent as a third parameter. A null nameForLayout takes the
        // two-parameter branch, because equals on a non-null name returns false for null and so
        // reaches the else branch only for a different non-null name.
        if( dlgId.equals( dlgIdForLayout ) )
        {
            // The Class objects are looked up once and cached in static fields. Concurrent first
            // use at worst repeats the lookup.
            data.setParam( 1, dlgId, classJavaLangString == null ? (classJavaLangString = classForName( "java.lang.String" )) : classJavaLangString );
            data.setParam( 2, new Integer( type.toInt() ),
                           classEnDialogType == null ? (classEnDialogType = classForName( "com.siemens.fsp.epos.ws.EnDialogType" )) : classEnDialogType );
        }
        else
        {
            data.setParam( 1, dlgIdForLayout, classJavaLangString == null ? (classJavaLangString = classForName( "java.lang.String" )) : classJavaLangString );
            data.setParam( 2, new Integer( type.toInt() ),
                           classEnDialogType == null ? (classEnDialogType = classForName( "com.siemens.fsp.epos.ws.EnDialogType" )) : classEnDialogType );
            data.setParam( 3, dlgId, classJavaLangString == null ? (classJavaLangString = classForName( "java.lang.String" )) : classJavaLangString );
        }

        VisualizerWatchManager.getInstance().distributeEventWidgetChange( data );

        // The sync order follows the creation call. The dialog must exist on the visualizer before
        // its basics, origin and flags are sent.
        syncBasicsWithVisualizer();
        syncOrigin();

        syncExpertOperation();

        syncCornerCurved();

        syncDimmed();

        syncTopMost();


    }

    private void syncDimmed()
    {
        RPCDataContainerImpl data = getRPCDataContainer();
        data.setClassMethodNames( myClassName, "setDimmed" );
        data.setParam( 1, new Boolean( isDimmed ), boolean.class );
        
        VisualizerWatchManager.getInstance().distributeEventWidgetChange( data );
    }

    private void syncTopMost()
    {
        RPCDataContainerImpl data = getRPCDataContainer();
        data.setClassMethodNames( myClassName, "setTopMost" );
        data.setParam( 1, new Boolean( topMost ), boolean.class );
        
        VisualizerWatchManager.getInstance().distributeEventWidgetChange( data );
    }

    private void syncExpertOperation()
    {
        RPCDataContainerImpl data = getRPCDataContainer();
        data.setClassMethodNames( myClassName, "setExpertOperation");
        data.setParam( 1, new Boolean( expertOperation ), boolean.class );
        
        VisualizerWatchManager.getInstance().distributeEventWidgetChange( data );
    }

    private void syncOrigin()
    {
        int x = posAndSize.getX();
        int y = posAndSize.getY();
        // The visualizer's coordinates are scaled only on standard PMI hardware. The cast
        // truncates, so x=101 with a zoom of 1.5 gives 151, not 151.5. The stored posAndSize
        // itself is not changed.
        if ( TypeLibrary.getHardwareOptions().getPmiType().equals( PmiType.STANDARD_PMI ))
        {
            WidgetServerConfigurator wConf = widgetServer.getConfigurator();
            double zoomFactor = wConf.getVisualizerZoomFactor();
            
            x = (int)(x * zoomFactor);
            y = (int)(y * zoomFactor);
        }

        RPCDataContainerImpl data = getRPCDataContainer();
        data.setClassMethodNames( myClassName, "setOrigin" );
        data.setParam( 1, new Integer( x ), int.class );
        data.setParam( 2, new Integer( y ), int.class );
        VisualizerWatchManager.getInstance().distributeEventWidgetChange( data );
    }


    /**
     * create a new RPCDataContainerImpl with the name of this
     * 
     * @return the created RPCDataContainer
     */
    protected RPCDataContainerImpl getRPCDataContainer()
    {
        // Each call creates a new container, so parameters never leak between sync messages.
        return new RPCDataContainerImpl( name, "" );
    }

    /**
     * collect all widget names for FocusOrder
     * 
     * @see #getFocusOrder()
     * @see #fillFocusOrderWidget()
     */
    public void setFocusOrderByName( String focusWidget )
    {
        focusOrderByName.add( focusWidget );
    }

    /**
     * This resolves the names collected by setFocusOrderByName into widgets, in insertion order.
     * Names that do not resolve to an XwSensitive are dropped silently. Duplicate names give
     * duplicate entries.
     */
    public void fillFocusOrderWidget()
    {
        List focusOrder = new ArrayList();
        for( int i = 0; i < focusOrderByName.size(); i++ )
        {
            String name = (String) focusOrderByName.get( i );
            XwBase widget = getGlobalWidget( name );
            if( widget instanceof XwSensitive )
            {
                focusOrder.add( widget );
            }
        }// for each focus sensetive widget in the dialog

        int sizeFocusOrder = focusOrder.size();
        XwSensitive[] arFocusOrder = new XwSensitive[sizeFocusOrder];
        for( int i = 0; i < sizeFocusOrder; i++ )
        {
            arFocusOrder[i] = (XwSensitive) focusOrder.get( i );

        }// for arFocusOrder

        setFocusOrder( arFocusOrder );

    }


    public String getNameForLayout()
    {
        return nameForLayout;
    }

    public void setNameForLayout( String name )
    {
        nameForLayout = name;
    }

    public void accept( WidgetVisitor widgetVisitor )
    {
        widgetVisitor.visit( this );
    }

    public IScreen getScreenMD()
    {
        return screenMD;
    }

    
    public Map getMapDialogGlobals()
    {
        return mapDialogGlobals;
    }

    public void setMapDialogGlobals( Map mapDialogGlobals )
    {
        this.mapDialogGlobals = mapDialogGlobals;
    }


    static Class classJavaLangString;
    static Class classEnDialogType;
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // A missing class is turned into an Error instead of a checked exception, so callers
            // need no handling.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
