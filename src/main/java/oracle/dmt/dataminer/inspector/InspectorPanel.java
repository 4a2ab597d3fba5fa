/*
 * Adds nothing to BaseInspectorPanel; call createUI before loading a model.
 */
package oracle.dmt.dataminer.inspector;

public class InspectorPanel extends BaseInspectorPanel {
   }
