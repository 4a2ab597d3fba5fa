/*
 * Builds a preferences page for the clustering tree viewer: a checkbox for the detailed node
 * header, two layout radio buttons and a note that starts hidden. The constructor creates and lays
 * out the controls, replaces their placeholder text with bundle strings, then groups the radios
 * and prepares the note. onEntry copies the stored settings into the controls and starts listening
 * for clicks, which reveal the note. onExit writes the selections back through the same settings
 * lookup and stops listening, so entry and exit are meant to be paired.
 */
package oracle.dmt.dataminer.mviewer.clustering.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;

import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.mviewer.dtree.DecisionTreeEditorLrb;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;

public class ClusteringTreePreferencesPanel extends DefaultTraversablePanel implements ActionListener, DataminerGUIPanel {  
  private JLabel nodeOptionsLabel;
  private JCheckBox showDetailChk;
  private JLabel layoutOptionsLabel;
  private JRadioButton verticalRb;
  private JRadioButton horizontalRb;
  private JLabel infoLabel;
  
  /**
   * The three steps must run in this order: initRes and initUI use the controls that
   * initComponents creates and would throw NullPointerException if run first.
   */
  public ClusteringTreePreferencesPanel() {
    super();

    initComponents();
    initRes();
    initUI();
  }
  
  /**
   * Creates the controls with fixed English placeholder text, which initRes and initUI later
   * replace, and arranges them with GroupLayout.
   */
  private void initComponents() {
    nodeOptionsLabel = new javax.swing.JLabel();
    showDetailChk = new javax.swing.JCheckBox();
    layoutOptionsLabel = new javax.swing.JLabel();
    verticalRb = new javax.swing.JRadioButton();
    horizontalRb = new javax.swing.JRadioButton();
    infoLabel = new javax.swing.JLabel();

    nodeOptionsLabel.setText("Default Node Display Options");

    // Checked by default only until onEntry applies the stored setting.
    showDetailChk.setSelected(true);
    showDetailChk.setText("Show Detailed Header");

    layoutOptionsLabel.setText("Default Layout");

    verticalRb.setText("Vertical");

    horizontalRb.setText("Horizontal");

    infoLabel.setText("Info text");

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    // The checkbox and both radio buttons are indented 10 pixels from their section labels. The
    // note is held at width 326, and a trailing gap of at least 133 stretches to absorb extra
    // width.
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
          .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
              .addContainerGap()
              .addComponent(infoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 326, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
              .addContainerGap()
              .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                  .addGap(10, 10, 10)
                  .addComponent(showDetailChk))
                .addComponent(nodeOptionsLabel)))
            .addGroup(layout.createSequentialGroup()
              .addContainerGap()
              .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                  .addGap(10, 10, 10)
                  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(horizontalRb)
                    .addComponent(verticalRb)))
                .addComponent(layoutOptionsLabel))))
          .addContainerGap(133, Short.MAX_VALUE))
    );
    // The controls stack top to bottom. The stretchable gap of at least 156 before the note keeps
    // it at the bottom edge as the page grows.
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
          .addContainerGap()
          .addComponent(nodeOptionsLabel)
          .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
          .addComponent(showDetailChk)
          .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
          .addComponent(layoutOptionsLabel)
          .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
          .addComponent(verticalRb)
          .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
          .addComponent(horizontalRb)
          .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 156, Short.MAX_VALUE)
          .addComponent(infoLabel)
          .addContainerGap())
    );
  }  

  /**
   * Set text on UI from resource bundle.
   */
  public void initRes() {
    // Keyed by the localized text rather than by component, so two components with equal strings
    // would collide and only the last one put would remain. The five strings used here differ.
    HashMap components = new HashMap();
    components.put(ClusteringTreeEditorLrb.get(ClusteringTreeEditorLrb.NODE_OPTIONS_LABEL), 
                   nodeOptionsLabel);
    components.put(ClusteringTreeEditorLrb.get(ClusteringTreeEditorLrb.SHOW_DETAIL_HEADER), 
                   showDetailChk);
    components.put(ClusteringTreeEditorLrb.get(ClusteringTreeEditorLrb.LAYOUT_OPTIONS_LABEL), 
                   layoutOptionsLabel);
    components.put(ClusteringTreeEditorLrb.get(ClusteringTreeEditorLrb.HORIZONTAL), 
                   horizontalRb);
    components.put(ClusteringTreeEditorLrb.get(ClusteringTreeEditorLrb.VERTICAL), 
                   verticalRb);
    UIResourceHelper.setComponentText(components);
    
    // Links the page to its help topic.
    setHelpID("preferences_model_viewer_cluster");
  }

  public void initUI() {
    // Grouping makes the two layout radios mutually exclusive.
    ButtonGroup bgGroupTheLayout = new ButtonGroup();
    bgGroupTheLayout.add(horizontalRb);
    bgGroupTheLayout.add(verticalRb);
    
    // informational label at bottom should be initially hidden
    infoLabel.setVisible(false);
    // Changes will be visible only in newly opened viewers
    infoLabel.setText(DecisionTreeEditorLrb.get("INFO_LABEL"));
    // Both the text and the icon path come from DecisionTreeEditorLrb, not from this package's
    // bundle.
    infoLabel.setIcon(UIResourceHelper.getImageIcon(getClass(), DecisionTreeEditorLrb.get("DEFAULT_PREFS_INFO_ICON")));
  }
  
  /**
   * Handle preferences changed, display info label.
   */
  public void actionPerformed(ActionEvent e) {
    // Runs for any click on a registered control, even one that restores the original value.
    // Nothing in this class hides the note again.
    infoLabel.setVisible(true);
  }
  
  /**
   * Enter panel and load any existing saved values.
   * @param ctx
   */
  public void onEntry(TraversableContext ctx) {
    // The vertical radio is set to the inverse of the stored horizontal flag, so exactly one
    // layout choice appears selected.
    ClusteringTreePreferencesSettings settings = getPreferences(ctx);
    showDetailChk.setSelected(settings.isShowNodeDetailHeader());
    horizontalRb.setSelected(settings.isHorizontalLayout());
    verticalRb.setSelected(!settings.isHorizontalLayout()); 

    // any change should be handled
    showDetailChk.addActionListener(this);
    // These registrations are undone in onExit. Entering twice without exiting would register this
    // panel twice on each control.
    horizontalRb.addActionListener(this);
    verticalRb.addActionListener(this);
  }

  /**
   * Exiting panel, remove actionlistener and store selections.
   * @param ctx
   */
  public void onExit(TraversableContext ctx) {
    ClusteringTreePreferencesSettings settings = getPreferences(ctx);
    settings.setShowNodeDetailHeader(showDetailChk.isSelected());
    // Only the horizontal flag is stored, and vertical is implied when it is false. If neither
    // radio were selected, the layout would be saved as vertical.
    settings.setHorizontalOrientation(horizontalRb.isSelected());

    showDetailChk.removeActionListener(this);
    horizontalRb.removeActionListener(this);
    verticalRb.removeActionListener(this);
  }
  
  /**
   * Get preferences.
   * @param ctx
   */
  private static ClusteringTreePreferencesSettings getPreferences(TraversableContext ctx) {
    // Looks up the settings for the context's property storage on every call, so onEntry and
    // onExit both go through whatever getInstance returns for that storage.
    return ClusteringTreePreferencesSettings.getInstance(ctx.getPropertyStorage());
  }
}
