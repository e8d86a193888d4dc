/*
 * Immutable holder that pairs an Operation with a flag marking it as the default choice and a key
 * for its localized label.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment;

public class OperationInfo {

    /**
     * All three fields are set only in the constructor, and null values are accepted without
     * checks.
     */
    private Operation operation = null;
    private boolean defaultOperation = false;
    private String i18nKey = null;


    public OperationInfo(Operation operation, boolean defaultOperation, String i18nKey) {
        super();
        this.operation = operation;
        this.defaultOperation = defaultOperation;
        this.i18nKey = i18nKey;
    }


    public String getI18nKey() {
        return i18nKey;
    }


    public boolean isDefault() {
        return defaultOperation;
    }

    public Operation getOperation() {
        return operation;
    }
}
