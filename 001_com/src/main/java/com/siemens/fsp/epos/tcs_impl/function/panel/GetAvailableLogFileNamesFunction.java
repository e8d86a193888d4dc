/*
 * Reports the names of all files under the log files directory as one comma-separated string of
 * paths relative to that directory. On the first run, when the panel is a voice panel, it first
 * runs a shell script that copies voice log files. It then walks the tree recursively and caches
 * the joined names in result, so retries resend the same string. The request finishes once the
 * send succeeds.
 */
package com.siemens.fsp.epos.tcs_impl.function.panel;

import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.oss.OSServices;
import com.siemens.fsp.quickstep.oss.ShellService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GetAvailableLogFileNamesFunction extends ComFunction {
    private static final String SEPARATOR = ",";
    private static final String EMPTY = "";
    private static final String SLASH = "/";

    private String result = null;

    public GetAvailableLogFileNamesFunction(Request request, int functionID) {
        super(request, functionID);
    }

    /**
     * Joins the names with commas and no trailing separator; for example, a.log and sub/b.log give
     * "a.log,sub/b.log". If the root is not a directory, it logs an error and returns an empty
     * string.
     */
    private String getFileNames(){
        StringBuffer fileNames = new StringBuffer("");

        String dataRoot = ToolCommunicationServiceImpl.getLogFilesPath();
        File rootDir = new File(dataRoot);
        if (rootDir.isDirectory()){
            List allFileNames = new ArrayList();
            // The empty relative path marks the root, so files directly in it get no prefix.
            appendFileNames(rootDir, EMPTY, allFileNames);
            // appendComma places a separator before every name except the first.
            boolean appendComma = false;
            for (int i = 0; i < allFileNames.size(); i++){
                if (appendComma){
                    fileNames.append(SEPARATOR);
                }
                fileNames.append(allFileNames.get(i));
                appendComma = true;
            }
        }
        else{
            log.logp(Level.ERROR, getClass().getName(), "getFileNames",
                    "root folder does not exist");
        }
        return fileNames.toString();
    }

    /**
     * Method to append the filename of all files contained in directory and its sub-directories to the List fileNames.
     * The filename includes the relative path starting from the root directory.
     * @param directory the directory
     * @param relativePath the path of directory relative to the root directory
     * @param fileNames the List of the file names
     */
    private void appendFileNames (File directory, String relativePath, List fileNames) {
        // A null or non-directory argument is logged and adds nothing to the list.
        if (directory != null && directory.isDirectory() ){
            File[] fileArray = directory.listFiles();
            // listFiles returns null when the directory cannot be read; that case is logged and
            // skipped, while an empty directory simply adds nothing.
            if (fileArray != null){
                for (int i = 0; i < fileArray.length; i++) {
                    File currentFile = fileArray[i];
                    if (currentFile.isDirectory()){
                        // At the root the subdirectory name alone becomes the prefix, and deeper
                        // levels join with a slash, so directory b inside a yields prefix a/b.
                        if (relativePath.equals(EMPTY)){
                            appendFileNames(currentFile, currentFile.getName(), fileNames);
                        }
                        else{
                            appendFileNames(currentFile,
                                    relativePath + SLASH + currentFile.getName(), fileNames);
                        }
                    }
                    else{
                        // Files take the same prefix rule as directories, so c.log inside a/b is
                        // listed as a/b/c.log.
                        if (relativePath.equals(EMPTY)){
                            fileNames.add(currentFile.getName());
                        }
                        else{
                            fileNames.add(relativePath + SLASH + currentFile.getName());
                        }
                    }
                }
            }
            else{
                log.logp(Level.ERROR, getClass().getName(), "appendFileNames",
                        "no files in folder");
            }
        }
        else{
            log.logp(Level.ERROR, getClass().getName(), "appendFileNames",
                    "directory undefined or directory is not a folder");
        }
    }

	/**
	 * In case of a voice panel this method executes a script on the OS
	 * which copies the voice log files.
	 */
	private final void copyVoiceLogFiles() {
        // Only voice panels run the copy script; other panels go straight to the listing.
        if (ToolCommunicationServiceImpl.isThisAVoicePanel()) {
            final int TWO_MINUTES_IN_SEC = 120;
            final long ADD_ON = 130000L;
            // The thread supervision is signalled before the blocking script call, which may take
            // up to the timeout passed below.
            Kernel.getThreadSupervision().signal(ADD_ON);
            ShellService shellService = OSServices.getShellService();
            // The script runs with a timeout of 120 seconds.
            int returnCode = shellService.executeCommand
                ("/opt/scripts/osservices/osservice-voice-logs.sh", TWO_MINUTES_IN_SEC);
            // The shell service is released right after the call, whatever the result.
            shellService.releaseService();
            // A negative return code only produces a warning, and the listing still proceeds.
            if ((returnCode < 0) && log.isLoggable(Level.WARN)) {
                log.logp(Level.WARN, getClass().getName(), "copyVoiceLogFiles",
                        "Copying log files interrupted, max time execeded");
            }
        }
	}

    public final void run() {
        if (request.isClosing()) {
            return;
        }
        if (result == null){
        	// Runs before the listing, and only on the first run, because result is cached
        	// afterwards.
        	copyVoiceLogFiles();
            result = getFileNames();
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
