/*
 * Holds one ad record as twenty String fields, each with a plain getter and setter that store or
 * return the value unchanged. The constructor fills only the code, media type and link, and every
 * other field stays null until its setter is called. isEnabled is the only method that interprets
 * a value, turning the enabled text into a boolean.
 */
package com.calratra.hs.core_modle.receive.ad;

public class AdData {
	private String _ad_id;
	private String _position_id;
	private String _media_type;
	private String _ad_name;
	private String _ad_link;
	private String _link_man;
	private String _link_email;
	private String _link_phone;
	/**
	 * Counts and ordering values such as this and _sort are stored as text, so any numeric use
	 * needs parsing first.
	 */
	private String _click_count;
	private String _ad_code;
	/**
	 * Text flag read by isEnabled; only the exact string "1" counts as enabled.
	 */
	private String _enabled;
	private String _ad_thumb;
	private String _start_time;
	private String _end_time;
	private String _user_cat_ids;
	private String _sort;
	private String _related_id;
	private String _func_type;
	private String _usemap;
	private String _usemap_style;

	/**
	 * Arguments come in the order adCode, mediaType, adLink, which differs from the field
	 * declaration order; swapping them still compiles because all three are Strings.
	 */
	public AdData(String adCode,String mediaType,String adLink) {
		this._ad_code = adCode;
		this._media_type = mediaType;
		this._ad_link = adLink;
	}

	public void set_ad_code(String adCode) {
		this._ad_code = adCode;
	}

	public void set_ad_id(String adId) {
		this._ad_id = adId;
	}

	public void set_ad_link(String adLink) {
		this._ad_link = adLink;
	}

	public void set_ad_name(String adName) {
		this._ad_name = adName;
	}

	public void set_ad_thumb(String adThumb) {
		this._ad_thumb = adThumb;
	}

	public void set_click_count(String clickCount) {
		this._click_count = clickCount;
	}

	public void set_enabled(String enabled) {
		this._enabled = enabled;
	}

	public void set_end_time(String endTime) {
		this._end_time = endTime;
	}

	public void set_func_type(String funcType) {
		this._func_type = funcType;
	}

	public void set_link_email(String linkEmail) {
		this._link_email = linkEmail;
	}

	public void set_link_man(String linkMan) {
		this._link_man = linkMan;
	}

	public void set_link_phone(String linkPhone) {
		this._link_phone = linkPhone;
	}

	public void set_media_type(String mediaType) {
		this._media_type = mediaType;
	}

	public void set_position_id(String positionId) {
		this._position_id = positionId;
	}

	public void set_related_id(String relatedId) {
		this._related_id = relatedId;
	}

	public void set_sort(String sort) {
		this._sort = sort;
	}

	public void set_start_time(String startTime) {
		this._start_time = startTime;
	}

	public void set_usemap(String usemap) {
		this._usemap = usemap;
	}

	public void set_usemap_style(String usemapStyle) {
		this._usemap_style = usemapStyle;
	}

	public void set_user_cat_ids(String userCatIds) {
		this._user_cat_ids = userCatIds;
	}

	public String get_ad_code() {
		return this._ad_code;
	}

	public String get_ad_id() {
		return this._ad_id;
	}

	public String get_ad_link() {
		return this._ad_link;
	}

	public String get_ad_name() {
		return this._ad_name;
	}

	public String get_ad_thumb() {
		return this._ad_thumb;
	}

	public String get_click_count() {
		return this._click_count;
	}

	public String get_enabled() {
		return this._enabled;
	}
	
	public String get_end_time() {
		return this._end_time;
	}
	
	public String get_func_type() {
		return this._func_type;
	}

	public String get_link_email() {
		return this._link_email;
	}

	public String get_link_man() {
		return this._link_man;
	}

	public String get_link_phone() {
		return this._link_phone;
	}

	public String get_media_type() {
		return this._media_type;
	}

	public String get_position_id() {
		return this._position_id;
	}
	
	public String get_related_id() {
		return this._related_id;
	}

	public String get_sort() {
		return this._sort;
	}

	public String get_start_time() {
		return this._start_time;
	}

	public String get_usemap() {
		return this._usemap;
	}

	public String get_usemap_style() {
		return this._usemap_style;
	}

	/**
	 * Compares the stored text exactly, so "1" gives true while "0", " 1" or "true" give false.
	 * The call is made on _enabled itself, so set_enabled must first have stored a non-null value,
	 * or a NullPointerException is thrown; that null state is what the constructor leaves behind.
	 */
	public boolean isEnabled() {
		return this._enabled.equals("1");
	}

	public String get_user_cat_ids() {
		return this._user_cat_ids;
	}
}
