package oracle.dmt.dataminer.workflow.dialog.text;

/**
 * Which build text nodes the node chooser lists: those of the current workflow, or those of all
 * workflows in the repository.
 */
public enum WorkflowFilterType {
    CURRENT_WORKFLOW,
    ALL_WORKFLOWS
}
