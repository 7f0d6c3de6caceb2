/*
 * Callback whose implementers receive the clicked View together with its AdData.
 */
package com.calratra.hs.core_modle.receive.ad.interf;

import android.view.View;

import com.calratra.hs.core_modle.receive.ad.AdData;

/**
 * 广告位点击回调
 */
public interface OnADCellListener {

	public void onADClick(View view, AdData data);

}
