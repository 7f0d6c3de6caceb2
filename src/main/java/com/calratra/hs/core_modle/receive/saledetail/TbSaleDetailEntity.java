package com.calratra.hs.core_modle.receive.saledetail;

import java.util.List;

/**
 * The product description as the shop's own page service gives it: data.wdescContent.pages, one
 * HTML image tag per page.
 */
public class TbSaleDetailEntity {
    private DataBean data;

    /**
     * Any level may be null when the reply lacks it: check data, then wdescContent, then pages.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private WdescContentBean wdescContent;

        public WdescContentBean getWdescContent() {
            return wdescContent;
        }
    }

    public static class WdescContentBean {
        private List<String> pages;

        public List<String> getPages() {
            return pages;
        }
    }
}
