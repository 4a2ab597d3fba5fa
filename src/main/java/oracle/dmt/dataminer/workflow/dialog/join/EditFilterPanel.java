/*
 * Provides a dialog panel for editing the SQL filter text of a join node, seeded with the filter
 * string given to the constructor. A text area holds the expression. Its property and document
 * listeners recompute a dirty flag by comparing the current text against the baseline held in
 * _filter. The Validate button runs the JoinNode's validateFilter inside a ProgressRunnable, then
 * reports one of three outcomes: validation unavailable, a SQL error message, or success.
 * getFilter commits the current text as the new baseline, while getFilterText only reads it.
 */
package oracle.dmt.dataminer.workflow.dialog.join;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.model.JoinNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.javatools.dialogs.MessageDialog;

public class EditFilterPanel extends AbstractDialogPanel {

    private JScrollPane jScrollPane;
    private JTextArea jFilterTextArea;
    private JButton jValidateButton;
    /**
     * Baseline for the dirty check. It is set from the constructor argument and replaced each time
     * getFilter is called.
     */
    private String _filter;
    /**
     * Result of the last comparison made by jFilterTextAreaPropertyChange. getFilter does not
     * reset it, so isDirty keeps its last value until the text changes again.
     */
    private boolean _dirty = false;
    public EditFilterPanel(Context context, FilterPanel panel, String filter) {
        // The panel's data comes from the owning FilterPanel. Validation later casts it to
        // JoinNode, so it must be a JoinNode for validation to succeed.
        super(context, panel.getData());
        _filter = filter;
        // The components must exist before initRes and initUI run, since both use jValidateButton
        // and jFilterTextArea.
        initComponents();
        initRes();
        initUI();
    }

    @Override
    public void initRes() {

        Map<String,JComponent> map = new HashMap<String,JComponent>();
        // The key is the localized button label from the bundle, and the value is the component it
        // belongs to.
        map.put(DialogsLrb.get(DialogsLrb.JOIN_FILTER_VALIDATE_BTN), jValidateButton);

        UIResourceHelper.setComponentText(map);

    }

    @Override
    public void initUI() {
        // Setting the baseline text fires the document listener. Because the text now equals
        // _filter, the recomputation leaves _dirty false and the panel starts out clean.
        jFilterTextArea.setText(_filter);
    }

    private void initComponents() {
        jScrollPane = new JScrollPane();
        jFilterTextArea = new JTextArea();
        jValidateButton = new JButton();

        jScrollPane.setName("jScrollPane");

        jFilterTextArea.setColumns(20);
        jFilterTextArea.setRows(5);
        jFilterTextArea.setName("jFilterTextArea");
        // _dirty is recomputed when the text area fires a property change or its text changes, so
        // isDirty reports the outcome of the last such event.
        jFilterTextArea.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jFilterTextAreaPropertyChange(evt);
            }
        });
        jFilterTextArea.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                jFilterTextAreaPropertyChange(null);
            }

            public void removeUpdate(DocumentEvent e) {
                jFilterTextAreaPropertyChange(null);
            }

            // Attribute-only changes do not alter the text, so there is nothing to recompute.
            public void changedUpdate(DocumentEvent e) {
            }
        });
        jScrollPane.setViewportView(jFilterTextArea);

        jValidateButton.setText("Validate");
        jValidateButton.setName("jValidateButton");
        jValidateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jValidateButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The text area grows in both directions with the panel, and the Validate button stays
        // aligned to the trailing edge below it.
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 507, Short.MAX_VALUE)
                    .addComponent(jValidateButton, Alignment.TRAILING))
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 303, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jValidateButton))
        );
    }

    private void jValidateButtonActionPerformed(ActionEvent evt) {
        // Runs the validation as a progress task. Its three fields are read back after start to
        // choose which message to show.
        class Validater extends ProgressRunnable {

            private boolean _canceled;
            private boolean _success = true;
            private String _validateMessage;

            protected Object doWork() throws Exception {
                JoinNode node = (JoinNode)EditFilterPanel.this.getData();
                try {
                    // A SQLException leaves _success true and keeps the database message, so the
                    // panel shows it as an error. Any other exception sets _success false and is
                    // rethrown, which leads to the "unavailable" notice.
                    _success = node.validateFilter(jFilterTextArea.getText());
                } catch (SQLException sqlex) {
                    _validateMessage = sqlex.getLocalizedMessage();
                } catch (Exception ex) {
                    _success = false;
                    throw ex;
                }
                // The returned value is not used, since finish does nothing with it.
                return Boolean.TRUE;
            }

            protected void finish(Object result) {
            }

            protected void doCancel() {
                super.doCancel();
                _canceled = true;
            }

            public boolean isCanceled() {
                return _canceled;
            }

            public boolean isSuccess() {
                return _success;
            }

            public String getValidateMessage() {
                return _validateMessage;
            }

        }

        Validater validater = new Validater();
        validater.setTitle(DialogsLrb.get(DialogsLrb.JOIN_FILTER_DIALOG_TITLE));
        validater.setMessage(DialogsLrb.get(DialogsLrb.JOIN_FILTER_VALIDATE_FILTER));
        validater.setCancelable(false); // do not use cancel
        try {
            validater.start(true);
        } catch (Exception e) { }
        // Outcomes: any non-SQL failure leads to the "unavailable" notice. A SQLException with
        // _success still true shows its message as an error. Otherwise, if validateFilter
        // completed without a SQL error, the panel shows the "Filter SQL is valid" notice.
        if (!validater.isSuccess()) {
            MessageDialog.information(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.JOIN_FILTER_VALIDATE_UNAVAILABLE), DialogsLrb.get(DialogsLrb.JOIN_FILTER_DIALOG_TITLE), null);
        } else {
            if (validater.getValidateMessage() != null) {
                MessageDialog.error(Ide.getMainWindow(), validater.getValidateMessage(), DialogsLrb.get(DialogsLrb.ERROR_TITLE), null);
            } else {
                MessageDialog.information(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.JOIN_FILTER_VALIDATED), DialogsLrb.get(DialogsLrb.JOIN_FILTER_DIALOG_TITLE), null);
            }
        }
    }

    private void jFilterTextAreaPropertyChange(PropertyChangeEvent evt) {
        String value = jFilterTextArea.getText();
        // Recomputed from scratch each time. With _filter null and text "", nothing marks it, so
        // the panel stays clean.
        _dirty = false;
        if (_filter == null && value != null && value.length() > 0) { // initialize
            _dirty = true;
        } else if (_filter != null && value == null) { // remove
            _dirty = true;
        } else {
            // compareTo is an exact, case-sensitive comparison. With _filter "a=1", text "a=2" or
            // "A=1" marks the panel dirty, while retyping "a=1" clears it again.
            if (_filter != null && _filter.compareTo(value) != 0) { // modify
                _dirty = true;
            }
        }
    }

    /**
     * No work is needed on completion. It returns true, so the panel never blocks the dialog from
     * finishing.
     */
    public boolean doWork() {
        return true;
    }

    public boolean isDirty() {
        return _dirty;
    }

    /** The text as it stands, leaving the dirty check's baseline as it is. */
    public String getFilterText() {
        return jFilterTextArea.getText();
    }

    /** Puts an expression built elsewhere (the expression builder) in place of the text. */
    public void setFilterText(String filter) {
        jFilterTextArea.setText(filter);
    }

    public String getFilter() {
        // Adopts the current text as the new baseline, so later edits are compared against it.
        // _dirty itself is left unchanged.
        _filter = jFilterTextArea.getText();
        return _filter;
    }


}
