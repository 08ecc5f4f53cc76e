/* Stand-in for SmartRefreshLayout 1.x (not served here): a ViewGroup around one content view
 * (e.g. a RecyclerView). Pulling the content down from its top past a threshold and releasing
 * calls the OnRefreshListener; pulling it up from its end calls the OnLoadMoreListener (unless
 * finishLoadMoreWithNoMoreData was called since the last refresh). The content stays shifted
 * until finishRefresh / finishLoadMore. No header or footer views are drawn. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int mState = STATE_NONE;
    private boolean mNoMoreData;

    private final int mTouchSlop;
    /** Content shift (px) that a release must pass to start a refresh or load-more. */
    private final int mTriggerDistance;
    private float mDownY;
    /** 1 pulling down, -1 pulling up, 0 not dragging. */
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            // The content snaps back to 0 at once in this stub, while SmartRefreshLayout animates
            // the content back as it closes the refresh header.
            moveContent(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            // As in finishRefresh, the content jumps straight back here, while SmartRefreshLayout
            // animates it back as it closes the load-more footer.
            moveContent(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        return this;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveContent(float offset) {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    /** Direction a drag of dy may start in: 1 down (refresh), -1 up (load more), 0 none. */
    private int dragDirectionFor(float dy) {
        View content = getContent();
        if (mState != STATE_NONE || content == null) {
            return 0;
        }
        if (dy > mTouchSlop && mRefreshListener != null && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && mLoadMoreListener != null && !mNoMoreData && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    mDragDirection = dragDirectionFor(ev.getY() - mDownY);
                }
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    mDragDirection = dragDirectionFor(ev.getY() - mDownY);
                }
                if (mDragDirection != 0) {
                    // the content follows the finger at half speed, only in the drag's direction
                    float offset = (ev.getY() - mDownY) / 2;
                    moveContent(mDragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP ? (ev.getY() - mDownY) / 2 : 0);
                }
                mDragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private void release(float offset) {
        if (mDragDirection > 0 && offset >= mTriggerDistance && mRefreshListener != null) {
            mState = STATE_REFRESHING;
            mNoMoreData = false;
            moveContent(mTriggerDistance);
            mRefreshListener.onRefresh(this);
        } else if (mDragDirection < 0 && -offset >= mTriggerDistance && mLoadMoreListener != null) {
            mState = STATE_LOADING;
            moveContent(-mTriggerDistance);
            mLoadMoreListener.onLoadMore(this);
        } else {
            moveContent(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        height = Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
