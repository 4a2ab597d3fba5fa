/*
 * Supplies the localized title, icon path and mnemonic of a diagnostics editor panel as a list
 * resource bundle, with static helpers that look up its strings by key.
 */
package oracle.dmt.dataminer.mviewer.glmdiagnostics;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class DiagnosticsLrb extends ListResourceBundle
{
	
	private static ResourceBundle instance = null;
	public static final ResourceBundle getBundle() {
		// Loaded on first call and then reused; the base name is this class, so lookup falls back
		// to these contents when no locale-specific variant exists.
		if ( instance == null ) {
			instance = ResourceBundle.getBundle("oracle.dmt.dataminer.mviewer.glmdiagnostics.DiagnosticsLrb");
		}
		return instance;
	}
	public static String get(String name) {
		 ResourceBundle rb = getBundle();
		 return rb.getString(name);
	}
	public static String res(String name) {
		return get(name);
	}
	
    // Editor metadata
    public static final String EDITOR_PANEL_NAME = "EDITOR_PANEL_NAME";
    public static final String EDITOR_ICON = "EDITOR_ICON";
    public static final String EDITOR_PANEL_MNEMONIC = "EDITOR_PANEL_MNEMONIC";

    static final Object[][] contents =
    { 
     { EDITOR_PANEL_NAME, "Diagnostics" },
     { EDITOR_ICON, "/oracle/dmt/dataminer/mviewer/res/images/mvricon.gif" },
     { EDITOR_PANEL_MNEMONIC, "i" },
	};

    @Override
    public Object[][] getContents() 
        { return contents; };
}
