package com.calratra.hs.core_modle.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class SearchOrderBean {

    @Id(autoincrement = true)
    @Property(nameInDb = "PKey")
    private long pKey ;
    //关键字
    @Property(nameInDb = "HistroyText")
    private String histroyText = "" ;

    public long getStime ( ) {
        return this.stime ;
    }

    public void setStime ( long stime ) {
        this.stime = stime ;
    }
    //分隔 stime
    @Property(nameInDb = "Stime")
    private long stime ;

    @Property(nameInDb = "UId")
    private String userId = "0" ;

    public String getUserId ( ) {
        return this.userId ;
    }

    public void setUserId ( String userId ) {
        this.userId = userId ;
    }

    @Generated(hash = 1951602440)
    public SearchOrderBean(long pKey, String histroyText, long stime,
            String userId) {
        this.pKey = pKey;
        this.histroyText = histroyText;
        this.stime = stime;
        this.userId = userId;
    }

    @Generated(hash = 1299324913)
    public SearchOrderBean() {
    }

    public long getPKey() {
        return this.pKey;
    }

    public void setPKey(int pKey) {
        this.pKey = pKey;
    }

    public String getHistroyText ( ) {
        return this.histroyText ;
    }

    public void setHistroyText ( String histroyText ) {
        this.histroyText = histroyText ;
    }

    public void setPKey(long pKey) {
        this.pKey = pKey;
    }
}
