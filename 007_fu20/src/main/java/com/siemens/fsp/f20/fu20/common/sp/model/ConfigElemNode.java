package com.siemens.fsp.f20.fu20.common.sp.model;

/**
 * Node of a configurational element inside the problem view tree
 */
public class ConfigElemNode extends ProblemViewNode {

  /**
   * Constructor
   * @param problemId Problem id which this configurational element belongs to
   * @param element Configurational element
   */
  public ConfigElemNode(String problemId, Object element) {
    super(problemId, element);
  }
  
  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.sp.model.ProblemViewNode#createCopy()
   */
  @Override
  ProblemViewNode createCopy() {
    // Only the problem id, element and read-writable flag are carried over; the value line and
    // data store are copied by copyWithoutChildren.
    ProblemViewNode result = new ConfigElemNode(getProblemId(), getObject());
    result.setReadWritable(isReadWritable());
    return result;
  }
}
