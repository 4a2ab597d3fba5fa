package oracle.dmt.dataminer.tviewer.profit;

/**
 * The profit inputs of a test result: start-up cost, incremental revenue and cost per record,
 * population and budget. The profit input panel reads them and writes them back once valid.
 */
public class ProfitTabState
{
  private double _startup_cost;
  private double _inc_revenue;
  private double _inc_cost;
  private double _population;
  private double _budget;

  public double getStartup_cost()
  {
    return _startup_cost;
  }

  public void setStartup_cost(double startup_cost)
  {
    _startup_cost = startup_cost;
  }

  public double getInc_revenue()
  {
    return _inc_revenue;
  }

  public void setInc_revenue(double inc_revenue)
  {
    _inc_revenue = inc_revenue;
  }

  public double getInc_cost()
  {
    return _inc_cost;
  }

  public void setInc_cost(double inc_cost)
  {
    _inc_cost = inc_cost;
  }

  public double getPopulation()
  {
    return _population;
  }

  public void setPopulation(double population)
  {
    _population = population;
  }

  public double getBudget()
  {
    return _budget;
  }

  public void setBudget(double budget)
  {
    _budget = budget;
  }
}
