/*
 * Shows a performance trend view for a test trend node and rebuilds its panel when the node's
 * last-updated time changes. getGUI builds the panel through getTestEditorGUI, which first records
 * the node and a copy of its timestamp. On each later call, isReloadDueToUpdates compares that
 * copy with the node's current time.
 */
package oracle.dmt.dataminer.tviewer.trend;

import java.awt.Component;
import java.awt.Container;
import java.util.Date;
import java.util.Objects;

import oracle.dmt.dataminer.DataMinerEditor;
import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.DataMinerViewStatus;
import oracle.dmt.dataminer.legend.LegendConsumer;
import oracle.dmt.dataminer.tviewer.TestTrendNode;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.ide.view.View;

public class TrendEditor extends DataMinerEditor implements LegendConsumer {

	/**
	 * The context node, also serving as legend state; setCachedLegendState can replace it.
	 */
	private TestTrendNode _chachedLegendState;
	private Date _lastUpdatedTime;
	
	public void open() {
	}

	@Override
	public void close() {
	}

	public void update(Object arg0, UpdateMessage arg1) {
	}

	@Override
	public void refresh() {
	}

	public DataMinerViewGUI getTestEditorGUI()
		{
		 			
		Context ctx = this.getContext();
		
		// Runs before the panel is built so the stored timestamp matches the node state the panel
		// reflects.
		initEditorState(ctx);	
		
		DataMinerViewGUI gui = new TrendTabPanel(this, ctx);		
		
		return gui;
		}
	
	@Override
	public ContextMenuListener getContextMenuListener() {
		return null;
	}

	/**
	 * Returns the user-interface Component for this viewer.  The
	 * Component is rebuilt only when none exists yet or the node
	 * has been updated since it was built.
	 */
	@Override
	public Component getGUI() {
		// On a build failure the exception is printed and the previous panel, possibly null, is
		// returned.
		if (_gui == null ||  isReloadDueToUpdates()) {
			try {
				_gui = getTestEditorGUI();
				setToolbarVisible(true);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return _gui;
	}	
	
	protected void initEditorState(Context ctx) {
		Node node = ctx.getNode();
		assert node != null : "Tree Node is not null";
		if (node instanceof TestTrendNode) {
			_chachedLegendState = (TestTrendNode)node;
			// A null node time leaves any earlier stored time unchanged.
			if (_chachedLegendState.getLastUpdatedTime() != null)
				_lastUpdatedTime = new Date(_chachedLegendState.getLastUpdatedTime().getTime());
		}
		else
			assert false : "Node is not of type TestTrendNode";
	}	
	
	public Component getCurrentGUI() {
		return _gui;
	}
	
	public Container getParent() {
		return _gui.getParent();
	}
		
	/**
	 * Builds the panel first when none exists, so the cast below has a component to work on.
	 */
	public DataMinerViewStatus getViewStatus() {
		if (_gui == null)
			this.getGUI();
		return ((DataMinerViewGUI)_gui).getViewStatus();
	}
	
	public String getLegendType() {
		return "TEST_PERF_TREND_LEGEND_TYPE";
	}
	
	/**
	 * LegendConsumer interface implementation methods.
	 * 
	 * @see LegendConsumer
	 */
	public View getLegendConsumerView() {
		return (View)this.getViewWithoutDecoration();
 	}
	
	public Object getCachedLegendState() {
		return _chachedLegendState;
	}

	public void setCachedLegendState(Object obj) {
		_chachedLegendState = (TestTrendNode)obj;
	}
	
	private boolean isReloadDueToUpdates()
	{
		if (_chachedLegendState == null ) return true;
		// Objects.equals treats two null times as equal, so a node that never records an update is
		// built only once.
		return !Objects.equals(_lastUpdatedTime, _chachedLegendState.getLastUpdatedTime());
	}
}
