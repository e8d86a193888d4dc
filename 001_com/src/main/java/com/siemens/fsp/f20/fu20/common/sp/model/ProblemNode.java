package com.siemens.fsp.f20.fu20.common.sp.model;

import com.siemens.fsp.f20.fu20.common.utils.Pair;

import java.util.List;
import java.util.Objects;

/**
 * Common class for Problem model items (leaf).
 */
public class ProblemNode extends ProblemViewNode {

  /**
   * Constructor.
   * 
   * @param problemId
   *          the problem id, must not be null
   * @param element
   *          the element, must not be null
   */
  public ProblemNode(final String problemId, final Object element) {
    super(problemId, element);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  ProblemViewNode createCopy() {
    // The copy keeps id, element and visibility; table line, data store and parent are set by
    // copyWithoutChildren.
    final ProblemViewNode copy = new ProblemNode(getProblemId(), getObject());
    copy.setElementVisible(isElementVisible());
    return copy;
  }

  /**
   * {@inheritDoc}
   * 
   * This implementation simply checks the value equality and returns false if they are not the same.
   */
  @Override
  public boolean equals(final Object object) {
    // Value lines are compared pair by pair when both are non-null, non-empty and of equal size;
    // otherwise they are compared as whole lists.
    boolean returnValue = super.equals(object);
    if (returnValue && object instanceof ProblemNode) {
      if (getValueLine() != null && !getValueLine().isEmpty() && ((ProblemNode) object).getValueLine() != null
          && !((ProblemNode) object).getValueLine().isEmpty()
          && ((ProblemNode) object).getValueLine().size() == getValueLine().size()) {
        final List<Pair<String, String>> valueLine = ((ProblemNode) object).getValueLine();
        for (int i = 0; i < getValueLine().size(); i++) {
          // Pairs are compared position by position, so the same pairs in another order are not
          // equal; a null left or right value in this node's line throws.
          returnValue = valueLine.get(i).getLeft().equals(getValueLine().get(i).getLeft())
              && valueLine.get(i).getRight().equals(getValueLine().get(i).getRight());
          if (!returnValue) {
            // values are different
            break;
          }
        }
      } else {
        returnValue = Objects.equals(getValueLine(), ((ProblemNode) object).getValueLine());
      }
    }
    return returnValue;
  }

  /**
   * {@inheritDoc}
   * 
   * Returns super.hashCode() + value line hash code.
   */
  @Override
  public int hashCode() {
    // The value line's hash is added; nodes whose lines differ in size or emptiness are not equal.
    int result = super.hashCode();
    result += getValueLine() != null ? getValueLine().hashCode() : 0;
    return result;
  }

}
