/*
 * Draws a picker whose middle row is the adapter's current item, and turns touches into item
 * changes. Drags from the GestureDetector and the steps of a Scroller fling both go through drag.
 * drag keeps a pixel offset under one item and moves the current item once for each whole item
 * height passed. finishScrolling then rounds to the nearest item. Touches are ignored until an
 * adapter is set.
 */
package com.meldetro.dialog.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.List;

/**
 * A wheel showing the items of a WheelAdapter around the current one, which sits in the middle
 * between two lines. Dragging or flinging it changes the current item, and the listeners are told.
 */
public class WheelView extends View {

	/**
	 * onMeasure asks for this many rows, and onDraw paints one extra row above and below them.
	 */
	private static final int VISIBLE_ITEMS = 5;
	private WheelAdapter adapter;
	private int currentItem;
	/** How far the items are dragged past the current one, in pixels, less than one item */
	private int offset;
	private final int itemHeight;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Scroller scroller;
	private final GestureDetector detector;
	/**
	 * Scroller Y already handed to drag, so computeScroll passes only the new step.
	 */
	private int lastScrollY;
	/**
	 * Set on the first drag step and cleared when scrolling finishes, so start and finish are each
	 * reported once.
	 */
	private boolean scrolling;
	private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		itemHeight = (int) (36 * density);
		paint.setTextSize(18 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		scroller = new Scroller(context);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A new touch stops a running fling.
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (!scrolling) {
					scrolling = true;
					for (OnWheelScrollListener listener : scrollingListeners) {
						listener.onScrollingStarted(WheelView.this);
					}
				}
				// distanceY is the old Y minus the new Y, so negating it makes a downward drag
				// positive.
				drag((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				lastScrollY = 0;
				// The fling has no real Y bound here; drag stops it at either end.
				scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
				invalidate();
				return true;
			}
		});
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// An empty adapter leaves the current item at -1.
		if (currentItem >= adapter.getItemsCount()) {
			currentItem = adapter.getItemsCount() - 1;
		}
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	/** Moves the items by dy pixels (down when positive), stopping at the first and last item. */
	private void drag(int dy) {
		int last = adapter.getItemsCount() - 1;
		offset += dy;
		// With itemHeight 36, an offset of 10 plus a dy of 70 gives 80, so the item moves back 2
		// and 8 px remain. An offset of -80 moves it forward 2 and leaves -8, because division and
		// remainder keep the sign.
		int item = currentItem - offset / itemHeight;
		offset %= itemHeight;
		// Going past item 0 downward, or past the last item upward, pins the wheel there with no
		// offset and stops any fling.
		if (item < 0 || item == 0 && offset > 0 || item > last || item == last && offset < 0) {
			item = Math.max(0, Math.min(item, last));
			offset = 0;
			scroller.forceFinished(true);
		}
		setCurrentItem(item);
		invalidate();
	}

	/** Settles on the item nearest the middle and tells the listeners the scroll is over. */
	private void finishScrolling() {
		// With itemHeight 36, an offset of 20 selects currentItem - 1, one of -20 selects
		// currentItem + 1, and one of 18 stays.
		if (Math.abs(offset) > itemHeight / 2) {
			setCurrentItem(currentItem - Integer.signum(offset));
		}
		offset = 0;
		invalidate();
		if (scrolling) {
			scrolling = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// An up that the detector does not report as handled, such as one that starts no fling,
		// settles the wheel if no fling is running.
		if (adapter != null && !detector.onTouchEvent(event)
				&& event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
			finishScrolling();
		}
		return true;
	}

	@Override
	public void computeScroll() {
		// drag invalidates, which brings the next computeScroll until the Scroller finishes.
		if (scroller.computeScrollOffset()) {
			int y = scroller.getCurrY();
			drag(y - lastScrollY);
			lastScrollY = y;
			if (scroller.isFinished()) {
				finishScrolling();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		int center = getHeight() / 2;
		paint.setColor(Color.LTGRAY);
		canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, paint);
		canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, paint);
		// ascent is negative and descent positive, so subtracting their mean centres the text on
		// the row.
		float baseline = center + offset - (paint.ascent() + paint.descent()) / 2;
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = currentItem + i;
			if (index >= 0 && index < adapter.getItemsCount()) {
				paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
				canvas.drawText(adapter.getItem(index), getWidth() / 2f, baseline + i * itemHeight, paint);
			}
		}
	}
}
