/*
 * A leaf tree node with a folder icon and the label "Loading..." that acts as a placeholder;
 * getInstance creates one shared instance on first call.
 */
package oracle.dmt.dataminer.navigator;

import java.net.URL;

import javax.swing.Icon;

import oracle.javatools.icons.OracleIcons;

public class DummyLoadingNode extends BaseTreeNode {
    private static DummyLoadingNode singletonInstance;
    public DummyLoadingNode(URL url) {
        super(url);
    }

    public DummyLoadingNode() {
    }
    
    public static DummyLoadingNode getInstance(){
        if(singletonInstance == null)
            singletonInstance = new DummyLoadingNode();
        return singletonInstance;
    }

    @Override
    public Icon getIcon() {
        return OracleIcons.getIcon("folder.png");
    }

    @Override
    public String getShortLabel() {
        return "Loading...";
    }
    
    /**
     * Returning false means the tree offers no expansion for this placeholder.
     */
    public boolean mayHaveChildren(){
        return false;
    }
}
