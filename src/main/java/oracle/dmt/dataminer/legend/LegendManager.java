/*
 * Keeps one process-wide list of legend consumer classes, each held at most once. Every access is
 * synchronized on the single instance.
 */
package oracle.dmt.dataminer.legend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.ide.util.MetaClass;

/**
 * Knows the classes of the views that show a legend, as the addins register
 * them.
 */
public class LegendManager
{
  private static LegendManager _instance;

  private final List<MetaClass> _consumerClasses = new ArrayList<MetaClass>();

  private LegendManager()
  {
  }

  public static synchronized LegendManager getLegendManager()
  {
    // Created on first request, under the class lock, so two threads never build two managers.
    if (_instance == null)
      _instance = new LegendManager();
    return _instance;
  }

  public synchronized void addLegendConsumerClass(MetaClass consumerClass)
  {
    if (!_consumerClasses.contains(consumerClass))
      _consumerClasses.add(consumerClass);
  }

  public synchronized void removeLegendConsumerClass(MetaClass consumerClass)
  {
    _consumerClasses.remove(consumerClass);
  }

  public synchronized List<MetaClass> getLegendConsumerClasses()
  {
    // Returns a copy, so callers can iterate while addins add or remove classes.
    return Collections.unmodifiableList(new ArrayList<MetaClass>(_consumerClasses));
  }
}
