/*
 * Finds the code that called the logger by printing a new stack trace into a string, skipping the
 * frames before the first LoggerImpl frame and then all LoggerImpl frames, and stores the next
 * frame's class and method in the record.
 */
package com.siemens.fsp.quickstep.logging_impl;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.StringTokenizer;

public class SourcePosInfo implements SourcePosEvaluator
  {
  public void evaluate (LogRecordImpl rec)
    {
    Throwable t = new Throwable();
    t.fillInStackTrace();
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    PrintWriter printWriter = new PrintWriter (os);
    t.printStackTrace (printWriter);
    printWriter.flush();
    String stackTrace = os.toString();

    stackTrace = stackTrace.replace('/', '.');
    StringTokenizer tokenizer = new StringTokenizer (stackTrace, "\n");
    String line;


    // first skip all lines before the LoggerImpl calls.
    line = tokenizer.nextToken();
    // If no frame names LoggerImpl, nextToken runs out and throws NoSuchElementException.
    while (line.indexOf("com.siemens.fsp.quickstep.logging_impl.LoggerImpl") < 0)
       line = tokenizer.nextToken();

    // then skip the LoggerImpl calls.
    while (line.indexOf("com.siemens.fsp.quickstep.logging_impl.LoggerImpl") >= 0)
      line = tokenizer.nextToken();

    // now line contains full method name.
    int end = line.indexOf('(');
    // For '\tat a.b.C.run(C.java:5)' the text between the last space and '(' is 'a.b.C.run', split
    // at its last period into class 'a.b.C' and method 'run'.
    int start = line.lastIndexOf(" ", end) + 1;
    String temp = line.substring(start, end);
    int lastPeriod = temp.lastIndexOf('.');
    rec.setSourceClassName(temp.substring(0, lastPeriod));
    rec.setSourceMethodName(temp.substring(lastPeriod + 1));
    }

  }
