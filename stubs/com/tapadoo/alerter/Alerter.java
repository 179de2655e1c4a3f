// Stand-in for Alerter (com.tapadoo.alerter): shows a banner with a title and a text on a coloured
// background at the top of the activity's content view; it goes away when tapped or after 3 seconds.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Alerter {
    private static final String TAG = "alerter-banner";

    private final Activity activity;
    private String title;
    private String text;
    private int color = 0xFF2196F3;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    /** Title of the banner. */
    public Alerter setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Text of the banner. */
    public Alerter setText(String text) {
        this.text = text;
        return this;
    }

    /** Background colour of the banner, a colour resource. */
    public Alerter setBackgroundColorRes(int colorRes) {
        color = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** Shows the banner (replacing one already shown) and returns its view. */
    public View show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewWithTag(TAG);
        if (old != null) content.removeView(old);

        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setTag(TAG);
        banner.setBackgroundColor(color);
        banner.setPadding(padding, padding, padding, padding);
        banner.addView(line(title, 16, Typeface.BOLD));
        banner.addView(line(text, 14, Typeface.NORMAL));
        banner.setOnClickListener(v -> content.removeView(banner));
        banner.postDelayed(() -> content.removeView(banner), 3000);
        content.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return banner;
    }

    private TextView line(String value, int sp, int style) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(Color.WHITE);
        view.setTypeface(Typeface.DEFAULT, style);
        view.setVisibility(value == null ? View.GONE : View.VISIBLE);
        return view;
    }
}
