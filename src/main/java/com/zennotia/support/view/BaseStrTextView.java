/*
 * A TextView that runs each new text through an optional template and optional HTML parsing before
 * showing it. The template comes from the textBase attribute or setBaseString, and every %s in it
 * is replaced by the incoming text. hasHtml, from the attribute or its setter, then turns the
 * result into styled text with Html.fromHtml. The setters only affect later setText calls, not the
 * text already shown.
 */
package com.zennotia.support.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import com.com.baokai.support.R;

public class BaseStrTextView extends TextView {
    String baseString;
    boolean hasHtml = false;

    public BaseStrTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public BaseStrTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public BaseStrTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseStrTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseTextView);
            this.baseString = a.getString(R.styleable.BaseTextView_textBase);
            this.hasHtml = a.getBoolean(R.styleable.BaseTextView_hasHtml, false);
            a.recycle();
            // The superclass constructor set the XML text before these attributes were read, while
            // the template was still unset. Setting it again here passes it through the template
            // and HTML step.
            CharSequence text = getText();
            if (text != null) {
                setText(text.toString());
            }
        }
    }

    public void setHasHtml(boolean hasHtml) {
        this.hasHtml = hasHtml;
    }

    public void setBaseString(String baseString) {
        this.baseString = baseString;
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
    }

    @Override
    public void setText(CharSequence parameter, BufferType type) {
        // Null, or the very object already shown, skips the formatting, so putting the current
        // text back does not apply the template twice. For example, with the template "Total: %s",
        // setText("5") shows "Total: 5", and passing getText() back keeps it as it is.
        boolean isResetText = (parameter == getText() || parameter == null) ? true : false;
        if (!isResetText) {
            if (!TextUtils.isEmpty(baseString)) {
                // Every %s is replaced, so "a %s b %s" with "x" becomes "a x b x".
                parameter = baseString.replace("%s", parameter.toString());
            }

            // Parsed as HTML only when hasHtml is set; plain text is kept as given.
            if (hasHtml) {
                parameter = Html.fromHtml(parameter.toString());
            }
        }
        setIncludeFontPadding(false);
        super.setText(parameter, type);
    }
}
