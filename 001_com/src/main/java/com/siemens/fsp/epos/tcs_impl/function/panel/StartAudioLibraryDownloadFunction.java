package com.siemens.fsp.epos.tcs_impl.function.panel;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DataStoreCompletionState;
import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Starts the audio library download 
 */
@SuppressWarnings("synthetic-access")
public class StartAudioLibraryDownloadFunction extends ComFunction
{
    /**
     * One notifier per function, so finish can unregister the exact instance that was registered.
     */
    private AudioLibraryDownloadStartedNotifier audioLibraryDownloadStartedFinishedNotifier = new AudioLibraryDownloadStartedNotifier(this);
    /**
     * NONE means not started; the notifier replaces this with the reported state before
     * rescheduling.
     */
    private DataStoreCompletionState completionState = DataStoreCompletionState.NONE;
    
    /**
     * Helper class notified when the audio library download has been started
     */
    private static class AudioLibraryDownloadStartedNotifier extends Task
    {
        private final StartAudioLibraryDownloadFunction function;

        /**
         * @param function the function to reschedule on notification
         */
        public AudioLibraryDownloadStartedNotifier(final StartAudioLibraryDownloadFunction function)
        {
            super(ToolCommunicationServiceImpl.getTCSScope());
            this.function = function;
        }
        
        /*
         * (non-Javadoc)
         *
         * @see java.lang.Runnable#run()
         */
        @Override
        public final void run()
        {
            // Copies the reported start state and runs this function again, which then skips the
            // start branch.
            function.completionState = DataStore.getConfigurationManager().
                getAudioLibraryDownloadStartCompletionState();
            function.reschedule();
        }
    }
    
    /**
     * Constructor for the StartAudioLibraryDownloadFunction function
     * @param request the request this function belongs to
     * @param functionID the function ID
     */
    public StartAudioLibraryDownloadFunction(Request request, int functionID)
    {
        super(request, functionID);
    }

    /**
     * This method needs a IP address for the tftp server to be able to
     * start the download. 
     * @see com.siemens.fsp.epos.tcs_impl.function.ComFunction#run()
     */
    @Override
    public void run()
    {
        if (request.isClosing())
        {
            return;
        }
        
        //NONE means the download has not been started yet,
        //so we can start it now
        if (completionState == DataStoreCompletionState.NONE)
        {
            InetAddress ipAddress = null;
            
            // get the ip address the host has send us
            try
            {
                String receivedDataString = new String(receivedData);
                // The payload must be a host name or IP literal for the TFTP server; an
                // unresolvable one cancels the request.
                ipAddress = InetAddress.getByName(receivedDataString);
            }
            catch (UnknownHostException e)
            {
                request.cancelRequest("invalid Tool TFTP  server IP address");
                
                // stop processing the request if the IP address is invalid
                return;
            }            

            //now we can link the notifier
            boolean ok = DataStore.getConfigurationManager().
                    registerAudioLibraryDownloadStartedWatch(audioLibraryDownloadStartedFinishedNotifier);
            
            if (!ok)
            {
                request.cancelRequest("Registration for audio library download started notifier failed");
                
                // stop processing the request if the registration was not successful
                return;
            }
            

            log.logp(Level.TRACE,
                    getClass().getName(), 
                    "run", 
                    "start audio library download ipAddress = " + ipAddress.getHostAddress());

            //now we can start the download
            completionState = DataStore.getConfigurationManager().
                startAudioLibraryDownload(ipAddress);
        }

        if (completionState == DataStoreCompletionState.COMPLETED)
        {
            request.finishRequest();
        }
        else if (completionState == DataStoreCompletionState.NEGATIVE)
        {
            request.cancelRequest();
        }
        else if (completionState == DataStoreCompletionState.RUNNING)
        {
            // wait for result
        }
    }
    
    /**
     * Finishes the functionality after a conversation 
     * has finished correctly. 
     * @return the status code
     */
    @Override
    public final int finish ()
    {
        // Called from cancel as well, so the watch is removed however the request ends.
        DataStore.getConfigurationManager().unregisterAudioLibraryDownloadStartedWatch(audioLibraryDownloadStartedFinishedNotifier);
        
        return TCSFunctionSet.OK_CODE;
    }
    
    /**
     * Finishes the functionality after a conversation 
     * has been cancelled.
     */
    public final void cancel ()
    {
        finish();
    }
}
