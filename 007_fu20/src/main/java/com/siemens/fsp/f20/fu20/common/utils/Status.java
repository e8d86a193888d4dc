/*
 * Holds the outcome of an operation as a result code, an optional list of problems and a restart
 * flag. The static factories set only the code and the flag and leave the problem list null;
 * callers attach problems afterwards with setProblems and then query them by severity.
 */
package com.siemens.fsp.f20.fu20.common.utils;

import com.siemens.fsp.turia.common.problem.Problem;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;

public class Status
{
    public enum ResultCode
    {
        SUCCESS,
        FAILED,
        CANCELED
    }

    private ResultCode _resultCode;
    private List<Problem> _problems;
    private boolean _isRestartNeeded = false;

    /**
     * Protected, so code outside the package builds instances only through the factories below or
     * through a subclass.
     */
    protected Status(ResultCode resultCode, List<Problem> problems, boolean isRestartNeeded)
    {
        _resultCode = resultCode;
        _problems = problems;
        _isRestartNeeded = isRestartNeeded;
    }

    public static Status createSuccessStatus()
    {
        return new Status(ResultCode.SUCCESS, null, false);
    }

    public static Status createSuccessRestartStatus()
    {
        return new Status(ResultCode.SUCCESS, null, true);
    }

    public static Status createFailedStatus()
    {
        return new Status(ResultCode.FAILED, null, false);
    }

    public static Status createCancelStatus()
    {
        return new Status(ResultCode.CANCELED, null, false);
    }

    public ResultCode getResultCode()
    {
        return _resultCode;
    }

    public List<Problem> getProblems()
    {
        return _problems;
    }

    public void setProblems(List<Problem> problems)
    {
        _problems = problems;
    }

    public boolean isRestartNeeded()
    {
        return _isRestartNeeded;
    }

    public void setRestartNeeded(boolean isRestartNeeded)
    {
        _isRestartNeeded = isRestartNeeded;
    }

    public boolean hasProblemsOfSeverity(Severity severity)
    {
        // A null list, which every factory produces, counts the same as an empty one, so the
        // result is false.
        if (_problems == null || _problems.isEmpty())
        {
            return false;
        }

        for (Problem problem : _problems)
        {
            // A problem with a null severity simply fails to match, but a null argument throws
            // once the list is non-empty.
            if (severity.equals(problem.getSeverity()))
            {
                return true;
            }
        }

        return false;
    }
}
