/*
 * Holds how one API version is routed: router type, target service ids, URL, names and namespaces,
 * charset, port, timeouts, limiter, the adapter, parser and format names, and the push settings.
 * Most accessors just store and return fields. The priority and timeout getters fill in defaults,
 * though: on read they replace a missing value with a fixed number and write it back through the
 * setter, so calling a getter can change the object. The live timeout falls back to the read
 * timeout, so reading it may also set the read timeout.
 */
package com.talvibex.laser.service.suppercore.router;

import com.talvibex.laser.service.suppercore.supper.ObjectSupport;

public class ApiRouterProperty extends ObjectSupport {
    private static final long serialVersionUID = 5439063111892318907L;
    /**
     * Together with appapiVersion, this is the same key pair that ApiProperty carries.
     */
    private String              appapiCode;
    private String              appapiVersion;

    private String              routerType; // 路由类型
    private Integer             routerDire; // 标识注入
    private String              routerServiceid; // Gunicron服务id
    private String              routerServicemessid; // Gunicron消息id
    private String              routerServiceurl;// 服务url
    private String              routerServicename;// 服务名称
    private String              routerMethodname;// 服务方法名
    private String              routerTestServicename;// 服务测试名称
    private String              routerTestMethodname;// 服务测试接口名
    private String              routerServicetns;// 服务命名空间
    private String              routerMethodtns;// 服务方法namespace
    /**
     * Null is turned into 0 by the getter; 0 and negative values are kept as set.
     */
    private Integer             routerPriorty;// 优先级
    /**
     * The charset is kept as a plain string; nothing here checks that it names a supported
     * charset.
     */
    private String              routerCharset;// 字符编码
    /**
     * The port is a String, with no parsing or range check in this class.
     */
    private String              routerPort;// 端口
    /**
     * Null or 0 becomes 300000 on read.
     */
    private Integer             routerReadtimeout;// 读取超时
    /**
     * Null or 0 falls back to the read timeout on read.
     */
    private Integer             routerLivetimeout;// 长连接时间
    /**
     * Null or 0 becomes 1000 on read.
     */
    private Integer             routerConnecttimeout;// 链接超时
    private Integer             routerLimiter;   // 限流器
    private String              routerInadap;    // 输入适配器名称
    private String              routerInformat;  // 输入适配器反向
    private String              routerOutadap;    // 反向适配器名称
    private String              routerIncheckid;  // 输入检查id
    private String              routerOutsignid; // 输出签名id
    private String              routerInparser;  // 输入数据翻译器
    private String              routerOutparser; // 输出数据翻译器
    private String              routerOutformat; // 输出数据适配
    private String              routerOutsueccs; // 转化成功的结果值
    private Integer              routerFile;// 是否文件上传，请求post方法 multipartAnnotationMethodHandlerAdapter
    private Integer             dataState;
    private String              routerSwitch;// 推送调用开关
    private String              routerSendtype;// 推送调用类型
    
    
    
    public String getRouterSwitch () {
        return routerSwitch;
    }

    public void setRouterSwitch (String routerSwitch) {
        this.routerSwitch = routerSwitch;
    }

    public String getRouterSendtype () {
        return routerSendtype;
    }

    public void setRouterSendtype (String routerSendtype) {
        this.routerSendtype = routerSendtype;
    }

    public Integer getDataState () {
        return dataState;
    }

    public void setDataState (Integer dataState) {
        this.dataState = dataState;
    }

    public String getRouterTestServicename () {
        return routerTestServicename;
    }

    public void setRouterTestServicename (String routerTestServicename) {
        this.routerTestServicename = routerTestServicename;
    }

    public String getRouterTestMethodname () {
        return routerTestMethodname;
    }

    public void setRouterTestMethodname (String routerTestMethodname) {
        this.routerTestMethodname = routerTestMethodname;
    }

    public Integer getRouterFile () {
        return routerFile;
    }

    public void setRouterFile (Integer routerFile) {
        this.routerFile = routerFile;
    }

    public String getAppapiCode () {
        return appapiCode;
    }

    public void setAppapiCode (String appapiCode) {
        this.appapiCode = appapiCode;
    }

    public String getAppapiVersion () {
        return appapiVersion;
    }

    public void setAppapiVersion (String appapiVersion) {
        this.appapiVersion = appapiVersion;
    }

    public String getRouterType () {
        return routerType;
    }

    public void setRouterType (String routerType) {
        this.routerType = routerType;
    }

    public Integer getRouterDire () {
        return routerDire;
    }

    public void setRouterDire (Integer routerDire) {
        this.routerDire = routerDire;
    }

    public Integer getRouterLimiter () {
        return routerLimiter;
    }

    public void setRouterLimiter (Integer routerLimiter) {
        this.routerLimiter = routerLimiter;
    }

    public String getRouterServiceid () {
        return routerServiceid;
    }

    public void setRouterServiceid (String routerServiceid) {
        this.routerServiceid = routerServiceid;
    }

    public String getRouterServicemessid () {
        return routerServicemessid;
    }

    public void setRouterServicemessid (String routerServicemessid) {
        this.routerServicemessid = routerServicemessid;
    }

    public String getRouterServiceurl () {
        return routerServiceurl;
    }

