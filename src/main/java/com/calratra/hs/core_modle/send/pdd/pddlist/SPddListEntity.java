package com.calratra.hs.core_modle.send.pdd.pddlist;

import com.calratra.hs.core_modle.PageEntity;

public class SPddListEntity extends PageEntity {

    /**
     * catID : String 栏目编号：0 - 全部 1 - 女装 2 - 男装 3 - 内衣 4 - 美妆 5 - 配饰 6 - 鞋品 7 - 箱包 8 - 儿童 9 - 母婴 10 - 居家 12 - 美食 13 - 文娱车品 14 - 数码家电 15 - 男鞋 16 - 水果生鲜 17 - 运动 18 - 汽车用品 19 - 家装家纺
     */

    private String catID;

    public SPddListEntity(String catID, String pageSize, String lastID) {
        super(pageSize, lastID);
        this.catID = catID;
    }

    /**
     * Leaves catID null. The three-arg form sets a category number, such as 0 for all.
     */
    public SPddListEntity(String pageSize, String lastID) {
        super(pageSize, lastID);
    }
}
