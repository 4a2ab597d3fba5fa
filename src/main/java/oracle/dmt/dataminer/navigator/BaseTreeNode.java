package oracle.dmt.dataminer.navigator;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.DefaultContainer;
import oracle.ide.model.Element;
import oracle.ide.model.UpdateMessage;
import oracle.ide.navigator.NavigatorWindow;

/**
 * Base of every node in the Data Miner navigator. It keeps the tree node it is shown under, the
 * connection folder it belongs to, the repository object it shows and that object's id. Children
 * are loaded by the filters registered for the node class and kept in the container.
 */
public class BaseTreeNode extends DefaultContainer implements DataMinerNode {
  /**
   * Tree node of the parent in the navigator; null until the node is put in a tree.
   */
  private TNode _parent;
  /**
   * Connection folder set by the filter that created the node. When unset it is looked up
   * among the ancestors.
   */
  private ConnectionFolder _connectionFolder;
  /**
   * Repository object (or workflow document element) shown by this node.
   */
  private Object _repositoryData;
  private BigDecimal _id;

  public BaseTreeNode() {
  }

  public BaseTreeNode(URL url) {
    super(url);
  }

  /**
   * @return tree node of the parent, or null.
   */
  public TNode getParent() {
    return _parent;
  }

  public void setParent(TNode parent) {
    _parent = parent;
  }

  /**
   * The connection folder given by setConnectionFolder; else this node when it is a connection
   * folder; else the nearest connection folder above the parent.
   */
  public ConnectionFolder getConnectionFolder() {
    if (_connectionFolder != null)
      return _connectionFolder;
    if (this instanceof ConnectionFolder)
      return (ConnectionFolder)this;
    if (_parent != null)
      return (ConnectionFolder)_parent.getAncestor(ConnectionFolder.class, false);
    return null;
  }

  public void setConnectionFolder(ConnectionFolder folder) {
    _connectionFolder = folder;
  }

  public Object getRepositoryData() {
    return _repositoryData;
  }

  public void setRepositoryData(Object data) {
    _repositoryData = data;
  }

  public BigDecimal getId() {
    return _id;
  }

  public void setId(BigDecimal id) {
    _id = id;
  }

  /**
   * @return the name of the node, which is the last part of its URL.
   */
  public String getLabel() {
    return getShortLabel();
  }

  /**
   * Only nodes that stand for repository objects the user may delete override this.
   * @return false
   */
  public boolean isDeleteable() {
    return false;
  }

  /**
   * Opens the node; openImpl does the node's own loading.
   */
  @Override
  public void open() throws IOException {
    openImpl();
    super.open();
  }

  /**
   * Closes the node; closeImpl releases what the node holds. The tree forgets the loaded
   * children of a closed node.
   */
  @Override
  public void close() throws IOException {
    closeImpl();
    super.close();
    UpdateMessage.fireObjectClosed(this);
  }

  protected void openImpl() throws IOException {
  }

  protected void closeImpl() throws IOException {
  }

  /**
   * Closes every node below this one, deepest first, and empties the container.
   */
  public void closeChildren() {
    Iterator<Element> children = getChildren();
    while (children.hasNext()) {
      Element child = children.next();
      if (child instanceof BaseTreeNode) {
        BaseTreeNode node = (BaseTreeNode)child;
        node.closeChildren();
        try {
          node.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    removeAll();
  }

  /**
   * The connection folder is the top of what a refresh reloads, so a refresh of any node below
   * a connection reloads the whole connection. The root reloads itself.
   */
  public BaseTreeNode getRootTreeNode(Context context) {
    ConnectionFolder folder = getConnectionFolder();
    return folder != null ? folder : this;
  }

  /**
   * Selects the node in the navigator of the context and expands it, then opens it in its default
   * editor when it has one.
   * @param context context whose view is the navigator showing the node
   */
  public void selectAndOpen(Context context) {
    TreeExplorer explorer = null;
    if (context != null && context.getView() instanceof NavigatorWindow)
      explorer = ((NavigatorWindow)context.getView()).getTreeExplorer();
    else if (DataminerNavigatorManager.getNavigatorInstance() != null)
      explorer = DataminerNavigatorManager.getNavigatorInstance().getTreeExplorer();
    if (explorer == null)
      return;
    TNode start = _parent != null ? _parent : explorer.getRoot();
    TNode tnode = BaseDeferredFilter.findTreeNode(this, start);
    if (tnode != null) {
      explorer.selectTNode(tnode);
      explorer.expandTNode(tnode);
    }
    if (EditorManager.getEditorManager().getDefaultAddin(this) != null)
      EditorManager.getEditorManager().openDefaultEditorInFrame(Context.newIdeContext(this));
  }
}
