package com.example.yjk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Pull-to-refresh container: a vertical LinearLayout that holds a ListView under a header. Dragging
 * down while the list is at its top shows the header; letting go past a threshold calls the
 * listener's onRefresh, and the header stays until finishRefreshing.
 */
public class RefreshableView extends LinearLayout {

	private PullToRefreshListener listener;
	private final TextView header;
	private final int threshold, touchSlop;
	private float downY;
	private boolean refreshing;

	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setVisibility(GONE);
		// Added before the children of the XML, so it stays first.
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	/**
	 * @param id tells apart the lists of one screen in the original's saved refresh times; this
	 *           view keeps none, so it is not used
	 */
	public void setOnRefreshListener(PullToRefreshListener listener, int id) {
		this.listener = listener;
	}

	public void finishRefreshing() {
		refreshing = false;
		setHeaderHeight(0);
	}

	private void setHeaderHeight(int height) {
		header.getLayoutParams().height = height;
		header.setVisibility(height > 0 ? VISIBLE : GONE);
		if (!refreshing) {
			header.setText(height > threshold ? "释放立即刷新" : "下拉可以刷新");
		}
		header.requestLayout();
	}

	/** True when the ListView inside shows its first row from the top, or there is no list. */
	private boolean listAtTop() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof ListView) {
				ListView list = (ListView) getChildAt(i);
				View first = list.getChildAt(0);
				return first == null || list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop();
			}
		}
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getRawY();
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing && listAtTop()
				&& ev.getRawY() - downY > touchSlop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshing) {
			return true;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			setHeaderHeight(Math.max(0, (int) ((ev.getRawY() - downY) / 2)));
			break;
		default:
			if (header.getLayoutParams().height > threshold) {
				refreshing = true;
				header.setText("正在刷新...");
				if (listener != null) {
					listener.onRefresh();
				}
			} else {
				setHeaderHeight(0);
			}
			break;
		}
		return true;
	}

	public interface PullToRefreshListener {
		void onRefresh();
	}
}
