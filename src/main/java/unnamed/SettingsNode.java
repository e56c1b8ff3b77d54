package unnamed;

import java.util.List;

/**
 * Node of a settings tree. Getters take keys as varargs, and getLong takes its fallback value
 * first.
 */
public interface SettingsNode {
	
	boolean isEnabled();
	String getKey();
	String getId();
	long asLong();

	SettingsNode getChild(String... args);
	List<SettingsNode> getChildren();
	List<SettingsNode> getChildNodes();

	long resolveLong(String str, long y, boolean root);
	List<SettingsNode> findChildren(String str, long value, boolean root);
	
	long getChildCount();
	String getString();
	/** The node's full path, its keys joined by dots. */
	String getPath();
	long getLong(long defaultValue, String... keys);
	boolean getBoolean(String... keys);
	String getStringAt(String... keys);
	List<String> getStrings(String... keys);
	double getDouble(String... keys);
}
