/*
 * Groups a named, described set of item strings with an id and icon.
 */
package app.model;

import java.util.List;

public class ChannelGroup
{
	public String groupId;
	public String groupName;
	public String icon;
	public String description;
	public List<String> items;
}
