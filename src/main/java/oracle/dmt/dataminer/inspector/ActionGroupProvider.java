package oracle.dmt.dataminer.inspector;

import java.util.List;

import oracle.bali.inspector.ActionGroup;

/**
 * An interface for <code>InspectorProvider</code>s to supply action groups
 * to the <code>PropertyInspector</code>.
 */
public interface ActionGroupProvider
{
  /**
   * @return action groups belonging to the inspector
   */
  public List<ActionGroup> getActionGroups();

}
