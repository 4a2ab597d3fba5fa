/*
 * Registers the data editor with the IDE and closes open data editors on exit. initialize
 * registers this addin dynamically, attaches preferred-layout listeners for physical and logical
 * data nodes under one layout id, and adds the addin as a shutdown hook. getEditorWeight then
 * gives the editor manager this editor's weight for each node type.
 */
package oracle.dmt.dataminer.teditor.data;

import javax.swing.Icon;

import oracle.dmt.dataminer.DataMinerEditorAddin;
import oracle.dmt.dataminer.navigator.DataProfilePhysicalNode;
import oracle.dmt.dataminer.navigator.LogicalDataNode;
import oracle.dmt.dataminer.navigator.PhysicalDataNode;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.editor.EditorManager;
import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

/**
 * The addin for the data editor
 */
public class DataEditorAddin extends DataMinerEditorAddin implements ShutdownHook {
	
	private MenuSpec _mspec = null;

	Icon _largeIcon = null;

	/**
	 * Return the class that implements the Editor interface.
	 */
	public Class getEditorClass()
	{
		return DataEditor.class;
	}

	/**
	 * Synchronized so that concurrent callers build the menu spec only once; the spec reuses the
	 * cached icon from getIcon.
	 */
	public synchronized MenuSpec getMenuSpecification()
	{

		if (this._mspec == null)
			this._mspec = new MenuSpec(DataLrb
					.get("EDITOR_NAME"), new Integer(68), getIcon());
		return this._mspec;
	}

	public Icon getIcon()
	{
		// The icon is loaded from the EDITOR_ICON resource path on first use and cached.
		if (this._largeIcon == null)
			this._largeIcon = UIResourceHelper.getImageIcon(this.getClass(), DataLrb
					.get("EDITOR_ICON"));
		return this._largeIcon;
	}

	@Override
	public void initialize()
	{
		EditorManager em = EditorManager.getEditorManager();
		em.registerDynamic(this);
		em.registerPreferredLayoutListener(PhysicalDataNode.class,
				DataEditor.class, "dataminer.dataeditor",
				new MyPreferredLayoutListener());
		em.registerPreferredLayoutListener(LogicalDataNode.class,
				DataEditor.class, "dataminer.dataeditor",
				new MyPreferredLayoutListener());

		ExitCommand.addShutdownHook(this);
	}
	
	@Override
	public float getEditorWeight(Element elem)
	{
		super.getEditorWeight(elem);
		// Physical, logical and data profile physical nodes all get the same weight, 0.8; every
		// other element gets NaN.
		if (elem instanceof PhysicalDataNode || elem instanceof LogicalDataNode)
			return 0.8f;
		else if(elem instanceof DataProfilePhysicalNode)
		  return 0.8F;
		return Float.NaN;
	}
	
	/**
	 * Listener for the preferred editor layout events.
	 */
	private class MyPreferredLayoutListener implements PreferredLayoutListener
	{

		public void onInitializeLayout(PreferredLayoutEvent event)
		{

		}

		public void onPreferredLayoutActivate(PreferredLayoutEvent event)
		{
		}
	}

	/**
	 * Never blocks exit.
	 */
	public boolean canShutdown() {
		return true;
	}

	public void shutdown() {
		EditorManager emgr = EditorManager.getEditorManager();

		// Each open DataEditor is closed so that its panel's close also runs; other editor types
		// are left alone.
		for (Object object : emgr.getAllEditors()) {
			if (object instanceof DataEditor)
				((DataEditor) object).close();

		}
	}

}
