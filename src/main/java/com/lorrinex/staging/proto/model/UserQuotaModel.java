/*
 * Holds five credit amounts as doubles: a total for giving cash, plus a total and an available
 * amount each for scene consumption and for taking cash. Each amount is a bare getter/setter pair.
 */
package com.lorrinex.staging.proto.model;

public class UserQuotaModel
{
  /**
   * An unset amount reads as 0.0, which cannot be told apart from a real zero balance.
   */
  private double giveCashTotalAmount;
  /**
   * Nothing ties an available amount to its total. A setter accepts an available amount above the
   * total, or a negative value.
   */
  private double sceneConsAvailableAmount;
  private double sceneConsTotalAmount;
  private double takeCashAvailableAmount;
  /**
   * The amounts are binary doubles, so 0.1 + 0.2 gives 0.30000000000000004. Round them before
   * display or equality checks.
   */
  private double takeCashTotalAmount;
  
  public double getGiveCashTotalAmount()
  {
    return this.giveCashTotalAmount;
  }
  
  public double getSceneConsAvailableAmount()
  {
    return this.sceneConsAvailableAmount;
  }
  
  public double getSceneConsTotalAmount()
  {
    return this.sceneConsTotalAmount;
  }
  
  public double getTakeCashAvailableAmount()
  {
    return this.takeCashAvailableAmount;
  }
  
  public double getTakeCashTotalAmount()
  {
    return this.takeCashTotalAmount;
  }
  
  public void setGiveCashTotalAmount(double giveCashTotalAmount)
  {
    this.giveCashTotalAmount = giveCashTotalAmount;
  }
  
  public void setSceneConsAvailableAmount(double sceneConsAvailableAmount)
  {
    this.sceneConsAvailableAmount = sceneConsAvailableAmount;
  }
  
  public void setSceneConsTotalAmount(double sceneConsTotalAmount)
  {
    this.sceneConsTotalAmount = sceneConsTotalAmount;
  }
  
  public void setTakeCashAvailableAmount(double takeCashAvailableAmount)
  {
    this.takeCashAvailableAmount = takeCashAvailableAmount;
  }
  
  public void setTakeCashTotalAmount(double takeCashTotalAmount)
  {
    this.takeCashTotalAmount = takeCashTotalAmount;
  }
}
