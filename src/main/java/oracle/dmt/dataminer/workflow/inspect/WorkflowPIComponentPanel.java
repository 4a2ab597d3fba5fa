/*
 * Shows and edits the comment of a workflow process in the property inspector. The constructor
 * builds the Swing layout, then applies localized labels and a length-limited document, then loads
 * the comment from the model. initUI finds the WorkflowProcess through the selection of a
 * WorkflowDocumentPropertyProxyModel and fills the text area. It also attaches one focus listener,
 * which writes the trimmed text to the model inside a CommandProcessor transaction when focus
 * leaves and the text has changed. _model is shared between initUI and that listener, so reloadUI
 * can retarget the listener without registering another one.
 */
package oracle.dmt.dataminer.workflow.inspect;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.controls.TextFieldLimit;
import oracle.dmt.dataminer.workflow.xmlschema.WorkflowProcess;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.inspector.PropertyLabel;
import oracle.ide.model.Element;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.ExceptionDialog;

public class WorkflowPIComponentPanel extends PIComponentPanel {
    private PropertyModel _model;
    /**
     * Keeps the focus listener to a single registration, because initUI runs again on every
     * reloadUI.
     */
    private boolean _listenersAdded = false;
    /**
     * Passed to the TextFieldLimit document that initRes installs on the comment area.
     */
    private int MAXIMUM_COMMENT_LENGTH = 4000;
    private PropertyLabel _jCommentLabel;
    private JTextArea _jCommentValue;
    private JScrollPane jScrollPane1;

    /**
     * Creates new form WorkflowPIComponentPanel
     */
    public WorkflowPIComponentPanel(PropertyModel o) {
        super(o);
        initComponents();
        initRes();
        // The order matters: the widgets must exist before initRes, and initRes replaces the text
        // area's document, so the comment has to be loaded afterwards by initUI.
        initUI(o);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        _jCommentLabel = new PropertyLabel();
        jScrollPane1 = new JScrollPane();
        _jCommentValue = new JTextArea();

        // Placeholder text; initRes overwrites it with the localized label.
        _jCommentLabel.setText("Comment:");

        _jCommentValue.setColumns(20);
        _jCommentValue.setRows(5);
        jScrollPane1.setViewportView(_jCommentValue);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(_jCommentLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 472, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(_jCommentLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 652, Short.MAX_VALUE)
                .addContainerGap())
        );
    } // </editor-fold>

    public void initRes() {
        // Replaces the placeholder with the localized label text plus a colon, passing the text
        // area as the component the label belongs to.
        ResourceUtils.resLabel(_jCommentLabel, _jCommentValue,
                                            PropertyLrb.get("PI_WORKFLOW_COMMENT") + ":");
        _jCommentLabel.getAccessibleContext().setAccessibleDescription(PropertyLrb.get("PI_WORKFLOW_COMMENT.ada"));
        _jCommentValue.setText("");
        _jCommentValue.setLineWrap(true);
        _jCommentValue.setWrapStyleWord(true);
        // The new document replaces the one the text was just cleared in and is built with
        // MAXIMUM_COMMENT_LENGTH (4000).
        _jCommentValue.setDocument(new TextFieldLimit(MAXIMUM_COMMENT_LENGTH));
    }

    /**
     * Only delegates to initUI, so the existing listener starts reading the newly stored _model.
     */
    public void reloadUI(PropertyModel o) {
        initUI(o);
    }

    public void initUI(PropertyModel o) {
        // Stored before the null check, so the focus listener targets the latest model even when
        // no process is found.
        _model = o;
        WorkflowProcess p = getWorkflowProcess(o);
        if (p == null) {
            _jCommentValue.setText("");
            // This early return skips both the enable state update and the listener registration
            // below.
            return;
        }
        String comment = p.getComment();
        if (comment == null) {
            _jCommentValue.setText("");
        } else {
            _jCommentValue.setText(comment);
            // Putting the caret at the end and then moving it to 0 selects the whole comment with
            // the caret at the start, so the view opens at the top; for "abc" the mark is 3 and
            // the dot is 0.
            _jCommentValue.setCaretPosition(_jCommentValue.getDocument().getLength());
            _jCommentValue.moveCaretPosition(0);//Chenges caretposition
        }
        // isWritable is inherited; when it is false the comment cannot be edited.
        _jCommentValue.setEnabled(isWritable());
        if (!_listenersAdded) {
            _jCommentValue.addFocusListener(new FocusListener() {
                // A snapshot taken when focus is gained, compared against the text when focus is
                // lost.
                String origComment = "";

                @Override
                public void focusGained(FocusEvent fe) {
                    origComment = _jCommentValue.getText();
                }

                @Override
                public void focusLost(FocusEvent fe) {
                    String newComment = _jCommentValue.getText();
                    // The comparison uses the untrimmed text, so a change in whitespace alone
                    // still triggers a write, even though the stored value is trimmed.
                    if (origComment.compareTo(newComment) != 0) {
                        CommandProcessor cp = CommandProcessor.getInstance();
                        // endTrans sits in finally so the transaction is closed even when
                        // setValueAt throws and the error dialog is shown.
                        cp.beginTrans("Edit Workflow Comment");
                        try {
                            // Row 0 is the comment row in WorkflowPropertyModel; column 0 is
                            // looked up through that model's column mapping.
                            _model.setValueAt(_jCommentValue.getText().trim(), 0, 0);
                        } catch (Exception e) {
                            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, "Workflow Document Edit Error",
                                    "Unable to update comment.", null);
                        } finally {
                            cp.endTrans();
                        }
                    }
                }
            });
            _listenersAdded = true;
        }
    }

    /**
     * Returns null for a null model or any other model type. Otherwise it reads only the first
     * selected element, whose data must be a WorkflowDocumentInspectorElement or the cast throws;
     * an empty selection array throws on index 0.
     */
    protected WorkflowProcess getWorkflowProcess(PropertyModel o) {
        if (o == null) {
            return null;
        }

        if (!(o instanceof WorkflowDocumentPropertyProxyModel)) {
            return null;
        }
        WorkflowDocumentPropertyProxyModel wfdppm = (WorkflowDocumentPropertyProxyModel)o;
        Element[] dataC = wfdppm.getSelectionContext().getSelection();
        Object data = dataC[0].getData();
        WorkflowDocumentInspectorElement wfide = (WorkflowDocumentInspectorElement)data;
        WorkflowProcess wfp = wfide.getWorkflowProcess();

        return wfp;
    }


}
