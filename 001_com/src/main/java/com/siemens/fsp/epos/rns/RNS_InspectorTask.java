/*
 * Gives an inspector console read access to the request network services' runtime counters and
 * lets it clear the response cache, resize it and switch the codec's zip mode. The constructor
 * builds the help text once through appendCommand, and printHelp only prints that stored text.
 * executeCommand matches the command name, ignoring case, against a long or short form and writes
 * every result to the given PrintStream; it never touches aInspectorTaskResult. It reads the three
 * static references to the proxy service provider, send handler and codec, which this class never
 * assigns, so each must be non-null before a command that uses it runs.
 */
package com.siemens.fsp.epos.rns;

import com.siemens.fsp.quickstep.inspector.InspectorTask;
import com.siemens.fsp.quickstep.inspector.InspectorTaskResult;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.util.Vector;

/**
 * Inspector interface for the EPOS request network services.
 */
public final class RNS_InspectorTask extends InspectorTask {

    /**
     * Package-private static references shared with the rest of the package; executeCommand
     * dereferences them directly, so a null here throws NullPointerException from the matching
     * command.
     */
    static NetServiceSendHandler mySendHandler;
    static ProxyServiceProvider myPSP;
    static RNS_Codec myCodec;
    private static final String EOL = System.getProperty("line.separator");
    private static final String COMMAND_GET_STATISTIC = "getStatistic";
    private static final String SHORT_COMMAND_GET_STATISTIC = "gs";
    private static final String COMMAND_CLEAR_CACHE = "clearCache";
    private static final String SHORT_COMMAND_CLEAR_CACHE = "cc";
    private static final String COMMAND_SET_CACHE_SIZE = "setCacheSize";
    private static final String SHORT_COMMAND_SET_CACHE_SIZE = "scs";
    private static final String COMMAND_SET_ZIP_MODE = "setZipMode";
    private static final String SHORT_COMMAND_SET_ZIP_MODE = "szm";
    
    /**
     * Column width of the help text: each command string is padded with spaces up to 34 characters
     * so descriptions line up; for example "getStatistic/gs" has 15 characters and gets 19 spaces.
     */
    private static final int MAX_COMMAND_LENGTH = 34;
    /** text, which is shown on a getHelp command */
    private final String myHelpText;

