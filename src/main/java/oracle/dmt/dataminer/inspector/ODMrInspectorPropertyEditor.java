/*
 * Wraps a JavaBeans PropertyEditor as a Bali inspector editor, forwarding painting, value and text
 * calls to it. getInlineEditor builds a Swing component once and caches it. It makes a combo box
 * when the wrapped editor returns two or more tags, a read-only text field for zero or one tag,
 * and an editable text field when getTags returns null. Edits made in those components flow back
 * through setValue or setAsText into the wrapped editor, and text that is rejected is replaced by
 * the previous text.
 */
package oracle.dmt.dataminer.inspector;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyEditor;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import oracle.bali.inspector.InspectorPropertyEditor;

public class ODMrInspectorPropertyEditor extends InspectorPropertyEditor {
    /**
     * The wrapped editor, which is never null because the constructor rejects null.
     */
    private final PropertyEditor _editor;
    /**
     * Built on the first getInlineEditor call and returned unchanged afterwards, so later changes
     * to the tags do not rebuild it.
     */
    private Component            _component;

    public ODMrInspectorPropertyEditor(
            final PropertyEditor editor) {
        super();

        if (editor == null)
            throw new IllegalArgumentException();

        _editor = editor;
    }

    public boolean isPaintable() {
        return _editor.isPaintable();
    }

    public void paintValue(
            final Graphics g,
            final Rectangle box) {
        _editor.paintValue(g, box);
    }

    public boolean hasInlineEditor() {
        // An inline editor is offered only when the wrapped editor can render its value as text.
        return getAsText() != null;
    }

    public Component getInlineEditor() {
        if (_component == null) {
            final String[] tags = _editor.getTags();

            // The inline editor for a property editor with enumerated values is
            // a
            // combobox.
            if (tags != null) {
                // The component is a combobox if there is more than one choice.
                // Other wise there is no choice and the value is displayed as
                // text
                if (tags.length > 1) {
                    final JComboBox comboBox = new JComboBox(tags);

                    // Preselects the current value; if the text matches no tag, the non-editable
                    // combo box keeps its default selection.
                    comboBox.setSelectedItem(getAsText());
                    comboBox.addItemListener(new ItemListener() {
                        public void itemStateChanged(
                                final ItemEvent event) {
                            final int stateChange = event.getStateChange();

                            // Changing the selection also fires DESELECTED for the old item;
                            // acting only on SELECTED sets the value once per change.
                            if (stateChange != ItemEvent.SELECTED)
                                return;

                            final Object selectedItem = comboBox
                                    .getSelectedItem();

                            setValue(selectedItem);
                        }
                    });

                    comboBox.addFocusListener(new FocusAdapter() {
                        public void focusLost(
                                final FocusEvent event) {
                            // Temporary focus loss, such as opening a popup or switching windows,
                            // does not commit.
                            if (event.isTemporary())
                                return;

                            final Object selectedItem = comboBox
                                    .getSelectedItem();

                            // Commits the current selection again on permanent focus loss.
                            setValue(selectedItem);
                        }
                    });

                    _component = comboBox;
                } else {
                    // With an empty tag array the field starts empty, and with one tag it shows
                    // that tag; either way there is nothing to choose, so it is read-only.
                    final String tag = tags.length > 0 ? tags[0] : null;
                    final JTextField textField = new JTextField(tag);

                    textField.setEditable(false);

                    _component = textField;
                }
            } else {
                final String text = getAsText();
                final JTextField textField = new JTextField(text);

                // Pressing Enter commits the typed text to the wrapped editor.
                textField.addActionListener(new ActionListener() {
                    public void actionPerformed(
                            final ActionEvent event) {
                        final String fieldText = textField.getText();
                        // Read before setAsText so that the pre-edit text is still available to
                        // restore if it fails.
                        final String asText = getAsText();

                        try {
                            setAsText(fieldText);
                        } catch (IllegalArgumentException iae) {
                            // Keep the old text if there is an error
                            textField.setText(asText);
                        }
                    }
                });

                textField.addKeyListener(new KeyAdapter() {
                    @Override
                    public void keyPressed(
                            final KeyEvent event) {
                        final int keyCode = event.getKeyCode();

                        // Escape discards typing by setting the current text on the editor again
                        // and showing it in the field. Example: value "5", the user types "7",
                        // then Escape shows "5" again.
                        if (keyCode == KeyEvent.VK_ESCAPE) {
                            final String asText = getAsText();

                            setAsText(asText);
                            textField.setText(asText);
                        }
                    }
                });

                textField.addFocusListener(new FocusAdapter() {
                    public void focusLost(
                            final FocusEvent event) {
                        if (event.isTemporary())
                            return;

                        final String fieldText = textField.getText();
                        final String asText = getAsText();

                        // Empty in both places counts as unchanged, so no setAsText call is made.
                        if ((fieldText == null || fieldText.length() == 0) &&
                                (asText == null || asText.length() == 0))
                            return;

                        // Unchanged text is not written back, so leaving the field without editing
                        // does not call setAsText.
                        if (fieldText.equals(asText)) {
                            return;
                        }

                        try {
                            setAsText(fieldText);
                        } catch (IllegalArgumentException iae) {
                            // Keep the old text if there is an error
                            textField.setText(asText);
                        }
                    }
                });

                _component = textField;
            }
        }

        return _component;
    }

    /**
     * Example: a combo box tag such as "High" is parsed by the wrapped editor's setAsText.
     * Non-string values, such as an Integer, always go straight to the wrapped setValue.
     */
    public void setValue(
            final Object value) {
        boolean handled = false;

        // Check if value is a string. We can then pass the value directly to
        // setAsText(). This means that there is one less conversion as we do not
        // have to render the value to a string using getAsText().
        if (value instanceof String) {
            try {
                _editor.setAsText((String) value);

                handled = true;
            } catch (IllegalArgumentException iae) {
                // The property editor does not support converting strings into
                // values
                // using setAsText().
            }
        }

        // If the value could not be handled as a string just call setValue()
        if (!handled)
            _editor.setValue(value);
    }

    public Object getValue() {
        return _editor.getValue();
    }

    public String getAsText() {
        return _editor.getAsText();
    }

    /**
     * An IllegalArgumentException from the wrapped editor reaches the caller; the text field
     * listeners catch it to restore the old text.
     */
    public void setAsText(
            final String text)
            throws IllegalArgumentException {
        _editor.setAsText(text);
    }
}
