package oracle.ide.inspector;

/**
 * Stand-in for the host IDE's property model of one or more inspected objects.
 */
public abstract class IdeMultiObjectModel extends IdePropertyModel {
}
