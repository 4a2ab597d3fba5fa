/*
 * Table cell editor for database object names: the cell's text field uses a TextFieldLimit
 * document built with MAX_LENGTH, names that are not valid unquoted are shown wrapped in double
 * quotes, and the field's text is returned as the edited value. The _validated flag, cleared each
 * time editing starts, lets the input verifier and stopCellEditing run validate only once per
 * edit.
 */
package oracle.dmt.dataminer.controls;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.text.Document;

import oracle.dmt.dataminer.repository.StringUtils;

public class DBObjectNameEditor extends DefaultCellEditor implements TableCellEditor {

	private static int MAX_LENGTH = 32;

	private transient JTextField _tf;

	private boolean _requireValidation = true;

	private boolean _validated;

	public DBObjectNameEditor() {
		super(new JTextField());
		this._tf = ((JTextField) getComponent());

		TextFieldLimit textLimit = new TextFieldLimit(MAX_LENGTH);

		this._tf.setDocument(textLimit);

		this._tf.setInputVerifier(new InputVerifier() {
			@Override
			public boolean verify(JComponent input) {
				JTextField textField = (JTextField) input;
				// Checked on focus loss: the first passing check ends editing, and later checks
				// return the stored flag.
				if ((!_validated) && (validate(textField.getText()))) {
					_validated = true;
					stopCellEditing();
					return true;
				}
				return _validated;
			}
		});
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		if (value instanceof String) {
			String stringValue = (String) value;
			// Names that are not valid unquoted are shown in double quotes.
			if (!StringUtils.isValidNonQuotedDBObjectName(stringValue)) {
				stringValue = StringUtils.addDoubleQuotes(stringValue);
			}
			this._tf.setText(stringValue);
		} else if (value == null) {
			this._tf.setText("");
		}
		this._validated = false;
		return this._tf;
	}

	private boolean validate(String value) {
		return true;
	}

	@Override
	public Object getCellEditorValue() {
		return this._tf.getText();
	}

	@Override
	public boolean stopCellEditing() {
		if (!this._validated) {
			if (!validate((String) getCellEditorValue())) {
				return false;
			}
			this._validated = true;
		}

		return super.stopCellEditing();
	}

	public void setDocument(Document doc) {
		this._tf.setDocument(doc);
	}

}
