/*
 * Describes a node with a key, a value and children; getters and lookups take varargs key paths
 * below the node, and counting and finding take a filter, a maximum and a sort order.
 */
package unnamed;

import java.util.List;

public interface SettingsNode {
	
	boolean exists();
	String getKey();
	String getValue();
	long asLong();

	SettingsNode getChild(String... keys);
	List<SettingsNode> getChildren();
	List<SettingsNode> getChildNodes();

	long countChildren(String filter, long max, boolean sortDescending);
	List<SettingsNode> findChildren(String filter, long max, boolean sortDescending);
	
	long getChildCount();
	String getName();
	/** The node's full path, its keys joined by dots. */
	String getPath();
	long getLong(long defaultValue, String... keys);
	boolean getBoolean(String... keys);
	String getStringAt(String... keys);
	List<String> getStrings(String... keys);
	double getDouble(String... keys);
}
