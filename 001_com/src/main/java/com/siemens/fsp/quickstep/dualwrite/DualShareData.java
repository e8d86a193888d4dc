/*
 * Boolean result slot that DualFile reads after a child thread runs.
 */
package com.siemens.fsp.quickstep.dualwrite;

public abstract class DualShareData {
    public abstract void setResult(boolean result);
    public abstract boolean getResult();
}
