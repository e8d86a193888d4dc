package com.siemens.fsp.epos.is;

/**
 * This interface defines all operations
 * that are supported by an operation compound
 * used to describe filter or query descriptions.
 * <p>
 * <b>This interface is not intended to be implemented.</b>
 *
 * @see IncidentFilter
 */
public interface OperationCompound
{
   /**
    * Adds an operation predicate consisting of a leftOperand,
    * an operator and a rightOperand.
    *
    * @param leftOperand  the attribute of interest
    * @param operator     the operator to rule the operation predicate
    * @param rightOperand the value
    */
   public void addFilterOperation(FilterOperand leftOperand, FilterOperator operator,
         Object rightOperand);
}
