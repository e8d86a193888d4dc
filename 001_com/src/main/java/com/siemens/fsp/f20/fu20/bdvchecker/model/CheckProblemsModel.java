/*
 * Holds one BaseNode reference, set by the constructor and replaceable through setNode; null is
 * accepted without any check.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.model;

import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;

public class CheckProblemsModel {
    private BaseNode _node;

    public CheckProblemsModel(BaseNode node) {
        this._node = node;
    }

    public BaseNode getNode() {
        return this._node;
    }

    public void setNode(BaseNode node) {
        this._node = node;
    }

}
