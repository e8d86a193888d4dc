/*
 * Splits a list of history entries across as many history-entries messages as the packet size
 * requires and passes each to the MessageHandler. Every part repeats the same header. A transfer
 * that fits in one message is numbered 0, while the parts of a split transfer are numbered from 1
 * upward.
 */
package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * HSPHistoryEntriesMessageSender
 */
public class HSPHistoryEntriesMessageSender
{
    private MessageHandler messageHandler;

    /** 
     * creates a new HSPHistoryEntriesMessageSender
     * @param messageHandler a reference to an instance of MessageHandler
     */
    public HSPHistoryEntriesMessageSender(MessageHandler messageHandler)
    {
        this.messageHandler = messageHandler;
    }
    
    /**
     * Sends data to the proxy host.
     * @param iProxyHostID Unique ID of the proxy host.
     * @param iGHBSProxyID Proxy network service.
     * @param direction The direction of browsing.
     * @param historyEntryCount Number of history entries.
     * @param endDistance Endpoint of data blocks.
     * @param historyEntryDataList List of history entries.
     * @exception EncodeDataException Data not encoded.
     */
    public void sendData(
        int iProxyHostID, 
        EposObjectId iGHBSProxyID,
        HistoryBrowseDirection direction, 
        int historyEntryCount, 
        int endDistance, 
        ArrayList historyEntryDataList) throws EncodeDataException
    {
        HSPHistoryEntriesMessage historyEntriesMessage =
            new HSPHistoryEntriesMessage(iProxyHostID, iGHBSProxyID);
        // The full list size goes into every part's header, giving the receiver the total across
        // all parts.
        historyEntriesMessage.initEncoding(historyEntryDataList.size(), direction, historyEntryCount, endDistance);
        
        int messageNumber = HSPHistoryEntriesMessage.MESSAGENUMBER_FOR_SINGLEMESSAGE;
        
        // An empty list still sends one message, carrying only the header fields and number 0.
        if(historyEntryDataList.size() == 0)
        {
            historyEntriesMessage.completeEncoding(messageNumber);
            messageHandler.sendData(historyEntriesMessage);
        }
        else
        {
            for (Iterator iterator = historyEntryDataList.iterator(); iterator.hasNext();) 
            {
                HistoryEntryData historyEntryData = (HistoryEntryData) iterator.next();
                
                boolean isHistoryEntryProcessed = false;
                int numberOfUnssuccefulEncoding = 0;
                // Each entry gets at most two attempts: one into the current message and, if that
                // fails, one into a fresh, empty message.
                while(!isHistoryEntryProcessed)
                {
                    // The number this message would carry as the last part of a split.
                    // addToEncoding uses it to reserve room for that number.
                    int predictedMessageNumber = messageNumber + 1;
                    boolean success = historyEntriesMessage.addToEncoding(
                        historyEntryData.getHistoryEntry(), predictedMessageNumber);
                    
                    if(success)
                    {
                        numberOfUnssuccefulEncoding = 0;
                        
                        if(!iterator.hasNext())
                        {
                            // messageNumber is still 0 only if no part has been sent yet, so a
                            // single message keeps 0. Example: entry 1 fits but entry 2 does not,
                            // so part 1 goes out holding entry 1. Entries 2 and 3 then fill the
                            // new message, which goes out as part 2.
                            if(messageNumber > 0)
                                messageNumber = predictedMessageNumber;
                            historyEntriesMessage.completeEncoding(messageNumber);
                            messageHandler.sendData(historyEntriesMessage);
                        }
                        
                        isHistoryEntryProcessed = true;
                    }
                    else 
                    {
                        // A second failure on the same entry means it does not fit even an empty
                        // message, so retrying cannot help.
                        if(++numberOfUnssuccefulEncoding > 1)
                            throw new EncodeDataException("Encoded size of history entry is bigger than max available encoder capacity"); //$NON-NLS-1$
                        
                        // Sends the full message under the next number, then starts an empty
                        // message with the same header and loops to retry this entry.
                        messageNumber = predictedMessageNumber;
                        historyEntriesMessage.completeEncoding(messageNumber);
                        messageHandler.sendData(historyEntriesMessage);
                    
                        historyEntriesMessage=
                            new HSPHistoryEntriesMessage(iProxyHostID, iGHBSProxyID);
                        historyEntriesMessage.initEncoding(
                            historyEntryDataList.size(), direction, historyEntryCount, endDistance);
                    }
                }
            }
        }
    }
}
