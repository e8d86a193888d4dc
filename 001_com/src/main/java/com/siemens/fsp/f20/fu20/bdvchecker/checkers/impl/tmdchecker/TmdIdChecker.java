/*
 * Logs one error for each id that occurs more than once in the checker service's id list, and
 * returns ERROR if any did. Otherwise it returns the severity given to the constructor.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.tmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.bl.bdvchecker.TmdBlCheckerService;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Checks all TMD element ids for uniqueness.
 *
 */
public class TmdIdChecker {

    private final BDVCheckLogger _logger;
    /**
     * Starts at the caller's severity and is only ever raised to ERROR, so it stays ERROR across
     * later calls.
     */
    private Severity _maxSeverity;

    private TmdBlCheckerService _blCheckerService;

    public TmdIdChecker(BDVCheckLogger logger, Severity maxSeverity, TmdServices services) {
        _logger = logger;
        _maxSeverity = maxSeverity;
        _blCheckerService = services.getTmdBlService().getTmdBlCheckerService();
    }

    public Severity checkTmdIdsAreUnique() {
        List<Integer> problemIds = new LinkedList<Integer>();

        List<Integer> idList = _blCheckerService.getIdList();

        for (Integer id : idList) {
            // Counting scans the whole list for every element, so the cost grows with the square
            // of the list size.
            int idFrequency = Collections.frequency(idList, id);

            // problemIds stops a duplicate from being reported again at its later occurrences. For
            // example, ids [3, 5, 3] give one message for 3, with a frequency of 2.
            if (!problemIds.contains(id) && idFrequency > 1) {
                problemIds.add(id);

                StringBuffer message = new StringBuffer();
                message.append("Found \"");
                message.append(idFrequency);
                message.append("\"> elements having the ID:");
                message.append(id.intValue());
                message.append(".");
                message.append(" To correct the error, the elements' IDs should be modified.");
                message.append(" If the ID is 0,");
                message.append(" it means that no ID has been set for those elements.");
                message.append(" Probably an ID is needed for those elements.");

                // The file name in the log entry is fixed, whatever source the ids came from.
                _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "meta_tooldata.xml",
                        message.toString());

                _maxSeverity = Severity.ERROR;
            }
        }

        return _maxSeverity;
    }

}