    /**
     * The Constructor.
     */
    public RNS_InspectorTask() {
        super("RNS_InspectorTask");
        
        // The help text starts with a header line made of the class name followed by " rev ", then
        // a line showing the command syntax.
        StringBuffer theHelpText = new StringBuffer(getClass().getName() + " rev " + EOL);
        theHelpText.append("<Commandname/Short> <arg>" + EOL);
        appendCommand(theHelpText, COMMAND_GET_STATISTIC + '/' + SHORT_COMMAND_GET_STATISTIC,
                              ": return the statistic values since last start of RNS");
        appendCommand(theHelpText, COMMAND_CLEAR_CACHE + '/' + SHORT_COMMAND_CLEAR_CACHE,
                              ": discard all entries in the response queues");
        appendCommand(theHelpText, COMMAND_SET_CACHE_SIZE + '/' + SHORT_COMMAND_SET_CACHE_SIZE + " <cachesize>",
                              ": size of the cache in count of responses per host;");
        // An empty command string pads the line with the full 34 spaces, so this continuation text
        // lines up under the description above it.
        appendCommand(theHelpText, "",
                              "  if value is lower than the old value,");
        appendCommand(theHelpText, "",
                              "  odd old responses are discarded;");
        appendCommand(theHelpText, COMMAND_SET_ZIP_MODE + '/' + SHORT_COMMAND_SET_ZIP_MODE + " <zipmode>",
                              ": set the zip mode : uncompressed/u, segmentation zipped/s;");
        // Built once here and never changed afterwards, so printHelp can print the same text on
        // every call.
        myHelpText = theHelpText.toString();
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.inspector.InspectorTask#executeCommand(java.lang.String, java.util.Vector, java.io.PrintStream, com.siemens.fsp.quickstep.inspector.InspectorTaskResult)
     */
    public void executeCommand(String aCmd, Vector aParams, PrintStream aResultPrinter,
            InspectorTaskResult aInspectorTaskResult) {
        //fixed command list:
        if (aCmd.equalsIgnoreCase(COMMAND_GET_STATISTIC)
                      || aCmd.equalsIgnoreCase(SHORT_COMMAND_GET_STATISTIC)) {
            aResultPrinter.print("cache analyse:" + EOL);
            // The counters are read straight from the fields of the provider, the send handler and
            // the static fields of CachableWorkRequest and WorkRequest, so the report shows their
            // values at the moment of the call.
            aResultPrinter.print(" overrun: " + myPSP.myCacheOverrun + EOL);
            aResultPrinter.print(" calls of removeResponses 'ConfigChangeIndication': " + myPSP.myCountRemoveResponsesC + EOL);
            aResultPrinter.print(" calls of removeResponses \'PacketServiceIsNotReadyForSend\': " + myPSP.myCountRemoveResponsesP + EOL);
            aResultPrinter.print(" fill level : " + myPSP.getFillLevel() + EOL);
            
            aResultPrinter.print("request analyse:" + EOL);
            aResultPrinter.print(" completely cached:" + CachableWorkRequest.myCountCompletelyCached + EOL);
            aResultPrinter.print(" partially cached:" + CachableWorkRequest.myCountPartiallyCached + EOL);
            aResultPrinter.print(" not cached:" + myPSP.myNotCached + EOL);
            aResultPrinter.print(" not cachable:" + myPSP.myNotCachable + EOL);
            
            aResultPrinter.print("send analyse:" + EOL);
            aResultPrinter.print(" send to own host:" + myPSP.mySend2Own + EOL);
            aResultPrinter.print(" send without queueing:" + mySendHandler.myCouldSend + EOL);
            aResultPrinter.print(" queue before send:" + mySendHandler.myMustQueue + EOL);
            aResultPrinter.print(" maximal data length:" + mySendHandler.myMaxLength + EOL);
            aResultPrinter.print(" count of length     > 1000 : " + mySendHandler.myLength1000 + EOL);
            aResultPrinter.print(" count of length 801 - 1000 : " + mySendHandler.myLength801_1000 + EOL);
            aResultPrinter.print(" count of length 601 -  800 : " + mySendHandler.myLength601_800 + EOL);
            aResultPrinter.print(" count of length 401 -  600 : " + mySendHandler.myLength401_600 + EOL);
            aResultPrinter.print(" count of length 201 -  400 : " + mySendHandler.myLength201_400 + EOL);
            aResultPrinter.print(" count of length 101 -  200 : " + mySendHandler.myLength101_200 + EOL);
            aResultPrinter.print(" count of length   0 -  100 : " + mySendHandler.myLength0_100 + EOL);
            
            aResultPrinter.print(" count of encode config change indication:" + mySendHandler.myConfigIndCount + EOL);
            aResultPrinter.print(" count of encode request:" + mySendHandler.myRequestCount + EOL);
            aResultPrinter.print(" count of encode response:" + mySendHandler.myResponseCount + EOL);
            
            //statistic is only valid if logging is loggable
            if (Logging.getLogger(RequestNetworkServices.class.getName()).isLoggable(Level.INFO)) {
                // The execution-time histogram is printed only when the logger that
                // RequestNetworkServices also uses is enabled at INFO.
                aResultPrinter.print("execution times:" + EOL);
                aResultPrinter.print(" count of time < 99 ms      : " + WorkRequest.myTime0to99ms + EOL);
                aResultPrinter.print(" count of time 100 - 499 ms : " + WorkRequest.myTime100to499ms + EOL);
                aResultPrinter.print(" count of time 500 - 999 ms : " + WorkRequest.myTime500to999ms + EOL);
                aResultPrinter.print(" count of time 1 - 2 s      : " + WorkRequest.myTime1to2s + EOL);
                aResultPrinter.print(" count of time 2 - 4 s      : " + WorkRequest.myTime2to4s + EOL);
                aResultPrinter.print(" count of time 4 - 8 s      : " + WorkRequest.myTime4to8s + EOL);
                aResultPrinter.print(" count of time > 8 s        : " + WorkRequest.myTime8s + EOL);
            }
            
            aResultPrinter.print("completion state of respond in ProxyServiceProvider.run :" + EOL);
            // The Completed and Partially1 counters are always printed, even at zero; the other
            // states go through printNot0 and are left out when zero.
            aResultPrinter.print(" count Completed  :" + myPSP.myRespondCompletedRun + EOL);
            printNot0(aResultPrinter, " count Running    :", myPSP.myRespondRunningRun);
            printNot0(aResultPrinter, " count Negative   :", myPSP.myRespondNegativeRun);
            printNot0(aResultPrinter, " count None       :", myPSP.myRespondNoneRun);
            printNot0(aResultPrinter, " count Unknown    :", myPSP.myRespondUnknownRun);
            printNot0(aResultPrinter, " count Partially2 :", myPSP.myRespondPartially2Run);
            aResultPrinter.print(" count Partially1 :" + myPSP.myRespondPartially1Run + EOL);
            aResultPrinter.print("count completion state Negative of respond in ProxyServiceProvider.notifyPacketServiceIsNotReadyForSend :" + myPSP.myRespondNegativeNotReady + EOL);
            aResultPrinter.print("count completion state Negative of respond in ProxyServiceProvider.processRequestTimeout :" + myPSP.myRespondNegativeTimeout + EOL);
            aResultPrinter.print("count completion state Negative of respond in ProxyServiceProvider.send :" + myPSP.myRespondNegativeSend + EOL);
            
            aResultPrinter.print("completion state of respond in ProxyServiceProvider.processResponse :" + EOL);
            aResultPrinter.print(" count Completed :" + myPSP.myRespondCompletedResponse + EOL);
            printNot0(aResultPrinter, " count Running   :", myPSP.myRespondRunningResponse);
            printNot0(aResultPrinter, " count Negative  :", myPSP.myRespondNegativeResponse);
            printNot0(aResultPrinter, " count None      :", myPSP.myRespondNoneResponse);
            printNot0(aResultPrinter, " count Unknown   :", myPSP.myRespondUnknownResponse);
            aResultPrinter.print(" count Partially :" + myPSP.myRespondPartiallyResponse + EOL);
            
            // myZipMode is used as an index into ZIP_MODES, so a value outside that array's range
            // throws ArrayIndexOutOfBoundsException here.
            aResultPrinter.print("zip mode :" + RNS_Codec.ZIP_MODES[myCodec.myZipMode] + EOL);
        } else if (aCmd.equalsIgnoreCase(COMMAND_CLEAR_CACHE)
                || aCmd.equalsIgnoreCase(SHORT_COMMAND_CLEAR_CACHE)) {
            myPSP.clearCache();
            aResultPrinter.print("cache is discarded" + EOL);
        } else if (aCmd.equalsIgnoreCase(COMMAND_SET_ZIP_MODE)
                || aCmd.equalsIgnoreCase(SHORT_COMMAND_SET_ZIP_MODE)) {
            // The parameter is compared case-sensitively, unlike the command name. With no
            // parameter, get(0) throws, and this branch has no catch of its own.
            if (aParams.get(0).equals("uncompressed") || aParams.get(0).equals("u")) {
                // uncompressed
                myCodec.myZipMode = 0;
                aResultPrinter.print("zip mode is " + RNS_Codec.ZIP_MODES[myCodec.myZipMode] + EOL);
            } else if (aParams.get(0).equals("segmentation zipped") || aParams.get(0).equals("s")) {
                // segmentation zipped
                myCodec.myZipMode = 1;
                aResultPrinter.print("zip mode is " + RNS_Codec.ZIP_MODES[myCodec.myZipMode] + EOL);
            } else {
                aResultPrinter.print("wrong parameter : " + aParams.get(0) + EOL);
            }
        } else if (aCmd.equalsIgnoreCase(COMMAND_SET_CACHE_SIZE)
                || aCmd.equalsIgnoreCase(SHORT_COMMAND_SET_CACHE_SIZE)) {
            // A single catch handles a missing parameter (empty Vector or null), a non-String
            // element, a non-numeric value and anything setMaxSize throws. For example, "scs abc"
            // prints "wrong parameter: <abc>" followed by the NumberFormatException.
            try {
                myPSP.setMaxSize(Integer.parseInt((String)aParams.get(0)));
                // The confirmation reads the size back from the provider instead of echoing the
                // parsed number.
                aResultPrinter.print("cache size set to : " + myPSP.getMaxSize() + EOL);
            } catch (Exception e) {
                // The parameter vector is checked again here to tell a missing argument apart from
                // an unusable one, since both reach the same catch.
                if (aParams == null || aParams.isEmpty()) {
                    aResultPrinter.print("missing parameter: " + e + EOL);
                } else {
                    aResultPrinter.print("wrong parameter: <" + aParams.get(0) + "> " + e + EOL);
                }
            }
        } else {
            // An unknown command changes nothing and only prints this message.
            aResultPrinter.print("wrong command: <" + aCmd + ">" + EOL);
        }
    }

    /**
     * print an entry, if count is not 0
     * @param aResultPrinter Target PrintStream
     * @param aString name to print
     * @param aCount number to print
     */
    private void printNot0(PrintStream aResultPrinter, String aString, int aCount) {
        // A zero count prints nothing at all, not even its label.
        if (aCount != 0) {
            aResultPrinter.print(aString + aCount + EOL);
        }
    }

    /**
     * append a command help to the whole help string.
     * @param aHelpText The whole help text
     * @param aCommand The description of the command (incl. parameter)
     * @param aDescription the rest of the line in the help after the command
     */    
    private void appendCommand(StringBuffer aHelpText,
            String aCommand,
            String aDescription) {
        aHelpText.append(aCommand);
        // The loop adds MAX_COMMAND_LENGTH minus the command length in spaces, for example 6 for
        // the 28-character "setCacheSize/scs <cachesize>". A command of 34 characters or more gets
        // no padding, so the description follows it directly.
        for (int i = MAX_COMMAND_LENGTH - aCommand.length();
              i > 0; i--) {
            aHelpText.append(' ');
        }
        aHelpText.append(aDescription);
        aHelpText.append(EOL);
    }
    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.inspector.InspectorTask#printHelp(java.io.PrintStream)
     */
    public void printHelp(PrintStream aResultPrinter) {
        aResultPrinter.print(myHelpText);
    }
}
