/*
 * Turns widget-tree refreshes into events on the ATIWatch queue. refresh walks a dialog or area
 * and its children depth-first, and lets the per-type observer made by the matching create method
 * check each widget. It then queues an ATI_REFRESH for the outermost refreshed widget only, using
 * a nesting counter. Dialog pop-up and pop-down go straight to the watch as their own events.
 */
package com.siemens.fsp.epos.ws_impl.ati;

import com.siemens.fsp.epos.ws.EnWidgetType;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwArea;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.XwButton;
import com.siemens.fsp.epos.ws.XwDialog;
import com.siemens.fsp.epos.ws.XwLabel;
import com.siemens.fsp.epos.ws.watches.ATIEvent;
import com.siemens.fsp.epos.ws.watches.ATIWatch;
import com.siemens.fsp.epos.ws.watches.EnWidgetEvenCategory;
import com.siemens.fsp.epos.ws.watches.WidgetObserver;
import com.siemens.fsp.epos.ws.watches.WidgetTypeObserver;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Iterator;

/**
 * Observes the widget and sends an event to the ati if something is triggering the observer.
 */
public final class WidgetObserverImpl implements WidgetObserver {

    /**
     * Queue that receives the pop-up, pop-down and refresh events; refresh also passes it to each
     * per-type observer.
     */
    private final ATIWatch atiWatch;
    
    /**
     * Each stays null until its create method runs. A null observer means that type's own
     * attributes are not checked, and for labels and buttons also that no refresh event is queued.
     */
    private AreaObserver areaObserver;
    private ButtonObserver buttonObserver;
    private DialogObserver dialogObserver;
    private LabelObserver labelObserver;
    
    /**
     * Depth of dialog or area refreshes now running. While it is above zero, addRefreshATIEvent
     * queues nothing, so nested children emit no refresh events of their own.
     */
    private int refreshChildInProgressCounter;
    
    
    public WidgetObserverImpl(ATIWatch atiWatch) {
        this.atiWatch = atiWatch;
    }

    /**
     * Each call replaces the stored observer, so refresh uses only the most recently created one.
     */
    public WidgetTypeObserver createAreaObserver() {
        this.areaObserver = new AreaObserver();
        return areaObserver;
    }
    public WidgetTypeObserver createButtonObserver() {
        this.buttonObserver = new ButtonObserver();
        return buttonObserver;
    }
    public WidgetTypeObserver createDialogObserver() {
        this.dialogObserver = new DialogObserver(); 
        return dialogObserver;
    }
    public WidgetTypeObserver createLabelObserver() {        
        this.labelObserver =  new LabelObserver();
        return labelObserver;
    }

    public void popUpDialog(XwDialog widget) {
        atiWatch.addEvent(new ATIEvent(EnWidgetEvenCategory.ATI_POPUP, widget));
    }    
    public void popDownDialog(XwDialog widget) {
        atiWatch.addEvent(new ATIEvent(EnWidgetEvenCategory.ATI_POPDOWN, widget));
    }


    /**
     * Recursive routine for refresh observed widget.
     * If there is no observer assigned to a widget nothing is done.
     * <p>
     * If an attribute or property (text, frame, focus etc.) was changed an event is triggered.
     */
    public void refresh(XwBase widget) {
        EnWidgetType widgetType = widget.getWidgetType();

        // process dialog
        if (EnWidgetType.WIDGET_TYPE_DIALOG.equals(widgetType)) {
            if (widget instanceof XwDialog) {
                // Raised before the children so their refreshes see a non-zero depth. Example:
                // dialog, area, label run at depths 1, 2, 2; only the dialog, back at 0, queues an
                // ATI_REFRESH.
                refreshChildInProgressCounter++;
                XwDialog dialog = (XwDialog)widget;
                // Children are refreshed before the dialog's own observer, so their attribute
                // events enter the queue first.
                refreshChildren(dialog.getGlobalWidgets().values().iterator());
                if (dialogObserver != null) {
                    dialogObserver.refresh(widget, atiWatch);
                }
                refreshChildInProgressCounter--;
                // Queued even when no dialog observer exists, unlike labels and buttons.
                addRefreshATIEvent(widget);
            } else {
                // A widget that reports the dialog type but is not an XwDialog is only logged;
                // nothing is refreshed or queued.
                StringBuffer message = new StringBuffer("Wrong class type of ");
                message.append(widget.getDialogName());
                message.append(" + id + ");
                message.append(widget.getClass().getName());
                Widgets.LOGGER.logp(Level.ERROR, this.getClass().getName(), "refresh", message.toString());
            }
        } 
        
        // process area
        else if (EnWidgetType.WIDGET_TYPE_AREA.equals(widgetType)) {
            refreshChildInProgressCounter++;
            XwArea area = (XwArea) widget;
            refreshChildren(area.getChildMap().values().iterator());
            if (areaObserver != null) {
                areaObserver.refresh(widget, atiWatch);
            }
            refreshChildInProgressCounter--;
            addRefreshATIEvent(widget);
        }
        
        // process label
        else if   (EnWidgetType.WIDGET_TYPE_LABEL.equals(widgetType)) {
            if (labelObserver != null) {
                labelObserver.refresh((XwLabel) widget, atiWatch);
                // At depth zero this is a label refreshed on its own, so its event is the
                // outermost one.
                addRefreshATIEvent(widget);
            }
        }
        
        // process button
        else if   (EnWidgetType.WIDGET_TYPE_BUTTON.equals(widgetType)) {
            if (buttonObserver != null) {
                buttonObserver.refresh((XwButton) widget, atiWatch);
                addRefreshATIEvent(widget);
            }
        }
    }

    /** Refesh all children, it could be areas, lables or buttons */
    private void refreshChildren(Iterator childIterator) {
        // Children of any type other than area, label or button are skipped.
        while (childIterator.hasNext()) {
            Object child = childIterator.next();
            EnWidgetType childWidgetType = ((XwBase)child).getWidgetType();
            if (EnWidgetType.WIDGET_TYPE_AREA.equals(childWidgetType)) {
                refresh((XwArea)child);
            } else if (EnWidgetType.WIDGET_TYPE_LABEL.equals(childWidgetType)) {
                refresh((XwLabel)child);
            } else if (EnWidgetType.WIDGET_TYPE_BUTTON.equals(childWidgetType)) {
                refresh((XwButton)child);
            }
        }            
    }

    
    
    /** 
     * Add refresh event to the event queue. Events are added only on the last refresh level. 
     * Only the outer most refresh event is necessary. 
     */
    private void addRefreshATIEvent(XwBase xwWidget) {
        // Zero only for the outermost call, because containers lower the counter before calling
        // this.
        if (refreshChildInProgressCounter == 0) {
            atiWatch.addEvent(new ATIEvent(EnWidgetEvenCategory.ATI_REFRESH, xwWidget));
        }
    }
    
}
