/*
 * Shows the messages attached to a workflow node's data in a resizable dialog, as a one-column,
 * read-only, sortable table. buildDialog wraps the node's message list in a ValidationErrorsPanel,
 * whose ValidationsTableModel hands each MessageType object to MessageCellRenderer. The renderer
 * builds localized text from the message's resource id and parameters and chooses a warning icon
 * by message type. invoke runs the dialog, checks the panel's doWork before allowing a close, and
 * calls cancel when the run does not return true.
 */
package oracle.dmt.dataminer.workflow.dialog;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.dmt.dataminer.controls.JLabelTableCellRenderer;
import oracle.dmt.dataminer.workflow.dialog.build.BuildEditorLrb;
import oracle.dmt.dataminer.workflow.model.Node;
import oracle.dmt.dataminer.workflow.model.NodeMessagesLrb;
import oracle.dmt.dataminer.workflow.xmlschema.MessageEnumType;
import oracle.dmt.dataminer.workflow.xmlschema.MessageType;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.dialogs.WizardLauncher;
import oracle.javatools.dialogs.ExceptionDialog;

public class ShowMessagesDialog {

    protected JEWTDialog _dlg;
    /**
     * Passed to JEWTDialog as the dialog's name.
     */
    protected String wizName = "showValidations";
    Node selectedNode;
    /**
     * Static, so the column title is looked up once, when the class is initialized.
     */
    private static String[] columns =
        { WorkflowDialogLrb.get("MESSAGE_COLUMN_TITLE") };

    public ShowMessagesDialog(Node selectedNode) {
        this.selectedNode = selectedNode;

    }

    protected JEWTDialog buildDialog() {

        // Dereferences the node's data and its messages element, so a node without either throws
        // here and invoke reports the error.
        ValidationErrorsPanel mainPanel =
            new ValidationErrorsPanel(selectedNode.getData().getMessages().getMessage());

        IdeMainWindow win = Ide.getMainWindow();
        JEWTDialog dlg = new JEWTDialog(win, wizName, 20);
        dlg.setContent(mainPanel);
        dlg.setTitle(WorkflowDialogLrb.get("DIALOG_TITLE"));
        return dlg;
    }

