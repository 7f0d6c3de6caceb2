/*
 * Gathers configuration values into one object: four lists, three nested objects, two flags, a
 * countdown number and two URL strings. Only shops, subjects, guideImages, withdrawLimit and the
 * two URL strings have setters, so code outside the class can replace those and only read the
 * rest.
 */
package com.calratra.hs.core_modle.receive.config;

import com.calratra.hs.core_modle.receive.brand.BrandListItemEntity;

import java.util.ArrayList;

public class AppConfigEntity {

    /**
     * Every list and object field starts null until assigned. Getters return the stored reference
     * itself, so a caller that edits a returned list changes this object's list too.
     */
    private ArrayList<QgProductsEntity> qgProducts;
    private ArrayList<BrandListItemEntity> shops;
    private ArrayList<SubjectsEntity> subjects;
    private ArrayList<GuideImageEntity> guideImages;
    private ExchangeDTOEntity exchangeDTO;
    private IntegralUpgradeEntity integralUpgrade;
    /**
     * Both flags default to false if never assigned, and neither has a setter.
     */
    private boolean hideHongbao;
    private boolean openActLiyu;
    /**
     * A long, so it defaults to 0, and it can only be read here.
     */
    private long countdownSeconds;
    private String tbOauthUrl;
    private String tbOrderOauthUrl;
    private WithdrawLimitEntity withdrawLimit;

    public String getTbOauthUrl() {
        return tbOauthUrl;
    }

    public void setTbOauthUrl(String tbOauthUrl) {
        this.tbOauthUrl = tbOauthUrl;
    }

    public String getTbOrderOauthUrl() {
        return tbOrderOauthUrl;
    }

    public void setTbOrderOauthUrl(String tbOrderOauthUrl) {
        this.tbOrderOauthUrl = tbOrderOauthUrl;
    }

    public WithdrawLimitEntity getWithdrawLimit() {
        return withdrawLimit;
    }

    public void setWithdrawLimit(WithdrawLimitEntity withdrawLimit) {
        this.withdrawLimit = withdrawLimit;
    }

    public ArrayList<QgProductsEntity> getQgProducts() {
        return qgProducts;
    }

    public ArrayList<BrandListItemEntity> getShops() {
        return shops;
    }

    /**
     * Stores the given list reference as is, without copying it, so later edits to that list show
     * through getShops.
     */
    public void setShops(ArrayList<BrandListItemEntity> shops) {
        this.shops = shops;
    }

    public ArrayList<SubjectsEntity> getSubjects() {
        return subjects;
    }

    public void setSubjects(ArrayList<SubjectsEntity> subjects) {
        this.subjects = subjects;
    }

    public ArrayList<GuideImageEntity> getGuideImages() {
        return guideImages;
    }

    public void setGuideImages(ArrayList<GuideImageEntity> guideImages) {
        this.guideImages = guideImages;
    }

    public long getCountdownSeconds() {
        return countdownSeconds;
    }

    public ExchangeDTOEntity getExchangeDTO() {
        return exchangeDTO;
    }

    public IntegralUpgradeEntity getIntegralUpgrade() {
        return integralUpgrade;
    }

    public boolean isHideHongbao() {
        return hideHongbao;
    }

    public boolean isOpenActLiyu() {
        return openActLiyu;
    }
}
