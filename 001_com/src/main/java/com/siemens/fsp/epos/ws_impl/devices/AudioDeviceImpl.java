package com.siemens.fsp.epos.ws_impl.devices;

import com.siemens.fsp.epos.ws.EnBuzzerState;
import com.siemens.fsp.epos.ws.EnBuzzerVolume;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.devices.AudioDevice;
import com.siemens.fsp.epos.ws_impl.RPCDataContainerImpl;
import com.siemens.fsp.epos.ws_impl.WidgetsImpl;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.f20.mdgen.AudioOutputDeviceEnum;
import com.siemens.fsp.quickstep.kernel.DelayedExecution;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

/**********************************************************************
 Module name: 
   AudioDeviceImpl

 Description:
   This class represents the audio device (buzzer).
       
 Implementation note:
   Buzzer states coming from different sources are kept in a state
   priority stack, one slot per source:
     2 - 24h buzzer resound
     3 - state set by Epos
     4 - buzzer reminder
     5 - grand deny resound
   Whenever a slot changes, the slot with the lowest number holding a
   state other than OFF is sent to the beeper. If all slots hold OFF,
   OFF is sent.

 The following major services are offered:
    - enable
    - setState
    - setReminderState
    - sendState
    - setAudioDeviceType

**********************************************************************/
public class AudioDeviceImpl extends BaseDevice implements AudioDevice {

    /** Previously set play volume */
    private int iVolume=-1;

    /** Previously set play state */
    private int iState=-1;

    /** Previously set state in hardware */
    private int iHwBuzzerState;

    /** flag which states if the Hardware is calibrated and the AudioDevice
   can be used or not. */
    private boolean myEnabledState=true;
    /** Task driving the buzzer reminder sequence */
    private final BuzzerReminderTime brt;
    /** Pending scheduled run of the buzzer reminder task */
    private DelayedExecution brtDelExec=null;
    /** Current buzzer reminder state */
    private int iBRState=0;
    private int beeps;
    private int beepOnTime;
    private int beepBreakTime;
    private int repeatTime;
    /** Beeps left in the current reminder sequence */
    private int beepCounter;

    //define Reminder States
    private static int INACTIVE=0;
    private static int SUSPENDED=1;
    private static int BEEP_ON_RUNNING=2;
    private static int BEEP_BREAK_RUNNING=3;
    private static int BEEP_REPEAT_RUNNING=4;

    private final StatePrioStack m_statePrioStack;

    public static final int MAX_STATE_PRIO=5;

    private final WidgetsImpl ws=(WidgetsImpl)Widgets.getWidgetFactory();

    /**
     * Constructor.
     */
    public AudioDeviceImpl(SynchronizedScope aViewerScope) {
        brt=new BuzzerReminderTime(this, aViewerScope);
        //maximum Prio 5 (BuzzerResound Grand Deny)
        m_statePrioStack=new StatePrioStack(MAX_STATE_PRIO);
    }

    /**
     * Enable or disable audio device.
     *
     * @param theEnableState  Whether device is to be enabled.
     */
    public void enable(boolean theEnableState) {
        if (theEnableState==myEnabledState) return;
        myEnabledState=theEnableState;
        if (myEnabledState)
            sendState();
        else
            resetBuzzer();
    }

    //########################################
    // public AudioDevice interface
    //########################################

    /**
     * Sets a new audio device state & volume at the hardware. Setting either the
     * state or the volume of the audio device will keep it's previous value.
     *
     * @param state           This parameter sets a new state.
     * @param volume          This parameter sets a new volume.
     * @optional
     * @ws
     */
    public void setState(EnBuzzerState state,
                         EnBuzzerVolume volume) {
        //set the new Volume
        if ((volume!=null) && (volume!=EnBuzzerVolume.NO_CHANGE)) {
            if (Widgets.DRIVER_LOGGER.isLoggable(Level.INFO))
                Widgets.DRIVER_LOGGER.logp(Level.INFO,
                                           this.getClass().getName(),
                                           "setVolume: ",
                                           volume.toString());
            iVolume=volume.toInt();
            sendVolume();
        }

        //set the new state
        if ((state!=null) && (state!=EnBuzzerState.NO_CHANGE)) {
            if (Widgets.DRIVER_LOGGER.isLoggable(Level.INFO))
                Widgets.DRIVER_LOGGER.logp(Level.INFO,
                                           this.getClass().getName(),
                                           "setState: ",
                                           state.toString());
            iState=state.toInt();

            // suspend reminder buzzer if state is ON or INTERMIT
            if (iState==EnBuzzerState.INTERMIT_FAST.toInt() ||
                    iState==EnBuzzerState.INTERMIT.toInt() ||
                    iState==EnBuzzerState.ON.toInt()) {

                if (iBRState!=INACTIVE) {
                    //inactivate reminder buzzer
                    if (brtDelExec!=null)
                        brtDelExec.cancel();
                    iBRState=SUSPENDED;
                    sendBRState((char)EnBuzzerState.OFF.toInt());
                }
            } else if ((iState==EnBuzzerState.OFF.toInt() ||
                        iState==EnBuzzerState.SHORT_BEEP.toInt() ||
                        iState==EnBuzzerState.LONG_BEEP.toInt()) &&
                       (iBRState==SUSPENDED)) {
                restartReminderBuzzer();
            }

            sendState();
        }
    }



