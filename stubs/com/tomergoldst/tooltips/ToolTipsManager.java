// Stand-in for com.tomergoldst.android:tooltips (not served here): shows a tip as a TextView in its root, removed on tap.
package com.tomergoldst.tooltips;

import android.view.View;
import android.widget.TextView;

/**
 * Places each tip from the anchor's and root's window offsets, so a 100 px anchor with a 60 px tip
 * puts the tip 20 px right of the anchor's left edge.
 */
public class ToolTipsManager {
    public interface TipListener {
        void onTipDismissed(View view, int anchorViewId, boolean byUser);
    }

    private final TipListener listener;

    public ToolTipsManager(TipListener listener) {
        this.listener = listener;
    }

    /** Tips appear without animation. */
    public void setAnimationDuration(int duration) {
    }

    public View show(ToolTip toolTip) {
        ToolTip.Builder tip = toolTip.builder;
        TextView view = new TextView(tip.context);
        if (tip.textAppearance != 0) view.setTextAppearance(tip.textAppearance);
        view.setText(tip.message);
        view.setBackgroundColor(tip.backgroundColor);
        if (tip.typeface != null) view.setTypeface(tip.typeface);
        view.measure(0, 0);
        int[] anchor = new int[2];
        int[] root = new int[2];
        tip.anchor.getLocationInWindow(anchor);
        tip.root.getLocationInWindow(root);
        view.setX(anchor[0] - root[0] + (tip.anchor.getWidth() - view.getMeasuredWidth()) / 2f);
        view.setY(anchor[1] - root[1] + (tip.position == 0 ? -view.getMeasuredHeight() : tip.anchor.getHeight()));
        view.setOnClickListener(v -> {
            tip.root.removeView(view);
            listener.onTipDismissed(tip.anchor, tip.anchor.getId(), true);
        });
        tip.root.addView(view);
        return view;
    }
}