    public void setRouterServiceurl (String routerServiceurl) {
        this.routerServiceurl = routerServiceurl;
    }

    public String getRouterServicename () {
        return routerServicename;
    }

    public void setRouterServicename (String routerServicename) {
        this.routerServicename = routerServicename;
    }

    public String getRouterMethodname () {
        return routerMethodname;
    }

    public void setRouterMethodname (String routerMethodname) {
        this.routerMethodname = routerMethodname;
    }

    public String getRouterServicetns () {
        return routerServicetns;
    }

    public void setRouterServicetns (String routerServicetns) {
        this.routerServicetns = routerServicetns;
    }

    public String getRouterMethodtns () {
        return routerMethodtns;
    }

    public void setRouterMethodtns (String routerMethodtns) {
        this.routerMethodtns = routerMethodtns;
    }

    /**
     * Returns the priority, treating null as 0. The default goes through the setter, so from then
     * on the field holds 0, and a later setRouterPriorty(null) is undone by the next read.
     */
    public Integer getRouterPriorty () {
        // Only null triggers the default here; an explicit 0 is left alone because it already
        // equals the default.
        if(null == routerPriorty) {
            this.setRouterPriorty(0);
        }
        return routerPriorty;
    }

    public void setRouterPriorty (Integer routerPriorty) {
        this.routerPriorty = routerPriorty;
    }

    public String getRouterCharset () {
        return routerCharset;
    }

    public void setRouterCharset (String routerCharset) {
        this.routerCharset = routerCharset;
    }

    public String getRouterPort () {
        return routerPort;
    }

    public void setRouterPort (String routerPort) {
        this.routerPort = routerPort;
    }

    /**
     * Returns the live timeout, falling back to the read timeout when it is unset. Example: with
     * both fields null, this call first makes getRouterReadtimeout store 300000, then stores that
     * same 300000 here, so both fields end at 300000.
     */
    public Integer getRouterLivetimeout () {
        // The null test must come first: the comparison with 0 unboxes the Integer, and || skips
        // it when the value is null.
        if(null == routerLivetimeout || 0 == routerLivetimeout){
            // This calls getRouterReadtimeout rather than reading the field directly, so an unset
            // read timeout gets its default first and is never copied across as null or 0.
            this.setRouterLivetimeout(getRouterReadtimeout());
        }
        return routerLivetimeout;
    }

    public void setRouterLivetimeout (Integer routerLivetimeout) {
        this.routerLivetimeout = routerLivetimeout;
    }

    /**
     * Returns the read timeout, replacing null or 0 with 300000 and saving that value. Any other
     * value, including a negative one, is returned as set.
     */
    public Integer getRouterReadtimeout () {
        if(null == routerReadtimeout || 0 == routerReadtimeout){
            this.setRouterReadtimeout(300000);
        }
        return routerReadtimeout;
    }

    /**
     * Setting null or 0 here does not last: the next call to getRouterReadtimeout or
     * getRouterLivetimeout turns it back into 300000.
     */
    public void setRouterReadtimeout (Integer routerReadtimeout) {
        this.routerReadtimeout = routerReadtimeout;
    }

    /**
     * Returns the connect timeout, replacing null or 0 with 1000 through the setter, so the stored
     * value matches what was returned.
     */
    public Integer getRouterConnecttimeout () {
        if(null == routerConnecttimeout || 0 == routerConnecttimeout){
            this.setRouterConnecttimeout(1000);
        }
        return routerConnecttimeout;
    }

    public void setRouterConnecttimeout (Integer routerConnecttimeout) {
        this.routerConnecttimeout = routerConnecttimeout;
    }

    public String getRouterInadap () {
        return routerInadap;
    }

    public void setRouterInadap (String routerInadap) {
        this.routerInadap = routerInadap;
    }

    public String getRouterInformat () {
        return routerInformat;
    }

    public void setRouterInformat (String routerInformat) {
        this.routerInformat = routerInformat;
    }

    public String getRouterOutadap () {
        return routerOutadap;
    }

    public void setRouterOutadap (String routerOutadap) {
        this.routerOutadap = routerOutadap;
    }

    public String getRouterIncheckid () {
        return routerIncheckid;
    }

    public void setRouterIncheckid (String routerIncheckid) {
        this.routerIncheckid = routerIncheckid;
    }

    public String getRouterOutsignid () {
        return routerOutsignid;
    }

    public void setRouterOutsignid (String routerOutsignid) {
        this.routerOutsignid = routerOutsignid;
    }

    public String getRouterInparser () {
        return routerInparser;
    }

    public void setRouterInparser (String routerInparser) {
        this.routerInparser = routerInparser;
    }

    public String getRouterOutparser () {
        return routerOutparser;
    }

    public void setRouterOutparser (String routerOutparser) {
        this.routerOutparser = routerOutparser;
    }

    public String getRouterOutformat () {
        return routerOutformat;
    }

    public void setRouterOutformat (String routerOutformat) {
        this.routerOutformat = routerOutformat;
    }

    public String getRouterOutsueccs () {
        return routerOutsueccs;
    }

    public void setRouterOutsueccs (String routerOutsueccs) {
        this.routerOutsueccs = routerOutsueccs;
    }

}