    /**
     * Gets the current state of the audio device.
     *
     * @return Enum value specifying the current audio device state.
     * @mandatory
     * @ws
     */
    public EnBuzzerState getState() {
        if (iBRState==BEEP_ON_RUNNING)
            return EnBuzzerState.ON;
        return (EnBuzzerState)
               com.siemens.fsp.quickstep.types.Enum.
               valueOf(enBuzzerStateClass==null?
                       enBuzzerStateClass=loadClass("com.siemens.fsp.epos.ws.EnBuzzerState"):
                       enBuzzerStateClass,
                       iState);
    } // getState

    /**
     * Gets the current HW State of the audio device.
     *
     * @return Enum value specifying the current audio device state.
     */
    public EnBuzzerState getHwBuzzerState() {
        return (EnBuzzerState)
               com.siemens.fsp.quickstep.types.Enum.
               valueOf(enBuzzerStateClass==null?
                       enBuzzerStateClass=loadClass("com.siemens.fsp.epos.ws.EnBuzzerState"):
                       enBuzzerStateClass,
                       iHwBuzzerState);
    } // getHwBuzzerState

    /*!
       This method returns the current Buzzer Volume.
       @return enum value specifying current buzzer volume.
       @optional?
    */
    public EnBuzzerVolume getVolume() {
        return (EnBuzzerVolume)
               com.siemens.fsp.quickstep.types.Enum.
               valueOf(enBuzzerVolumeClass==null?
                       enBuzzerVolumeClass=
                       loadClass("com.siemens.fsp.epos.ws.EnBuzzerVolume"):
                       enBuzzerVolumeClass,
                       iVolume);
    }

    //########################################
    // protected interface
    //########################################

    /**
       Send to Epos the current state of this audio device.
       @optional?
     */
    public void sendState() {
        if (!myEnabledState)return;
        m_statePrioStack.set((char)iState, 3);
    }

    /**
       Send the current volume to Epos.
       @optional?
    */
    void sendVolume() {
        char[] buf= {};
        sendHardwareMessage(buf);
    }

    /**
       set the Buzzer Resound State to 24Hr
       @param state enum for this Buzzer state
       @optional?
    */
    public void set24hBuzzerResound(EnBuzzerState state) {
        m_statePrioStack.set((char)state.toInt(), 2);
    }

    /**
       set Grand Deny Resound State.
       @param state enum for the intended buzzer state
       @optional?
    */
    public void setGrandDenyResound(EnBuzzerState state) {
        m_statePrioStack.set((char)state.toInt(), 5);
    }

    void sendState(char state) {
        char[] buf= {};
        sendHardwareMessage(buf);
        iHwBuzzerState=state;
    }

    public void resetBuzzer() {
        sendState((char)EnBuzzerState.OFF.toInt());
    }



    //        BuzzerReminder
    //########################################

    /**
       Start the Buzzer Reminder State
       @optional
     */

    public void setReminderState(int beeps,
                                 int beepOnTime,
                                 int beepOffTime,
                                 int repeatTime) {
        //Epos sent a new reminder state
        if (iBRState!=INACTIVE) {
            //cancel running timerThread
            if (brtDelExec!=null)
                brtDelExec.cancel();
        }

        this.beeps=beeps;
        this.beepOnTime=beepOnTime;
        this.beepBreakTime=beepOffTime;
        this.repeatTime=repeatTime;

        // check if Buzzer State is not ON or INTERMIT -> start Reminder (else suspend)
        if ((iState==EnBuzzerState.INTERMIT_FAST.toInt()) ||
                (iState==EnBuzzerState.INTERMIT.toInt()) ||
                (iState==EnBuzzerState.ON.toInt())) {
            iBRState=SUSPENDED;
        } else {
            // start BuzzerReminder
            iBRState=BEEP_ON_RUNNING;
            beepCounter=this.beeps;
            brtDelExec=Kernel.getTaskScheduler()
                             .schedule(brt,this.beepOnTime);
            sendBRState((char)EnBuzzerState.OFF.toInt());
            sendBRState((char)EnBuzzerState.ON.toInt());
        }
    }

    /**
       Restart a suspended Buzzer Reminder after the repeat time.
       @optional
     */
    void restartReminderBuzzer() {
        if (iBRState!=SUSPENDED)
            return;
        //start reminder @ repeatTime!
        iBRState=BEEP_REPEAT_RUNNING;
        brtDelExec=Kernel.getTaskScheduler()
                         .schedule(brt,this.repeatTime);
    }

    /**
       Stop/Reset the BuzzerReminderState
       @optional
     */
    public void resetReminderState() {
        if (iBRState!=0) {
            //cancel running timerThread
            if (brtDelExec!=null)
                brtDelExec.cancel();
        }
        iBRState=INACTIVE;
        beepCounter=0;
        beeps=0;
        beepOnTime=0;
        beepBreakTime=0;
        repeatTime=0;
        //hard reset of buzzer
        sendBRState((char)EnBuzzerState.OFF.toInt());
    }

