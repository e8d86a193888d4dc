package com.siemens.fsp.epos.tcs_impl.function.panel;

import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GetAvailableLogFileDatesFunction extends ComFunction {
    private static final String SEPARATOR = ",";
    private String result = null;

    public GetAvailableLogFileDatesFunction(Request request, int functionID) {
        super(request, functionID);
    }

    /**
	 * method to get a list of all available revision dates of log files in one String
	 * @return String containing the list of all revision dates of available log files in milliseconds
	 */
    private String getFileRevisionDates(){
        StringBuffer fileRevisionDates = new StringBuffer("");

        String dataRoot = ToolCommunicationServiceImpl.getLogFilesPath();
        File rootDir = new File(dataRoot);
        if (rootDir.isDirectory()){
            List allDates = new ArrayList();
            appendRevisionDates(rootDir, allDates);
            boolean appendComma = false;
            // The separator goes only between entries, so there is no leading or trailing comma.
            for (int i = 0; i < allDates.size(); i++){
                if (appendComma){
                    fileRevisionDates.append(SEPARATOR);
                }
                fileRevisionDates.append(allDates.get(i));
                appendComma = true;
            }
        }
        else{
            log.logp(Level.ERROR, getClass().getName(), "getRevisionDates",
                    "root folder does not exist");
        }
        return fileRevisionDates.toString();
    }

    /**
     * Method to append the last modification time of all files contained in directory and its sub-directories
     * to the List revisionDates.
     * @param directory the directory
     * @param revisionDates the List of the revision dates
     */
    private void appendRevisionDates (File directory, List revisionDates) {
        if (directory != null && directory.isDirectory() ){
            File[] fileArray = directory.listFiles();
            // listFiles returns null on an I/O error; this only logs and leaves the list
            // unchanged.
            if (fileArray != null){
                for (int i = 0; i < fileArray.length; i++) {
                    File currentFile = fileArray[i];
                    if (currentFile.isDirectory()){
                        appendRevisionDates(currentFile, revisionDates);
                    }
                    else{
                        // Directories themselves contribute no date; only plain files do, each as
                        // a millisecond timestamp.
                        revisionDates.add(new Long(currentFile.lastModified()));
                    }
                }
            }
            else{
                log.logp(Level.ERROR, getClass().getName(), "appendRevisionDates",
                        "no files in folder");
            }
        }
        else{
            log.logp(Level.ERROR, getClass().getName(), "appendRevisionDates",
                    "directory undefined or directory is not a folder");
        }
    }

    public final void run() {
        if (request.isClosing()) {
            return;
        }
        // Computed once so that a retried send carries the same list.
        if (result == null){
            result = getFileRevisionDates();
        }
        boolean done = true;
        done = send(functionID, result);
        if (!done) {
            reschedule();
            return;
        }
        request.finishRequest();
    }
}