    /**
     * Returns the result of WizardLauncher.runDialog, or false when building or running the dialog
     * throws, in which case an error dialog is shown.
     */
    public boolean invoke() {
        boolean result = false;
        try {

            /*
                 * build dialog
                 */
            final JEWTDialog dlg = buildDialog();
            dlg.setResizable(true);

            /*
                 * hold a local reference to the content panel of the
                 * dialog
                 */
            final ValidationErrorsPanel panel =
                (ValidationErrorsPanel)dlg.getContent();

            /*
                 * trap an OK event so we can finish processing the
                 * user's input; the close is vetoed if processing fails
                 */
            dlg.addVetoableChangeListener(new VetoableChangeListener() {
                    public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
                        final String propName = e.getPropertyName();
                        final Object newValue = e.getNewValue();
                        // Only a change of "closed" to TRUE is checked; other property changes
                        // pass through.
                        if (propName.equals("closed") &&
                            Boolean.TRUE.equals(newValue)) {
                            if (!panel.doWork()) {
                                throw new PropertyVetoException("panel", e);
                            }
                        }
                    }
                });
            _dlg = dlg;

            /*
                 * run the dialog and capture success/failure
                 */
            if (null != dlg) {
                result = WizardLauncher.runDialog(dlg);
            }
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                                                BuildEditorLrb.get("DATA_USAGE_DIALOG_FAIL_TITLE"),
                                                BuildEditorLrb.get("DATA_USAGE_DIALOG_FAIL_MSG"),
                                                null);
        } finally {
            // result stays false after a caught exception, so cancel also runs on that path.
            if (!result) {
                /*
                 * fire cancel event
                 */
                cancel();
            }
        }
        return result;
    }

    /**
     * Called when the dialog does not end successfully
     */
    protected void cancel() {
    }

    /**
     * Table model over the message list with a single column. Its cells are the MessageType
     * objects themselves, so the renderer receives the whole message.
     */
    class ValidationsTableModel extends GenericBaseTableModel {
        private transient List<MessageType> _data;
        public static final int MESSAGE = 0;
        private static final int COLUMN_COUNT = 1;


        public ValidationsTableModel(List<MessageType> messages,
                                     String[] columnNames) {
            super();
           
            _data = messages;
            setColumnIdentifiers(columnNames);
            // The row count is taken from the list size once, when the model is built.
            setRowCount(_data.size());
            setColumnCount(COLUMN_COUNT);
        }

        public Class<?> getColumnClass(int columnIndex) {
            if (columnIndex == MESSAGE) {
                return MessageType.class;
            } else {
                return String.class;
            }
        }

        public Object getValueAt(int row, int column) {
            // A row index outside the list throws IndexOutOfBoundsException.
            MessageType choice = _data.get(row);
            Object val = null;
            switch (column) {
            case MESSAGE:
                val = choice;
                break;
            default:
                // Any column other than MESSAGE returns null, or throws AssertionError when
                // assertions are enabled.
                assert false : "Out of bounds column";
            }

            return val;
        }

        public boolean isCellEditable(int row, int column) {
            return false;
        }

        public List<MessageType> getDataList() {
            return _data;
        }
    }

    /**
     * Renderer for the message column; every value it receives must be a MessageType.
     */
    class MessageCellRenderer extends JLabelTableCellRenderer {

        @Override
        protected Icon getCellIcon(JTable table, Object value, boolean isSelected,
                              boolean hasFocus, int row, int column) {
            return getMessageIcon((MessageType) value);

        }

        @Override
        protected String getLabelText(JTable table, Object value, boolean isSelected,
                              boolean hasFocus, int row, int column) {
            return getMessageText((MessageType) value);

        }

        private String getMessageText(MessageType msg) {
            MessageType.Resource resource = msg.getResource();
            // The text is looked up by resource id. When parameters exist, their values fill the
            // pattern's placeholders in list order: a pattern "Column {0} missing" with the single
            // value "AGE" becomes "Column AGE missing".
            String msgText = NodeMessagesLrb.get(resource.getId());

            if (resource.getParameters() != null) {
                List valuePlaceholders = resource.getParameters().getValue();                
                String[] params = new String[valuePlaceholders.size()];
                for (int i = 0; i < valuePlaceholders.size(); i++) {
                    MessageType.Resource.Parameters.Value v = (MessageType.Resource.Parameters.Value)valuePlaceholders.get(i);
                    params[i] = v.getValue();
                }
                // MessageFormat treats single quotes in the pattern as quoting characters, so a
                // literal apostrophe in the resource text has to be written twice.
                msgText = MessageFormat.format(msgText, params);
            }
            return msgText;
        }

        /**
         * Returns the warning image only for INCOMPLETE and WARNING messages. Any other type, or
         * an image that cannot be found on the classpath, yields null.
         */
        private Icon getMessageIcon(MessageType message) {
            URL url = null;
            // Resources are resolved by this class's loader, so the path is relative to the
            // classpath root and has no leading slash.
            ClassLoader cl = this.getClass().getClassLoader();
            final String pathPrefix =
                "oracle/dmt/dataminer/workflow/res/images/";
            ImageIcon icon = null;

            if (message.getType().equals(MessageEnumType.INCOMPLETE) ||
                message.getType().equals(MessageEnumType.WARNING)) {
                url = cl.getResource(pathPrefix + "warning_status.png");
            }
            if (url != null) {
                icon = new ImageIcon(url);
            }
            return icon;
        }
    }


    /**
     * Panel holding the message table in a scroll pane. The constructor runs three steps, and the
     * last one installs the real model and renderer.
     */
    class ValidationErrorsPanel extends JPanel {

        private transient List<MessageType> messages;
        private GenericTable messageTable;
        private JScrollPane scrollPane;

        public ValidationErrorsPanel(List<MessageType> messages) {
            super();
            this.messages = messages;
            initComponents();
            initRes();
            initUI();

        }

        private void initComponents() {
            scrollPane = new JScrollPane();
            messageTable = new GenericTable();

            // This model is in place only until initUI replaces it with a ValidationsTableModel
            // over the messages.
            messageTable.setModel(new DefaultTableModel(new Object[][] {
                    { null },
                    { null },
                    { null },
                    { null }
                },
                new String[] {
                    "Validation Error"
                }) {
                boolean[] canEdit = new boolean[] {
                    false
                };

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    // Indexing canEdit by column works only because this model has exactly one
                    // column.
                    return canEdit[columnIndex];
                }
            });
            messageTable.getTableHeader().setReorderingAllowed(false);

            scrollPane.setViewportView(messageTable);

            GroupLayout layout = new GroupLayout(this);
            this.setLayout(layout);
            // The scroll pane prefers 418 by 131 pixels and may stretch up to Short.MAX_VALUE in
            // both directions, so it fills the resized dialog.
            layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE,
                                  418, Short.MAX_VALUE));
            layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE,
                                  131, Short.MAX_VALUE));
        }

        public void initRes() {
            initHelp(); // Set helpId for entire dialog

        }

        private void initHelp() {
            // The help ID is set on the whole panel, so a help request anywhere in the dialog
            // content resolves to this one topic.
            HelpUtils.setHelpID(this, "showValidationErrors");
            
        }

        public void initUI() {
            ValidationsTableModel model =
                new ValidationsTableModel(messages, columns);
            messageTable.setModel(model);
            messageTable.setSorted(true);
            messageTable.setColumnSelectorAvailable(false);
            messageTable.setUpdateSelectionOnSort(true);
            scrollPane.setColumnHeader(null);
            messageTable.getColumnModel().getColumn(0).setCellRenderer(new MessageCellRenderer());
        }

        /**
         * Checked by the dialog's close listener; a false result would veto the close and keep the
         * dialog open.
         */
        public boolean doWork() {
            return true;
        }
    }
}
