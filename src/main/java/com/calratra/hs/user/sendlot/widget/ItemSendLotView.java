/*
 * Shows one product entry by binding a HomeListItemEntity into the inflated item_send_lot_view
 * layout. setData fills in the image, the title with an optional shop icon, the final and original
 * prices, and the coupon and reward labels, and it makes a tap on the root open
 * SaleDetailActivity. setImgClickListener lets the host handle taps on the image separately.
 * Visibility is set in both branches of each check, so calling setData again on the same view
 * leaves no stale state behind.
 */
package com.calratra.hs.user.sendlot.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calratra.hs.R;
import com.calratra.hs.core_modle.receive.home.HomeListItemEntity;
import com.calratra.hs.saledetail.SaleDetailActivity;

import java.text.DecimalFormat;

import unnamed.CenteredImageSpan;
import android.databinding.DataBindingUtil;
import unnamed.ImageLoader;
import unnamed.SendLotItemBinding;

public class ItemSendLotView extends LinearLayout{
  
  /**
   * Created in every constructor, because all three chain to the three-argument one that calls
   * initBinding; every setter depends on it being non-null.
   */
  private SendLotItemBinding binding;

  public ItemSendLotView(Context context) {
    this(context, null);
  }

  public ItemSendLotView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ItemSendLotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initBinding();
  }
  
  private void initBinding(){
    // Inflates with attachToRoot true, so the layout's views become children of this LinearLayout.
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_send_lot_view, this, true);
  }
  
  public void setImgClickListener(OnClickListener listener){
    binding.saleImage.setOnClickListener(listener);
  }
  
  /**
   * item must be non-null. Only user types "B" and "C" (case-insensitive) set the original-price
   * text, which other types leave as it was; other types show the title alone.
   */
  public void setData(final HomeListItemEntity item){
    binding.isSelectIcon.setSelected(item.isSelected());
    String url = item.getPictUrl();

    ImageLoader.load(url, binding.saleImage, R.drawable.ic_empty_square);
    //购物平台处理
    if("B"
        .equalsIgnoreCase(item.getUserType())){

      //天猫图标
      setIconText(item.getTitle(), "", binding.saleName, R.drawable.ic_tianmao_shop, R.dimen.x44,
          R.dimen.x28);
      // Only the B and C branches write prePrice's text, and the price comes from getZkFinalPrice
      // without formatting.
      binding.prePrice.setText("天猫价 ¥" + item.getZkFinalPrice());
    }else if("C"
        .equalsIgnoreCase(item.getUserType())){
      //淘宝图标
      setIconText(item.getTitle(), "", binding.saleName, R.drawable.ic_taobao_shop, R.dimen.x28,
          R.dimen.x28);
      binding.prePrice.setText("淘宝价 ¥" + item.getZkFinalPrice());
    }else{
      binding.saleName.setText(item.getTitle());
    }
    // The coupon icon follows couponAmount alone; couponInfo plays no part here, unlike in the
    // ourCoupon choice further down.
    if(TextUtils.isEmpty(item.getCouponAmount())){
      binding.afterCouponIcon.setVisibility(GONE);
    }else{
      binding.afterCouponIcon.setVisibility(VISIBLE);
    }
    final DecimalFormat    df =new DecimalFormat("#0.00");
    // getYouhuiPrice must parse as a number, because this runs outside the try; for example "12.5"
    // becomes "¥ 12.50" through the #0.00 pattern.
    binding.ourPrice.setText("¥ " +df.format(Float.valueOf(item.getYouhuiPrice())));
    // Must run after ourPrice's text is set, because setPriceShow reads the text back from the
    // view and restyles it.
    setPriceShow(binding.ourPrice);
    binding.prePrice.setDel(true);
    binding.prePrice.setDelWidth(getResources().getDimensionPixelOffset(R.dimen.x2));
    try {
      // A reward shows only when the amount parses to a nonzero value; for example "3" gives the
      // reward string plus "3.00元". Text that does not parse lands in the catch, which hides the
      // label just as a zero would.
      if(!TextUtils.isEmpty(item.getHongbaoAmount()) && Double.valueOf(item.getHongbaoAmount())!=0.0){
        binding.redPacket.setText(getContext().getResources().getString(R.string.reward)+df.format(Double.valueOf(item.getHongbaoAmount()))+"元");
        binding.redPacket.setVisibility(View.VISIBLE);
      }else{
        binding.redPacket.setVisibility(View.GONE);
        binding.redPacket.setText("神秘红包");
      }
    }catch (Exception e){
      binding.redPacket.setVisibility(View.GONE);
      binding.redPacket.setText("神秘红包");
    }
    binding.redPacket.getPaint().setFakeBoldText(true);
    // The coupon text is chosen in order: couponAmount first (for example "5" becomes "5元", and
    // prePrice stays visible), then couponInfo as plain text with prePrice hidden, and otherwise
    // both are hidden.
    if(!TextUtils.isEmpty(item.getCouponAmount())){
      binding.ourCoupon.setText(item.getCouponAmount() + "元");
      binding.ourCoupon.setVisibility(View.VISIBLE);
      binding.prePrice.setVisibility(View.VISIBLE);
    } else if(!TextUtils.isEmpty(item.getCouponInfo())){
      binding.ourCoupon.setText(item.getCouponInfo());
      binding.ourCoupon.setVisibility(View.VISIBLE);
      binding.prePrice.setVisibility(View.GONE);
    }else{
      binding.ourCoupon.setVisibility(View.GONE);
      binding.prePrice.setVisibility(View.GONE);
    }
    // The listener is replaced on each bind and captures this call's final item, so a tap always
    // opens the item that was bound last.
    binding.getRoot().setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        SaleDetailActivity.start(getContext(), item.getId(), item.getTitle());
      }
    });
  }
  
  private void setIconText(String text, String desc, TextView name, int iconRes, int width, int height) {
    // The leading space is replaced by the icon span, and the second space keeps a gap between the
    // icon and the text.
    SpannableString ss = new SpannableString("  " + desc + text);//加空格是为了预留空间
    Drawable d = getResources().getDrawable(iconRes);
    // The icon size comes from dimension resources: the B type passes x44 by x28 and the C type
    // passes x28 by x28.
    d.setBounds(0, 0, getResources().getDimensionPixelOffset(width),
        getResources().getDimensionPixelOffset(height));
    CenteredImageSpan span = new CenteredImageSpan(d, 2);
    // The span covers only index 0, the first reserved space.
    ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    name.setText(ss);
  }
  
  private void setPriceShow(TextView view) {
    String price = view.getText().toString();
    // Both size spans use x36, one from the found index to the end and one over the first two
    // characters, where setData puts the "¥ " prefix.
    if(price.contains("")) {
      int yuan = price.indexOf("");
      SpannableString ss = new SpannableString(price);
      AbsoluteSizeSpan span1 =
          new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x36));
      AbsoluteSizeSpan span3 =
          new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.x36));
      ss.setSpan(span1, yuan, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(span3, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      view.setText(ss);
    }
  }
}
