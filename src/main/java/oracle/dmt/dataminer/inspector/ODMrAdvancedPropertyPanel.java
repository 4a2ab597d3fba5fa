/*
 * Lays out a small form that shows an advanced property's id and display name as labels and its
 * value in a text field, and writes edited text back into that property. Callers set the property
 * with setCurrentValue, then call initUI to fill the fields. getCurrentValue copies the field's
 * text into that same property object and returns it, so edits change the caller's instance rather
 * than a copy.
 */
package oracle.dmt.dataminer.inspector;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ODMrAdvancedPropertyPanel extends JPanel{
    private JLabel jLabelId;
    private JLabel jLabelIdValue;
    private JLabel jLabelName;
    private JLabel jLabelPropName;
    private JLabel jLabelValue;
    private JTextField jTextFieldValue;
    /**
     * The caller's own instance, not copied; null until setCurrentValue runs.
     */
    private ODMrAdvancedProperty _property; 
    
    public ODMrAdvancedPropertyPanel() {
        super();
        this.initComponents();
    }
    
    private void initComponents() {

        jLabelId = new JLabel();
        jLabelIdValue = new JLabel();
        jLabelName = new JLabel();
        jLabelValue = new JLabel();
        jTextFieldValue = new JTextField();
        jLabelPropName = new JLabel();

        jLabelId.setText("Property ID:");

        jLabelName.setText("Property Name:");

        jLabelValue.setText("Property Value:");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Two columns after a 34-pixel inset. Labels sit on the left, with the id label at least
        // 116 wide; values sit on the right, 14 pixels further in, where the id value prefers a
        // width of 147. A trailing gap of at least 89 absorbs extra width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(34, 34, 34)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jLabelName, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabelId, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 116, Short.MAX_VALUE))
                    .addComponent(jLabelValue)
                )
                .addGap(14, 14, 14)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabelPropName, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jTextFieldValue)
                    .addComponent(jLabelIdValue, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))
                .addContainerGap(89, Short.MAX_VALUE)
            )
        );
        // Three rows aligned on baselines, with the value row aligned on trailing edges. The rows
        // are separated by gaps of 21 and 16, and a trailing gap that prefers 205 pixels keeps
        // them at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelId)
                    .addComponent(jLabelIdValue, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                )
                .addGap(21, 21, 21)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelName)
                    .addComponent(jLabelPropName)
                )
                .addGap(16, 16, 16)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabelValue)
                    .addComponent(jTextFieldValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                )
                .addContainerGap(205, Short.MAX_VALUE)
            )
        );
    }
    

    public void setCurrentValue(Object currentValue) {
        // Accepts null; any other value that is not an ODMrAdvancedProperty throws
        // ClassCastException.
        _property = (ODMrAdvancedProperty)currentValue ; 
    }  
    
    public  ODMrProperty  getCurrentValue() {
        String newvalue = jTextFieldValue.getText();
        // With no property yet, the text is dropped and null is returned. Otherwise the text is
        // stored as a String, replacing whatever type the value had before.
        if(null!=newvalue && null!= _property) {
            _property.setTextValue(newvalue); 
        }
        return _property; 
    }


    public void initUI() {
        // Without a property, the fields keep their current contents.
        if(_property==null ) return;
        jLabelIdValue.setText(_property.getId());
        jLabelPropName.setText(_property.getDisplayName());
        jTextFieldValue.setText(_property.toString());
    }
}