    /**
       Called when the buzzer needs to be resetted or if
       the buzzer reminder shall sound. This method is called
       for every ON and OFF state of the Buzzer reminder.
       @mandatory
       ??? Should this be exposed?
     */
    public void sendBRState(char state) {

        // Data distribution to local watches, internal use only!
        VisualizerWatchManager visWManager=VisualizerWatchManager.getInstance();
        if (visWManager.isVisualizerAcceptingData()) {
            RPCDataContainerImpl myData=new RPCDataContainerImpl();
            myData.setClassMethodNames(ws.getClass().getName(),
                                       "syncBuzzerReminderState");
            myData.setParam(1,
                            new Integer(state),
                            enBuzzerStateClass==null?
                            enBuzzerStateClass=
                            loadClass("com.siemens.fsp.epos.ws.EnBuzzerState"):
                            enBuzzerStateClass);
            visWManager.distributeEventWidgetChange(myData);
        } // if

        m_statePrioStack.set(state, 4);

    }

    /**
       Method is called whenever a beep shall sound
       during sound level calibration.
       @mandatory
       ???Should this be exposed?
     */
    public void sendCalibrationStepBeep() {
        sendState((char)EnBuzzerState.SHORT_BEEP.toInt());
    }

    public void sendCalibrationBeep() {
        sendState((char)EnBuzzerState.LONG_BEEP.toInt());
    }

    /**
       Called when a new Audio Device (Headphone or Handset) is connected.
    */
    public void setAudioDeviceType(AudioOutputDeviceEnum deviceType) {
        char[] buf={};
        sendHardwareMessage(buf);
    }

    static Class enBuzzerStateClass;

    static Class enBuzzerVolumeClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } // try
    } // loadClass

    private class StatePrioStack {
        private final char[] m_statePrioArray;
        private final int m_maxPrio;

        public StatePrioStack(int maxPrio) {
            m_maxPrio=maxPrio;
            m_statePrioArray=new char[maxPrio+1];
            for (int i=0;i<=m_maxPrio;i++)
                m_statePrioArray[i]=(char)EnBuzzerState.OFF.toInt();
        }

        public void set(char state, int prio) {
            if (prio>m_maxPrio) {
                Widgets.DRIVER_LOGGER.
                logp(Level.ERROR,
                     this.getClass().getName(),
                     "set",
                     "given prio too high");
                return;
            }
            m_statePrioArray[prio]=state;

            // send the first slot that is not OFF
            for (int i=0;i<=m_maxPrio;i++) {
                if (m_statePrioArray[i]!=(char)EnBuzzerState.OFF.toInt()) {
                    sendState(m_statePrioArray[i]);
                    return;
                }
            }
            sendState((char)EnBuzzerState.OFF.toInt());
        }
    }

    private static class BuzzerReminderTime extends Task {
        private final AudioDeviceImpl audioDevice;
        public BuzzerReminderTime(AudioDeviceImpl impl,
                                  SynchronizedScope myScope) {
            super(myScope);
            audioDevice=impl;
        }

        public void run() {
            if (audioDevice.iBRState==BEEP_ON_RUNNING) {
                //now set Buzzer Reminder State to BEEP_BREAK_RUNNING
                audioDevice.iBRState=BEEP_BREAK_RUNNING;
                audioDevice.brtDelExec=Kernel.getTaskScheduler()
                                             .schedule(audioDevice.brt,
                                                       audioDevice.beepBreakTime);
                audioDevice.
                sendBRState((char)EnBuzzerState.OFF.toInt());
            } else if (audioDevice.iBRState==BEEP_BREAK_RUNNING) {
                audioDevice.beepCounter--;
                if (audioDevice.beepCounter>0) {
                    audioDevice.iBRState=BEEP_ON_RUNNING;
                    audioDevice.brtDelExec=Kernel.getTaskScheduler()
                                                 .
                                                 schedule(audioDevice.brt,
                                                          audioDevice.beepOnTime);
                    audioDevice.
                    sendBRState((char)EnBuzzerState.ON.toInt());
                } else {
                    // set buzzer reminder state to BEEP_REPEAT_RUNNING
                    audioDevice.iBRState=BEEP_REPEAT_RUNNING;
                    audioDevice.brtDelExec=Kernel.getTaskScheduler()
                                                 .
                                                 schedule(audioDevice.brt,
                                                          audioDevice.repeatTime);
                }
            } else if (audioDevice.iBRState==BEEP_REPEAT_RUNNING) {
                audioDevice.beepCounter=audioDevice.beeps;
                audioDevice.iBRState=BEEP_ON_RUNNING;
                audioDevice.brtDelExec=Kernel.getTaskScheduler()
                                             .schedule(audioDevice.brt,
                                                       audioDevice.beepOnTime);
                audioDevice.
                sendBRState((char)EnBuzzerState.ON.toInt());
            }
        }
    }

}
