/*
 * Holds one Android View, given at construction or later through setView; the no-argument
 * constructor leaves it null.
 */
package app.ui;

import android.view.View;

public class ViewHolder2 {
	private View view;

	public ViewHolder2() {
		super();
	}

	public ViewHolder2(View pview) {
		super();
		this.view = pview;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

}
