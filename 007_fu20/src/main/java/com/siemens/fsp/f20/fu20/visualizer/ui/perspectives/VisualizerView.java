/*
 * Shows a station's front panel in an Eclipse view and lets the user operate it. The panel comes
 * from the PanelInfo passed to newPMIType, and displayPMI(true) builds it (buttons, tool buttons,
 * multibuttons, LEDs, labels, an LCD canvas and a background picture); displayPMI(false) and
 * dispose tear it down. LED and buzzer control data arrive on the BMG "AUX" listener and are
 * cached until the layout exists. A background work wakes every 250 ms and, on the UI thread,
 * steps a counter through 1..7 and back to 0 to drive LED blink and flash states and buzzer
 * sounds. Button clicks and mapped PC keys reach sendCodeToPMI, which sends the key code to the
 * station; LED texts arrive through textChanged. The connected, controlled, layout-created,
 * buzzer-muted and buzzer-sound flags are shared by the UI thread, the BMG thread and the
 * background work.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.perspectives;

import com.ibm.ive.bmg.BmgDeviceListener;
import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgEventQueue;
import com.ibm.ive.bmg.BmgKeyboardEvent;
import com.ibm.ive.bmg.BmgSystem;
import com.siemens.fsp.epos.ws.EnBuzzerState;
import com.siemens.fsp.epos.ws.EnKeyCode;
import com.siemens.fsp.epos.ws.EnLEDColor;
import com.siemens.fsp.epos.ws.EnLEDId;
import com.siemens.fsp.epos.ws.EnLEDProperty;
import com.siemens.fsp.epos.ws.EnLEDState;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.mw.IFocusWidget;
import com.siemens.fsp.epos.ws_impl.WidgetsImpl;
import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.XwEditboxImpl;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.visualizer.VisStationInfo;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerPanelChangeListener;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerStateListener;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerTextChangeListener;
import com.siemens.fsp.f20.fu20.visualizer.executors.SendKeyInput;
import com.siemens.fsp.f20.fu20.visualizer.executors.SendMouseInput;
import com.siemens.fsp.f20.fu20.visualizer.executors.factory.AbstractVisualizerExecutorFactory;
import com.siemens.fsp.f20.fu20.visualizer.layout.BackgroundInfo;
import com.siemens.fsp.f20.fu20.visualizer.layout.ButtonInfo;
import com.siemens.fsp.f20.fu20.visualizer.layout.LCDInfo;
import com.siemens.fsp.f20.fu20.visualizer.layout.LEDInfo;
import com.siemens.fsp.f20.fu20.visualizer.layout.LabelInfo;
import com.siemens.fsp.f20.fu20.visualizer.layout.MultiButtonInfo;
import com.siemens.fsp.f20.fu20.visualizer.layout.PCKeyboardKey;
import com.siemens.fsp.f20.fu20.visualizer.layout.PanelInfo;
import com.siemens.fsp.f20.fu20.visualizer.layout.SubButtonInfo;
import com.siemens.fsp.f20.fu20.visualizer.layout.ToolButtonInfo;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIPlugin;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIResourceKeys;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIUtils;
import com.siemens.fsp.f20.fu20.visualizer.ui.widgets.AbstractButtonVis;
import com.siemens.fsp.f20.fu20.visualizer.ui.widgets.ButtonVis;
import com.siemens.fsp.f20.fu20.visualizer.ui.widgets.LabelVis;
import com.siemens.fsp.f20.fu20.visualizer.ui.widgets.Led;
import com.siemens.fsp.f20.fu20.visualizer.ui.widgets.MultiButtonVis;
import com.siemens.fsp.f20.fu20.visualizer.ui.widgets.Sound;
import com.siemens.fsp.f20.fu20.visualizer.ui.widgets.ToolButtonVis;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.i18n.extensions.deparamstrategies.PropertyReplacer;
import com.siemens.fsp.turia.jobsfw.background.BackgroundService;
import com.siemens.fsp.turia.jobsfw.background.BaseBackgroundWork;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.part.ViewPart;

// CHECKSTYLE:FANOUTCOMPLEXITY:OFF
/**
 * This view is the main part of the visualizer.
 * 
 * 
 */
