package com.siemens.fsp.f20.fu20.common.sp.model;

import com.siemens.fsp.turia.common.utils.Pair;

import java.util.List;

/**
 * A node inside the problem view tree
 */
public class ProblemNode extends ProblemViewNode {
  /**
   * Constructor
   * @param problemId Problem id
   * @param element Element of the node
   */
  public ProblemNode(String problemId, Object element) {
    super(problemId, element);

  }

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.sp.model.ProblemViewNode#createCopy()
   */
  @Override
  ProblemViewNode createCopy() {
    // Besides problem id and element, only the element visibility is carried over here; the
    // read-writable flag keeps its default.
    ProblemViewNode result = new ProblemNode(getProblemId(), getObject());
    result.setElementVisible(isElementVisible());
    return result;
  }

  /**
   * Method to compare two problemNodes; two problemNodes are equal if the base node comparison succeeds and, where both
   * have non-empty value lines of the same size, all value pairs are equal.
   */
  @Override
  public boolean equals(Object object) {
    boolean result = super.equals(object);
    // Value lines are compared only when both are non-empty and the same size; otherwise the base
    // comparison alone decides, so nodes with lines of sizes 2 and 3 can still be equal.
    if (result && object instanceof ProblemNode) {
      if (getValueLine() != null && !getValueLine().isEmpty()) {
        if (((ProblemNode) object).getValueLine() != null && !((ProblemNode) object).getValueLine().isEmpty()) {
          if (((ProblemNode) object).getValueLine().size() == getValueLine().size()){
            List<Pair<String, String>> objectValueLine = ((ProblemNode) object).getValueLine();
            for (int i = 0; i < getValueLine().size(); i++) {
              // Pairs are compared by position, so the same pairs in a different order make the
              // nodes unequal.
              result = objectValueLine.get(i).getLeft().equals(getValueLine().get(i).getLeft())
                      && objectValueLine.get(i).getRight().equals(getValueLine().get(i).getRight());
              if (!result) {
                return result;
              }
            }
          }
        }
      }
    }
    return result;
  }

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode#hashCode()
   */
  @Override
  public int hashCode() {
    // The value line is left out of the hash, since equals ignores it when one line is empty or
    // the sizes differ; equal nodes therefore share the base hash.
    return super.hashCode();
  }
}
