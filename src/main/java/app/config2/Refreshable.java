/*
 * Single-method contract for objects that reload their state when asked.
 */
package app.config2;

public interface Refreshable {
	public void refresh();
}
