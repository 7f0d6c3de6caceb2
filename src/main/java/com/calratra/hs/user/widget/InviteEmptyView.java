/*
 * Shows an empty state for the invite list by inflating layout_empty_invite_fri into this
 * LinearLayout. Callers adjust it only through the setters, which set the name text, the
 * visibility and click handling of the invite button, and the visibility of the description.
 */
package com.calratra.hs.user.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.calratra.hs.R;

import android.databinding.DataBindingUtil;
import unnamed.LayoutEmptyInviteFriBinding;

public class InviteEmptyView extends LinearLayout{
  
  private LayoutEmptyInviteFriBinding binding;
  
  public InviteEmptyView(Context context) {
    this(context, null);
  }
  
  public InviteEmptyView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }
  
  public InviteEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Both constructor paths, the chained three-argument one and the four-argument one, call
    // initBinding, so binding is ready before any setter runs.
    initBinding();
  }
  
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public InviteEmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initBinding();
  }
  
  private void initBinding() {
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
        , R.layout.layout_empty_invite_fri, this, true);
  }
  
  public void setName(String name) {
    binding.tvName.setText(name);
  }
  
  public void setBtnVis(int visibility){
    // Takes a View visibility constant such as View.GONE and passes it through unchanged.
    binding.btnInviteFri.setVisibility(visibility);
  }
  
  public void setBtnClickListener(OnClickListener onClickListener){
    binding.btnInviteFri.setOnClickListener(onClickListener);
  }
  
  public void setDescVis(int visibility){
    binding.tvInviteFri.setVisibility(visibility);
  }
}
