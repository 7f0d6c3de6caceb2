/*
 * Holds the top part of a shop detail: name, address, average score, image links, distance, charge
 * money and join flag. Unlike the other request types it has getters. The constructor builds it
 * whole and there are no setters, so any change needs a new object.
 */
package com.calratra.hs.core_modle.send.shop91;

import java.util.List;

public class Sho91DetailTopEntity {
    private String name;
    private String address;
    private float avgScore;
    private List<String> imgInfo;
    private int distance;
    private int chargeMoney;
    private boolean join;

    public Sho91DetailTopEntity(String name, String address, float avgScore, List<String> imgInfo, int distance, int chargeMoney, boolean join) {
        this.name = name;
        this.address = address;
        this.avgScore = avgScore;
        // The image list is kept as passed, not copied.
        this.imgInfo = imgInfo;
        this.distance = distance;
        this.chargeMoney = chargeMoney;
        this.join = join;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public float getAvgScore() {
        return avgScore;
    }

    public List<String> getImgInfo() {
        return imgInfo;
    }

    public int getDistance() {
        return distance;
    }

    public int getChargeMoney() {
        return chargeMoney;
    }

    public boolean isJoin() {
        return join;
    }
}
