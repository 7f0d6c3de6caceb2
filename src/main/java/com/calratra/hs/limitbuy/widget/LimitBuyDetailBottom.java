/*
 * Builds the bottom bar of a limit-buy detail screen: a thin divider above an inflated layout
 * holding share, buy and favorite buttons and a countdown label. bind stores the start and end
 * strings and calls refreshTime. refreshTime parses them, lets updateState pick the labels, the
 * button color and limitStarted, then starts setTime's one-second Handler chain toward whichever
 * boundary comes next. The chain is cancelled on detach and restarted on attach once both times
 * are set. The buy click depends on limitStarted: before the start it only shows a toast,
 * afterwards it fetches a link and opens the trade page.
 */
package com.calratra.hs.limitbuy.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.calratra.hs.R;
import com.calratra.hs.application.bugly.MainApplication;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.SimpleResult;
import com.calratra.hs.core_modle.receive.taobaolink.TBLinkResult;
import com.calratra.hs.share.ShareActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import unnamed.ApiClient;
import unnamed.LoginManager;
import unnamed.ResultSubscriber;
import unnamed.AnalyticsTracker;
import unnamed.ResponseObservable;
import unnamed.LimitBuyDetailBottomBinding;
import unnamed.TaobaoIconDialog;
import unnamed.TradeCallback;
import unnamed.Messenger;
import unnamed.ScreenUtils;
import unnamed.DateFormatUtils;
import android.databinding.DataBindingUtil;

public class LimitBuyDetailBottom extends LinearLayout {
	/**
	 * Local copy of the favorite state; it picks the "remove" or "add" action and is flipped only
	 * after the server reports success.
	 */
	private boolean favorite = false;
	/**
	 * Written only by updateState and read by the buy click, so the buy behaviour follows the most
	 * recent tick or refresh.
	 */
	private boolean limitStarted;
	private LimitBuyDetailBottomBinding binding;
	private String startTime;
	private String endTime;
	/**
	 * Shared by setTime, refreshTime and onDetachedFromWindow; each of them clears all pending
	 * callbacks first, so at most one countdown chain is queued at a time.
	 */
	private final Handler handler = new Handler();
	public LimitBuyDetailBottom (Context context) {
		this(context, null);
	}

	public LimitBuyDetailBottom (Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The one- and two-argument constructors delegate here, so initViews runs exactly once per
	 * instance.
	 */
	public LimitBuyDetailBottom (Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public LimitBuyDetailBottom (Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initViews();
	}

	private void initViews () {
		setOrientation(LinearLayout.VERTICAL);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		//分割线
		View view = new View(getContext());
		// The divider is added before the inflated layout, so in this vertical layout it sits
		// above the bar, full width and as tall as the x4 dimension.
		view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.x4)));
		view.setBackgroundColor(getResources().getColor(R.color.gray_ce));
		view.setAlpha(0.4f);
		addView(view);

		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflated with no parent and not attached, so the root gets explicit match-width,
		// wrap-height params below before it is added as the second child.
		binding = DataBindingUtil.inflate(inflater, R.layout.limit_buy_detail_bottom, null, false);

		binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(binding.getRoot());
	}

	/**
	 * Ticks once per second, reposting itself until time reaches 0. The label is always recomputed
	 * from the wall clock, so time is only a count of remaining ticks. Each call replaces any
	 * running chain, and the Handler binds to the Looper of the thread that created this view.
	 */
	public void setTime (final long time) {
		handler.removeCallbacksAndMessages(null);
		// This holds for time >= 1. At 0 or below, the state is updated and, if the sale has not
		// ended, a chain counting to the end is started.
		if (time - 1 >= 0) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run () {
					// The next tick is queued before the labels are updated; the labels come from
					// the clock, so a late tick does not make the display drift.
					setTime(time - 1);

					long startTime = DateFormatUtils.parseDate(LimitBuyDetailBottom.this.startTime, DateFormatUtils.dateTimeFormat).getTime();
					long nowTime = new Date().getTime();
					long endTime = DateFormatUtils.parseDate(LimitBuyDetailBottom.this.endTime, DateFormatUtils.dateTimeFormat).getTime();
					updateState(LimitBuyDetailBottom.this.endTime, LimitBuyDetailBottom.this.startTime, startTime, nowTime, endTime);
				}
			}, 1000);
		} else {
			long startTime = DateFormatUtils.parseDate(LimitBuyDetailBottom.this.startTime, DateFormatUtils.dateTimeFormat).getTime();
			long nowTime = new Date().getTime();
			long endTime = DateFormatUtils.parseDate(LimitBuyDetailBottom.this.endTime, DateFormatUtils.dateTimeFormat).getTime();
			updateState(LimitBuyDetailBottom.this.endTime, LimitBuyDetailBottom.this.startTime, startTime, nowTime, endTime);
			// Reached when a chain to the start has run out: if the sale is now running, a new
			// chain counting to the end is started; if it has already ended, nothing more is
			// posted.
			if (endTime > nowTime) {
				long remaining = DateFormatUtils.getTimeDifference(DateFormatUtils.formatDate(new Date(), DateFormatUtils.dateTimeFormat), this.endTime, false) / 1000;
				if (remaining > 0) {
					setTime(remaining);
				}
			}
		}
	}

	@Override
	protected void onAttachedToWindow () {
		super.onAttachedToWindow();
		// refreshTime parses both strings, and only bind sets them, so a view attached before bind
		// skips the refresh.
		if (startTime != null && endTime != null) {
			refreshTime();
		}
	}

	@Override
	protected void onDetachedFromWindow () {
		// Stops the ticks while detached; onAttachedToWindow rebuilds the state from the clock
		// instead of resuming the old count.
		handler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}

	/**
	 * Can be called again for new data: refreshTime cancels the old chain and every click listener
	 * is replaced, so the new listeners capture the new itemId and images.
	 */
	public void bind (boolean favorite, final String itemId, final String title, String endTime, String startTime, final ArrayList<String> images) {
		this.favorite = favorite;
		this.endTime = endTime;
		this.startTime = startTime;
		refreshTime();
		this.binding.flShare.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View v) {
				ShareActivity.start(getContext(), 1, itemId, images);
			}
		});
		this.binding.rlGotoBuy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View v) {
				AnalyticsTracker.getInstance().onEventFromContext(LimitBuyDetailBottom.this.getContext(), "Buy");
				// When the user is not logged in, checkLogin opens the login screen and the click
				// does nothing else.
				if (checkLogin()) {
					if (limitStarted) {
						final TaobaoIconDialog dialog = new TaobaoIconDialog(getContext());
						dialog.show();
						// Results are delivered on the UI thread executor, so the dialog and views
						// can be touched directly inside onSuccess.
						ApiClient.getInstance(getContext()).fetchTbkLink(itemId).subscribe(new ResultSubscriber<TBLinkResult, Object>() {
							@Override
							public Object onSuccess(TBLinkResult linkResult) {
								Messenger.getInstance(getContext()).setLoading(false);
								if (linkResult.isSucceed()) {
									AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native, false);

									// The client type depends on whether that package is
									// installed, and a failed native open falls back to the web
									// page.
									if (ScreenUtils.isAppInstalled(getContext(), "com.taobao.taobao"))
										alibcShowParams.setClientType("taobao_scheme");
									else
										alibcShowParams.setClientType("tmall_scheme");
									alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
									HashMap<String, String> trackParams = new HashMap<>();
									trackParams.put("isv_code", "appisvcode");
									trackParams.put("taokeAppkey", "YOUR_TAOKE_APP_KEY");
									trackParams.put("alibaba", "阿里巴巴");
									AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams();
									// The pid is added only when a login session exists; without
									// one, the taoke params go out with no pid.
									if (LoginManager.getInstance(getContext()).isLoggedIn()) {
										alibcTaokeParams.setPid(LoginManager.getInstance(getContext()).getLoginInfo().getPid());
									}
									alibcTaokeParams.extraParams = new HashMap<>();
									alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APP_KEY");
									dialog.dismiss();
									// The cast needs this view's context to be an Activity.
									AlibcTrade.show((Activity) LimitBuyDetailBottom.this.getContext(), new AlibcPage(linkResult.getData().getClickUrl()), alibcShowParams,
											alibcTaokeParams, trackParams, new TradeCallback());
								} else {
									dialog.dismiss();
									Messenger.getInstance(getContext()).showToast(linkResult.getMessage());
								}
								return null;
							}
						}, ResponseObservable.UI_THREAD_EXECUTOR);
					} else if (getContext() instanceof BKBaseActivity) {
						((BKBaseActivity) getContext()).showToast("别急，抢购尚未开始哦");
					} else {
						Messenger.getInstance(getContext()).showToast("别急，抢购尚未开始哦");
					}
				}
			}
		});
		// Shows the initial favorite state passed to bind.
		this.binding.ivFocus.setImageResource(favorite ? R.drawable.ic_sale_detail_has_mark : R.drawable.ic_sale_detail_mark);
		this.binding.flFocus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View v) {
				if (checkLogin()) {
					// The action is read from the flag at click time, so a second click after a
					// success sends the opposite action.
					final String action = LimitBuyDetailBottom.this.favorite ? "remove" : "add";
					Messenger.getInstance(getContext()).setLoading(true);
					ApiClient.getInstance(LimitBuyDetailBottom.this.getContext()).focusProduct(action, itemId).subscribe(new ResultSubscriber<SimpleResult, Object>() {
						@Override
						public Object onSuccess(SimpleResult simpleResult) {
							Messenger.getInstance(getContext()).setLoading(false);
							if (simpleResult.isSucceed()) {
								// The flag and icon change only on success, so a failed request
								// leaves both as they were.
								LimitBuyDetailBottom.this.favorite = !LimitBuyDetailBottom.this.favorite;
								LimitBuyDetailBottom.this.binding.ivFocus.setImageResource(LimitBuyDetailBottom.this.favorite ? R.drawable.ic_sale_detail_has_mark : R.drawable.ic_sale_detail_mark);
								((BKBaseActivity) getContext()).showToast(LimitBuyDetailBottom.this.favorite ? "收藏成功" : "取消收藏成功");
							} else {
								Messenger.getInstance(getContext()).showToast(simpleResult.getMessage());
							}
							return null;
						}
					}, ResponseObservable.UI_THREAD_EXECUTOR);
				}
			}
		});
	}

	/**
	 * Decides which boundary to count toward. Example: start 10:00:00, now 09:59:30 gives the
	 * not-started state and a chain to the start; once that reaches 0, setTime checks again and
	 * chains to the end. When now is past the end, no chain is started.
	 */
	private void refreshTime () {
		handler.removeCallbacksAndMessages(null);
		long startTime = DateFormatUtils.parseDate(this.startTime, DateFormatUtils.dateTimeFormat).getTime();
		long nowTime = new Date().getTime();
		long endTime = DateFormatUtils.parseDate(this.endTime, DateFormatUtils.dateTimeFormat).getTime();
		updateState(this.endTime, this.startTime, startTime, nowTime, endTime);
		if (nowTime >= startTime) {
			if (endTime > nowTime) {
				setTime(DateFormatUtils.getTimeDifference(DateFormatUtils.formatDate(new Date(), DateFormatUtils.dateTimeFormat), this.endTime, false) / 1000);
			}
		} else {
			setTime(DateFormatUtils.getTimeDifference(DateFormatUtils.formatDate(new Date(), DateFormatUtils.dateTimeFormat), this.startTime, false) / 1000);
		}
	}

	/**
	 * Takes the raw strings for getTimeDifference and the parsed milliseconds for the comparisons.
	 * Three outcomes: before start, with a gray button and a countdown to the start; running, with
	 * a yellow button and a countdown to the end; after the end, with a yellow button and no
	 * countdown.
	 */
	private void updateState (String endTime, String startTime, long startTimeMillion, long nowTimeMillion, long endTimeMillion) {
		if (nowTimeMillion >= startTimeMillion) {
			limitStarted = true;
			binding.ivLimitTime.setImageResource(R.drawable.ic_sale_detail_limit_time);
			if (endTimeMillion > nowTimeMillion) {
				long dValue = DateFormatUtils.getTimeDifference(DateFormatUtils.formatDate(new Date(), DateFormatUtils.dateTimeFormat), endTime, false);
				binding.tvLimitBuyNow.setText("立即抢购");
				binding.tvTheLastTime.setText("距离结束还剩 " + formatCountdown(dValue / 1000));
			} else {
				binding.tvLimitBuyNow.setText("立即购买");
				binding.tvTheLastTime.setText("您还可以继续抢购");
			}
			binding.rlGotoBuy.setBackgroundColor(getResources().getColor(R.color.yellow_ff30));
		} else {
			limitStarted = false;
			long dValue = DateFormatUtils.getTimeDifference(DateFormatUtils.formatDate(new Date(), DateFormatUtils.dateTimeFormat), startTime, false);
			binding.ivLimitTime.setImageResource(R.drawable.ic_limit_time_un_start);
			binding.tvLimitBuyNow.setText("暂未开始");
			binding.tvTheLastTime.setText("距离开始还有 " + formatCountdown(dValue / 1000));
			binding.rlGotoBuy.setBackgroundColor(getResources().getColor(R.color.gray_9e9f));
		}
	}

	/**
	 * Example: 3725 gives 1 h, 2 min and 5 s, shown as "01 : 02 : 05". Hours are not wrapped at
	 * 24, so 360000 gives "100 : 00 : 00". Zero or negative input keeps the all-zero text.
	 */
	private String formatCountdown (long second) {
		String countdownText = "00 : 00 : 00";
		if (second > 0) {
			long hour = 0;
			long minute = 0;
			long seconde = 0;
			if (second > 0) {
				hour = second / 3600;
				minute = (second % 3600) / 60;
				seconde = second % 60;
			}
			if (hour > 9)
				countdownText = hour + "";
			else
				countdownText = "0" + hour;
			if (minute > 9)
				countdownText += " : " + minute;
			else
				countdownText += " : " + "0" + minute;
			if (seconde > 9)
				countdownText += " : " + seconde;
			else
				countdownText += " : " + "0" + seconde;
		}
		return countdownText;
	}

	/**
	 * Returns false after starting the login screen, so callers simply skip their action.
	 */
	private boolean checkLogin () {
		if (LoginManager.getInstance(getContext()).isLoggedIn()) {
			return true;
		} else {
			MainApplication.getActivityJumpManager().jumpToLogin(getContext(), new Intent());
			return false;
		}
	}
}
