// Stand-in for com.tomergoldst.android:tooltips (not served here): what a tip shows and where.
package com.tomergoldst.tooltips;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

public class ToolTip {
    final Builder builder;

    ToolTip(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        final Context context;
        final View anchor;
        final ViewGroup root;
        final String message;
        final int position;
        int backgroundColor;
        Typeface typeface;
        int textAppearance;

        /** position 0 shows the tip above the anchor, any other below it. */
        public Builder(Context context, View anchor, ViewGroup root, String message, int position) {
            this.context = context;
            this.anchor = anchor;
            this.root = root;
            this.message = message;
            this.position = position;
        }

        /** The tip is always centred on its anchor. */
        public Builder setAlign(int align) {
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder setTextAppearance(int textAppearance) {
            this.textAppearance = textAppearance;
            return this;
        }

        public ToolTip build() {
            return new ToolTip(this);
        }
    }
}
