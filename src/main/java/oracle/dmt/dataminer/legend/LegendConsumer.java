package oracle.dmt.dataminer.legend;

import oracle.ide.view.View;

/**
 * A view that shows a legend: it names the kind of legend and keeps the
 * legend's state between visits.
 */
public interface LegendConsumer
{
  public String getLegendType();

  public View getLegendConsumerView();

  public Object getCachedLegendState();

  public void setCachedLegendState(Object state);
}
