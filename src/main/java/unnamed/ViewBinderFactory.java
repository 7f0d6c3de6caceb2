/*
 * Maps a layout resource id to its binding class. createView switches on the id and calls that
 * class's static bind with the given root view and component, and returns null for any id it does
 * not list. The table is written by hand, case by case, so a new layout needs its own case here.
 * The binding class name cannot be inferred from the layout name.
 */
package unnamed;

import android.view.View;

import com.calratra.hs.R;

/**
 * Holds no instance state, so one instance can serve all callers; each result depends only on the
 * arguments.
 */
public class ViewBinderFactory {
   static final int DEFAULT_CAPACITY=16;
    public ViewBinderFactory() {
    }

    /**
     * The root view and component are passed unchanged to the chosen bind method; layoutId only
     * selects which binding class receives them, so the root must come from the layout that id
     * names.
     */
    public ViewDataBinding createView(DataBindingComponent bindingComponent,View root, int layoutId) {
        // The case labels are R.layout constants, and a Java switch needs its labels to be
        // compile-time constants. Every case returns at once, so nothing falls through, and the
        // position of a case, including default being first, does not change the result.
        switch (layoutId){
            // Any id not listed, including 0 or an id of another resource type, lands here and
            // yields null, so callers must handle a null binding.
            default:
                return null;
            // Cases follow the alphabetical order of the layout names: activity layouts, then
            // dialogs, fragments, items, plain layouts and views. A new entry belongs at its
            // sorted place, and the same constant used twice would not compile.
            case R.layout.activity_about_us:
                // Worked example: createView(component, root, R.layout.activity_about_us) returns
                // ActivityAboutUsBinding.bind(root, component); the component reaches every bind
                // call untouched.
                return ActivityAboutUsBinding.bind(root,bindingComponent);
            case R.layout.activity_bind_invite_code:
                return ActivityBindInviteCodeBinding.bind(root,bindingComponent);
            case R.layout.activity_bind_or_change_alipay:
                // Binding class names are picked per case and need not mirror the layout: here the
                // class name leaves out part of the layout name, so look up the class in this
                // table rather than deriving it.
                return ActivityBindAlipayBinding.bind(root,bindingComponent);
            case R.layout.activity_camera:
                // activity_camera maps to CameraBinding, without the Activity prefix that
                // neighbouring cases such as ActivityCardRuleBinding keep, so the prefix cannot be
                // taken for granted when adding or renaming entries.
                return CameraBinding.bind(root,bindingComponent);
            case R.layout.activity_card_rule:
                return ActivityCardRuleBinding.bind(root,bindingComponent);
            case R.layout.activity_command_question:
                return CommandQuestionBinding.bind(root,bindingComponent);
            case R.layout.activity_crop_img:
                return CropImgBinding.bind(root,bindingComponent);
            case R.layout.activity_dd_get_red_packet:
                return DdGetRedPacketBinding.bind(root,bindingComponent);
            case R.layout.activity_edit_user:
                return EditUserBinding.bind(root,bindingComponent);
            case R.layout.activity_forget_pwd:
                return ForgetPwdBinding.bind(root,bindingComponent);
            case R.layout.activity_get_cash_status:
                // This is the only call written with a space after the comma; the formatting has
                // no effect, and the call is the same bind(root, component) as every other case.
                return GetCashStatusBinding.bind(root, bindingComponent);
            case R.layout.activity_get_money:
                return GetMoneyBinding.bind(root,bindingComponent);
            case R.layout.activity_get_new_tip:
                return GetNewTipBinding.bind(root,bindingComponent);
            case R.layout.activity_get_red_packet:
                return GetRedPacketBinding.bind(root,bindingComponent);
            case R.layout.activity_guide:
                return GuideBinding.bind(root,bindingComponent);
            case R.layout.activity_img_detail:
                return ImgDetailBinding.bind(root,bindingComponent);
            case R.layout.activity_indicator:
                return ActivityIndicatorBinding.bind(root,bindingComponent);
            case R.layout.activity_input_pwd:
                return ActivityInputPwdBinding.bind(root,bindingComponent);
            case R.layout.activity_invite_people:
                return ActivityInvitePeopleBinding.bind(root,bindingComponent);
            case R.layout.activity_invite_user:
                return ActivityInviteUserBinding.bind(root,bindingComponent);
            case R.layout.activity_limit_buy_category:
                return ActivityLimitBuyCategoryBinding.bind(root,bindingComponent);
            case R.layout.activity_limit_buy_detail:
                return ActivityLimitBuyDetailBinding.bind(root,bindingComponent);
            case R.layout.activity_limit_time_buy:
                return ActivityLimitTimeBuyBinding.bind(root,bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(root,bindingComponent);
            case R.layout.activity_main:
                // Each case is independent, so changing the class for one layout leaves every
                // other mapping unaffected.
                return ActivityMainBinding.bind(root,bindingComponent);
            case R.layout.activity_member_level:
                return ActivityMemberLevelBinding.bind(root,bindingComponent);
            case R.layout.activity_my_mark:
                return ActivityMyMarkBinding.bind(root,bindingComponent);
            case R.layout.activity_my_order_list:
                return ActivityMyOrderListBinding.bind(root,bindingComponent);
            case R.layout.activity_order_authorization:
                return ActivityOrderAuthorizationBinding.bind(root,bindingComponent);
            case R.layout.activity_pdd_order:
                return ActivityPddOrderBinding.bind(root,bindingComponent);
            case R.layout.activity_pdd_rule:
                return ActivityPddRuleBinding.bind(root,bindingComponent);
            case R.layout.activity_red_packet_detail:
                return ActivityRedPacketDetailBinding.bind(root,bindingComponent);
            case R.layout.activity_register:
                return ActivityRegisterBinding.bind(root,bindingComponent);
            case R.layout.activity_replace_recharge:
                return ActivityReplaceRechargeBinding.bind(root,bindingComponent);
            case R.layout.activity_reset_pwd:
                // From here several activity layouts map to shorter classes with no prefix, such
                // as ResetPwdBinding, SaleDetailBinding and SearchOrderBinding; the label and the
                // class must be edited separately if either is renamed.
                return ResetPwdBinding.bind(root,bindingComponent);
            case R.layout.activity_sale_detail:
                return SaleDetailBinding.bind(root,bindingComponent);
            case R.layout.activity_sale_detail_pdd:
                return PddSaleDetailBinding.bind(root,bindingComponent);
            case R.layout.activity_search_order:
                return SearchOrderBinding.bind(root,bindingComponent);
            case R.layout.activity_search_sale:
                return SearchSaleBinding.bind(root,bindingComponent);
            case R.layout.activity_send_lot:
                return SendLotBinding.bind(root,bindingComponent);
            case R.layout.activity_share:
                return ShareBinding.bind(root,bindingComponent);
            case R.layout.activity_share_img:
                return ShareImgBinding.bind(root,bindingComponent);
            case R.layout.activity_shop91_change_address:
                return ActivityShop91ChangeAddressBinding.bind(root,bindingComponent);
            case R.layout.activity_shop91_myshop:
                return Shop91MyshopBinding.bind(root,bindingComponent);
            case R.layout.activity_shop91_myshop_activity:
                return Shop91MyshopActivityBinding.bind(root,bindingComponent);
            case R.layout.activity_shop_detail:
                return ShopDetailBinding.bind(root,bindingComponent);
            case R.layout.activity_spalash:
                // activity_spalash maps to SplashBinding: the case label has to match the resource
                // name exactly as declared, while the class name is spelled differently.
                return SplashBinding.bind(root,bindingComponent);
            case R.layout.activity_super_buy:
                return SuperBuyBinding.bind(root,bindingComponent);
            case R.layout.activity_tao_integrate:
                return TaoIntegrateBinding.bind(root,bindingComponent);
            case R.layout.activity_top_money_authorization:
                return TopMoneyAuthorizationBinding.bind(root,bindingComponent);
            case R.layout.activity_user_feed_back:
                return UserFeedBackBinding.bind(root,bindingComponent);
            case R.layout.activity_user_guide:
                return UserGuideBinding.bind(root,bindingComponent);
            case R.layout.activity_user_guide_detail:
                return UserGuideDetailBinding.bind(root,bindingComponent);
            case R.layout.activity_user_guide_rule_detail:
                return UserGuideRuleDetailBinding.bind(root,bindingComponent);
            case R.layout.activity_user_set:
                return UserSetBinding.bind(root,bindingComponent);
            case R.layout.activity_webview:
                return WebViewBinding.bind(root,bindingComponent);
            // Dialog layouts: dialog_buy_coupon_suc maps to a class with no Dialog part, then up
            // to dialog_sale_event the classes carry a Dialog prefix, and from dialog_search_sale
            // on they carry a Dialog suffix instead.
            case R.layout.dialog_buy_coupon_suc:
                return BuyCouponSucBinding.bind(root,bindingComponent);
            case R.layout.dialog_call_service:
                return DialogCallServiceBinding.bind(root,bindingComponent);
            case R.layout.dialog_clean_search:
                return DialogCleanSearchBinding.bind(root,bindingComponent);
            case R.layout.dialog_edit_head_img:
                return DialogEditHeadImgBinding.bind(root,bindingComponent);
            case R.layout.dialog_exchange_coupon:
                return DialogExchangeCouponBinding.bind(root,bindingComponent);
            case R.layout.dialog_exchange_suc:
                return DialogExchangeSucBinding.bind(root,bindingComponent);
            case R.layout.dialog_get_money:
                return DialogGetMoneyBinding.bind(root,bindingComponent);
            case R.layout.dialog_member_level_up:
                return DialogMemberLevelUpBinding.bind(root,bindingComponent);
            case R.layout.dialog_net_err:
                return DialogNetErrBinding.bind(root,bindingComponent);
            case R.layout.dialog_red_packet_get:
                return DialogRedPacketGetBinding.bind(root,bindingComponent);
            case R.layout.dialog_red_packet_rule:
                return DialogRedPacketRuleBinding.bind(root,bindingComponent);
            case R.layout.dialog_red_packet_show:
                return DialogRedPacketShowBinding.bind(root,bindingComponent);
            case R.layout.dialog_red_packet_to_get:
                return DialogRedPacketToGetBinding.bind(root,bindingComponent);
            case R.layout.dialog_sale_event:
                return DialogSaleEventBinding.bind(root,bindingComponent);
            case R.layout.dialog_search_sale:
                // First of the suffix-style dialog bindings: dialog_search_sale gives
                // SearchSaleDialogBinding, not DialogSearchSaleBinding.
                return SearchSaleDialogBinding.bind(root,bindingComponent);
            case R.layout.dialog_select_gender:
                return SelectGenderDialogBinding.bind(root,bindingComponent);
            case R.layout.dialog_share:
                return ShareDialogBinding.bind(root,bindingComponent);
            case R.layout.dialog_share_img_load:
                return ShareImgLoadDialogBinding.bind(root,bindingComponent);
            case R.layout.dialog_share_link:
                return ShareLinkDialogBinding.bind(root,bindingComponent);
            case R.layout.dialog_share_link_suc:
                return ShareLinkSucDialogBinding.bind(root,bindingComponent);
            case R.layout.dialog_sign_up:
                return SignUpDialogBinding.bind(root,bindingComponent);
            case R.layout.dialog_sure_buy:
                return SureBuyDialogBinding.bind(root,bindingComponent);
            case R.layout.dialog_taotoken_share:
                return TaotokenShareDialogBinding.bind(root,bindingComponent);
            case R.layout.dialog_update_app:
                return UpdateAppDialogBinding.bind(root,bindingComponent);
            // The three card views sort apart from each other alphabetically, yet map to classes
            // named alike: DiamandCardViewBinding, GoldCardViewBinding and SilverCardViewBinding.
            case R.layout.diamand_card_view:
                return DiamandCardViewBinding.bind(root,bindingComponent);
            // Fragment layouts: all but one map to a Fragment prefix followed by the rest of the
            // layout name, for example fragment_get_red_backet to FragmentGetRedBacketBinding,
            // keeping the layout's own spelling.
            case R.layout.fragment_added_shop91:
                return FragmentAddedShopBinding.bind(root,bindingComponent);
            case R.layout.fragment_brand:
                return FragmentBrandBinding.bind(root,bindingComponent);
            case R.layout.fragment_get_red_backet:
                return FragmentGetRedBacketBinding.bind(root,bindingComponent);
            case R.layout.fragment_home:
                return FragmentHomeBinding.bind(root,bindingComponent);
            case R.layout.fragment_invite_people:
                return FragmentInvitePeopleBinding.bind(root,bindingComponent);
            case R.layout.fragment_jl_activity:
                return FragmentJlActivityBinding.bind(root,bindingComponent);
            case R.layout.fragment_limit_category:
                return FragmentLimitCategoryBinding.bind(root,bindingComponent);
            case R.layout.fragment_mine:
                return FragmentMineBinding.bind(root,bindingComponent);
            case R.layout.fragment_replace_cash:
                return FragmentReplaceCashBinding.bind(root,bindingComponent);
            case R.layout.fragment_search_sale:
                return FragmentSearchSaleBinding.bind(root,bindingComponent);
            case R.layout.fragment_shop:
                return FragmentShopBinding.bind(root,bindingComponent);
            case R.layout.gold_card_view:
                return GoldCardViewBinding.bind(root,bindingComponent);
            // Item layouts: several map to class names unrelated to the layout, such as
            // item_brand_classify to BoxImageBinding, item_command_question to TitleDescBinding
            // and item_detail_img to CircleDetailBinding, so search this table by layout id, not
            // by class name.
            case R.layout.item_added_shop91:
                return ChecklistShopItemBinding.bind(root,bindingComponent);
            case R.layout.item_brand_classify:
                return BoxImageBinding.bind(root,bindingComponent);
            case R.layout.item_command_question:
                return TitleDescBinding.bind(root,bindingComponent);
            case R.layout.item_detail_img:
                return CircleDetailBinding.bind(root,bindingComponent);
            case R.layout.item_hongbao_notice_view:
                return HongbaoNoticeBinding.bind(root,bindingComponent);
            case R.layout.item_image_notice_view:
                return ImageNoticeBinding.bind(root,bindingComponent);
            case R.layout.item_inivite_poeple_view:
                return InvitePeopleBinding.bind(root,bindingComponent);
            case R.layout.item_limit_time_buy_classify:
                return LimitTimeClassifyBinding.bind(root,bindingComponent);
            case R.layout.item_my_replace_card_view:
                return MyReplaceCardBinding.bind(root,bindingComponent);
            case R.layout.item_pdd_order_view:
                return PddOrderBinding.bind(root,bindingComponent);
            case R.layout.item_rank_book_view:
                // Item classes differ in form: some end in ItemBinding like RankBookItemBinding,
                // some start with Item, and others use neither.
                return RankBookItemBinding.bind(root,bindingComponent);
            case R.layout.item_recharge_view:
                return RechargeItemBinding.bind(root,bindingComponent);
            case R.layout.item_red_packet_detail:
                return RedPacketDetailItemBinding.bind(root,bindingComponent);
            case R.layout.item_red_packet_list:
                return RedPacketListItemBinding.bind(root,bindingComponent);
            case R.layout.item_sale_mark_view:
                return SaleMarkItemBinding.bind(root,bindingComponent);
            case R.layout.item_sale_search_view:
                return SaleSearchItemBinding.bind(root,bindingComponent);
            case R.layout.item_sale_special:
                return SaleSpecialItemBinding.bind(root,bindingComponent);
            case R.layout.item_sale_special_red_packet:
                return SaleSpecialRedPacketItemBinding.bind(root,bindingComponent);
            case R.layout.item_search_list:
                return SearchListItemBinding.bind(root,bindingComponent);
            case R.layout.item_select_send_lot_type:
                return SelectSendLotTypeItemBinding.bind(root,bindingComponent);
            case R.layout.item_send_lot_view:
                return SendLotItemBinding.bind(root,bindingComponent);
            // The three details parts (bottom, center, top) are separate layouts with separate
            // bindings; each call binds one root, so the three parts need three calls, each with
            // its own root and matching id.
            case R.layout.item_shop91_details_bottom:
                return ShopDetailsBottomBinding.bind(root,bindingComponent);
            case R.layout.item_shop91_details_center:
                return ShopDetailsCenterBinding.bind(root,bindingComponent);
            case R.layout.item_shop91_details_top:
                return ShopDetailsTopBinding.bind(root,bindingComponent);
            case R.layout.item_shop_goods:
                return ShopGoodsBinding.bind(root,bindingComponent);
            case R.layout.item_shop_mark_view:
                return ShopMarkViewBinding.bind(root,bindingComponent);
            case R.layout.item_shop_show_view:
                return ShopShowViewBinding.bind(root,bindingComponent);
            case R.layout.item_super_buy_classify:
                return SuperBuyClassifyBinding.bind(root,bindingComponent);
            case R.layout.item_system_notice_classify:
                return SystemNoticeClassifyBinding.bind(root,bindingComponent);
            case R.layout.item_taobao_order_view:
                return TaobaoOrderViewBinding.bind(root,bindingComponent);
            // Only a few item layouts keep an Item prefix on the class, namely
            // ItemTextNoticeBinding, ItemTimingRankBinding and ItemUserGuideBinding.
            case R.layout.item_text_notice_view:
                return ItemTextNoticeBinding.bind(root,bindingComponent);
            case R.layout.item_this_super_buy_classify:
                return ThisSuperBuyClassifyBinding.bind(root,bindingComponent);
            case R.layout.item_timing_rank_view:
                return ItemTimingRankBinding.bind(root,bindingComponent);
            case R.layout.item_user_guide:
                return ItemUserGuideBinding.bind(root,bindingComponent);
            // Plain layout_ resources map to a Layout prefix plus the rest of the name, for
            // example layout_bill_list to LayoutBillListBinding, with one exception just below.
            case R.layout.layout_bill_list:
                return LayoutBillListBinding.bind(root,bindingComponent);
            case R.layout.layout_empty_invite_fri:
                return LayoutEmptyInviteFriBinding.bind(root,bindingComponent);
            case R.layout.layout_no_more:
                return LayoutNoMoreBinding.bind(root,bindingComponent);
            // layout_refresh maps to RefreshLayoutBinding, words swapped, while
            // layout_refresh_has_to_top keeps the prefix form as LayoutRefreshHasToTopBinding.
            case R.layout.layout_refresh:
                return RefreshLayoutBinding.bind(root,bindingComponent);
            case R.layout.layout_refresh_has_to_top:
                return LayoutRefreshHasToTopBinding.bind(root,bindingComponent);
            case R.layout.layout_set_share_img:
                return LayoutSetShareImgBinding.bind(root,bindingComponent);
            // Head and bottom layouts without a type prefix map to classes built from the full
            // name, for example limit_buy_detail_head_view to LimitBuyDetailHeadViewBinding.
            case R.layout.limit_buy_detail_bottom:
                return LimitBuyDetailBottomBinding.bind(root,bindingComponent);
            case R.layout.limit_buy_detail_head_view:
                return LimitBuyDetailHeadViewBinding.bind(root,bindingComponent);
            case R.layout.sale_detail_bottom:
                return SaleDetailBottomBinding.bind(root,bindingComponent);
            case R.layout.sale_detail_head_view:
                return SaleDetailHeadViewBinding.bind(root,bindingComponent);
            case R.layout.sale_detail_pdd_bottom:
                return SaleDetailPddBottomBinding.bind(root,bindingComponent);
            case R.layout.sale_detail_pdd_head_view:
                return SaleDetailPddHeadViewBinding.bind(root,bindingComponent);
            case R.layout.sale_detail_view:
                return SaleDetailViewBinding.bind(root,bindingComponent);
            case R.layout.shop_detail_head_view:
                return ShopDetailHeadViewBinding.bind(root,bindingComponent);
            case R.layout.silver_card_view:
                return SilverCardViewBinding.bind(root,bindingComponent);
            // view_ layouts: some drop the View prefix, as view_bill_item gives BillItemBinding,
            // while others keep it, as view_limit_buy gives ViewLimitBuyBinding. Here the digits
            // move after the word Activity in Activity11HeaderBinding.
            case R.layout.view_11_activity_header:
                return Activity11HeaderBinding.bind(root,bindingComponent);
            case R.layout.view_bill_item:
                return BillItemBinding.bind(root,bindingComponent);
            case R.layout.view_brand_sale:
                return BrandSaleBinding.bind(root,bindingComponent);
            case R.layout.view_clean_cache:
                return CleanCacheBinding.bind(root,bindingComponent);
            case R.layout.view_go_to_brand_list:
                return GoToBrandListBinding.bind(root,bindingComponent);
            case R.layout.view_home_item:
                return HomeItemBinding.bind(root,bindingComponent);
            case R.layout.view_home_item_2:
                return HomeItem2Binding.bind(root,bindingComponent);
            case R.layout.view_home_item_3:
                return HomeItem3Binding.bind(root,bindingComponent);
            case R.layout.view_invite_fri:
                return InviteFriBinding.bind(root,bindingComponent);
            case R.layout.view_invite_new:
                return InviteNewBinding.bind(root,bindingComponent);
            case R.layout.view_jl_activity_btn:
                return JlActivityBtnBinding.bind(root,bindingComponent);
            case R.layout.view_limit_buy:
                return ViewLimitBuyBinding.bind(root,bindingComponent);
            case R.layout.view_limit_buy_item:
                return ViewLimitBuyItemBinding.bind(root,bindingComponent);
            case R.layout.view_limit_buy_title:
                return ViewLimitBuyTitleBinding.bind(root,bindingComponent);
            case R.layout.view_limit_list_header:
                return ViewLimitListHeaderBinding.bind(root,bindingComponent);
            case R.layout.view_limit_time_buy_item:
                return ViewLimitTimeBuyItemBinding.bind(root,bindingComponent);
            case R.layout.view_main_bottom:
                return ViewMainBottomBinding.bind(root,bindingComponent);
            case R.layout.view_page_titlebar:
                return PageTitlebarBinding.bind(root,bindingComponent);
            // view_pager and the longer pager id below it are distinct constants with distinct
            // bindings; using the wrong constant binds the root with the other class.
            case R.layout.view_pager:
                return ViewPagerBinding.bind(root,bindingComponent);
            case R.layout.view_pager_shop_91:
                return ViewPagerShop91Binding.bind(root,bindingComponent);
            case R.layout.view_price_order_popuw:
                return ViewPriceOrderPopuwBinding.bind(root,bindingComponent);
            case R.layout.view_record_item:
                return ViewRecordItemBinding.bind(root,bindingComponent);
            case R.layout.view_red_packet_btn:
                return ViewRedPacketBtnBinding.bind(root,bindingComponent);
            case R.layout.view_red_packet_detail_select_type:
                return RedPacketDetailSelectTypeBinding.bind(root,bindingComponent);
            case R.layout.view_red_packet_num_list:
                return RedPacketNumListBinding.bind(root,bindingComponent);
            case R.layout.view_red_packet_sale_list:
                return RedPacketSaleListBinding.bind(root,bindingComponent);
            case R.layout.view_search_bar:
                return SearchBarBinding.bind(root,bindingComponent);
            case R.layout.view_search_empty:
                return SearchEmptyBinding.bind(root,bindingComponent);
            case R.layout.view_search_list:
                return SearchListBinding.bind(root,bindingComponent);
            case R.layout.view_select_limit_category:
                return SelectLimitCategoryBinding.bind(root,bindingComponent);
            // view_select_more_popuw maps to SelectMorePopupBinding, while view_price_order_popuw
            // above keeps ViewPriceOrderPopuwBinding, so even within this group the class spelling
            // follows no single rule.
            case R.layout.view_select_more_popuw:
                return SelectMorePopupBinding.bind(root,bindingComponent);
            case R.layout.view_select_send_type:
                return SelectSendTypeBinding.bind(root,bindingComponent);
            case R.layout.view_select_type:
                return SelectTypeBinding.bind(root,bindingComponent);
            case R.layout.view_shop_screening_tab:
                return ShopScreeningTabBinding.bind(root,bindingComponent);
            case R.layout.view_shop_screening_tab_item:
                return ShopScreeningTabItemBinding.bind(root,bindingComponent);
            case R.layout.view_shop_search_bar:
                return ShopSearchBarBinding.bind(root,bindingComponent);
            case R.layout.view_tip_sale_detail:
                return TipSaleDetailBinding.bind(root,bindingComponent);
            // Toast, dialog and list-item layouts are all handled alike; only the id decides which
            // bind method runs.
            case R.layout.view_toast:
                return ToastBinding.bind(root,bindingComponent);
            // Last listed layout: any layout that sorts after it, or any new layout, falls to the
            // default and returns null until a case is added here.
            case R.layout.view_top_get_red_packet_list:
                return ViewTopGetRedPacketListBinding.bind(root,bindingComponent);
        }
    }

    public ViewDataBinding createHolder(DataBindingComponent bindingComponent,View[] views,int layoutId){
        return null;
    }
}
