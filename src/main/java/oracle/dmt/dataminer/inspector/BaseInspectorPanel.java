/*
 * Builds a panel with a hint label above a categorized, alphabetized property inspector, and hands
 * that inspector a property model. createUI must run before loadPropertyModel, because the
 * inspector only exists after createUI.
 */
package oracle.dmt.dataminer.inspector;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import oracle.bali.inspector.PropertyInspector;
import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.controls.HintLabel;

public class BaseInspectorPanel extends JPanel {
    protected PropertyInspector _inspector;
    protected HintLabel _hintLabel;
    protected String _name;

    public void createUI() {
        this.setLayout(new BorderLayout());
        _hintLabel = new HintLabel();
        _hintLabel.setName("HintText");
        this.add(_hintLabel, BorderLayout.NORTH);
        _inspector = new PropertyInspector();
        _inspector.setActionToolBar(null);
        _inspector.setAlphabetizeGroupProperties(true);
        _inspector.setCategorized(true);
        this.add(_inspector,BorderLayout.CENTER);
        this.validate();
    }


    @Override
    public void setName(String name) {
        super.setName(name);
        // Keeps _name in step with the component name so subclasses can read it directly.
        _name = name;
    }
    
    public void loadPropertyModel(PropertyModel propertyModel) {
        _inspector.setUnderlyingPropertyModel(propertyModel);
    }
}
