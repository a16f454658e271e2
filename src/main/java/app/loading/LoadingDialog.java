/*
 * Shows a centred window with an indeterminate spinner above a text line, built in code rather
 * than from a layout file. The constructors build the views at once, after which setMessage
 * changes the text. setCancelable(true) lets the back key dismiss it.
 */
package app.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivetor.lib_common.R;

/**
 * 带进度条和提示文字的loading窗口
 *
 */
public class LoadingDialog extends Dialog {

	private TextView messageView;

	private Context mContext;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		if (mContext == null) {
			mContext = context;

		}
		// initLayout creates its views with mContext, so it has to run after the assignment above.
		initLayout();
	}
	
	public LoadingDialog(Context context) {
		// The default theme comes from the library's dialog_custom style.
		this(context, R.style.dialog_custom);
	}

	private void initLayout() {
		LinearLayout layout = new LinearLayout(mContext);
		LinearLayout.LayoutParams lp;
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Vertical orientation puts the spinner above the message text.
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(lp);

		ProgressBar pb = new ProgressBar(mContext);

		layout.addView(pb);
		messageView = new TextView(mContext);
		layout.addView(messageView);
		setCancelable(true);
		setContentView(layout);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The gravity is set on the window's attribute object to centre the dialog on screen.
		params.gravity = Gravity.CENTER;
	}

	public void setMessage(String msg) {
		// messageView is set in initLayout during construction, so the check matters only if
		// construction failed partway.
		if (messageView != null) {
			messageView.setText(msg);
		}
	}
	
	/**
	 * These overrides only delegate to Dialog and add no behaviour.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();		
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);		
	}
	
}
