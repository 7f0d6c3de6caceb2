/*
 * Centred vertical layout built in code: a TextView with a default failure message, then a reload
 * button. A tap on the button calls the registered OnReloadListener if there is one; otherwise it
 * does nothing. setName replaces the message.
 */
package com.calratra.hs.core_base.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown when a page could not load: a message and a button that asks the page to load again.
 */
public class NetErrorView extends LinearLayout {
    private TextView nameText;
    /**
     * Null until setReloadListener is called; taps made before then are ignored.
     */
    private OnReloadListener reloadListener;

    public interface OnReloadListener {
        void onReload();
    }

    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        nameText = new TextView(context);
        nameText.setGravity(Gravity.CENTER);
        // Default message shown until setName replaces it.
        nameText.setText("网络连接失败");
        addView(nameText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Button reloadButton = new Button(context);
        reloadButton.setText("重新加载");
        reloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        });
        addView(reloadButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setName(String name) {
        nameText.setText(name);
    }

    public void setReloadListener(OnReloadListener listener) {
        this.reloadListener = listener;
    }
}
