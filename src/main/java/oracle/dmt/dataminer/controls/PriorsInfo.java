package oracle.dmt.dataminer.controls;

import java.math.BigDecimal;

/**
 * The prior probability of each target value of a model.
 */
public class PriorsInfo extends MatrixInfo
{
  /**
   * @return the prior of the target, or null when it has none
   */
  public BigDecimal getPriorValue(String target)
  {
    return get(target);
  }
}
