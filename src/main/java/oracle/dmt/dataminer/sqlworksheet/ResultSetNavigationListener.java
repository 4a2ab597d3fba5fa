package oracle.dmt.dataminer.sqlworksheet;

import java.util.EventListener;

/**
 * An interface that provides notification on the basic methods
 * in a Result Set Navigation event.  This is used by
 * listeners to the ResultSetTableModel.
 * 
 */
public interface ResultSetNavigationListener extends EventListener
{
  /**
   * Called after every fetch attempt, including empty or failed ones.
   */
  void fetchNextPerformed(ResultSetNavigationEvent evt);

  void refreshPerformed(ResultSetNavigationEvent evt);
}