public class VisualizerView extends ViewPart implements VisualizerStateListener, VisualizerTextChangeListener,
        VisualizerPanelChangeListener {

    /** System color used for the frame of the view and the hidden alarm labels. */
    private static final int TYPE_3 = 3;

    /** Value of key constant <code>KEY_RETURN</code>. */
    private static final int KEY_RETURN = 16777220;

    /** Value of key constant <code>KEY_TAB</code>. */
    private static final int KEY_TAB = 16777217;

    /** Value of key constant <code>9</code>. */
    private static final int KEY_9 = 57;

    /** Value of key constant <code>0</code>. */
    private static final int KEY_0 = 48;
    
    /**
     * The inner border width.
     */
    private static final int INNER_BORDER_WIDTH = 3;
    
    /**
     * The outer border width.
     */
    private static final int OUTER_BORDER_WIDTH = 1;

    /**
     * Constant for the led id.
     */
    private static final int LED_ID_118 = 118;
    
    /**
     * Constant for the led id.
     */
    private static final int LED_ID_115 = 115;
    
    /**
     * Constant for the led id.
     */
    private static final int LED_ID_112 = 112;

    /** Constant for the led id. */
    private static final int LED_ID_108 = 108;

 
    /**
     * The message in case of text changes in EnLEDId.
     */
    private static final String LOG_MSG_TEXT_CHANGE_LED_ID = ".textChange: ledId="; //$NON-NLS-1$


    /**
     * 'magic' number that indicates the 'beginning' of a labels window range
     */
    private static final int CONDITION_OF_APPROPIATE_LABEL_CONTROLS = 100;

    /**
     * The message in case of text changes '<' in EnLEDId.
     */
    private static final String LOG_MSG_CLOSING_SIGN = "<"; //$NON-NLS-1$
    
    /**
     * Runnable to perform the text updates.
     * 
     */
    private final class UpdateTextsRunnable implements Runnable {

        /** The text to be updated. */
        private final String _text;

        /** The LED id receiving the text update. */
        private final int _ledId;

        /**
         * Constructor.
         * 
         * @param text
         *            the text
         * @param ledId
         *            the LED id
         */
        public UpdateTextsRunnable(final String text, final int ledId) {
            // Only stores the values; all widget work happens later in run, which must execute on
            // the UI thread because it reads and changes labels, LEDs and buttons.
            _text = text;
            _ledId = ledId;
        }

        
        /** {@inheritDoc} */
        public void run() {
            // One-element arrays act as output parameters, so findLabelControls can return up to
            // three labels in one call. A slot left null is skipped by refreshText.
            LabelVis[] label = new LabelVis[1];
            LabelVis[] labelPartner = new LabelVis[1];
            LabelVis[] labelHeadLine = new LabelVis[1];
            String updatedText = _text;
           
            // A null text is treated as empty, so below it hides the LED and its button buddy and
            // clears the labels.
            if (updatedText == null) {
                updatedText = VisualizerView.EMPTY_STRING;
            }

            // Placeholders are replaced before anything else. The replaced text, not the raw one,
            // decides visibility and how the text is split across the labels.
            updatedText = getPropertyReplacer().replaceProperties(updatedText, null);
            Led led = getLedMap().get(_ledId);
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(new StringBuilder(VisualizerView.LOG_MSG_TEXT_CHANGE_LED_ID).append(_ledId)
                        .append(" ledExist=").append(CoreUIUtils.isWidgetAvailable(led)) //$NON-NLS-1$
                        .append(" updatedText =").append( //$NON-NLS-1$
                                updatedText).append(VisualizerView.LOG_MSG_CLOSING_SIGN).toString());
            }
            // An LED is shown only while its text is non-empty. The SILENCE LED is left out and
            // keeps its visibility, though its button buddy below still follows the text.
            if ((_ledId != EnLEDId.SILENCE.toInt() && (CoreUIUtils.isWidgetAvailable(led)))) {
                led.setVisible(!VisualizerView.EMPTY_STRING.equals(updatedText));
            }

            // The LED's button buddy is looked up by id in the standard button map, so a buddy
            // that is a tool button or multibutton is not found there and stays as it is.
            if (led != null) {
                ButtonInfo buttonBuddy = led.getLedInfo().getButtonBuddy();
                if (buttonBuddy != null) {
                    AbstractButtonVis button = getButtonMap().get(buttonBuddy.getId());
                    if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(VisualizerView.LOG_MSG_TEXT_CHANGE_LED_ID)
                                .append(led.getLedInfo().getId()).append(" buttonBuddyId=") //$NON-NLS-1$
                                .append(buttonBuddy.getId()).append(" buttonExist=") //$NON-NLS-1$
                                .append(CoreUIUtils.isWidgetAvailable(button)).append(" updatedText =") //$NON-NLS-1$
                                .append(updatedText).append(VisualizerView.LOG_MSG_CLOSING_SIGN).toString());
                    }
                    if (CoreUIUtils.isWidgetAvailable(button)) {
                        button.setVisible(!VisualizerView.EMPTY_STRING.equals(updatedText));
                    }
                }
            }
            // Picks the labels to fill: for ids above 100 just one label by id offset, otherwise
            // the LED's label, partner and headline buddies.
            findLabelControls(label, labelPartner, labelHeadLine, _ledId, led);
            String textPartner = VisualizerView.EMPTY_STRING;
            String textHeadLine = VisualizerView.EMPTY_STRING;
            // When both a headline and a partner label exist, the shared leading words of the new
            // text and the partner's current text become the headline. Example: new "Remote alarm
            // active" and partner "Remote alarm fault" first differ at index 13, the last shared
            // blank is at 12, so the headline becomes "Remote alarm", this label "active" and the
            // partner "fault".
            if (CoreUIUtils.isWidgetAvailable(labelHeadLine[0]) && (CoreUIUtils.isWidgetAvailable(labelPartner[0]))) {
                String textComp = labelPartner[0] == null ? VisualizerView.EMPTY_STRING : labelPartner[0].getText();
                int idxLastEqualBlank = findLedText(updatedText, textComp);
                if (idxLastEqualBlank != -1) {
                    textHeadLine = updatedText.substring(0, idxLastEqualBlank);
                    updatedText = updatedText.substring(idxLastEqualBlank + 1, updatedText.length());
                    textPartner = textComp.substring(idxLastEqualBlank + 1, textComp.length());
                }
                else {
                    // With no shared blank the partner is dropped from the update and keeps its
                    // text. The headline still receives the empty textHeadLine and is cleared, and
                    // this label gets the whole text.
                    labelPartner[0] = null;
                }
            }
            // Trace output only. The led check is needed because logLabelInfo dereferences the
            // LED's info.
            if (LOGGER.isTraceEnabled() && led != null) {
                logLabelInfo(led, label[0], led.getLedInfo().getLabelBuddy(), " labelBuddy", updatedText); //$NON-NLS-1$
                logLabelInfo(led, labelPartner[0], led.getLedInfo().getPartnerBuddy(), " labelPartner", textPartner); //$NON-NLS-1$
                logLabelInfo(led, labelHeadLine[0], led.getLedInfo().getHeadlineBuddy(), " labelHeadLine", textHeadLine); //$NON-NLS-1$
            }
            // Each label is written only if it still exists. Slots that are null or hold disposed
            // widgets are skipped, so a partial set of buddies is fine.
            refreshText(label, updatedText);
            refreshText(labelPartner, textPartner);
            refreshText(labelHeadLine, textHeadLine);

        }

        /**
         * Returns the index of the last blank inside the common prefix of both strings, or -1 if
         * that prefix has no blank. The scan stops at the first differing character, so a blank at
         * that index does not count. Example: "A B" and "A C" give 1; "AB" and "AC" give -1; an
         * empty string gives -1.
         */
        protected int findLedText(String updatedText, String textComp) {
            int idxLastEqualBlank = -1;
            int minLength = updatedText.length() < textComp.length() ? updatedText.length() : textComp.length();
            for (int idx = 0; idx < minLength; idx++) {
                if (updatedText.charAt(idx) != textComp.charAt(idx)) {
                    break;
                }
                else if (updatedText.charAt(idx) == ' ') {
                    idxLastEqualBlank = idx;
                }
            }
            return idxLastEqualBlank;
        }

        /**
         * Builds one trace line per label kind. With a layout entry it logs the label id, whether
         * the widget exists and the text; without one it logs that the LED has no such buddy. The
         * caller must pass a non-null led.
         */
        protected void logLabelInfo(Led led, Widget widget, LabelInfo labelInfo, String labelName, String textToUpdate) {
            StringBuilder logText = new StringBuilder(VisualizerView.LOG_MSG_TEXT_CHANGE_LED_ID);
            if (labelInfo != null) {
                logText.append(led.getLedInfo().getId()).append(labelName).append("Id=") //$NON-NLS-1$
                        .append(labelInfo.getId()).append(labelName).append("Exist=") //$NON-NLS-1$
                        .append(CoreUIUtils.isWidgetAvailable(widget)).append(labelName).append("UpdatedText =") //$NON-NLS-1$
                        .append(textToUpdate).append(VisualizerView.LOG_MSG_CLOSING_SIGN);
            }
            else {
                logText.append(led.getLedInfo().getId()).append(" - no ").append(labelName); //$NON-NLS-1$
            }
            VisualizerView.LOGGER.trace(logText.toString());
        }

        /**
         * Ids above 100 are matched to the label whose id is 100 lower (for example LED_ID_108
         * gives label 8); in that case the partner and headline slots stay empty. Ids up to and
         * including 100 use the buddies declared in the LED's layout info, and nothing is found
         * when the LED does not exist.
         */
        protected void findLabelControls(LabelVis[] label, LabelVis[] labelPartner, LabelVis[] labelHeadLine, int ledIndex , Led led) {
            if (ledIndex > CONDITION_OF_APPROPIATE_LABEL_CONTROLS) {
                label[0] = getLabelMap().get(ledIndex - CONDITION_OF_APPROPIATE_LABEL_CONTROLS);
            }
            else {
                if (led != null) {
                    LabelInfo labelBuddy = led.getLedInfo().getLabelBuddy();
                    if (labelBuddy != null) {
                        label[0] = getLabelMap().get(labelBuddy.getId());
                    }
                    LabelInfo headlineBuddy = led.getLedInfo().getHeadlineBuddy();
                    if (headlineBuddy != null) {
                        labelHeadLine[0] = getLabelMap().get(headlineBuddy.getId());
                    }
                    LabelInfo partnerBuddy = led.getLedInfo().getPartnerBuddy();
                    if (partnerBuddy != null) {
                        labelPartner[0] = getLabelMap().get(partnerBuddy.getId());
                    }
                }
            }
        }

        /**
         * Setting the text alone is not enough; redraw makes the label repaint with the new text.
         */
        protected void refreshText(LabelVis[] label, String updatedText) {
            if (CoreUIUtils.isWidgetAvailable(label[0])) {
                label[0].setText(updatedText);
                label[0].redraw();
            }
        }
    }

    /**
     * Action listener for the tool buttons.
     * 
     */
    private class ToolButtonSelectionListener extends SelectionAdapter {

        /** The button info. */
        private ToolButtonInfo buttonInfo;
        /** The button. */
        private AbstractButtonVis button;

        /**
         * Constructor.
         * 
         * @param aButtonInfo
         *            the button info
         * @param aButton
         *            the button
         */
        public ToolButtonSelectionListener(final ToolButtonInfo aButtonInfo, final AbstractButtonVis aButton) {
            buttonInfo = aButtonInfo;
            button = aButton;
        }

        /** {@inheritDoc} */
        public void widgetSelected(SelectionEvent e) {
            // Only a tool button whose type is "Buzzer" reacts. Each click flips the muted flag
            // that the blink work checks before playing any sound.
            if ("Buzzer".equals(buttonInfo.getButtonType())) { //$NON-NLS-1$
                // Mutes or unmutes locally; the station is not told about this state.
                setBuzzerOff(!isBuzzerOff());
                if (CoreUIUtils.isWidgetAvailable(button)) {
                    // When muted, the running alarm sound is stopped at once and the button shows
                    // its normal pictures. When unmuted, the up and down pictures are swapped so
                    // the button looks pressed.
                    if (isBuzzerOff()) {
                        Sound sound = Sound.getSoundInstance();
                        sound.alarmSoundOff();
                        button.setImages(buttonInfo.getPictureResourceUp(), buttonInfo.getPictureResourceDown());
                    }
                    else {
                        button.setImages(buttonInfo.getPictureResourceDown(), buttonInfo.getPictureResourceUp());
                    }
                    button.redraw();
                }
            }
        }
    }

    /**
     * Action listener for the standard buttons.
     * 
     */
    private class PanelButtonSelectionListener extends SelectionAdapter {

        /** {@inheritDoc} */
        public void widgetSelected(SelectionEvent e) {
            // The clicked widget's data must hold an Integer key code, or the cast fails. A code
            // of -1 is ignored by sendCodeToPMI.
            final Widget w = e.widget;
            final int keycode = ((Integer) w.getData()).intValue();
            sendCodeToPMI(keycode);
        }
    }

    /**
     * Runnable for blinking the LED's and to play the buzzer sounds.
     * 
     */
    private class BlinkAndSoundWork extends  BaseBackgroundWork {
        /** Constant for a high blink counter. */
        private static final int BLINK_COUNTER_8 = 8;

        /** Constant for a middle blink counter. */
        private static final int BLINK_COUNTER_7 = 7;

        /** Constant for a low blink counter. */
        private static final int BLINK_COUNTER_6 = 6;

        /** Constant for a low blink counter. */
        private static final int BLINK_COUNTER_4 = 4;

        /** Constant for a low blink counter. */
        private static final int BLINK_COUNTER_2 = 2;

        /** Constant for a low blink counter. */
        private static final int BLINK_COUNTER_0 = 0;

        /**The blink delay time in ms. */
        public static final int BLINK_TIMEOUT = 250;
        
        /** The last blink counter. */
        private int _blinkCounter = 0;

        /** Constructor. */
        public BlinkAndSoundWork() {
            // Runs under the visualizer state passed to the background framework, with a localized
            // name for the job.
            super(VisualizerUIPlugin.getDefault().getResourceString(
                    VisualizerUIResourceKeys.VISUALIZER_VIEW_BLINK_WORK_NAME), VisualizerPlugin.getDefault()
                    .getVisualizerState());

        }

        
        /**
         * The whole loop ends once the station is disconnected or the work is cancelled. Because
         * of this, work started in createLayout while disconnected returns at once and does no
         * blinking for that layout.
         */
        protected IStatus work() {

            // Both conditions are checked again after every 250 ms sleep, so a disconnect ends the
            // loop at the next tick at the latest.
            while (!isCancelled() && isConnected()) {
                try {

                    // One tick. With the counter wrapping after 7, a full blink cycle takes 8
                    // ticks, which is 2000 ms.
                    Thread.sleep(BLINK_TIMEOUT);
                    // The connection may have dropped while sleeping. The run-once flag set by
                    // disconnected allows a final UI pass that applies the OFF states set there.
                    if (isConnected() || isRunBlinkThreadOnce()) {

                        // LED, label and sound changes run on the UI thread. The work thread only
                        // sleeps and schedules.
                        CoreUIUtils.ensureExecOnUIThread(new Runnable() {

                            
                            public void run() {
                                // Cleared first, so the final pass after a disconnect happens at
                                // most once.
                                setRunBlinkThreadOnce(false);

                                // Incremented before use and reset when it reaches 8, so
                                // successive ticks see 1, 2, ..., 7, 0, 1, ... The counter is only
                                // read and written inside this UI runnable.
                                setBlinkCounter(getBlinkCounter() + 1);

                                if (getBlinkCounter() >= BLINK_COUNTER_8) {
                                    setBlinkCounter(BLINK_COUNTER_0);
                                }

                                // Every LED is evaluated on every tick. Each blink mode picks its
                                // own counter values for switching on and off.
                                for (final Map.Entry<Integer, Led> ledEntry : getLedMap().entrySet()) {
                                    checkLEDEntry(ledEntry);
                                }

                                // After a disconnect the final pass stops after updating the LEDs
                                // and does not touch the buzzer.
                                if (isCancelled() || !isConnected()) {
                                    return;
                                }

                                // buzzer sound 1: no sound, 5: short beep, 6: long beep
                                if ((getBuzzerSound() != EnBuzzerState._OFF) && !isBuzzerOff()) {
                                    // Reached when a sound is requested and the user has not muted
                                    // the buzzer. The sound type decides whether it plays this
                                    // tick.
                                    runWhenBuzzerIsOn();
                                }
                                else if ((getBuzzerSound() == EnBuzzerState._OFF) && !isBuzzerOff()) {
                                    // When no sound is requested and the buzzer is not muted, any
                                    // alarm sound is stopped on every tick.
                                    Sound sound = Sound.getSoundInstance();
                                    sound.alarmSoundOff();
                                }
                                else if (isBuzzerOff()
                                        && ((getBuzzerSound() == EnBuzzerState._LONG_BEEP)
                                                || (getBuzzerSound() == EnBuzzerState._SHORT_BEEP))) {
                                    // While muted, pending single beeps are discarded so they do
                                    // not play later on unmute. Intermittent, continuous and other
                                    // states are kept and resume when unmuted.
                                    setBuzzerSound(EnBuzzerState._OFF);
                                }
                            }

                            // Chooses the LED's handling from its current state value. A state
                            // that matches none of the branches leaves the LED and its label
                            // untouched.
                            protected void checkLEDEntry(final Map.Entry<Integer, Led> ledEntry) {
                                if (isCancelled())
                                    return;

                                Led led = ledEntry.getValue();

                                // LEDs whose widget is disposed or missing are skipped. Stale
                                // entries can stay in the map after the layout is disposed.
                                if (!CoreUIUtils.isWidgetAvailable(ledEntry.getValue())) {
                                    return;
                                }
                                LabelVis labelVis = null;

                                // For the hidden alarm LED, the state is shown on its label
                                // buddy's background instead. This lookup needs that LED to
                                // declare a label buddy.
                                if (isHiddenAlarmLed(ledEntry.getKey(), led)) {
                                    labelVis = getLabelMap().get(led.getLedInfo().getLabelBuddy().getId());
                                }

                                if (led.getState() == EnLEDState.BLINK_FAST.toInt()) {
                                    blinkFast(ledEntry, led, labelVis);
                                }
                                else if (led.getState() == EnLEDState.BLINK_NORMAL.toInt()) {
                                    blinkNormal(ledEntry, led, labelVis);
                                }
                                else if (led.getState() == EnLEDState.SHORT_FLASH.toInt()) {
                                    shortFlash(ledEntry, led, labelVis);
                                }
                                else if (led.getState() == EnLEDState.LONG_FLASH.toInt()) {
                                    longFlash(ledEntry, led, labelVis);
                                }
                                else if (led.getState() == EnLEDState.ON.toInt()) {
                                    doLEDIsOn(ledEntry, led, labelVis);
                                }
                                else if (led.getState() == EnLEDState.OFF.toInt()) {
                                    doLEDIsOff(ledEntry, led, labelVis);
                                }
                            }

                            // Plays sound by buzzer state and counter. Intermittent fast plays a
                            // short alarm on counters 0, 2, 4 and 6, four times per 2 s cycle.
                            // Intermittent slow plays a long alarm once per cycle, at 0. Single
                            // beeps play once and reset the state to OFF. ON calls alarmSoundOn on
                            // every tick.
                            protected void runWhenBuzzerIsOn() {
                                if (getBuzzerSound() == EnBuzzerState._INTERMIT_FAST) {

                                    if ((getBlinkCounter() == BLINK_COUNTER_0)
                                            || (getBlinkCounter() == BLINK_COUNTER_2)
                                            || (getBlinkCounter() == BLINK_COUNTER_4)
                                            || (getBlinkCounter() == BLINK_COUNTER_6)) {
                                        Sound.getSoundInstance().playShortAlarmSound();
                                    }

                                }
                                else if (getBuzzerSound() == EnBuzzerState._INTERMIT_SLOW) {

                                    if (getBlinkCounter() == BLINK_COUNTER_0) {
                                        Sound.getSoundInstance().playLongAlarmSound();
                                    }

                                }
                                else if (getBuzzerSound() == EnBuzzerState._SHORT_BEEP) {
                                    Sound.getSoundInstance().playShortBeep();
                                    setBuzzerSound(EnBuzzerState._OFF);
                                }
                                else if (getBuzzerSound() == EnBuzzerState._LONG_BEEP) {
                                    Sound.getSoundInstance().playLongBeep();
                                    setBuzzerSound(EnBuzzerState._OFF);
                                }
                                else if (getBuzzerSound() == EnBuzzerState._ON) {
                                    Sound sound = Sound.getSoundInstance();
                                    sound.alarmSoundOn();
                                }
                            }

                            // OFF never highlights the hidden alarm label. The label is reset
                            // unless the LED reports off and the label already has its default
                            // background, which avoids a redundant reset. A normal LED is turned
                            // off only if it is not off yet.
                            protected void doLEDIsOff(final Map.Entry<Integer, Led> ledEntry, Led led, LabelVis labelVis) {
                                if ((labelVis != null) && isHiddenAlarmLed(ledEntry.getKey(), led)) {
                                    handleLabel(labelVis, false,
                                            !(led.isLedOff() && labelVis.isDefaultLabelBackgroundColor()));
                                }
                                else {
                                    if (!led.isLedOff()) {
                                        led.turnOff();
                                    }
                                }
                            }

                            // For the hidden alarm label, ON highlights it only while the LED
                            // reports off; otherwise the label is left unchanged. A normal LED is
                            // turned on only if it is off, so repeated ticks cause no repaint.
                            protected void doLEDIsOn(final Map.Entry<Integer, Led> ledEntry, Led led, LabelVis labelVis) {
                                if ((labelVis != null) && isHiddenAlarmLed(ledEntry.getKey(), led)) {
                                    handleLabel(labelVis, led.isLedOff(), false);
                                }
                                else {
                                    if (led.isLedOff()) {
                                        led.turnOn();
                                    }
                                }
                            }

                            // A one-shot flash. The LED goes on at counter 0 and off at 7, so it
                            // stays lit for ticks 0 to 6, which is 1750 ms, and then switches to
                            // OFF. If this state is set mid-cycle, nothing visible happens until
                            // the counter next reaches 0.
                            protected void longFlash(final Map.Entry<Integer, Led> ledEntry, Led led, LabelVis labelVis) {
                                if ((labelVis != null) && (isHiddenAlarmLed(ledEntry.getKey(), led))) {
                                    handleLabel(labelVis, (getBlinkCounter() == BLINK_COUNTER_0),
                                            (getBlinkCounter() == BLINK_COUNTER_7));
                                    if (getBlinkCounter() == BLINK_COUNTER_7) {
                                        led.setState(EnLEDState.OFF.toInt());
                                    }
                                }
                                else {

                                    if (getBlinkCounter() == BLINK_COUNTER_0) {
                                        led.turnOn();
                                    }
                                    else if (getBlinkCounter() == BLINK_COUNTER_7) {
                                        led.turnOff();
                                        led.setState(EnLEDState.OFF.toInt());
                                    }
                                }
                            }

                            // A one-tick flash. An LED that is off is turned on, and on the next
                            // tick it is turned off and set to OFF, so it is lit for about 250 ms.
                            // An LED that is already on is turned off at once. The hidden alarm
                            // label is highlighted or reset the same way.
                            protected void shortFlash(final Map.Entry<Integer, Led> ledEntry, Led led, LabelVis labelVis) {
                                if ((labelVis != null) && isHiddenAlarmLed(ledEntry.getKey(), led)) {
                                    handleLabel(labelVis, led.isLedOff(), true);
                                    if (!led.isLedOff()) {
                                        led.setState(EnLEDState.OFF.toInt());
                                    }

                                }
                                else {
                                    if (led.isLedOff()) {
                                        led.turnOn();
                                    }
                                    else {
                                        led.turnOff();
                                        led.setState(EnLEDState.OFF.toInt());
                                    }
                                }
                            }

                            // Normal blinking switches on at counter 0 and off at 4, giving 1000
                            // ms on and 1000 ms off. On other counters the LED keeps its current
                            // look.
                            protected void blinkNormal(final Map.Entry<Integer, Led> ledEntry, Led led, LabelVis labelVis) {
                                if ((labelVis != null) && isHiddenAlarmLed(ledEntry.getKey(), led)) {
                                    handleLabel(labelVis, (getBlinkCounter() == BLINK_COUNTER_0),
                                            (getBlinkCounter() == BLINK_COUNTER_4));
                                }
                                else if (getBlinkCounter() == BLINK_COUNTER_0) {
                                    led.turnOn();
                                }
                                else if (getBlinkCounter() == BLINK_COUNTER_4) {
                                    led.turnOff();
                                }
                            }

                            // Fast blinking is on at even counters and off at odd ones, so the
                            // state changes on every 250 ms tick. The hidden alarm label follows
                            // the same pattern: it is highlighted on even ticks and reset on odd
                            // ones.
                            protected void blinkFast(final Map.Entry<Integer, Led> ledEntry, Led led, LabelVis labelVis) {
                                if ((labelVis != null) && isHiddenAlarmLed(ledEntry.getKey(), led)) {
                                    handleLabel(labelVis, ((getBlinkCounter() == BLINK_COUNTER_0)
                                            || (getBlinkCounter() == BLINK_COUNTER_2)
                                            || (getBlinkCounter() == BLINK_COUNTER_4) || (getBlinkCounter() == BLINK_COUNTER_6)), true);
                                }
                                else if ((getBlinkCounter() == BLINK_COUNTER_0) || (getBlinkCounter() == BLINK_COUNTER_2)
                                        || (getBlinkCounter() == BLINK_COUNTER_4) || (getBlinkCounter() == BLINK_COUNTER_6)) {
                                    led.turnOn();
                                }
                                else {
                                    led.turnOff();
                                }
                            }

                            /**
                             * Highlights or resets the background of the given label.
                             * 
                             * @param labelVis
                             *            the label
                             * @param onSwitchingFlag
                             *            true: highlight the label
                             * @param offSwitchingFlag
                             *            true: reset the label background, if not highlighted
                             */
                            private void handleLabel(final LabelVis labelVis, final boolean onSwitchingFlag,
                                    final boolean offSwitchingFlag) {
                                // Highlighting wins when both flags are set. With neither flag
                                // set, the label keeps its current background.
                                if (onSwitchingFlag) {
                                    labelVis.setLabelBackgroundColor(PlatformUI.getWorkbench().getDisplay()
                                            .getSystemColor(TYPE_3));
                                }
                                else {
                                    if (offSwitchingFlag) {
                                        labelVis.resetLabelBackgroundColor();
                                    }
                                }
                            }
                        });

                    }
                }
                catch (InterruptedException e) {
                    // interrupted: stop blinking
                    break;
                }
            }
            // A normal end, a disconnect, a cancel and an interrupt all report OK.
            return Status.OK_STATUS;
        }

        /**
         * Read and written only inside the UI runnable queued by work.
         */
        protected int getBlinkCounter() {
            return _blinkCounter;
        }

        protected void setBlinkCounter(int blinkCounter) {
            _blinkCounter = blinkCounter;
        }

    }

    /**
     * Checks whether the LED is the alarm LED with id 2 that has no size, so its label buddy is
     * used instead.
     * 
     * @param id
     *            the LED id
     * @param led
     *            the LED
     * @return true: hidden alarm LED
     */
    private boolean isHiddenAlarmLed(final int id, Led led) {
        // Only LED id 2 can be hidden, and only when its layout gives it a zero height or zero
        // width; any other LED uses its own widget.
        if ((id == 2) && (led.getLedInfo().getHeight() == 0 || led.getLedInfo().getWidth() == 0)) {
            return true;
        }
        else {
           return false;
        }
    }

    /**
     * Listener for the LED and buzzer control data received from the station.
     * 
     */
    private class ToolBMGDeviceListener implements BmgDeviceListener {

        /**
         * Control id that carries the buzzer sound.
         */
        private static final int IDX_NUMBER_FOR_BUZZER_SOUND = 27;

        /**
         * Index of the last byte of the control data written to the log.
         */
        private static final int BUF_LOG_LAST_BYTE = 3;

        /**
         * the string used to point between buffer protocol fields within
         * controll.
         */
        private static final String DOT_STRING = "."; //$NON-NLS-1$

        /**
         * control the led with the given controlData.
         * 
         * @param controlData
         *            the buffered data received from the station.
         */
        public synchronized void control(final String controlData) {
            // Synchronized with the replay in createLayout, which locks this same listener. Byte 0
            // of the data is the control id, byte 1 the property type and byte 2 the value. Data
            // received before the layout exists is queued in order and replayed later.
            if (isLayoutCreated()) {
                // Encoded as UTF-8, so each character below 128 becomes one byte. At least two
                // bytes are needed to read the id and type.
                final byte[] controlDataAsBytes = controlData.getBytes(Charsets.STANDARD_UTF_8_CHARSET);
                final int idx = controlDataAsBytes[0];
                final int type = controlDataAsBytes[1];
                // Looked up by the id byte, autoboxed to Integer. An id with no LED falls through
                // to the buzzer check or to the trace log.
                Led led = getLedMap().get(idx);
                if (CoreUIUtils.isWidgetAvailable(led)) {
                    controlLed(led, controlDataAsBytes, type);
                }
                else if ((idx == IDX_NUMBER_FOR_BUZZER_SOUND) && (type == Widgets.PROPERTY_BUZZER_OPERATION_MODE)) {
                    // Only stores the requested buzzer state. The blink work plays or stops the
                    // matching sound on its next tick.
                    setBuzzerSound(controlDataAsBytes[2]);
                }
                else {
                    // This branch reads four bytes of the data to build the dotted trace text.
                    StringBuilder buildLog = new StringBuilder();
                    buildLog.append(controlDataAsBytes[0]).append(DOT_STRING).append(controlDataAsBytes[1])
                            .append(DOT_STRING).append(controlDataAsBytes[2]).append(DOT_STRING)
                            .append(controlDataAsBytes[BUF_LOG_LAST_BYTE]);
                    LOGGER.trace(new StringBuilder(
                            ".ToolBMGDeviceListener.control:  ").append("Id <").append(idx).append(">")//$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
                            .append(" out of range").append(buildLog.toString()).toString());//$NON-NLS-1$
                }
            }
            else {
                // Kept until createLayout sets the layout-created flag and replays the list.
                // disposeLayout clears it.
                getBmgDataCache().add(controlData);
            }
        }

        /**
         * Change the given led state or color.
         * 
         * @param led
         *            the led
         * @param controlData
         *            the control data
         * @param type
         *            the type
         */
        private void controlLed(final Led led, final byte[] controlData, final int type) {
            // A state change only stores the value here. The blink work applies it to the widget
            // on its next UI tick.
            if (type == EnLEDProperty._STATE) {
                // set the state
                led.setState(controlData[2]);
            }
            else if (type == EnLEDProperty._COLOR) {
                // set the color
                final int[] color = new int[1];
                // A one-element final array lets the anonymous runnable below read the checked
                // color.
                color[0] = (controlData[2]);
                // Any color value outside the red-to-purple range is shown as yellow.
                if ((color[0] < EnLEDColor._COLOR_RED) || (EnLEDColor._COLOR_PURPLE < color[0])) {
                    color[0] = EnLEDColor._COLOR_YELLOW;
                }
                // The display is taken from the scrolled wrapper. If that has been disposed, the
                // color change is dropped.
                if (CoreUIUtils.isWidgetAvailable(getMainAreaWrapper())) {
                    Display display = getMainAreaWrapper().getDisplay();
                    if ((display != null) && !display.isDisposed()) {
                        // Queued on the UI thread, since this method runs on the BMG thread rather
                        // than the UI thread.
                        display.asyncExec(new Runnable() {

                            
                            public void run() {
                                // Checked again on the UI thread, because the LED may be disposed
                                // between queuing and running.
                                if (CoreUIUtils.isWidgetAvailable(led)) {
                                    led.changeLedColor(color[0]);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Keys pressed.
     */
    private class PCKeyboardListener implements KeyListener {

        
        /**
         * Keys are ignored unless the visualizer is controlled and a panel layout has been set.
         */
        public void keyPressed(KeyEvent event) {
            if (!isControlled() || _panelLayout == null) {
                return;
            }

            // Both searches run for every key, so a key declared by several buttons or sub buttons
            // presses all of them.
            standartKeyPressed(event);

            subButtonKeyPressed(event);

        }

        /**
         * Each sub button of each multibutton is checked. On a match, the press runs later on that
         * multibutton's display thread.
         */
        protected void subButtonKeyPressed(KeyEvent event) {
            for (MultiButtonVis multiButton : getMultiButtons()) {
                MultiButtonInfo info = multiButton.getButtonInfo();
                for (SubButtonInfo subButton : info.getSubButtons()) {
                    if ((subButton.getPcKeyboardKeys() != null) && !subButton.getPcKeyboardKeys().isEmpty()) {
                        for (PCKeyboardKey key : subButton.getPcKeyboardKeys()) {
                            if (keysMatched(event, key)) {
                                if (multiButton.getDisplay() != null) {
                                    multiButton.getDisplay().asyncExec(
                                            new MultiButtonPressRunnable(multiButton, subButton));
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Only standard buttons with at least one mapped PC key are considered. Each match queues
         * a press that sends the button's own key code.
         */
        protected void standartKeyPressed(KeyEvent event) {
            for (ButtonVis button : getButtonMap().values()) {
                ButtonInfo info = button.getButtonInfo();
                if ((info.getPcKeyboardKeys() != null) && !info.getPcKeyboardKeys().isEmpty()) {
                    for (PCKeyboardKey key : info.getPcKeyboardKeys()) {
                        if (keysMatched(event, key)) {
                            if (button.getDisplay() != null) {
                                button.getDisplay().asyncExec(new ButtonPressRunnable(button, info.getKeyCode()));
                            }
                        }
                    }
                }
            }
        }

        /**
         * A key entry with character 0 matches by key code and the exact modifier mask, so Ctrl+F
         * does not match a plain F entry. Otherwise only the typed character is compared and
         * modifiers are ignored.
         */
        private boolean keysMatched(KeyEvent event, PCKeyboardKey key) {
            boolean result = false;
            if (key.getCharacter() == 0) {
                result =  (event.keyCode == key.getKeyCode()) && (event.stateMask == key.getStateMask());
            }
            else {
                result = (event.character == key.getCharacter());
            }
            return result;
        }

        
        public void keyReleased(KeyEvent e) {
           
        }

    }

    /**
     * support class to handle standard button press.
     * 
     * 
     */
    private final class ButtonPressRunnable implements Runnable {
        /** The keycode to map with the other standard and sub button keycodes of station. */
        private final int keyCode;

        /** The standard button to handle. */
        private final ButtonVis button;

        /**
         * Constructor.
         * 
         * @param aButton
         *            the button to handle
         * @param aKeyCode
         *           the keycode of the button
         */
        private ButtonPressRunnable(final ButtonVis aButton, final int aKeyCode) {
            keyCode = aKeyCode;
            button = aButton;
        }

        /**
         * Shows the button pressed, then after PRESSED_BUTTON_TIME_PERIOD (20 ms) releases it and
         * sends the code. The code goes out only after the visual release, and only if the button
         * existed when the press started.
         */
        public void run() {
            if (CoreUIUtils.isWidgetAvailable(button) && (button.getDisplay() != null)) {
                button.buttonDown();

                button.getDisplay().timerExec(PRESSED_BUTTON_TIME_PERIOD, new Runnable() {

                    /** {@inheritDoc} */
                    public void run() {
                        // The timer runnable does not re-check whether the button was disposed
                        // during the 20 ms delay.
                        button.buttonUp();
                        sendCodeToPMI(keyCode);
                    }
                });
            }
        }
    }

    /**
     * Support class to handle multibutton press.
     * 
     * 
     */
    private final class MultiButtonPressRunnable implements Runnable {
        /** The multibutton to handle. */
        private final MultiButtonVis button;

        /** The subbutton of the multibutton to handle. */
        private final SubButtonInfo subButtonInfo;

        /**
         * Constructor.
         * 
         * @param aButton
         *            the mulitbutton to handle
         * @param aSubButtonInfo
         *            the subbutton of the mulitbutton to handle
         */
        private MultiButtonPressRunnable(final MultiButtonVis aButton, final SubButtonInfo aSubButtonInfo) {
            button = aButton;
            subButtonInfo = aSubButtonInfo;

        }

        /**
         * Same press-and-release sequence as ButtonPressRunnable, but it presses the chosen sub
         * button and sends that sub button's own key code.
         */
        public void run() {

            if (CoreUIUtils.isWidgetAvailable(button) && (button.getDisplay() != null)) {
                button.buttonDown(subButtonInfo);
                button.getDisplay().timerExec(PRESSED_BUTTON_TIME_PERIOD, new Runnable() {

                    /** {@inheritDoc} */
                    public void run() {
                        button.buttonUp();
                        sendCodeToPMI(subButtonInfo.getKeyCode());
                    }
                });
            }
        }
    }

    /** The logger. */
    protected static final Log LOGGER = LogFactory.getLog(VisualizerUIPlugin.getDefault(), VisualizerView.class);

    /** Empty string. */
    private static final String EMPTY_STRING = ""; //$NON-NLS-1$

    /** Label id of the station type. */
    protected static final Integer STATION_TYPE_LABEL_ID = -200;

    /** The visualizer view id. */
    public static final String TREEVIEWID = "VisualizerViewID"; //$NON-NLS-1$

    /** Name of the address in the title. */
    public static final String PROPERTY_ADDRESS = "ADDRESS"; //$NON-NLS-1$

    /** Name of the station type in the title. */
    public static final String PROPERTY_STATION_TYPE = "STATION_TYPE"; //$NON-NLS-1$

    /** Name of the customer text in the title. */
    public static final String PROPERTY_CUSTOMER_TEXT = "CUSTOMER_TEXT"; //$NON-NLS-1$

    /** Time in ms between pressing and release. */
    protected static final int PRESSED_BUTTON_TIME_PERIOD = 20;

    /** Parent composite of the view. */
    private Composite _parent;

    /** Wrapper for the main area, allows scrolling. */
    private ScrolledComposite _mainAreaWrapper;

    /** Control receiving the focus and the key events. */
    private Control _focusControl = null;

    /**
     * The background task to blink the LED's and to play the buzzers sounds.
     */
    private BaseBackgroundWork _blinkBackgroundWork;

    /** LEDs within the visualizer. */
    private Map<Integer, Led> _ledMap = null;

    
    /** the last known buzzer sound */

    private int _buzzerSound = EnBuzzerState._OFF;

    /** true: turn off buzzer sound. */
    private boolean _buzzerOff = true;

    /** true: already painting. */
    private boolean _alreadyPainting = false;

    /** Labels within the visualizer. */
    private Map<Integer, LabelVis> _labelMap = null;

    /** Buttons within the visualizer. Without multibuttons! */
    private Map<Integer, ButtonVis> _buttonMap = null;

    /** Multibuttons within the visualizer. */
    private List<MultiButtonVis> _multiButtons = null;

    /** true: station is connected. */

    private boolean _connected = false;

    /** true: Visualizer is controlled from outside. */
    private boolean _controlled = false;

    /** true: all controls, ... are created. */
    private boolean _layoutCreated = false;

    /** true: blink thread must do one more run. */
    private boolean _runBlinkThreadOnce = false;

    /** Canvas for the BackgroundImage. */
    private Canvas _backgroundCanvas = null;

    /** Control data received before the layout was created. */
    private List<String> _bmgDataCache = null;

    /**
     * The bmg listener receiving a control of the led.
     */
    private BmgDeviceListener _bmgListener = null;

    /**
     * The context for PMI active state, initialized only if the pmi is
     * displayed.
     */
    private IContextActivation _isVisualizerConnectedContext = null;

    /** The background image. */
    private Image _backgroundImage = null;

    /** The current layout info. */
    private PanelInfo _panelLayout = null;

    /** The listener, reacting on key events. */
    private KeyListener _pcKeyboardListener = null;

    /** Listener for the LCD. */
    private MouseListener _mouseListenerForLCD = null;

    /** Property replacer to replace station type or customer text. */
    private PropertyReplacer _replacer = null;

    /** The station info. */
    private VisStationInfo _stationInfo = null;

    /**
     * Create the layout from the given PMI configuration information.
     */
    protected void createLayout() {
        // newPMIType must have been called before; without a panel layout this assertion fails.
        Assert.isNotNull(_panelLayout);
        // The view stays hidden while the controls are built, and the async runnable at the end
        // shows it again.
        setVisible(false);

        // create the wrapper
        setMainAreaWrapper(new ScrolledComposite(_parent, SWT.H_SCROLL | SWT.V_SCROLL));
        // Together with setMinSize below, the content grows to fill the view but never shrinks
        // below the background size, so scroll bars appear instead.
        getMainAreaWrapper().setExpandVertical(true);
        getMainAreaWrapper().setExpandHorizontal(true);

        // create main area composite for Picture, LCD,
        // Buttons and LED
        Composite mainArea = new Composite(getMainAreaWrapper(), SWT.NONE);

        // mainArea is the single scrolled content. Every panel control, the LCD and the background
        // canvas are created as its children and placed with absolute FormData offsets from the
        // layout info.
        getMainAreaWrapper().setContent(mainArea);
        FormLayout formLayout = new FormLayout();
        mainArea.setLayout(formLayout);

        // Buttons are recreated on every layout build, so the map is replaced rather than cleared.
        _buttonMap = new HashMap<Integer, ButtonVis>(_panelLayout.getButtons().size());

        // Standard buttons must exist before the focus control is chosen from them.
        processStandartButtons(mainArea);
        if (!_buttonMap.isEmpty()) {
            // The first button in HashMap order becomes the control that takes focus and receives
            // PC key events. With no standard buttons, the previous focus control is kept.
            _focusControl = _buttonMap.values().iterator().next();
        }
        // Tool buttons are not kept in any map; only their selection listeners refer to them.
        processToolButtons(mainArea);
        processMultiButtons(mainArea);
        processLEDs(mainArea);
        processLabels(mainArea);

        // The label with the special id -200, if the layout has one, shows the connected station
        // type in upper case.
        LabelVis stationTypeLabel = getLabelMap().get(STATION_TYPE_LABEL_ID);

        if (CoreUIUtils.isWidgetAvailable(stationTypeLabel) && (getStationInfo() != null)) {
            stationTypeLabel.setText(getStationInfo().getStationType().toUpperCase());
            stationTypeLabel.redraw();
        }

        // The LCD canvas is double buffered and handed to the BMG display below, which draws the
        // station screen into it.
        LCDInfo lcdInfo = _panelLayout.getLcd();
        // create the LCD canvas
        Canvas lcdCanvas = new Canvas(mainArea, SWT.BORDER | SWT.DOUBLE_BUFFERED);
        FormData lcdLayoutData = new FormData();
        lcdLayoutData.height = lcdInfo.getHeight();
        lcdLayoutData.width = lcdInfo.getWidth();
        lcdLayoutData.top = new FormAttachment(mainArea, lcdInfo.getYPosition());
        lcdLayoutData.left = new FormAttachment(mainArea, lcdInfo.getXPosition());
        lcdCanvas.setLayoutData(lcdLayoutData);
        lcdCanvas.setRedraw(true);
        // Focus given to the LCD is passed on to the focus control, so PC keys keep arriving at
        // the key listener.
        lcdCanvas.addFocusListener(new FocusListener() {

            
            public void focusGained(FocusEvent e) {
                setFocus();
            }

            
            public void focusLost(FocusEvent e) {
                // not used
            }
        });
        // Mouse presses on the LCD are forwarded to the station with canvas-relative coordinates.
        lcdCanvas.addMouseListener(getMouseListenerForLCD());

        // hand the LCD canvas over to the BMG display
        BmgDisplay bmgDisplay = VisualizerUIUtils.getDefaultDisplay();
        bmgDisplay.setSWTCanvas(lcdCanvas);

        // The background canvas covers the full background size at the origin of mainArea.
        BackgroundInfo backgroundInfo = _panelLayout.getBackground();
        // create Canvas for Picture
        setBackgroundCanvas(new Canvas(mainArea, SWT.NONE));

        FormData canvasHGLayoutData = new FormData();
        canvasHGLayoutData.height = backgroundInfo.getHeight();
        canvasHGLayoutData.width = backgroundInfo.getWidth();
        canvasHGLayoutData.top = new FormAttachment(mainArea, 0);
        canvasHGLayoutData.left = new FormAttachment(mainArea, 0);
        getBackgroundCanvas().setLayoutData(canvasHGLayoutData);
        ImageDescriptor backgroundDescriptor = null;
        // A picture held in the BDV is loaded from the visualizer state's resource URL. If that
        // URL is missing, the plugin resource below is tried instead.
        if (backgroundInfo.isPictureInBDV()) {
            URL imageURL = VisualizerPlugin.getDefault().getVisualizerState()
                    .getImageResourceURL(backgroundInfo.getPicture());
            if (imageURL != null) {
                backgroundDescriptor = ImageDescriptor.createFromURL(imageURL);
            }
        }
        // Sets the smallest content size to the background size; any smaller view scrolls.
        getMainAreaWrapper().setMinSize(backgroundInfo.getWidth(), backgroundInfo.getHeight());
        // On every resize of the wrapper, the scrolling setup is recomputed, guarded against a
        // disposed wrapper.
        getMainAreaWrapper().addControlListener(new ControlAdapter() {

            
            public void controlResized(ControlEvent e) {
                if (CoreUIUtils.isWidgetAvailable(getMainAreaWrapper())) {
                    CoreUIUtils.configureScrolling(getMainAreaWrapper());
                }
            }
        });

        // Falls back to the plugin's own image resource with the same picture name.
        if (!backgroundInfo.isPictureInBDV() || (backgroundDescriptor == null)) {
            backgroundDescriptor = VisualizerUIPlugin.getDefault().getResourceImageDescriptor(
                    backgroundInfo.getPicture());
        }
        // The image belongs to this view and is disposed in disposeLayout. Without it, the canvas
        // paints nothing and only an error is logged.
        if (backgroundDescriptor != null) {
            setBackgroundImage(backgroundDescriptor.createImage(mainArea.getDisplay()));
        }
        else {
            LOGGER.error(".createLayout: the background picture is not found"); //$NON-NLS-1$
        }

        // Paints the background picture and, while the visualizer is controlled, a frame around
        // it. controled and notcontroled force a redraw so the frame appears or disappears.
        getBackgroundCanvas().addPaintListener(new PaintListener() {

            
            public void paintControl(final PaintEvent e) {
                // Guards against re-entering the paint while a paint is already in progress; the
                // finally block always clears the flag.
                if (_alreadyPainting) {
                    return;
                }
                try {
                    _alreadyPainting = true;
                    Display display = e.display;
                    GC gc = e.gc;
                    Composite source = (Composite) e.widget;
                    if (CoreUIUtils.isResourceAvailable(getBackgroundImage())) {
                        GC bufferGC = new GC(getBackgroundImage());
                        bufferGC.setBackground(source.getBackground());

                        // draw background picture
                        gc.drawImage(getBackgroundImage(), 0, 0);

                        // draw the frame
                        if (isControlled()) {
                            // Draws two 1-pixel frames, one inside the other. For a 400 x 300
                            // background, the outer frame spans pixels 0 to 399 and the inner one
                            // 1 to 398, because drawRectangle covers width + 1 pixels.
                            gc.setForeground(display.getSystemColor(TYPE_3));
                            gc.drawRectangle(0, 0, backgroundInfo.getWidth() - OUTER_BORDER_WIDTH, backgroundInfo.getHeight() - OUTER_BORDER_WIDTH);
                            gc.drawRectangle(OUTER_BORDER_WIDTH, OUTER_BORDER_WIDTH,
                                    backgroundInfo.getWidth() - INNER_BORDER_WIDTH, backgroundInfo.getHeight() - INNER_BORDER_WIDTH);
                        }

                        // The GC created on the image is disposed here, because SWT GCs hold
                        // native resources.
                        bufferGC.dispose();
                    }
                }
                finally {
                    _alreadyPainting = false;
                }
            }
        });

        // Panels of version 3.x or lower get local default texts for their LEDs and labels.
        if (VisualizerPlugin.getDefault().getVisualizerState().getConnectedWith3xOrLowerPanel()) {
            setDefaultTexts();
        }
        // Text updates from the visualizer state reach textChanged from now on. disposeLayout
        // unregisters this listener.
        VisualizerPlugin.getDefault().getVisualizerState().addTextChangeListener(this);

        // A new blink work is created for each layout build and cancelled in disposeLayout.
        _blinkBackgroundWork = new BlinkAndSoundWork();

        BackgroundService.getInstance().start(_blinkBackgroundWork);

        // re-layout panel
        _parent.layout();
        // The flag is set before the replay so that control applies the cached data instead of
        // queuing it again.
        setLayoutCreated(true);
        // Replays the cached data in arrival order, under the same lock that control's
        // synchronized method uses.
        for (String controlData : getBmgDataCache()) {
            synchronized (getBmgListener()) {
                getBmgListener().control(controlData);
            }
        }
        // Clears the replayed entries so they are not applied again on a later build.
        getBmgDataCache().clear();
        Display display = PlatformUI.getWorkbench().getDisplay();
        if (display != null && !display.isDisposed ()) {
            // Showing the view and moving focus is deferred until queued events, including the
            // parent layout, have been processed.
            display.asyncExec(new Runnable() {

                
                public void run() {
                    setVisible(true);
                    setFocus();
                }

            });

        }
        // Only the focus control gets the key listener, which is why LCD focus is redirected to
        // it.
        if (CoreUIUtils.isWidgetAvailable(_focusControl)) {
            _focusControl.addKeyListener(getPcKeyboardListener());
        }
    }

    /**
     * @param mainArea
     *            the composite receiving the labels
     */
    protected void processLabels(Composite mainArea) {
        // Labels are keyed by layout id. A duplicate id replaces the earlier label in the map,
        // while both widgets stay on screen.
        _labelMap = new HashMap<Integer, LabelVis>(_panelLayout.getLabels().size());

        for (LabelInfo labelInfo : _panelLayout.getLabels()) {
            LabelVis label = new LabelVis(mainArea, labelInfo);
            label.setLayout(new FormLayout());
            FormData labelLayoutData = new FormData();
            labelLayoutData.height = labelInfo.getHeight();
            labelLayoutData.width = labelInfo.getWidth();
            labelLayoutData.top = new FormAttachment(mainArea, labelInfo.getYPosition());
            labelLayoutData.left = new FormAttachment(mainArea, labelInfo.getXPosition());
            label.setLayoutData(labelLayoutData);
            label.setBold(labelInfo.isBold());
            // The lazy getter is used on purpose; the map was just assigned above, so it returns
            // the new map.
            getLabelMap().put(labelInfo.getId(), label);
        }
    }

    /**
     * @param mainArea
     */
    protected void processLEDs(Composite mainArea) {
        // Recreated for each layout. The blink work, the BMG listener and text updates all look up
        // LEDs by id here.
        _ledMap = new HashMap<Integer, Led>(_panelLayout.getLEDs().size());

        for (LEDInfo ledInfo : _panelLayout.getLEDs()) {
            Led led = new Led(mainArea, ledInfo);
            led.setLayout(new FormLayout());
            FormData layoutData = new FormData();
            layoutData.height = ledInfo.getHeight();
            layoutData.width = ledInfo.getWidth();
            layoutData.top = new FormAttachment(mainArea, ledInfo.getYPosition());
            layoutData.left = new FormAttachment(mainArea, ledInfo.getXPosition());
            led.setLayoutData(layoutData);
            _ledMap.put(ledInfo.getId(), led);
        }
    }

    /**
     * @param mainArea
     */
    protected void processMultiButtons(Composite mainArea) {
        // The list lives across layout builds, so it is emptied first and old multibuttons are not
        // matched by PC keys.
        getMultiButtons().clear();

        for (MultiButtonInfo buttonInfo : _panelLayout.getMultiButtons()) {
            MultiButtonVis multiButton = new MultiButtonVis(mainArea, buttonInfo);
            multiButton.setLayout(new FormLayout());
            FormData layoutData = new FormData();
            layoutData.height = buttonInfo.getHeight();
            layoutData.width = buttonInfo.getWidth();
            layoutData.top = new FormAttachment(mainArea, buttonInfo.getYPosition());
            layoutData.left = new FormAttachment(mainArea, buttonInfo.getXPosition());
            multiButton.setLayoutData(layoutData);
            // Multibuttons share the standard click listener, which sends the key code stored in
            // the clicked widget's data.
            multiButton.addSelectionListener(new PanelButtonSelectionListener());
            getMultiButtons().add(multiButton);
        }
    }

    /**
     * @param mainArea
     */
    protected void processToolButtons(Composite mainArea) {
        // Each tool button starts with its up picture as the normal image. The Buzzer listener
        // swaps the pictures later.
        for (ToolButtonInfo buttonInfo : _panelLayout.getToolButtons()) {
            AbstractButtonVis button = new ToolButtonVis(mainArea);
            button.setLayout(new FormLayout());
            FormData layoutData = new FormData();
            layoutData.height = buttonInfo.getHeight();
            layoutData.width = buttonInfo.getWidth();
            layoutData.top = new FormAttachment(mainArea, buttonInfo.getYPosition());
            layoutData.left = new FormAttachment(mainArea, buttonInfo.getXPosition());
            button.setLayoutData(layoutData);
            button.setImages(buttonInfo.getPictureResourceUp(), buttonInfo.getPictureResourceDown());
            button.redraw();
            button.addSelectionListener(new ToolButtonSelectionListener(buttonInfo, button));
        }
    }

    /**
     * @param mainArea
     */
    protected void processStandartButtons(Composite mainArea) {
        // Needs _buttonMap to have been created by createLayout; that map is used for key matching
        // and for LED button buddies.
        for (ButtonInfo buttonInfo : _panelLayout.getButtons()) {
            ButtonVis button = new ButtonVis(mainArea, buttonInfo);
            button.setLayout(new FormLayout());
            FormData layoutData = new FormData();
            layoutData.height = buttonInfo.getHeight();
            layoutData.width = buttonInfo.getWidth();
            layoutData.top = new FormAttachment(mainArea, buttonInfo.getYPosition());
            layoutData.left = new FormAttachment(mainArea, buttonInfo.getXPosition());
            button.setLayoutData(layoutData);
            button.addSelectionListener(new PanelButtonSelectionListener());
            _buttonMap.put(buttonInfo.getId(), button);
        }
    }

    /**
     * Dispose the layout, used if PMI or TURIA shut down.
     */
    protected void disposeLayout() {
        // Cleared first, so control data that arrives from now on is cached again until the next
        // createLayout.
        setLayoutCreated(false);
        getBmgDataCache().clear();
        // Stops text updates from reaching a layout that is being removed.
        VisualizerPlugin.getDefault().getVisualizerState().removeTextChangeListener(this);

        // Only a running work is cancelled. Its loop checks the cancel flag after each sleep and
        // in each UI pass.
        if (_blinkBackgroundWork != null) {
            if (!_blinkBackgroundWork.isFinished()) {
                _blinkBackgroundWork.cancel();
                _blinkBackgroundWork = null;
            }
        }

        // The widget and image disposal must happen on the UI thread. ensureExecOnUIThread lets
        // the method be called from any thread.
        CoreUIUtils.ensureExecOnUIThread(new Runnable() {

            
            public void run() {
                if (CoreUIUtils.isWidgetAvailable(getMainAreaWrapper())) {
                    // Disposing the wrapper also disposes mainArea and every panel control. The
                    // maps still hold the disposed widgets, and each lookup checks them with
                    // isWidgetAvailable.
                    getMainAreaWrapper().dispose();
                    setMainAreaWrapper(null);
                }
                if (CoreUIUtils.isResourceAvailable(getBackgroundImage())) {
                    getBackgroundImage().dispose();
                    setBackgroundImage(null);
                }
            }

        });
    }

    /**
     * This is a callback that will allow us to create the viewer and initialize
     * it.
     * 
     * @param parentComposite
     *            the parentComposite
     */
    public void createPartControl(Composite parentComposite) {
        // Only stores the parent and registers the listeners. The panel itself is built later,
        // when displayPMI(true) is called.
        _parent = parentComposite;
        // register the listener for the AUX device
        BmgSystem.registerDeviceListener("AUX", //$NON-NLS-1$
                getBmgListener());
        // State listeners drive connected, disconnected, controled and notcontroled; panel change
        // listeners drive newPMIType, displayPMI and changedConnectedStation.
        VisualizerPlugin.getDefault().getVisualizerState().addStateListener(this);
        VisualizerPlugin.getDefault().getVisualizerState().addVisualizerPanelChangeListener(this);
    }

    /**
     * Passing the focus request to the viewer's control.
     */
    public void setFocus() {
        // Focus goes to the chosen standard button, if one exists, so PC keys reach the key
        // listener.
        if (CoreUIUtils.isWidgetAvailable(_focusControl)) {
            _focusControl.setFocus();
        }
    }

    
    public void dispose() {
        // Listeners are removed before the layout is disposed, so no new layout can be built
        // during teardown.
        VisualizerPlugin.getDefault().getVisualizerState().removeStateListener(this);
        VisualizerPlugin.getDefault().getVisualizerState().removeVisualizerPanelChangeListener(this);
        disposeLayout();
        super.dispose();
    }

    /**
     * A request has come from turia to control the visualizer. Marks the
     * station as connected.
     */

    public void connected() {
        // Only sets the flag. The blink work reads it each tick, and a work started while
        // disconnected has already ended.
        setConnected(true);
    }

    /**
     * No more in control from turia, so stop the blinking thread. Turn off all
     * LED's and set initial value for buzzer, and turn it off. If the boot
     * manager is running, the widget server is reset.
     */

    public void disconnected(final boolean dueProblem) {
        // The disconnect sound plays only when a live connection drops because of a problem, not
        // on a planned disconnect or when already disconnected.
        if (isConnected() && dueProblem) {
            Sound.getSoundInstance().playDisconnected();
        }
        // Clearing this flag ends the blink loop after its current sleep.
        setConnected(false);

        // The boot manager state is read now, on the calling thread, and captured for the runnable
        // below.
        final boolean isBootManagerRunning = QuickSTEP.getBootManager().getCurrentState() == 2;
        CoreUIUtils.ensureExecOnUIThread(new Runnable() {

            
            public void run() {

                // Every LED is set to OFF, and the final blink pass turns the widgets off through
                // doLEDIsOff.
                for (Led led : getLedMap().values()) {
                    led.setState(EnLEDState.OFF.toInt());
                }

                // Lets a blink work that is still sleeping make one more UI pass even though the
                // connection flag is now false.
                setRunBlinkThreadOnce(true);
                if (isBootManagerRunning) {
                    Widgets widgetServer = Widgets.getWidgetFactory();
                    if (widgetServer != null) {
                        widgetServer.resetAndInit();
                    }
                    else {
                        LOGGER.error(".disconnected: null widget server"); //$NON-NLS-1$
                    }
                }
            }
        });

        // The stored buzzer state and the playing alarm are both reset at once on the calling
        // thread, without waiting for a tick.
        setBuzzerSound(EnBuzzerState._OFF);
        Sound.getSoundInstance().alarmSoundOff();
    }

    /**
     * Set the default texts of the LED's and labels.
     */

    private void setDefaultTexts() {
        // Each textChanged below queues its own UpdateTextsRunnable, so the texts are applied one
        // by one after this runnable ends.
        CoreUIUtils.ensureExecOnUIThread(new Runnable() {

            
            public void run() {
                textChanged(EnLEDId.USER_1.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_USER_1));
                textChanged(EnLEDId.USER_2.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_USER_2));
                textChanged(EnLEDId.USER_3.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_USER_3));
                textChanged(EnLEDId.USER_4.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_USER_4));
                textChanged(EnLEDId.USER_5.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_USER_5));
                textChanged(EnLEDId.USER_6.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_USER_6));
                textChanged(EnLEDId.FAULT.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_FAULT));
                textChanged(EnLEDId.ISOLATION.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_ISOLATION));

                textChanged(EnLEDId.TEST.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_DETECTOR_TEST));
                textChanged(EnLEDId.SYSTEM_ON.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_SYSTEM_ON));
                textChanged(EnLEDId.SYSTEM_FAULT.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_SYSTEM_FAULT));

                textChanged(EnLEDId.MORE_ALARMS.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_MORE_ALARMS));
                textChanged(EnLEDId.REMOTE_ALARM_ACTIVE.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(
                                VisualizerUIResourceKeys.PANEL_REMOTE_ALARM_ACTIVE));
                textChanged(
                        EnLEDId.REMOTE_ALARM_FAULT_OR_OFF.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(
                                VisualizerUIResourceKeys.PANEL_REMOTE_ALARM_FAULT_OFF));
                textChanged(EnLEDId.ALARM_DEVICE_ACTIVE.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(
                                VisualizerUIResourceKeys.PANEL_ALARM_DEVICE_ACTIVE));
                textChanged(EnLEDId.ALARM_DEVICE_FAULT_OR_OFF.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(
                                VisualizerUIResourceKeys.PANEL_ALARM_DEVICE_FAULT_OFF));
                textChanged(EnLEDId.CONTROL_ACTIVE.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(
                                VisualizerUIResourceKeys.PANEL_CONTROL_FUNCTION_ACTIVE));
                textChanged(EnLEDId.CONTROL_FAULT_OR_OFF.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(
                                VisualizerUIResourceKeys.PANEL_CONTROL_FUNCTION_FAULT_OFF));
                textChanged(EnLEDId.ACKNOWLEDGE.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_ACKNOWLEDGE));
                textChanged(EnLEDId.RESET.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_RESET));

                textChanged(EnLEDId.ALARM_DELAY_OFF.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_ALARM_DELAY_OFF));

                textChanged(EnLEDId.PREMISES_MANNED.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_PREMISES_MANNED));

                // For SILENCE, the text updates the labels and the button buddy, but
                // UpdateTextsRunnable leaves the LED's visibility untouched.
                textChanged(EnLEDId.SILENCE.toInt(),
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_SILENCE_BUZZER));

                // These four ids are above 100, so their texts go to labels 8, 12, 15 and 18
                // through the id offset in findLabelControls.
                textChanged(LED_ID_108,
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_SYSTEM));
                textChanged(LED_ID_112,
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_REMOTE_ALARM));
                textChanged(LED_ID_115,
                        VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.PANEL_ALARM_DEVICE));
                textChanged(LED_ID_118,
                        VisualizerUIPlugin.getDefault().getResourceString(
                                VisualizerUIResourceKeys.PANEL_CONTROL_FUNCTION));

            }
        });
    }

    /**
     * A request has come from turia to control the visualizer.
     */

    public void controled() {
        // syncExec blocks the caller until the redraw is requested, so the frame drawn by the
        // paint listener follows the new state.
        setControlled(true);
        if (CoreUIUtils.isWidgetAvailable(getBackgroundCanvas())) {
            getBackgroundCanvas().getDisplay().syncExec(new Runnable() {

                /** {@inheritDoc} */
                public void run() {
                    // force redrawing
                    getBackgroundCanvas().redraw();
                }

            });
        }
    }

    /**
     * Turia releases the request for visualizer control.
     */
    public void notcontroled() {
        // The redraw paints the background again without the frame, since isControlled is now
        // false.
        setControlled(false);
        if (CoreUIUtils.isWidgetAvailable(getBackgroundCanvas())) {
            getBackgroundCanvas().getDisplay().syncExec(new Runnable() {

                /** {@inheritDoc} */
                public void run() {
                    // force redrawing
                    getBackgroundCanvas().redraw();
                }

            });
        }
    }

    /**
     * The given text has to be updated for the led with the given id (also for
     * the partneridentlabel and the labelheadline).
     * 
     */
    
    public void textChanged(int ledId, String text) {
        // May be called from any thread; the update runs on the UI thread. Calls made while no
        // layout exists find no widgets and change nothing.
        CoreUIUtils.ensureExecOnUIThread(new UpdateTextsRunnable(text, ledId));
    }

    /**
     * Visualizer view will be invisible/visible.
     * 
     * @param visible
     */
    public void setVisible(boolean visible) {
        // Hides or shows the whole parent composite, not only the scrolled panel.
        if (CoreUIUtils.isWidgetAvailable(_parent)) {
            _parent.setVisible(visible);
        }
    }

    /**
     * Getter for _ledMap.
     * 
     * @return _ledMap
     */
    protected Map<Integer, Led> getLedMap() {
        // Never returns null. Before the first layout it returns an empty map, so callbacks that
        // arrive early find no LEDs.
        if (_ledMap == null) {
            _ledMap = new HashMap<Integer, Led>();
        }
        return _ledMap;
    }

    /**
     * Getter for _labelMap.
     * 
     * @return _labelMap
     */
    protected Map<Integer, LabelVis> getLabelMap() {
        // Like the LED map, this is created lazily and may be read before processLabels replaces
        // it.
        if (_labelMap == null) {
            _labelMap = new HashMap<Integer, LabelVis>();
        }
        return _labelMap;
    }

    /**
     * Getter for _buttonMap.
     * 
     * @return _buttonMap
     */
    protected Map<Integer, ButtonVis> getButtonMap() {
        // Key matching reads this map; processStandartButtons fills it.
        if (_buttonMap == null) {
            _buttonMap = new HashMap<Integer, ButtonVis>();
        }
        return _buttonMap;
    }

    /**
     * Getter for _multiButtons.
     * 
     * @return _multiButtons
     */
    protected List<MultiButtonVis> getMultiButtons() {
        // Created once and reused across layouts; processMultiButtons clears it before refilling.
        if (_multiButtons == null) {
            _multiButtons = new LinkedList<MultiButtonVis>();
        }
        return _multiButtons;
    }

    /**
     * Getter for _bmgDataCache.
     * 
     * @return _bmgDataCache
     */
    protected List<String> getBmgDataCache() {
        // Holds raw control data received while no layout exists.
        if (_bmgDataCache == null) {
            _bmgDataCache = new LinkedList<String>();
        }
        return _bmgDataCache;
    }

    /**
     * Getter for _bmgListener.
     * 
     * @return _bmgListener
     */
    protected BmgDeviceListener getBmgListener() {
        // Creates the one listener that is both registered with BMG in createPartControl and
        // locked during the replay in createLayout, so both use the same monitor.
        if (_bmgListener == null) {
            _bmgListener = new ToolBMGDeviceListener();
        }
        return _bmgListener;
    }

    /**
     * Shows or removes the PMI layout.
     * 
     * @param display
     *            true: show the layout
     */

    public void displayPMI(boolean display) {
        // Both branches do their work on the UI thread. Showing activates the connected context
        // before building the layout.
        if (display) {
            CoreUIUtils.ensureExecOnUIThread(new Runnable() {

                
                public void run() {
                    IContextService contextService = PlatformUI.getWorkbench().getService(
                            IContextService.class);
                    setIsVisualizerConnectedContext(contextService.activateContext("isvisualizerconnected")); //$NON-NLS-1$
                    createLayout();

                    // Every new layout starts with the buzzer muted; the Buzzer tool button
                    // unmutes it.
                    setBuzzerOff(true);

                }
            });

        }
        else {
            // The context is deactivated only if showing had activated it, and the reference is
            // cleared so a second hide does nothing.
            CoreUIUtils.ensureExecOnUIThread(new Runnable() {

                
                public void run() {
                    if (getIsVisualizerConnectedContext() != null) {
                        IContextService contextService = PlatformUI.getWorkbench().getService(
                                IContextService.class);
                        contextService.deactivateContext(getIsVisualizerConnectedContext());
                        setIsVisualizerConnectedContext(null);
                    }
                }

            });
            // Called from the current thread. disposeLayout moves its own widget disposal onto the
            // UI thread.
            disposeLayout();
        }
    }

    /**
     * @param panelInfo
     *            the new panel layout
     */

    public void newPMIType(PanelInfo panelInfo) {
        // Only stores the layout. The next displayPMI(true) builds it, and a layout already on
        // screen is left unchanged.
        _panelLayout = panelInfo;
    }

    /**
     * Getter for _pcKeyboardListener.
     * 
     * @return _pcKeyboardListener
     */
    private KeyListener getPcKeyboardListener() {
        if (_pcKeyboardListener == null) {
            _pcKeyboardListener = new PCKeyboardListener();
        }
        return _pcKeyboardListener;
    }

    /**
     * Send the station the corresponding key code and simulate if needed the
     * handy keyboard.
     * 
     * @param keycode
     *            the code to send
     */
    protected void sendCodeToPMI(int keycode) {
        // A key code of -1 means the button has no key action and nothing is sent.
        if (keycode == -1) {
            return; // no key press action
        }
        // Converts the numeric code into the key enum, whose compatibility string value is what
        // gets sent to the station.
        EnKeyCode kc = (EnKeyCode) com.siemens.fsp.quickstep.types.Enum.valueOf(EnKeyCode.class, keycode);
        // Keys are sent only while the visualizer state holds control; otherwise the press has no
        // effect.
        if (VisualizerPlugin.getDefault().getVisualizerState().hasControl()) {
            WidgetsImpl widgetServer = (WidgetsImpl) Widgets.getWidgetFactory();
            if (widgetServer == null) {
                LOGGER.error(".sendCodeToPMI: null widget server");//$NON-NLS-1$
                return;
            }

            // Stops when the focused editbox cannot accept this key; that check has already
            // requested a short beep.
            if (!existsHandyKeyboardSupprt(keycode, widgetServer))
                return;

            try {
                // Runs the key executor synchronously, so the station has answered before the
                // local BMG event below is posted.
                Executor executor = AbstractVisualizerExecutorFactory.getFactory().getSendKeyInput(
                        kc.getCompatibilityStringValue());
                CoreUIUtils.syncPerformMonitoredExecutor(executor, true);
                if (executor instanceof SendKeyInput) {
                    // On failure nothing is posted to the local BMG queue, so the station and the
                    // local widget server stay in step.
                    if (!((SendKeyInput) executor).isSuccessful()) {
                        LOGGER.error(".sendCodeToPMI: not able to send key input to the station");//$NON-NLS-1$
                        return;
                    }
                }
            }
            catch (ExecutorException exception) {
                LOGGER.error(".sendCodeToPMI: not able to send key input to the station", exception);//$NON-NLS-1$
                return;
            }
            // Also posts the key into the local BMG event queue. Digit codes 48 to 57 use type 3;
            // codes from KEY_TAB to KEY_RETURN, CANCEL and OK use type 1. Any other code gets no
            // local event.
            BmgEventQueue bmgEventQue = BmgSystem.getEventQueue();
            if (bmgEventQue != null) {
                final int type;
                if ((keycode >= KEY_0) && (keycode <= KEY_9)) {
                    type = 3;
                    BmgKeyboardEvent event = new BmgKeyboardEvent(null, type, keycode);
                    bmgEventQue.postEvent(event);
                }
                else if (((keycode >= KEY_TAB) && (keycode <= KEY_RETURN)) || (keycode == EnKeyCode.CANCEL.toInt())
                        || (keycode == EnKeyCode.OK.toInt())) {

                    type = 1;
                    BmgKeyboardEvent event = new BmgKeyboardEvent(null, type, keycode);
                    bmgEventQue.postEvent(event);
                }

            }
        }

    }

    /**
     * Check if a dialog has handy keyboard support. If not so, show a message
     * and send no input to the panel
     * 
     * @param keycode
     *            the long code
     * @param widgetServer
     *            the server
     * @return true: the dialog has this support
     */
    private boolean existsHandyKeyboardSupprt(int keycode, final WidgetsImpl widgetServer) {
        // Returns false only when the focused dialog's focus widget is an editbox with a nonzero
        // alphanumeric input setting and the key is a digit or lies between KEY_TAB and
        // KEY_RETURN. Any missing dialog, focus widget or editbox allows the key.
        XwDialogImpl dlg = (XwDialogImpl) widgetServer.getFocusedDialog();
        if (dlg != null) {
            IFocusWidget focusW = dlg.getScreenMD().getFocusWidget();
            if (focusW != null) {
                String widgetName = focusW.getID();
                Object widget = dlg.getGlobalWidget(widgetName);
                if (widget instanceof XwEditboxImpl) {
                    if (((XwEditboxImpl) widget).getAlphanumericInput() != 0) {
                        // alphanumeric editbox: digits and the keys from KEY_TAB to KEY_RETURN are not supported
                        if ((keycode >= KEY_0) && (keycode <= KEY_9)
                                || ((keycode >= KEY_TAB) && (keycode <= KEY_RETURN))) {
                            // signal with a short beep
                            if (getBuzzerSound() == EnBuzzerState._OFF) {
                                // A beep is requested only if no other sound is pending. The blink
                                // work plays it on its next tick unless the buzzer is muted.
                                setBuzzerSound(EnBuzzerState._SHORT_BEEP);
                            }
                            LOGGER.error(".sendCodeToPMI: no support for the 'Handy-Keyboard' in Visualizer");//$NON-NLS-1$
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Called if another PMI panel as the visualizer is connected.
     * 
     * @param aStationInfo
     *            the info about the connected station.
     */

    public void changedConnectedStation(final VisStationInfo aStationInfo) {
        // The info is stored at once on the calling thread; the title and label are changed on the
        // UI thread.
        setStationInfo(aStationInfo);

        CoreUIUtils.ensureExecOnUIThread(new Runnable() {

            
            public void run() {
                // A null station info restores the plain view title.
                if (getStationInfo() == null) {
                    setPartName(VisualizerUIPlugin.getDefault().getResourceString(
                            VisualizerUIResourceKeys.VISUALIZER_VIEW_TITLE));

                }
                else {
                    // These keys fill the ADDRESS, STATION_TYPE and CUSTOMER_TEXT placeholders of
                    // the title resource string.
                    Map<String, Object> properties = new HashMap<String, Object>();
                    properties.put(PROPERTY_ADDRESS, getStationInfo().getAddress());
                    properties.put(PROPERTY_STATION_TYPE, getStationInfo().getStationType().toUpperCase());
                    properties.put(PROPERTY_CUSTOMER_TEXT, getStationInfo().getCustomerText());
                    setPartName(VisualizerUIPlugin.getDefault().getResourceString(
                            VisualizerUIResourceKeys.VISUALIZER_VIEW_TITLE_WITH_INFORMATION, properties));
                    // The label is updated only while a layout exists; createLayout sets the same
                    // text when it builds the label.
                    LabelVis stationTypeLabel = getLabelMap().get(STATION_TYPE_LABEL_ID);
                    if (CoreUIUtils.isWidgetAvailable(stationTypeLabel)) {
                        stationTypeLabel.setText(getStationInfo().getStationType().toUpperCase());
                        stationTypeLabel.redraw();
                    }
                }

            }

        });

    }

    /**
     * Getter for _replacer.
     * 
     * @return _replacer
     */
    protected PropertyReplacer getPropertyReplacer() {
        // Created on first use and reused for every text update.
        if (_replacer == null) {
            _replacer = new PropertyReplacer();
        }
        return _replacer;
    }

    /**
     * Getter for mouseListenerForLCD.
     * 
     * @return mouseListenerForLCD
     */
    protected MouseListener getMouseListenerForLCD() {
        // One listener is created lazily and shared. Mouse up and mouse down send different action
        // codes, with coordinates relative to the LCD canvas.
        if (_mouseListenerForLCD == null) {
            _mouseListenerForLCD = new MouseListener() {

                public void mouseUp(MouseEvent e) {
                    sendMouseAction(5, e);
                }

                public void mouseDown(MouseEvent e) {
                    sendMouseAction(2, e);
                }

                private void sendMouseAction(int action, MouseEvent e) {
                    // Like key input, mouse input is sent only while the visualizer state holds
                    // control.
                    if (VisualizerPlugin.getDefault().getVisualizerState().hasControl()) {
                        try {
                            Executor executor = AbstractVisualizerExecutorFactory.getFactory().getSendMouseInput(
                                    action, e.x, e.y);
                            // Runs synchronously on the UI thread. Failures are only logged, and
                            // the click is not retried.
                            CoreUIUtils.syncPerformMonitoredExecutor(executor, true);
                            if (executor instanceof SendMouseInput) {
                                if (!((SendMouseInput) executor).isSuccessful()) {
                                    LOGGER
                                            .error(".getMouseListenerForLCD.sendMouseAction: not able to send mouse input to the station");//$NON-NLS-1$
                                }
                            }
                        }
                        catch (ExecutorException exception) {
                            LOGGER.error(
                                    ".getMouseListenerForLCD.sendMouseAction: not able to send mouse input to the station",
                                    exception);
                        }
                    }

                }

                public void mouseDoubleClick(MouseEvent e) {
                    // no handling needed
                }

            };
        }
        return _mouseListenerForLCD;
    }

    /**
     * Getter for _mainAreaWrapper.
     * 
     * @return _mainAreaWrapper
     */
    protected ScrolledComposite getMainAreaWrapper() {
        return _mainAreaWrapper;
    }

    /**
     * Setter for _mainAreaWrapper.
     * 
     * @param mainAreaWrapper
     *            new value
     */
    protected void setMainAreaWrapper(ScrolledComposite mainAreaWrapper) {
        _mainAreaWrapper = mainAreaWrapper;
    }

    /**
     * Getter for _buzzerSound.
     * 
     * @return _buzzerSound
     */
    protected int getBuzzerSound() {
        // Read by the blink work on each tick. Written by the BMG listener, the handy-keyboard
        // check, disconnected and the blink work itself.
        return _buzzerSound;
    }

    /**
     * Setter for _buzzerSound.
     * 
     * @param buzzerSound
     *            a new int
     */
    protected void setBuzzerSound(int buzzerSound) {
        _buzzerSound = buzzerSound;
    }

    /**
     * Returns _buzzerOff.
     * 
     * @return _buzzerOff
     */
    protected boolean isBuzzerOff() {
        // The muted flag: while true, the blink work plays no sound and drops pending single
        // beeps.
        return _buzzerOff;
    }

    /**
     * Setter for _buzzerOff.
     * 
     * @param buzzerOff
     *            a new boolean
     */
    protected void setBuzzerOff(boolean buzzerOff) {
        _buzzerOff = buzzerOff;
    }

    /**
     * Returns _connected.
     * 
     * @return _connected
     */
    protected boolean isConnected() {
        // Checked by the blink loop on the work thread and again inside each UI pass.
        return _connected;
    }

    /**
     * Setter for _connected.
     * 
     * @param connected
     *            a new boolean
     */
    protected void setConnected(boolean connected) {
        _connected = connected;
    }

    /**
     * Returns _controlled.
     * 
     * @return _controlled
     */
    protected boolean isControlled() {
        // Gates PC key handling and decides whether the background paint draws the frame.
        return _controlled;
    }

    /**
     * Setter for _controlled.
     * 
     * @param controlled
     *            a new boolean
     */
    protected void setControlled(boolean controlled) {
        _controlled = controlled;
    }

    /**
     * Returns _layoutCreated.
     * 
     * @return _layoutCreated
     */
    protected boolean isLayoutCreated() {
        // Decides whether control data is applied right away or cached.
        return _layoutCreated;
    }

    /**
     * Setter for _layoutCreated.
     * 
     * @param layoutCreated
     *            a new boolean
     */
    protected void setLayoutCreated(boolean layoutCreated) {
        _layoutCreated = layoutCreated;
    }

    /**
     * Returns _runBlinkThreadOnce.
     * 
     * @return _runBlinkThreadOnce
     */
    protected boolean isRunBlinkThreadOnce() {
        // Set by disconnected and cleared at the start of the next UI pass.
        return _runBlinkThreadOnce;
    }

    /**
     * Setter for _runBlinkThreadOnce.
     * 
     * @param runBlinkThreadOnce
     *            a new boolean
     */
    protected void setRunBlinkThreadOnce(boolean runBlinkThreadOnce) {
        _runBlinkThreadOnce = runBlinkThreadOnce;
    }

    /**
     * Returns _backgroundCanvas.
     * 
     * @return _backgroundCanvas
     */
    protected Canvas getBackgroundCanvas() {
        return _backgroundCanvas;
    }

    /**
     * Setter for _backgroundCanvas.
     * 
     * @param backgroundCanvas
     *            a new Canvas
     */
    protected void setBackgroundCanvas(Canvas backgroundCanvas) {
        _backgroundCanvas = backgroundCanvas;
    }

    /**
     * Setter for _bmgDataCache.
     * 
     * @param bmgDataCache
     *            a new List<String>
     */
    protected void setBmgDataCache(List<String> bmgDataCache) {
        // Replacing the list changes where control data is queued and what createLayout replays; a
        // null value makes the getter create a new empty list.
        _bmgDataCache = bmgDataCache;
    }

    /**
     * Returns _isVisualizerConnectedContext.
     * 
     * @return _isVisualizerConnectedContext
     */
    protected IContextActivation getIsVisualizerConnectedContext() {
        return _isVisualizerConnectedContext;
    }

    /**
     * Setter for _isVisualizerConnectedContext.
     * 
     * @param isVisualizerConnectedContext
     *            a new IContextActivation
     */
    protected void setIsVisualizerConnectedContext(IContextActivation isVisualizerConnectedContext) {
        _isVisualizerConnectedContext = isVisualizerConnectedContext;
    }

    /**
     * Returns _backgroundImage.
     * 
     * @return _backgroundImage
     */
    protected Image getBackgroundImage() {
        return _backgroundImage;
    }

    /**
     * Setter for _backgroundImage.
     * 
     * @param backgroundImage
     *            a new Image
     */
    protected void setBackgroundImage(Image backgroundImage) {
        // The view owns this image; disposeLayout disposes it and sets it back to null.
        _backgroundImage = backgroundImage;
    }

    /**
     * Returns _stationInfo.
     * 
     * @return _stationInfo
     */
    protected VisStationInfo getStationInfo() {
        return _stationInfo;
    }

    /**
     * Setter for _stationInfo.
     * 
     * @param stationInfo
     *            a new VisStationInfo
     */
    protected void setStationInfo(VisStationInfo stationInfo) {
        // Used for the station type label, both in createLayout and in changedConnectedStation.
        _stationInfo = stationInfo;
    }
}
